/*
 * Runnable that handles one video id and content string reported for the visible page. Content
 * starting with http becomes a single download task, and an XML manifest is split into video items
 * per quality plus an optional audio item. A numeric id then either starts a hidden WebView load
 * of AppConfig.videoUrlPrefix plus the id, injected with a remotely configured parse script, or
 * hands that URL to SiteResolver when no script is set. Player callbacks are moved to step one,
 * two or three to match, and JsBridge.lastValue remembers the last numeric id handled.
 */
package app.video2;

import app.common.AppLogger;
import app.common.AppSettings;
import config.RemoteConfig;
import app.cue.QueryFormatter;
import app.download3.SiteResolver;
import strings.ObjectStringFormatter;
import app.m3u8.AppConfig;
import app.m3u8.DownloadTaskStore;
import app.m3u8.VideoItemFactory;
import app.model.VideoItem;
import app.video.FacebookVideoParser;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PageLoadTask implements Runnable {
    public final JsBridge holder;
    public final String content;
    public final String videoId;

    public PageLoadTask(JsBridge jsBridge, String videoId, String content) {
        this.holder = jsBridge;
        this.videoId = videoId;
        this.content = content;
    }

    /**
     * Produces text for a single-quoted JavaScript literal: letters, digits and the listed
     * punctuation pass through, and every other char becomes a four-digit backslash-u escape, so a
     * quote in the URL cannot end the literal. OR-ing 0x10000 and dropping the first hex digit
     * pads the code: a space (0x20) gives 10020, then 0020. A null value is written as the text
     * null.
     */
    private static String escapeJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || ":/.-_?=&#,;+".indexOf(c) >= 0) {
                out.append(c);
            } else {
                out.append("\\u").append(Integer.toHexString(c | 0x10000).substring(1));
            }
        }
        return out.toString();
    }

    @Override
    public final void run() {
        Activity activity = this.holder.activity;
        if (activity != null) {
            WebView webView = this.holder.scrollWebView;
            if (webView != null && this.holder.playerCallbacks != null) {
                // A repeated videoId whose page already has an active task only signals
                // setStepTwo (a task is active) and skips all parsing.
                if (TextUtils.equals(this.videoId, JsBridge.lastValue) && DownloadTaskStore.getInstance().hasActiveTask(webView.getUrl())) {
                    this.holder.playerCallbacks.setStepTwo();
                    return;
                }
                String content = this.content;
                // Content starting with http is taken as the video URL itself and replaces the
                // page's tasks.
                if (content.startsWith("http")) {
                    DownloadTaskStore instance = DownloadTaskStore.getInstance();
                    String url = webView.getUrl();
                    String title = webView.getTitle();
                    if (!TextUtils.isEmpty(content)) {
                        instance.clearTasks(url);
                        instance.addTask(activity, VideoItemFactory.create(content, url, title, 0, 0, "", ""));
                    }
                } else if (content.startsWith("<?xml")) {
                    try {
                        int duration = FacebookVideoParser.parseDuration(content);
                        ArrayList arrayList = new ArrayList();
                        // Each match takes a video mimeType, its FBQualityLabel and the BaseURL
                        // that follows; the lazy .*? makes each match stop at the nearest BaseURL.
                        Matcher matcher = Pattern.compile("mimeType=\"(video/[^\"]*)\".*?FBQualityLabel=\"([^\"]*)\".*?<BaseURL>(.*?)</BaseURL>").matcher(content);
                        while (matcher.find()) {
                            // Turns the escaped "&amp;" back into "&" inside the URL.
                            String videoUrl = matcher.group(3).replace("amp;", "");
                            String label = matcher.group(2);
                            // Source is ranked 108000; other labels are scaled by 100, so a label
                            // parsed as 720 gives 72000.
                            int quality = TextUtils.equals(label, "Source") ? 108000 : VideoItem.parseQuality(label) * 100;
                            arrayList.add(VideoItemFactory.create(videoUrl, webView.getUrl(), webView.getTitle(), quality, duration, "", ""));
                        }
                        // A non-empty string from parseIsoDuration is added as an audio/mpeg item
                        // with quality 10.
                        String audioUrl = FacebookVideoParser.parseIsoDuration(content);
                        if (!TextUtils.isEmpty(audioUrl)) {
                            VideoItem item = VideoItemFactory.create(audioUrl, webView.getUrl(), webView.getTitle(), 10, duration, "", "");
                            item.mimeType = "audio/mpeg";
                            arrayList.add(item);
                        }
                        if (!arrayList.isEmpty()) {
                            // All items for the page go to resumeTasks in one call; a parse error
                            // is caught below, and the id check still runs.
                            DownloadTaskStore.getInstance().resumeTasks(activity, webView.getUrl(), arrayList);
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
                try {
                    // Only a numeric videoId goes on to the hidden-page load. Otherwise the catch
                    // picks step two when the page has an active task, or step three when it has
                    // any task; with neither it logs and stops, and in every case lastValue stays
                    // unchanged.
                    Long.parseLong(this.videoId);
                    AppLogger.writeLog(activity, "eat:" + this.videoId);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (DownloadTaskStore.getInstance().hasActiveTask(webView.getUrl())) {
                        this.holder.playerCallbacks.setStepTwo();
                        return;
                    }
                    if (!DownloadTaskStore.getInstance().getTasks(webView.getUrl()).isEmpty()) {
                        this.holder.playerCallbacks.setStepThree();
                        return;
                    }
                    AppLogger.writeLog(activity, "should not run here:" + webView.getUrl());
                    return;
                }
                this.holder.playerCallbacks.setStepOne();
                String url2 = webView.getUrl();
                if (url2 != null) {
                    // A null page URL skips this removal.
                    SiteResolver.processedUrls.remove(url2);
                } else {
                    SiteResolver resolver = SiteResolver.INSTANCE;
                }
                // The script under remote key f_p_j is fetched once per process. A null result is
                // stored as the empty string, so later runs skip the fetch and take the
                // launchSpecialUrl branch.
                if (AppSettings.fbParseScript == null) {
                    AppSettings.fbParseScript = RemoteConfig.getInstance().getString("f_p_j", "");
                    if (AppSettings.fbParseScript == null) {
                        AppSettings.fbParseScript = "";
                    }
                }
                String fbScript = AppSettings.fbParseScript;
                if (!TextUtils.isEmpty(fbScript)) {
                    // Builds javascript: plus the script plus a parseFb call on the escaped page
                    // URL, and hands the result to WebPageLoadClient.
                    String parseScript = QueryFormatter.builderOf("javascript:", fbScript, ";parseFb('").append(escapeJsString(webView.getUrl())).append("')").toString();
                    String url3 = webView.getUrl();
                    StringBuilder sb2 = new StringBuilder();
                    if (TextUtils.isEmpty(AppConfig.videoUrlPrefix)) {
                        AppConfig.init(activity);
                    }
                    String pageUrl = ObjectStringFormatter.concat(sb2, AppConfig.videoUrlPrefix, this.videoId);
                    try {
                        // The timeout handler is created once per bridge and keeps the page URL it
                        // was created with; later runs reuse it.
                        if (this.holder.timeoutHandler == null) {
                            this.holder.timeoutHandler = new WebTimeoutHandler(this.holder, url3);
                        }
                        // Each run creates a new hidden WebView and replaces holder.webView, whose
                        // tag ListLoadTask later reads.
                        this.holder.webView = new WebView(activity);
                        WebSettings settings = this.holder.webView.getSettings();
                        settings.setJavaScriptEnabled(true);
                        settings.setDomStorageEnabled(true);
                        if (SiteResolver.isFacebook(activity, url3)) {
                            settings.setUserAgentString(AppConfig.getUserAgent(activity));
                        }
                        this.holder.webView.setWebViewClient(new WebPageLoadClient(this.holder, parseScript));
                        // Message 20 fires after 10 seconds unless ListLoadTask removes it first.
                        this.holder.timeoutHandler.sendEmptyMessageDelayed(20, 10000L);
                        this.holder.webView.setTag(url3);
                        // Exposes the bridge to page scripts under the name GetPear.
                        this.holder.webView.addJavascriptInterface(this.holder, "GetPear");
                        this.holder.webView.loadUrl(pageUrl);
                    } catch (Throwable th2) {
                        th2.printStackTrace();
                    }
                } else {
                    String url3 = webView.getUrl();
                    StringBuilder sb2 = new StringBuilder();
                    if (TextUtils.isEmpty(AppConfig.videoUrlPrefix)) {
                        AppConfig.init(activity);
                    }
                    SiteResolver.launchSpecialUrl(activity, url3, ObjectStringFormatter.concat(sb2, AppConfig.videoUrlPrefix, this.videoId), webView.getTitle());
                }
                // Recorded only when a numeric id reached this point, for the repeat check at the
                // top of run.
                JsBridge.lastValue = this.videoId;
            }
        }
    }
}
