/*
 * Receives calls that page scripts make through the WebView JavaScript interface and turns their
 * JSON or string payloads into VideoItem lists, which go to SiteResolver.finishFetch or
 * DownloadTaskStore. These methods run on the WebView's background JavaScript thread, so anything
 * that touches views, the page WebView or playerCallbacks is posted with activity.runOnUiThread.
 * Network work either blocks the calling thread or goes to ThreadPoolManager. candy, june and sep
 * share lastCallTime as a one-second throttle, and static flags let some one-shot UI callbacks
 * fire at most once per process. When timeoutHandler is set, message 21 tears down webView once a
 * result has been delivered.
 */
package app.video2;

import app.dispatch.ComponentCleanupRunnable;
import app.dispatch.ViewActionRunnable;
import app.dispatch.WeakViewRunnable;
import app.common.AppLogger;
import app.common.EventFilter;
import app.common.VideoEventReporter;
import app.crash.DispatchRunnable;
import app.crash.FinishRunnable;
import app.download3.SiteResolver;
import app.m3u8.AppRouter;
import app.m3u8.DownloadTaskStore;
import app.m3u8.M3u8Utils;
import app.m3u8.ThreadPoolManager;
import app.m3u8.UserAgentProvider;
import app.m3u8.VideoItemFactory;
import app.video.JsonResponseParser;
import app.video.ReelsExtractor;
import app.video.TwitterParser;
import app.callback.LoadFoldersTask;
import app.core.ToyRunnable;
import app.launcher.ShortcutOrLinkTask;
import app.lock.pin.PinPageCallback;
import app.webview2.VideoWebViewClient;
import app.tasks.M3u8Task;
import app.net.HttpClientHolder;
import filetasks.ActionRunnable;
import app.model.VideoItem;
import app.actions.WalkRunnable;
import okhttp3.Request;
import okhttp3.Response;

import android.app.Activity;
import android.os.Handler;
import android.supprot.design.widgit.view.ScrollListenerWebView;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsBridge {
    /**
     * Static, so it is shared by every bridge; drinkSuc sets it to -1 on its first call, and any
     * other value lets that call through once.
     */
    public static int drinkPending;
    public static ArrayList<VideoItem> cachedMedia;
    /**
     * Same one-shot guard as drinkPending, but for commonSuc, which also requires
     * SiteResolver.isIdaprikol to accept the payload before it sets the value to -1.
     */
    public static int commonPending;
    /**
     * Once true, fbNewStyle does nothing for the rest of the process, because the field is static
     * and never reset here.
     */
    public static boolean fbNewStyleShown;
    public static String lastValue;
    /**
     * Static one-shot guard for rdShowRed, set on its first call.
     */
    public static boolean rdShown;
    /**
     * walkSuc sets this to -1 so ComponentCleanupRunnable is posted at most once.
     */
    public static int walkPending;
    public final Activity activity;
    /**
     * Written by candy, june and sep when they accept a call; xan only reads it, so xan is
     * throttled against those three handlers but not against itself.
     */
    public long lastCallTime;
    /**
     * May be null; callbacks posted to the UI thread test it at run time rather than when they are
     * posted, so a value cleared in between is honoured.
     */
    public PinPageCallback playerCallbacks;
    public final ScrollListenerWebView scrollWebView;
    /**
     * Receives message 21 from candy and pfail once a result has been delivered, so the WebView
     * can be released.
     */
    public WebTimeoutHandler timeoutHandler;
    /**
     * Separate from scrollWebView; WebPageLoadClient loads into it, and destroyWebView releases it
     * and sets it to null.
     */
    public WebView webView;

    public JsBridge(Activity activity, ScrollListenerWebView scrollWebView) {
        this.activity = activity;
        this.scrollWebView = scrollWebView;
    }

    /**
     * Static so the handler can release the view through its bridge reference; onPause comes
     * before destroy, and the field is nulled so later calls and WebPageLoadClient's null checks
     * become no-ops. Any throwable is printed, not rethrown.
     */
    public static void destroyWebView(JsBridge jsBridge) {
        try {
            WebView webView = jsBridge.webView;
            if (webView != null) {
                webView.onPause();
                jsBridge.webView.setVisibility(8);
                jsBridge.webView.removeAllViews();
                jsBridge.webView.destroyDrawingCache();
                jsBridge.webView.destroy();
                jsBridge.webView = null;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Maps a quality label to a pixel height: empty or null gives 480, "HD" gives 720 and "SD"
     * gives 360. Other labels are cut at the first 'p' and handed to VideoItem.parseQuality, so
     * "720p" becomes "720". The match is case-sensitive, so "hd" falls through to the default
     * branch.
     */
    public static int parseQuality(String str) {
        int i;
        if (!TextUtils.isEmpty(str)) {
            str.getClass();
            switch (str) {
                case "Automatico":
                case "original":
                case "High Quality":
                    i = 1080;
                    break;
                case "HQ":
                case "HD":
                    i = 720;
                    break;
                case "SD":
                    i = 360;
                    break;
                default:
                    if (str.contains("p")) {
                        // 112 is the char code of 'p', so "1080p60" is trimmed to "1080".
                        str = str.substring(0, str.indexOf(112));
                    }
                    i = VideoItem.parseQuality(str);
                    break;
            }
        } else {
            i = 480;
        }
        return i;
    }

    /**
     * Adds one item when the object's field named by key holds an http URL. Quality is read from
     * key + "_text", the thumbnail comes from resolving "preview_url" against the page URL, and
     * duration is converted from seconds to milliseconds. Any exception is printed and the entry
     * is simply left out, so callers can call this once per candidate key without checking.
     */
    public final void addVideoEntry(ArrayList arrayList, JSONObject jSONObject, String str, String str2, String str3) {
        try {
            String optString = jSONObject.optString(str);
            if (!TextUtils.isEmpty(optString) && optString.startsWith("http")) {
                // For key "video_alt_url" the label is read from "video_alt_url_text", for example
                // "480p" becomes 480.
                int parseQuality = parseQuality(jSONObject.optString(str + "_text"));
                String resolveUrl = AppRouter.resolveUrl(str2, jSONObject.optString("preview_url"));
                int i = 0;
                try {
                    // "95" gives 95000 ms; an empty or non-numeric value throws, is caught, and
                    // leaves 0.
                    i = Integer.parseInt(jSONObject.optString("duration")) * 1000;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                VideoItem createVideoItem = VideoItemFactory.create(optString, str2, str3, parseQuality, i, resolveUrl, "");
                createVideoItem.userAgent = UserAgentProvider.getUserAgent();
                // For this host the link is kept only if a blocking GET on the current thread
                // succeeds and returns a positive Content-Length; other hosts add the item without
                // any request.
                if (str2.contains("sexvid.")) {
                    // only keep the link if the server reports a non-empty file
                    try {
                        Request.Builder newBuilder = new Request.Builder();
                        newBuilder.url(optString);
                        newBuilder.get();
                        newBuilder.addHeader("Referer", str2);
                        newBuilder.addHeader("User-Agent", UserAgentProvider.getUserAgent());
                        Request build = newBuilder.build();
                        Response execute = HttpClientHolder.getClient().newCall(build).execute();
                        if (execute.isSuccessful()) {
                            String contentLength = execute.header("Content-Length");
                            // A missing header is treated as "0", so the item is dropped rather
                            // than stored with an unknown size.
                            long parseLong = Long.parseLong(contentLength != null ? contentLength : "0");
                            if (parseLong > 0) {
                                createVideoItem.size = parseLong;
                                // OkHttp's response.request() is the last request after following
                                // redirects, so the stored URL is the final location.
                                createVideoItem.url = execute.request().url().toString();
                                arrayList.add(createVideoItem);
                            }
                        }
                        // Reached only when execute returned; if the header does not parse, the
                        // throw skips this close and goes to the catch.
                        execute.close();
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                } else {
                    arrayList.add(createVideoItem);
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @JavascriptInterface
    public void candy(String str) {
        Activity activity2 = this.activity;
        if (activity2 != null && !TextUtils.isEmpty(str)) {
            // A second call within 1000 ms of an accepted candy, june or sep call is ignored
            // entirely.
            if (System.currentTimeMillis() - this.lastCallTime >= 1000) {
                this.lastCallTime = System.currentTimeMillis();
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    String optString = jSONObject.optString("fatherUrl");
                    if (optString != null) {
                        SiteResolver.processedUrls.remove(optString);
                    } else {
                        SiteResolver instance = SiteResolver.INSTANCE;
                    }
                    DownloadTaskStore.getInstance().clearTasks(optString);
                    String optString2 = jSONObject.optString("title");
                    String optString3 = jSONObject.optString("imageUrl");
                    // Duration arrives in seconds; 30 becomes 30000 ms, and a missing key gives 0.
                    int optInt = jSONObject.optInt("duration") * 1000;
                    ArrayList<VideoItem> arrayList = new ArrayList<>();
                    // A videoArray gives one item per entry, all sharing title, thumbnail and
                    // duration. Without it, a single type-3 item is built from imageUrl and
                    // flagged singleItem.
                    boolean has = jSONObject.has("videoArray");
                    if (has) {
                        JSONArray jSONArray = jSONObject.getJSONArray("videoArray");
                        for (int i = 0; i < jSONArray.length(); i++) {
                            JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                            arrayList.add(VideoItemFactory.create(jSONObject2.optString("downloadLink"), optString, optString2, parseQuality(jSONObject2.optString("quality")), optInt, optString3, ""));
                        }
                        VideoEventReporter.reportParseResult(activity2, optString, "", "", arrayList.size());
                        Handler handler = this.timeoutHandler;
                        if (handler != null) {
                            // Only this branch signals teardown; the single-item branch keeps the
                            // WebView and instead advances the player to step three below.
                            handler.sendEmptyMessage(21);
                        }
                    } else {
                        VideoItem createMediaItem = VideoItemFactory.create(optString3, optString, 3, "", optString2, "");
                        createMediaItem.singleItem = true;
                        arrayList.add(createMediaItem);
                    }
                    // Called for both branches, so the fetch for fatherUrl always completes, even
                    // with an empty videoArray.
                    SiteResolver.finishFetch(activity2, optString, "", arrayList, null);
                    if (!has) {
                        activity2.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                try {
                                    if (JsBridge.this.playerCallbacks != null) {
                                        JsBridge.this.playerCallbacks.setStepThree();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @JavascriptInterface
    public void commonSuc(String str) {
        // Once commonPending is -1, the isIdaprikol check is skipped on every later call.
        if (commonPending != -1) {
            Activity activity2 = this.activity;
            if (SiteResolver.isIdaprikol(activity2, str)) {
                commonPending = -1;
                activity2.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        if (JsBridge.this.playerCallbacks != null) {
                            JsBridge.this.playerCallbacks.setConfirmEnabled();
                        }
                    }
                });
            }
        }
    }

    @JavascriptInterface
    public void drink(String str) {
        // The argument is passed through unchanged; ShortcutOrLinkTask does the work on the UI
        // thread.
        this.activity.runOnUiThread(new ShortcutOrLinkTask(1, this, str));
    }

    @JavascriptInterface
    public void drinkSuc() {
        if (drinkPending != -1) {
            drinkPending = -1;
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (JsBridge.this.playerCallbacks != null) {
                        JsBridge.this.playerCallbacks.setConfirmEnabled();
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void eat(String str, String str2) {
        if (str != null && str2 != null) {
            // The page sends the two values in the opposite order to the one PageLoadTask takes,
            // and nothing is posted if either is null.
            this.activity.runOnUiThread(new PageLoadTask(this, str2, str));
        }
    }

    @JavascriptInterface
    public void fbNewStyle() {
        if (!fbNewStyleShown) {
            fbNewStyleShown = true;
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (JsBridge.this.playerCallbacks != null) {
                        JsBridge.this.playerCallbacks.setConfirmEnabled();
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void getImageUrl(final String str) {
        final Activity activity2 = this.activity;
        if (activity2 != null && this.scrollWebView != null && !TextUtils.isEmpty(str)) {
            // WebView getUrl and getTitle must be called on the UI thread, so the whole body is
            // posted there. Tasks for the current page are cleared first, so the new URL replaces
            // earlier entries instead of adding to them.
            activity2.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    WebView pageView = JsBridge.this.scrollWebView;
                    try {
                        DownloadTaskStore.getInstance().clearTasks(pageView.getUrl());
                        DownloadTaskStore.getInstance().createFromUrl(JsBridge.this.activity, str, pageView.getUrl(), pageView.getTitle(), true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void jia(String str, String str2) {
        try {
            // The tweet id comes from the second argument, and the first is passed on unchanged to
            // the parser.
            String tweetId = TwitterParser.getTweetId(str2);
            ArrayList<VideoItem> parseTweetMedia = TwitterParser.parseTweetMedia(this.activity, "x", tweetId, str, str2);
            // An empty parse leaves the previous cachedMedia untouched; a non-empty one replaces
            // its whole contents.
            if (!parseTweetMedia.isEmpty()) {
                if (cachedMedia == null) {
                    cachedMedia = new ArrayList<>();
                }
                cachedMedia.clear();
                cachedMedia.addAll(parseTweetMedia);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void june(String str) {
        Activity activity2 = this.activity;
        if (activity2 != null && !TextUtils.isEmpty(str)) {
            if (System.currentTimeMillis() - this.lastCallTime >= 1000) {
                this.lastCallTime = System.currentTimeMillis();
                try {
                    ArrayList<VideoItem> arrayList = new ArrayList<>();
                    JSONObject jSONObject = new JSONObject(str);
                    // getString throws when fatherUrl is missing, and the whole call is then
                    // dropped in the catch, unlike candy which uses optString.
                    String string = jSONObject.getString("fatherUrl");
                    DownloadTaskStore.getInstance().clearTasks(string);
                    String optString = jSONObject.optString("pageTitle");
                    JSONArray jSONArray = jSONObject.getJSONArray("videoArray");
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                        int i2 = jSONObject2.getInt("fileType");
                        // fileType 2 is a video, 3 an image and any other value audio; only videos
                        // also get a thumbnail and a quality.
                        String str2 = i2 == 2 ? "video/mp4" : i2 == 3 ? "image/png" : "audio/mpeg";
                        VideoItem createMediaItem = VideoItemFactory.create(jSONObject2.getString("downloadUrl"), string, i2, str2, optString, "");
                        if (i2 == 2) {
                            createMediaItem.imageUrl = jSONObject2.optString("thumbnail");
                            createMediaItem.quality = jSONObject2.optInt("quality");
                        }
                        arrayList.add(createMediaItem);
                    }
                    // fatherUrl is passed in both URL positions, and the count is reported under
                    // the "june" tag after the list is handed over.
                    SiteResolver.finishFetch(activity2, string, string, arrayList, null);
                    VideoEventReporter.reportParseResult(activity2, string, "", "june", arrayList.size());
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                return;
            }
        }
    }

    // Builds an Accept-Language value from the page's language list, adding each base language
    @JavascriptInterface
    public void lg(String str) {
        try {
            JSONArray jSONArray = new JSONArray(str);
            ArrayList arrayList = new ArrayList();
            int i = 0;
            while (i < jSONArray.length()) {
                String string = jSONArray.getString(i);
                if (!arrayList.contains(string)) {
                    arrayList.add(string);
                }
                String str2 = string.split("-")[0];
                i++;
                // A base language is added only after the last tag in a run that shares it, so
                // ["en-US","en-GB","fr"] yields en-US, en-GB, en, fr; fr is not added twice.
                if (i >= jSONArray.length() || !TextUtils.equals(jSONArray.getString(i).split("-")[0], str2)) {
                    if (!arrayList.contains(str2)) {
                        arrayList.add(str2);
                    }
                }
            }
            StringBuilder sb = new StringBuilder();
            // The first entry gets no weight, and later ones get q=0.9, 0.8 and so on, never going
            // below 0.1. The example above becomes "en-US,en-GB;q=0.9,en;q=0.8,fr;q=0.7".
            int i2 = 10;
            for (int i3 = 0; i3 < arrayList.size(); i3++) {
                if (i2 == 10) {
                    sb.append((String) arrayList.get(i3));
                } else {
                    sb.append(String.format(Locale.US, ",%s;q=0.%d", new Object[]{arrayList.get(i3), Integer.valueOf(i2)}));
                }
                if (i2 > 1) {
                    i2--;
                }
            }
            // Stored in a static field, so it affects every later reader of M3u8Utils.webViewUA,
            // not just this bridge.
            M3u8Utils.webViewUA = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void light() {
        Activity activity2 = this.activity;
        // The call is logged before the UI action is posted.
        AppLogger.writeLog(activity2, "light");
        activity2.runOnUiThread(new ViewActionRunnable(this, 4));
    }

    @JavascriptInterface
    public void m3u8Content(String str, String str2, String str3, String str4) {
        if (str != null && str2 != null && str3 != null) {
            // Nothing is started while tasks for this page URL are still active, or when
            // EventFilter excludes the page.
            if (DownloadTaskStore.getInstance().hasActiveTask(str3)) {
                return;
            }
            EventFilter.getInstance().getClass();
            if (EventFilter.isExcluded(this.activity, str3)) {
                return;
            }
            // The work runs on the thread pool, not the JavaScript thread, and the arguments are
            // handed over in a different order from the one they arrive in.
            ThreadPoolManager.getInstance().execute(new DirectVideoTask(this, str2, str, str3, str4));
        }
    }

    @JavascriptInterface
    public void moon(String str, String str2) {
        Activity activity2 = this.activity;
        if (activity2 != null) {
            AppLogger.writeLog(activity2, "moon:" + str);
            String str3 = "";
            try {
                str3 = str2.split("/")[4];
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A cache hit creates one task per cached URL for this page and returns. Otherwise
            // FinishRunnable is posted and the lookup continues below.
            if (!TextUtils.isEmpty(str3) && ReelsExtractor.reelsCache != null && ReelsExtractor.reelsCache.containsKey(str3)) {
                ArrayList<String> arrayList = ReelsExtractor.reelsCache.get(str3);
                if (arrayList != null && !arrayList.isEmpty()) {
                    DownloadTaskStore.getInstance().clearTasks(str2);
                    for (int i = 0; i < arrayList.size(); i++) {
                        DownloadTaskStore.getInstance().createFromUrl(activity2, arrayList.get(i), str2, "instagram", true);
                    }
                    activity2.runOnUiThread(new WeakViewRunnable(this, 3));
                    return;
                }
            }
            activity2.runOnUiThread(new FinishRunnable(this, 1));
            // An id of "0" means it is unknown. The profile-info request runs on the calling
            // thread, using header values held statically in VideoWebViewClient.
            if (str.equals("0") && !TextUtils.isEmpty(str3)) {
                // look up the user id from the profile name
                try {
                    String str4 = "https://www.instagram.com/api/v1/users/web_profile_info/?username=" + str3;
                    Request.Builder newBuilder = new Request.Builder();
                    newBuilder.url(str4);
                    newBuilder.header("Referer", "https://www.instagram.com/" + str3);
                    newBuilder.header("x-asbd-id", VideoWebViewClient.asbdId);
                    newBuilder.header("x-csrftoken", VideoWebViewClient.csrfToken);
                    newBuilder.header("x-ig-app-id", VideoWebViewClient.igAppId);
                    Request build = newBuilder.build();
                    Response execute = HttpClientHolder.getClient().newCall(build).execute();
                    if (execute.isSuccessful()) {
                        str = new JSONObject(execute.body().string()).getJSONObject("data").getJSONObject("user").getString("id");
                    }
                    execute.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                // If the lookup failed or was not successful, the id is still "0", and the fetch
                // is finished with an empty list so the caller is not left waiting.
                if (str.equals("0")) {
                    SiteResolver.finishFetch(activity2, str2, "", new ArrayList<>(), null);
                    return;
                }
            }
            if (str2 != null) {
                SiteResolver.processedUrls.remove(str2);
            } else {
                SiteResolver instance = SiteResolver.INSTANCE;
            }
            DownloadTaskStore.getInstance().clearTasks(str2);
            // The user id and the page URL are handed to SiteResolver together with the query
            // endpoint.
            SiteResolver.launchSpecialUrl(activity2, str2, "https://www.instagram.com/graphql/query", str);
        }
    }

    @JavascriptInterface
    public void noRes(String str) {
        Activity activity2 = this.activity;
        // Nothing is posted when playerCallbacks is null, so ActionRunnable can rely on it having
        // been set.
        if (activity2 != null && this.playerCallbacks != null) {
            activity2.runOnUiThread(new app.dispatch3.ActionRunnable(this, str));
        }
    }

    @JavascriptInterface
    public void pfail(String str) {
        Activity activity2 = this.activity;
        if (activity2 != null) {
            // Delivers an empty result so the fetch for this URL completes, tags the report
            // "js_fail", then asks the handler to destroy the WebView.
            SiteResolver.finishFetch(activity2, str, "", new ArrayList<>(), null);
            VideoEventReporter.reportParseResult(activity2, str, "", "js_fail", 0);
            Handler handler = this.timeoutHandler;
            if (handler != null) {
                handler.sendEmptyMessage(21);
            }
        }
    }

    @JavascriptInterface
    public void popupDialog(final String str) {
        final Activity activity2 = this.activity;
        if (activity2 != null && this.scrollWebView != null && !TextUtils.isEmpty(str)) {
            // Same as getImageUrl, but it also moves the player to step three after creating the
            // task.
            activity2.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    WebView pageView = JsBridge.this.scrollWebView;
                    try {
                        DownloadTaskStore.getInstance().clearTasks(pageView.getUrl());
                        DownloadTaskStore.getInstance().createFromUrl(JsBridge.this.activity, str, pageView.getUrl(), pageView.getTitle(), true);
                        if (JsBridge.this.playerCallbacks != null) {
                            JsBridge.this.playerCallbacks.setStepThree();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void processRd(String str) {
        this.activity.runOnUiThread(new LoadFoldersTask(3, this, str));
    }

    @JavascriptInterface
    public void rdShowRed() {
        if (!rdShown) {
            rdShown = true;
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (JsBridge.this.playerCallbacks != null) {
                        JsBridge.this.playerCallbacks.setConfirmEnabled();
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void rdl(final String str, final String str2) {
        // The whole parse is posted to the UI thread because the page URL and title are read from
        // scrollWebView.
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                Activity currentActivity = JsBridge.this.activity;
                if (currentActivity != null && JsBridge.this.scrollWebView != null && !TextUtils.isEmpty(str)) {
                    try {
                        WebView pageView = JsBridge.this.scrollWebView;
                        String url = pageView.getUrl();
                        String title = pageView.getTitle();
                        // Expects playbackMp4s.permutations[].source with a url and a
                        // dimensions.height, and the height becomes the item's quality; the second
                        // argument is used as the thumbnail.
                        JSONObject jSONObject = new JSONObject(str).getJSONObject("playbackMp4s");
                        int optInt = jSONObject.optInt("duration") * 1000;
                        JSONArray jSONArray = jSONObject.getJSONArray("permutations");
                        ArrayList arrayList = new ArrayList();
                        for (int i = 0; i < jSONArray.length(); i++) {
                            VideoItem createVideoItem = VideoItemFactory.create(jSONArray.getJSONObject(i).getJSONObject("source").getString("url"), url, title, jSONArray.getJSONObject(i).getJSONObject("source").getJSONObject("dimensions").getInt("height"), optInt, str2, "");
                            createVideoItem.userAgent = UserAgentProvider.getUserAgent();
                            arrayList.add(createVideoItem);
                        }
                        // Unlike the finishFetch handlers, this resumes tasks for the page URL and
                        // then advances the player to step two.
                        DownloadTaskStore.getInstance().resumeTasks(currentActivity, url, arrayList);
                        JsBridge.this.playerCallbacks.setStepTwo();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @JavascriptInterface
    public void runI(String str) {
        this.activity.runOnUiThread(new DispatchRunnable(4, this, str));
    }

    @JavascriptInterface
    public void runV(String str, String str2) {
        this.activity.runOnUiThread(new AddVideoTask(this, str, str2));
    }

    @JavascriptInterface
    public void sep(String str) {
        Activity activity2 = this.activity;
        if (activity2 != null && !TextUtils.isEmpty(str)) {
            // Shares the throttle and the parsing with june, but gives videos no quality, hands
            // the list to resumeTasks instead of finishFetch, and reports nothing.
            if (System.currentTimeMillis() - this.lastCallTime >= 1000) {
                this.lastCallTime = System.currentTimeMillis();
                try {
                    ArrayList<VideoItem> arrayList = new ArrayList<>();
                    JSONObject jSONObject = new JSONObject(str);
                    String string = jSONObject.getString("fatherUrl");
                    DownloadTaskStore.getInstance().clearTasks(string);
                    String optString = jSONObject.optString("pageTitle");
                    JSONArray jSONArray = jSONObject.getJSONArray("videoArray");
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                        int i2 = jSONObject2.getInt("fileType");
                        String str2 = i2 == 2 ? "video/mp4" : i2 == 3 ? "image/png" : "audio/mpeg";
                        VideoItem createMediaItem = VideoItemFactory.create(jSONObject2.getString("downloadUrl"), string, i2, str2, optString, "");
                        if (i2 == 2) {
                            createMediaItem.imageUrl = jSONObject2.optString("thumbnail");
                        }
                        arrayList.add(createMediaItem);
                    }
                    DownloadTaskStore.getInstance().resumeTasks(activity2, string, arrayList);
                    activity2.runOnUiThread(new FinishRunnable(this, 2));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @JavascriptInterface
    public void st(String str, String str2) {
        Activity activity2 = this.activity;
        if (activity2 != null && !TextUtils.isEmpty(str2)) {
            // Runs on the calling thread; nothing happens when the second argument is empty.
            new ReelsExtractor(0).parse(activity2, "instagram", str, str2);
        }
    }

    @JavascriptInterface
    public void teacher(String str, String str2, String str3) {
        Activity activity2 = this.activity;
        if (activity2 != null && !TextUtils.isEmpty(str3)) {
            try {
                // Skipped while tasks for the page are active. The five keys are tried in this
                // order, which fixes the order of the resulting list, and each may block on a size
                // check.
                if (!DownloadTaskStore.getInstance().hasActiveTask(str)) {
                    JSONObject jSONObject = new JSONObject(str3);
                    ArrayList<VideoItem> arrayList = new ArrayList<>();
                    addVideoEntry(arrayList, jSONObject, "video_url", str, str2);
                    addVideoEntry(arrayList, jSONObject, "video_alt_url", str, str2);
                    addVideoEntry(arrayList, jSONObject, "video_alt_url2", str, str2);
                    addVideoEntry(arrayList, jSONObject, "video_alt_url3", str, str2);
                    addVideoEntry(arrayList, jSONObject, "video_alt_url4", str, str2);
                    SiteResolver.finishFetch(activity2, str, "", arrayList, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Malformed JSON still finishes the fetch with an empty list.
                SiteResolver.finishFetch(activity2, str, "", new ArrayList<>(), null);
            }
        }
    }

    @JavascriptInterface
    public void torch() {
        Activity activity2 = this.activity;
        if (activity2 != null) {
            activity2.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    try {
                        if (JsBridge.this.playerCallbacks != null) {
                            // Moves the player to step one; posting to the UI thread keeps this
                            // ordered with the other step callbacks.
                            JsBridge.this.playerCallbacks.setStepOne();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void toy(String str) {
        this.activity.runOnUiThread(new ToyRunnable(3, this, str));
    }

    @JavascriptInterface
    public void tree(String str) {
        this.activity.runOnUiThread(new ActionRunnable(this, str, 1));
    }

    @JavascriptInterface
    public void vkt(String str, String str2, String str3, String str4) {
        Activity activity2 = this.activity;
        if (activity2 != null && str2 != null) {
            if (!DownloadTaskStore.getInstance().hasActiveTask(str4)) {
                JsonResponseParser jsonResponseParser = new JsonResponseParser(0);
                // Results are delivered, and the prefix is updated, only when the parse finds at
                // least one item; an empty second argument leaves the old prefix in place.
                ArrayList<VideoItem> parseResponse = jsonResponseParser.parse(activity2, "", str4, str);
                if (!parseResponse.isEmpty()) {
                    SiteResolver.finishFetch(activity2, str4, "", parseResponse, null);
                    if (!str2.isEmpty()) {
                        JsonResponseParser.prefix = str2;
                    }
                }
            }
            // keep the access_token query value for later requests
            if (str3 != null) {
                if (str3.contains("access_token=")) {
                    // 13 is the length of "access_token=". For "x?access_token=AB&y=1" the value
                    // runs from there to the next "&", giving "AB". With no "&" it runs to the end
                    // of the string.
                    int indexOf = str3.indexOf("access_token=") + 13;
                    int indexOf2 = str3.indexOf("&", indexOf);
                    if (indexOf2 == -1) {
                        indexOf2 = str3.length();
                    }
                    JsonResponseParser.baseUrl = str3.substring(indexOf, indexOf2);
                }
            }
        }
    }

    @JavascriptInterface
    public void vom(String str, String str2, String str3) {
        if (DownloadTaskStore.getInstance().hasActiveTask(str2)) {
            return;
        }
        // Skipped while tasks for the page are active; otherwise the M3u8Task runs on the pool
        // with the arguments reordered.
        ThreadPoolManager.getInstance().execute(new M3u8Task(this, str3, str2, str, 1));
    }

    @JavascriptInterface
    public void walk(String str) {
        this.activity.runOnUiThread(new WalkRunnable(1, this, str));
    }

    @JavascriptInterface
    public void walkSuc() {
        if (walkPending != -1) {
            walkPending = -1;
            this.activity.runOnUiThread(new ComponentCleanupRunnable(this, 5));
        }
    }

    @JavascriptInterface
    public void xan(String str, String str2) {
        // Does not update lastCallTime, so repeated xan calls are not throttled against each
        // other, only against candy, june and sep.
        if (System.currentTimeMillis() - this.lastCallTime >= 1000) {
            ThreadPoolManager threadPoolManager = ThreadPoolManager.getInstance();
            ListLoadTask listLoadTask = new ListLoadTask(this, str, str2);
            threadPoolManager.execute(listLoadTask);
        }
    }

    @JavascriptInterface
    public void xlog(String str) {
        // Page scripts can write any text to the app log through this method.
        AppLogger.writeLog(this.activity, str);
    }
}
