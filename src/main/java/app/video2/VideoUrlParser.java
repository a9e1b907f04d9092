/*
 * Turns replies from an injected page script into download items. parseVideo2 injects the
 * configured parseVideo script into a WebView for URLs that match a rule, and it records
 * decoded-to-original URL pairs. handleParseResult takes a JSON reply with a fatherUrl, maps that
 * URL back, and skips pages that have an active task or a pending m3u8 batch. It sends type 1
 * replies through SaveJsonVideosTask to parseM3u8Entries and other replies to parseVideoArray.
 * Both paths report the item count and end in SiteResolver.finishFetch.
 */
package app.video2;

import app.common.VideoEventReporter;
import app.download3.SiteResolver;
import app.m3u8.DownloadTaskStore;
import app.m3u8.M3u8Utils;
import app.m3u8.ThreadPoolManager;
import app.m3u8.VideoItemFactory;
import app.permission3.RuleStartStrategy;
import app.cue.StringFormatter;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.HlsVariant;
import app.callback.ResultCallback;
import app.model.VideoItem;

public final class VideoUrlParser {
    /**
     * Page URL of the m3u8 batch currently submitted; handleParseResult sets it and
     * SaveJsonVideosTask clears it when done.
     */
    public static String lastM3u8Url;
    /**
     * Maps a URL-decoded page URL to the URL as passed to parseVideo2, so a decoded fatherUrl can
     * be translated back; each entry is removed when used.
     */
    public static HashMap<String, String> fatherUrlMap = new HashMap<>();

    public static void parseM3u8Entries(Context context, VideoItem videoItem, JSONArray array, ResultCallback resultCallback) throws JSONException {
        ArrayList<VideoItem> arrayList = new ArrayList<>();
        // A non-object element makes getJSONObject throw, which abandons the whole batch;
        // SaveJsonVideosTask catches it.
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            // Each entry supplies quality and downloadLink. Every returned variant with at least
            // one segment becomes an item whose URL is the variant JSON, copying cookie, user
            // agent and alwaysShow from the template.
            for (HlsVariant next : M3u8Utils.parseM3u8(context, object.optInt("quality"), object.optString("downloadLink"), arrayList)) {
                if (next.segments.length() > 0) {
                    VideoItem item = VideoItemFactory.create(next.json.toString(), videoItem.pageUrl, videoItem.title, next.quality, videoItem.duration, videoItem.imageUrl, "");
                    item.cookie = videoItem.cookie;
                    item.userAgent = videoItem.userAgent;
                    item.alwaysShow = videoItem.alwaysShow;
                    item.playlistUrl = next.url;
                    arrayList.add(item);
                }
            }
        }
        // The count is reported even when it is zero; finishFetch runs only for a non-empty list.
        VideoEventReporter.reportParseResult(context, videoItem.pageUrl, "_js", "", arrayList.size());
        if (arrayList.size() > 0) {
            String pageUrl = videoItem.pageUrl;
            SiteResolver.finishFetch(context, pageUrl, pageUrl, arrayList, resultCallback);
        }
    }

    public static void parseVideo2(WebView webView, String url) {
        if (webView != null && webView.getContext() != null && !TextUtils.isEmpty(url)) {
            webView.getContext();
            // Rules are loaded on first use; a script that is still empty after loading disables
            // injection.
            if (RuleStartStrategy.jsScript == null) {
                RuleStartStrategy.loadRules();
            }
            if (!TextUtils.isEmpty(RuleStartStrategy.jsScript) && RuleStartStrategy.matchesRule(url)) {
                ArrayList<VideoItem> tasks = DownloadTaskStore.getInstance().getTasks(url);
                int size = tasks.size();
                boolean found = false;
                int i = 0;
                while (true) {
                    if (i >= size) {
                        break;
                    } else if (tasks.get(i) != null && tasks.get(i).alwaysShow) {
                        found = true;
                        break;
                    } else {
                        i++;
                    }
                }
                // Injection is skipped when any stored task for the URL has alwaysShow set; null
                // entries are ignored.
                if (!found) {
                    StringBuilder builder = new StringBuilder("javascript:");
                    if (RuleStartStrategy.jsScript == null) {
                        RuleStartStrategy.loadRules();
                    }
                    webView.loadUrl(StringFormatter.concat(builder, RuleStartStrategy.jsScript, ";parseVideo('", escapeJsString(url), "')"));
                    if (fatherUrlMap == null) {
                        fatherUrlMap = new HashMap<>();
                    }
                    try {
                        if (!TextUtils.isEmpty(url) && !fatherUrlMap.containsKey(url)) {
                            String decode = URLDecoder.decode(url);
                            if (!TextUtils.isEmpty(decode) && !url.equals(decode)) {
                                fatherUrlMap.put(decode, url);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Same escaping as in PageLoadTask; url is already known to be non-empty here.
     */
    private static String escapeJsString(String value) {
        StringBuilder out = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || ":/.-_?=&#,;+".indexOf(c) >= 0) {
                out.append(c);
            } else {
                out.append("\\u").append(Integer.toHexString(c | 0x10000).substring(1));
            }
        }
        return out.toString();
    }

    public static void parseVideoArray(Context context, VideoItem videoItem, JSONArray array, ResultCallback resultCallback) throws JSONException {
        // A missing videoArray does nothing, not even the count report.
        if (array == null) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            // getString throws for an entry without downloadLink, which drops the whole array; the
            // catch in handleParseResult absorbs it.
            VideoItem item = VideoItemFactory.create(object.getString("downloadLink"), videoItem.pageUrl, videoItem.title, object.optInt("quality"), videoItem.duration, videoItem.imageUrl, "");
            item.cookie = videoItem.cookie;
            item.userAgent = videoItem.userAgent;
            item.alwaysShow = videoItem.alwaysShow;
            arrayList.add(item);
        }
        VideoEventReporter.reportParseResult(context, videoItem.pageUrl, "_js", "", arrayList.size());
        if (arrayList.size() > 0) {
            // Items are built inline, but finishFetch runs on a pool thread through
            // SaveVideosTask.
            ThreadPoolManager.getInstance().execute(new SaveVideosTask(context, videoItem, arrayList, resultCallback));
        }
    }

    public static void handleParseResult(Context context, String json, ResultCallback resultCallback) {
        if (context != null && !TextUtils.isEmpty(json)) {
            try {
                JSONObject object = new JSONObject(json);
                String fatherUrl = object.optString("fatherUrl");
                if (fatherUrlMap == null) {
                    fatherUrlMap = new HashMap<>();
                }
                // The entry is consumed, so a second reply with the same fatherUrl is not
                // translated.
                if (fatherUrlMap.containsKey(fatherUrl)) {
                    String originalUrl = fatherUrlMap.get(fatherUrl);
                    fatherUrlMap.remove(fatherUrl);
                    fatherUrl = originalUrl;
                }
                if (!DownloadTaskStore.getInstance().hasActiveTask(fatherUrl)) {
                    // While an m3u8 batch for this page is pending, replies of every type for it
                    // are ignored.
                    if (!TextUtils.equals(fatherUrl, lastM3u8Url)) {
                        int optInt = object.optInt("type", 0);
                        VideoItem videoItem = new VideoItem();
                        videoItem.pageUrl = fatherUrl;
                        videoItem.title = object.optString("title");
                        videoItem.imageUrl = object.optString("imageUrl");
                        videoItem.duration = object.optInt("duration");
                        videoItem.cookie = object.optString("cookie");
                        videoItem.userAgent = object.optString("user_agent");
                        // alwaysShow defaults to true when the reply omits it.
                        videoItem.alwaysShow = object.optBoolean("alwaysShow", true);
                        // Type 1 carries m3u8Array and is parsed on a pool thread; any other type
                        // is treated as a direct videoArray and parsed here.
                        if (optInt != 1) {
                            parseVideoArray(context, videoItem, object.optJSONArray("videoArray"), resultCallback);
                            return;
                        }
                        JSONArray m3u8Array = object.optJSONArray("m3u8Array");
                        if (m3u8Array != null && !TextUtils.equals(videoItem.pageUrl, lastM3u8Url)) {
                            // Set before the task is submitted, so repeats are blocked until
                            // SaveJsonVideosTask clears it.
                            lastM3u8Url = videoItem.pageUrl;
                            ThreadPoolManager.getInstance().execute(new SaveJsonVideosTask(context, videoItem, m3u8Array, resultCallback));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
