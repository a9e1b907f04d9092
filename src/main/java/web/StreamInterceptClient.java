/*
 * Watches every subresource request a page makes, decides whether it points at a media stream, and
 * hands any stream it finds to the download task store. shouldInterceptRequest is the entry point:
 * it filters with shouldSkipRequest, then routes by URL shape to handleM3u8, handleMpd,
 * handleRangeRequest or DownloadTaskStore.createFromUrl. Each handle method runs its network
 * worker (parseM3u8Streams, parseMpdResponse, sniffStreamType or handleApiResponse) either on
 * ThreadPoolManager or inline, depending on the p-thread setting. currentUrl and pageTitle are
 * refreshed in onLoadResource and read by all of these paths as the page URL and the fallback
 * title. Interception never replaces a response: every return in shouldInterceptRequest is the
 * superclass result, so the page loads as it would anyway.
 */
package web;

import app.common.AppLogger;
import app.common.AppSettings;
import app.common.WebViewInjector;
import app.common.UrlHelper;
import app.common.VideoEventReporter;
import app.common.EventFilter;
import app.common.CallbackAdapter;


import app.m3u8.AppConfig;
import app.m3u8.CdnUrls;
import app.m3u8.DownloadTaskStore;
import app.m3u8.M3u8Utils;
import app.m3u8.ThreadPoolManager;
import app.m3u8.VideoItemFactory;

import android.content.Context;
import android.graphics.Bitmap;
import android.supprot.design.widgit.view.ScrollListenerWebView;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.fragment.app.d_2;
import androidx.appcompat.app.AppCompatActivity;

import com.jeremyliao.liveeventbus.LiveEventBus;

import app.util.ProtoFactory;

import playlist.PlaylistConfig;

import instagram.InstagramHelper;

import java.util.ArrayList;

import app.model.HlsVariant;
import app.model.VideoItem;

import app.net.HttpClientHolder;

import app.bridge.BrowserTabFragment;

import browser.BrowserWebViewClient;

import org.json.JSONArray;

import app.video2.VideoUrlParser;

import config.RemoteConfig;

import app.download3.SiteResolver;

import okhttp3.Request;
import okhttp3.Response;

import app.webview2.VideoWebViewClient;

public abstract class StreamInterceptClient extends VideoWebViewClient {
    /**
     * Static, so one value is shared by every tab; each instance loads it at most once, when its
     * first Cloudflare challenge request is seen.
     */
    public static String challengeUrl;
    /**
     * Per-instance guard set at the first challenge request, so later challenge requests do not
     * reload challengeUrl; nothing here resets it.
     */
    public boolean challengeSolved;

    /**
     * Copied from the WebView on every onLoadResource and used as the video title; when it is
     * empty, callers build the title as host + "_" + current millis.
     */
    public String pageTitle;

    /**
     * Returns true when requests from the current page must not be inspected, and false to
     * inspect. An empty currentUrl always means inspect, and the exclusion check that follows
     * tests the page URL, so an excluded page skips all of its requests. With the movie flag on,
     * only that exclusion can cause a skip.
     */
    public final boolean shouldSkipRequest(AppCompatActivity activity, String url){
        if (TextUtils.isEmpty(currentUrl)) {
            return false;
        }
        if (EventFilter.getInstance().isExcluded(activity, currentUrl)) {
            return true;
        }
        if (!TextUtils.isEmpty(url) && !AppSettings.isMovieFlagEnabled(activity)) {
            // ins 分段视频不拦截
            if (InstagramHelper.instance == null) {
                InstagramHelper.instance = new InstagramHelper();
            }
            // Example: a URL containing cdninstagram.com/ together with both bytestart= and
            // byteend= is skipped; with only one of the two markers it falls through to the later
            // checks.
            if (url.contains("cdninstagram.com/") && url.contains("bytestart=") && url.contains("byteend=")) {
                return true;
            }
            //flower url
            try {
                if (activity != null) {
                    if (AppSettings.flowerUrls == null) {
                        AppSettings.flowerUrls = new ArrayList<>();
                    }
                    // The remote list is parsed only while the shared list is empty, so after the
                    // first fill the same entries are reused on every call.
                    if (AppSettings.flowerUrls.isEmpty()) {
                        String json = RemoteConfig.getInstance().getString(activity, "movie_flower_url", "");
                        if (!TextUtils.isEmpty(json)) {
                            JSONArray array = new JSONArray(json);
                            for (int i = 0; i < array.length(); i++) {
                                AppSettings.flowerUrls.add(array.getString(i));
                            }
                        }
                    }
                    // Built-in entries are used when the remote value is missing or empty, so the
                    // list is non-empty from here on and the remote lookup is not repeated.
                    if (AppSettings.flowerUrls.isEmpty()) {
                        AppSettings.flowerUrls.add("xx.fbcdn.net/rsrc.php");
                        AppSettings.flowerUrls.add("openload.co/embed/");
                    }
                    for (int i = 0; i < AppSettings.flowerUrls.size(); i++) {
                        String flowerUrl = AppSettings.flowerUrls.get(i);
                        if (!TextUtils.isEmpty(flowerUrl) && url.contains(flowerUrl)) {
                            return true;
                        }
                    }
                }
            } catch (Exception e) {
                CallbackAdapter.printAndReport(e, e);
            }
        }
        try {
            if (AppSettings.isMovieFlagEnabled(activity)) {
                return false;
            }
            // skipDomains is a semicolon-separated list loaded lazily through
            // AppConfig.loadConfig.
            if (TextUtils.isEmpty(AppConfig.skipDomains)) {
                AppConfig.loadConfig(activity);
            }
            //白名单不拦截
            for (String domain : AppConfig.skipDomains.split(";")) {
                // An entry matches when it is a substring of the page URL and UrlHelper.isHostOnly
                // accepts that page URL; empty entries from a doubled ";" are ignored.
                if (!TextUtils.isEmpty(domain) && currentUrl.contains(domain) && UrlHelper.isHostOnly(currentUrl)) {
                    return true;
                }
            }
            // The value is fetched once and a null result becomes "", so split yields a single
            // empty entry that the loop then ignores.
            if (AppSettings.domainJson == null) {
                AppSettings.domainJson = RemoteConfig.getInstance().getString(activity, "domain_json", "");
                if (AppSettings.domainJson == null) {
                    AppSettings.domainJson = "";
                }
            }
            for (String domain : AppSettings.domainJson.split(";")) {
                if (!TextUtils.isEmpty(domain) && currentUrl.contains(domain) && UrlHelper.isHostOnly(currentUrl)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Handles requests whose URL has no file extension. Three remote switches are cached in
     * AppSettings as tri-state values: 0 means not read yet, 1 enabled, -1 disabled. Each is read
     * from RemoteConfig with a default of true.
     */
    public final void handleRangeRequest(WebResourceRequest request, String url) {
        BrowserTabFragment tab = ((BrowserWebViewClient) this).tab;
        AppCompatActivity activity = tab.context;
        if (AppSettings.apiUrlState == 0) {
            AppSettings.apiUrlState = RemoteConfig.getInstance().getBoolean(activity, "enable_api_url", true) ? 1 : -1;
        }
        // When the API switch is on, any request carrying a Range header ends here through the
        // return below, whatever its value; the gesture and Origin checks are never reached for
        // it.
        if (AppSettings.apiUrlState == 1 && request.getRequestHeaders() != null
                && request.getRequestHeaders().containsKey("Range")) {
            String range = request.getRequestHeaders().get("Range");
            // Only a range starting at byte 0 with no end is probed. Example: "bytes=0-" on a page
            // other than Google search triggers the probe, while "bytes=5000-" returns without
            // doing anything.
            if (range != null && range.equals("bytes=0-")
                    && !currentUrl.matches("https?://\\w{0,5}.?google.com(.{0,5})/search?.*")) {
                AppLogger.writeLog(tab.context, "parse from api = " + url);
                if (AppSettings.isPThreadEnabled(tab.context)) {
                    ThreadPoolManager.getInstance().execute(() -> handleApiResponse(request, url));
                } else {
                    handleApiResponse(request, url);
                }
            }
            return;
        }
        activity = tab.context;
        if (AppSettings.gestureState == 0) {
            AppSettings.gestureState = RemoteConfig.getInstance().getBoolean(activity, "p_guesture", true) ? 1 : -1;
        }
        //有手势操作的视频访问，直接请求数据
        if (AppSettings.gestureState == 1 && request.hasGesture() && url.contains("/video/")) {
            handleMediaRequest(request, url);
            return;
        }
        // Example: a URL containing "&srcAg=CHROME_ANDROID" but no "&bytes=" is sniffed; if it
        // also carries "&bytes=", it falls through to the Origin check.
        if (url.contains("&srcAg=CHROME_ANDROID") && !url.contains("&bytes=")) {
            handleMediaRequest(request, url);
            return;
        }
        activity = tab.context;
        if (AppSettings.m3u8ApiState == 0) {
            AppSettings.m3u8ApiState = RemoteConfig.getInstance().getBoolean(activity, "en_api_m3u8", true) ? 1 : -1;
        }
        if (AppSettings.m3u8ApiState == 1 && request.getRequestHeaders() != null
                && request.getRequestHeaders().containsKey("Origin")) {
            //是否有视频流Api Origin
            String origin = request.getRequestHeaders().get("Origin");
            // Only an Origin that is non-empty and not a substring of the page URL, meaning a
            // cross-origin stream API, is sniffed.
            if (!TextUtils.isEmpty(origin) && !currentUrl.contains(origin)) {
                handleMediaRequest(request, url);
            }
        }
    }

    /**
     * Sends a one-byte "bytes=0-0" request with the page's Referer and User-Agent and blocks until
     * the response arrives. Only a 206 Partial Content reply whose Content-Type begins with video/
     * or audio/ produces an item, which is started at once. Any other status, or any exception,
     * yields nothing.
     */
    public final void handleApiResponse(WebResourceRequest request, String apiUrl) {
        try {
            BrowserTabFragment tab = ((BrowserWebViewClient) this).tab;
            String referer = request.getRequestHeaders().get("Referer");
            Request.Builder builder = new Request.Builder();
            builder.url(apiUrl);
            builder.addHeader("Range", "bytes=0-0");
            if (!TextUtils.isEmpty(referer)) {
                builder.addHeader("Referer", referer);
            }
            String ua = request.getRequestHeaders().get("User-Agent");
            if (!TextUtils.isEmpty(ua)) {
                builder.addHeader("User-Agent", ua);
            }
            Request httpRequest = builder.build();
            Response response = HttpClientHolder.getClient().newCall(httpRequest).execute();
            AppLogger.writeLog(tab.context, "parse from api response= " + response);
            // A server that ignores Range and answers 200 with the whole file is not treated as
            // media here.
            if (response.code() == 206) {
                String contentType = response.header("Content-Type");
                if (contentType != null && (contentType.startsWith("video/") || contentType.startsWith("audio/"))) {

                    // 2 = 视频, 4 = 音频
                    int streamType = contentType.startsWith("video/") ? 2 : 4;
                    String videoTitle = this.pageTitle;
                    if (TextUtils.isEmpty(videoTitle)) {
                        videoTitle = UrlHelper.extractHost(currentUrl) + "_" + System.currentTimeMillis();
                    }
                    String format = streamType == 2 ? "video/mp4" : "audio/mpeg";
                    // response.request().url() is the final URL after redirects, so the item
                    // points at where the media was actually served from.
                    VideoItem item = VideoItemFactory.create(response.request().url().toString(), currentUrl, streamType, format, videoTitle, "");
                    item.fromApi = true;
                    if (!TextUtils.isEmpty(referer)) {
                        item.referer = referer;
                    } else {
                        // When the page sent no Referer, the literal "unset" is stored instead of
                        // leaving the field empty.
                        item.referer = "unset";

                    }
                    if (!TextUtils.isEmpty(ua)) {
                        item.userAgent = ua;
                    }
                    long size = VideoItemFactory.getContentLength(response);
                    // Only a positive length is stored, so an unknown or missing size leaves the
                    // item's default value.
                    if (size > 0) {
                        item.size = size;
                    }
                   DownloadTaskStore.getInstance().startTask(tab.context, item);
                }
            }
            response.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Pages for which AppSettings.isMuUrl returns true are ignored; for other pages the playlist
     * is parsed on the pool or inline, depending on the p-thread setting.
     */
    public final void handleM3u8(WebResourceRequest request, String url) {
        BrowserTabFragment tab = ((BrowserWebViewClient) this).tab;
        AppCompatActivity activity = tab.context;
        if (!AppSettings.isMuUrl(activity, currentUrl)) {
            AppLogger.writeLog(tab.context, "parse from m3u8 = " + url);
            if (AppSettings.isPThreadEnabled(tab.context)) {
                ThreadPoolManager.getInstance().execute(() -> parseM3u8Streams(request, url));
            } else {
                parseM3u8Streams(request, url);
            }
        }
    }

    /**
     * Header values start as "" but become null when a header is absent; TextUtils.isEmpty treats
     * both the same way below.
     */
    public final void parseM3u8Streams(WebResourceRequest request, String url) {
        String ua = "", referT = "", origin = "";
        if (request.getRequestHeaders() != null) {
            referT = request.getRequestHeaders().get("Referer");
            ua = request.getRequestHeaders().get("User-Agent");
            origin = request.getRequestHeaders().get("Origin");
        }
        // 记录当前页面真实 URL
        M3u8Utils.lastBaseUrl = currentUrl;
        BrowserTabFragment tab = ((BrowserWebViewClient) this).tab;
        ArrayList<HlsVariant> streamList = M3u8Utils.parseDefaultResolution(tab.context, url, referT,
                ua, origin);
        if (!streamList.isEmpty()) {
            String videoTitle = this.pageTitle;
            if (TextUtils.isEmpty(videoTitle)) {
                videoTitle = UrlHelper.extractHost(currentUrl) + "_" + System.currentTimeMillis();
            }
            // The cookie is looked up once, for the first URL in the first variant's JSON, and the
            // same value is applied to every variant.
            PlaylistConfig parser = new PlaylistConfig(streamList.get(0).json.toString());
            String cookie = CookieManager.getInstance().getCookie(parser.getFirstUrl());
            for (HlsVariant stream : streamList) {
                // Variants with an empty URL are dropped; each remaining variant becomes its own
                // queued item, so a master playlist with three renditions queues three items.
                if (stream.url.length() > 0) {
                    if (AppSettings.isIgnoreEtag(tab.context)) {
                        try {
                            // The flag is written into the variant JSON before the item is built,
                            // so it becomes part of the stored descriptor.
                            stream.json.put("ignoreEtag", true);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    VideoItem v = VideoItemFactory.create(stream.json.toString(), currentUrl, videoTitle,
                            stream.quality, 0, "", "");
                    if (!TextUtils.isEmpty(referT)) {
                        v.referer = referT;
                    }
                    if (!TextUtils.isEmpty(ua)) {
                        v.userAgent = ua;
                    }
                    if (!TextUtils.isEmpty(origin)) {
                        v.origin = origin;
                    }
                    if (!TextUtils.isEmpty(cookie)) {
                        v.cookie = cookie;
                    }
                    if (stream.bandwidth > 0) {
                        v.bitrate = (int) stream.bandwidth;
                    }
                    v.codecs = stream.codecs;
                    v.quality = stream.quality;
                    // Items are queued with enqueue, whereas the API probe uses startTask.
                    DownloadTaskStore.getInstance().enqueue(tab.context, v);
                }
            }
        }
    }

    public final void handleMpd(WebResourceRequest request, String url) {
        BrowserTabFragment tab = ((BrowserWebViewClient) this).tab;
        AppLogger.writeLog(tab.context, "parse mpd:" + url);
        if (AppSettings.isPThreadEnabled(tab.context)) {
            ThreadPoolManager.getInstance().execute(() -> parseMpdResponse(request, url));
        } else {
            parseMpdResponse(request, url);
        }
    }

    /**
     * Fetches the DASH manifest with the page's Referer, User-Agent and Origin. On a 2xx response,
     * the whole XML, the manifest URL, the page URL, the headers and the title are passed to
     * ProtoFactory.parseDashManifest. Other statuses are ignored.
     */
    public final void parseMpdResponse(WebResourceRequest request, String url) {
        String referT = "", ua = "", origin = "";
        if (request.getRequestHeaders() != null) {
            referT = request.getRequestHeaders().get("Referer");
            ua = request.getRequestHeaders().get("User-Agent");
            origin = request.getRequestHeaders().get("Origin");
        }

        try {
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            if (!TextUtils.isEmpty(referT)) {
                builder.addHeader("Referer", referT);
            }
            if (!TextUtils.isEmpty(ua)) {
                builder.addHeader("User-Agent", ua);
            }
            if (!TextUtils.isEmpty(origin)) {
                builder.addHeader("Origin", origin);
            }
            Request httpRequest = builder.build();
            Response response = HttpClientHolder.getClient().newCall(httpRequest).execute();
            if (response.isSuccessful()) {
                // string() reads the entire body into memory and consumes it, so it can be read
                // only once.
                String xml = response.body().string();
                ProtoFactory.parseDashManifest(((BrowserWebViewClient) this).tab.context, xml, url, currentUrl, referT, ua, origin,
                        pageTitle);
            }
            response.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the content-type sniff on the pool or inline; the dispatch it triggers may then move to
     * another thread again.
     */
    public final void handleMediaRequest(WebResourceRequest request, String url) {
        if (AppSettings.isPThreadEnabled(((BrowserWebViewClient) this).tab.context)) {
            ThreadPoolManager.getInstance().execute(() -> sniffStreamType(request, url));
        } else {
            sniffStreamType(request, url);
        }
    }

    /**
     * Performs a full GET, not a range request, with the page's headers copied, and looks at the
     * Content-Type only on a 200 reply. An HLS type goes to handleM3u8 and a DASH type goes to
     * handleMpd, both using the final URL after redirects.
     */
    public final void sniffStreamType(WebResourceRequest request, String url) {
        Response response;
        try {
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            builder.get();
            String referT = request.getRequestHeaders().get("Referer");
            if (!TextUtils.isEmpty(referT)) {
                builder.addHeader("Referer", referT);
            }
            String ua = request.getRequestHeaders().get("User-Agent");
            if (!TextUtils.isEmpty(ua)) {
                builder.addHeader("User-Agent", ua);
            }
            String origin = request.getRequestHeaders().get("Origin");
            if (!TextUtils.isEmpty(origin)) {
                builder.addHeader("Origin", origin);
            }
            Request httpRequest = builder.build();
            response = HttpClientHolder.getClient().newCall(httpRequest).execute();
            if (response.code() == 200) {
                String mime = response.header("Content-Type");
                if (mime != null) {
                    // Both HLS MIME spellings are compared whole and without regard to case, so a
                    // value carrying parameters, such as "application/x-mpegURL; charset=utf-8",
                    // is not recognised.
                    if (mime.equalsIgnoreCase("application/vnd.apple.mpegurl")
                            || mime.equalsIgnoreCase("application/x-mpegURL")) {
                        //是m3u8类型，直接解析文件内容
                        handleM3u8(request, response.request().url().toString());
                    } else if (mime.equalsIgnoreCase("application/dash+xml")) {
                        handleMpd(request, response.request().url().toString());
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
            // On an exception it returns before the close step below.
            return;
        }
        try {
            response.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onLoadResource(WebView view, String url) {
        Context context = view.getContext();
        currentUrl = view.getUrl();
        pageTitle = view.getTitle();
        if (context == null) {
            super.onLoadResource(view, url);
        } else if(((BrowserWebViewClient) this).tab.isResumed) {
            // Throttles script injection to once per 350 ms, and lastLoadTime moves only when a
            // script is injected. Example: loads at t=0, 100 and 500 ms inject at 0, only set
            // enabled at 100, and inject again at 500, since 500 - 0 >= 350.
            long time = System.currentTimeMillis() - WebViewInjector.lastLoadTime;
            if (time < 350) {
                WebViewInjector.enabled = true;
            } else {
                WebViewInjector.lastLoadTime = System.currentTimeMillis();
                WebViewInjector.enabled = false;
                WebViewInjector.injectScript(context, view);
            }
        }
    }

    @Override
    public void onPageFinished(WebView view,  String url){
        super.onPageFinished(view, url);

        VideoUrlParser.parseVideo2(view, url);

            if (TextUtils.isEmpty(M3u8Utils.webViewUA)) {
                // The languages script runs only while M3u8Utils.webViewUA is still empty and
                // SiteResolver.isNetflav matches the page.
                if (SiteResolver.isNetflav(view.getContext(), url)) {
                    view.loadUrl("javascript:GetPear.lg(JSON.stringify(navigator.languages));");
                }
            }
            Context context = view.getContext();
            if (context != null) {
                String host = UrlHelper.extractHost(url);
                if (!TextUtils.isEmpty(host)) {
                    VideoEventReporter.logSampledEvent(context, "web_collect", host);
                    AppLogger.writeLog(context, url);
                    if (AppConfig.INSTANCE.isNewUser()) {
                        if (host.contains("youtube.com")) {
                            VideoEventReporter.logEvent(context, "first_process", "youtube_page_show");
                        }
                        VideoEventReporter.logEvent(context, "NewU_web_collect", host);
                    }
                }
            }
            // The delays differ by site: 2000 ms for Instagram, 1200 ms for Facebook and 3700 ms
            // for Twitter. For an isIdaprikol page, c() is called at once.
            if (view instanceof ScrollListenerWebView) {
                if (SiteResolver.isInstagram(context, url)) {
                    view.postDelayed(new WebViewScrollTaskOne(view), 2000L);
                } else if (SiteResolver.isFacebook(context, url)) {
                    view.postDelayed(new WebViewScrollTaskTwo (view), 1200L);
                } else if (SiteResolver.isTwitter(context, url)) {
                    view.postDelayed(new WebViewScrollTaskThree(view), 3700L);
                } else if (SiteResolver.isIdaprikol(context, url)) {
                    ((ScrollListenerWebView)view).c();
                }
            }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon){
        super.onPageStarted(view, url, favicon);
        BrowserTabFragment tab = ((BrowserWebViewClient) this).tab;

        if (tab.context != null) {
            if (EventFilter.getInstance().isExcluded(tab.context, url)) {
                if (TextUtils.isEmpty(AppConfig.accountName)) {
                    AppConfig.loadConfig(tab.context);
                }
                if (!url.contains("accounts." + AppConfig.accountName)) {
                   if (d_2.a == null) {
                       d_2.a = new ArrayList<>();
                   }
                   // The event is posted only when the site name is not already in d_2.a and the
                   // tab is resumed; the name is then added, so each site triggers the dialog once
                   // while that list keeps it.
                   if (!d_2.a.contains(UrlHelper.getSiteName(tab.context, url)) && tab.isResumed) {
                       LiveEventBus.get("browser_show_no_copyright_dialog").post(url);
                       if (d_2.a == null) {
                           d_2.a = new ArrayList<>();
                       }
                       d_2.a.add(UrlHelper.getSiteName(tab.context, url));
                   }
                }
            }
        }

        if (SiteResolver.isTwitter(tab.context, url) && url.contains("/status/")) {
            if (TextUtils.isEmpty(AppConfig.twitterStatusUrl)) {
                AppConfig.loadTwitterStatusUrl(tab.context);
            }
            String twitterJs = AppConfig.twitterStatusUrl;
            view.loadUrl(twitterJs);
        } else if (SiteResolver.isVimeo(tab.context, url)) {
            if (TextUtils.isEmpty(AppConfig.vimeoUrl)) {
                AppConfig.loadVimeoUrl(tab.context);
            }
            String vimeoJs = AppConfig.vimeoUrl;
            // Vimeo and OnlyFans scripts are loaded only when non-empty; the Twitter branch loads
            // its value without that check.
            if (!TextUtils.isEmpty(vimeoJs)) {
                view.loadUrl(vimeoJs);
            }
        } else if (SiteResolver.isOnlyfans(tab.context, url)) {
            String scriptUrl = AppSettings.getOnlyfansScriptUrl(tab.context);
            if (!TextUtils.isEmpty(scriptUrl)) {
                view.loadUrl(scriptUrl);
            }
        }
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if(currentUrl == null){
            return super.shouldInterceptRequest(view, request);
        }
        String url = request.getUrl().toString();
        BrowserTabFragment tab = ((BrowserWebViewClient) this).tab;
        try {
            // A page that already has an active download task is not inspected again.
            if (shouldSkipRequest(tab.context, url)
                    || DownloadTaskStore.getInstance().hasActiveTask(currentUrl)) {
                return super.shouldInterceptRequest(view, request);
            }
            // 验证页只处理一次
            if (url.startsWith("https://challenges.cloudflare.com/") && !challengeSolved && !TextUtils.isEmpty(challengeUrl)) {
                challengeSolved = true;
                // loadUrl must run on the UI thread, so it is posted with runOnUiThread rather
                // than called from this request thread.
                tab.context.runOnUiThread(() -> view.loadUrl(challengeUrl));
                return super.shouldInterceptRequest(view, request);
            }
            // ".m3u8" anywhere in the URL, including the query, selects the HLS path before the
            // extension is even examined.
            if (url.contains(".m3u8")) {
                handleM3u8(request, url);
            } else {
                String extension = MimeTypeMap.getFileExtensionFromUrl(url);
                if (TextUtils.isEmpty(extension)) {
                    handleRangeRequest(request, url);
                } else  if (extension.equals("txt") && url.contains("/master.txt")) {
                    handleM3u8(request, url);
                } else {
                    // With the movie flag on, mp4 requests made from pages on the listed hosts, or
                    // matching the listed host and path pairs, are left alone and no item is
                    // created.
                    if (extension.equals("mp4") && AppSettings.isMovieFlagEnabled(tab.context)) {
                        String host = UrlHelper.extractBaseHost(currentUrl);
                        if (!TextUtils.isEmpty(host) && ( host.contains("xvideos.")
                                || host.contains("xnxx.")
                                || host.contains("pornhub.")
                                || host.contains("xhamster.")
                                || host.contains("redtube.")
                                || host.contains("youjizz.")
                                || host.contains("tube8.")
                                || host.contains("spankbang.")
                                || host.contains("missav.")
                                || host.contains("hotporntube.")
                                || (host.contains("teenxy.com") && url.contains("/preview/"))
                                || (host.contains("tnaflix.com") && (url.contains("/trailer") || url.contains("/library/") || url.contains(".vcmdiawe.com/") || url.startsWith("https://media-hls.")))
                                || (host.contains("shesfreaky.com") && url.contains("/p_"))
                            )) {
                                return super.shouldInterceptRequest(view, request);
                            }
                    } else if (extension.equals("webm")) {
                        String host = UrlHelper.extractBaseHost(currentUrl);
                        if (!TextUtils.isEmpty(host) && host.contains("xhamster.")) {
                            return super.shouldInterceptRequest(view, request);
                        }
                    }
                    // createFromUrl decides whether the URL is a directly downloadable file. When
                    // it returns an item, the request's Referer ("unset" if absent), User-Agent
                    // and the cookie for the media URL are copied onto it.
                    VideoItem item = DownloadTaskStore.getInstance().createFromUrl(tab.context, url, currentUrl, pageTitle, false);
                    if (item != null) {
                        String ua = "", referT = "";
                        if (request.getRequestHeaders() != null) {
                            referT = request.getRequestHeaders().get("Referer");
                            ua = request.getRequestHeaders().get("User-Agent");
                        }
                        String cookie = CookieManager.getInstance().getCookie(url);
                        if (!TextUtils.isEmpty(referT)) {
                            item.referer = referT;
                        } else {
                            item.referer = "unset";
                        }
                        if (!TextUtils.isEmpty(ua)) {
                            item.userAgent = ua;
                        }
                        if (!TextUtils.isEmpty(cookie)) {
                            item.cookie = cookie;
                        }
                    } else {
                        if (extension.equals("vl")) {
                            handleM3u8(request, url);
                        } else if (extension.equals("html") && url.contains("/ming.html")) {
                            handleM3u8(request, url);
                        } else if (extension.equals("php")) {
                            if (url.startsWith("https://magixz.xtremestream.xyz/player/xs1.php?data=")) {
                                handleM3u8(request, url);
                            } else if (url.startsWith("https://embed.vidoycdn.com/video-uploads.php?key=")) {
                                handleApiResponse(request, url);
                            }
                        } else if (extension.equals("mpd")) {
                            handleMpd(request, url);
                        } else if (extension.equals("1") && currentUrl.startsWith("https://videa.hu/")) {
                            handleRangeRequest(request, url);
                        }
                    }
                }
            }

        } catch (Exception e) {
            // Any failure is logged through CdnUrls and the request then proceeds normally.
            e.printStackTrace();
            CdnUrls.getInstance().logException(e);
        }
        return super.shouldInterceptRequest(view, request);
    }
}
