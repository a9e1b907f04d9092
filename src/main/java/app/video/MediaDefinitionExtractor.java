/*
 * Extracts progressive video links from pages that embed a mediaDefinition array, falling back to
 * a remote definitions endpoint and then to an HLS master playlist. parse first reads duration,
 * thumbnail and title from meta tags into instance fields. It then walks the inline array, where
 * local entries become items and remote entries only supply a definitions URL. If nothing was
 * found, it derives that URL from the /watch/<id> path, fetches it and keeps the mp4 entries. A
 * multi-quality HLS entry is used only when no mp4 item resulted; errorMessage records why nothing
 * was found.
 */
package app.video;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.m3u8.AppRouter;
import app.m3u8.M3u8Utils;
import app.m3u8.VideoItemFactory;
import app.model.HlsVariant;
import app.model.VideoItem;
import app.net.HttpClientHolder;

public final class MediaDefinitionExtractor extends BaseExtractor {

    /**
     * Set at the start of each parse call; items built from the remote definitions use it instead
     * of the url argument.
     */
    public String mPageUrl = "";
    public String mThumbnail = "";
    public String mTitle = "";
    /**
     * Duration from the video:duration meta tag, converted by AppRouter.parseDurationSeconds and
     * passed to every item.
     */
    public int mDuration = 0;
    /**
     * Master playlist URL taken from a remote hls entry whose quality is an array.
     */
    public String mHlsUrl = "";

    public final ArrayList<VideoItem> parse(Context context, String title, String url, String html) {
        ArrayList<VideoItem> items = new ArrayList<VideoItem>();
        mPageUrl = url;

        // A meta parse failure leaves the fields as they were and parsing continues.
        try {
            org.jsoup.nodes.Document doc = org.jsoup.Jsoup.parse(html);
            String duration = AppRouter.getMetaContent(doc, "video:duration");
            mDuration = AppRouter.parseDurationSeconds(duration);
            mThumbnail = AppRouter.getMetaContent(doc, "og:image");
            mTitle = AppRouter.getMetaContent(doc, "og:title");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(mTitle)) {
            title = mTitle;
        }
        String mediaDefinition = "";

        Pattern p = Pattern.compile("mediaDefinition\\s*:\\s*(.*?)</script>", Pattern.DOTALL);
        Matcher m = p.matcher(html);
        if (m.find()) {
            String definitions = m.group(1);
            try {
                JSONArray extracts = new JSONArray(definitions);
                for (int x = 0; x < extracts.length(); x++) {
                    JSONObject o = extracts.getJSONObject(x);
                    // DASH and HLS inline entries are skipped, leaving only direct files.
                    if (o.optString("format", "").equals("dash")) {
                        continue;
                    }
                    if (o.optString("format", "").equals("hls")) {
                        continue;
                    }
                    String videoUrl = o.optString("videoUrl");
                    if (TextUtils.isEmpty(videoUrl)) {
                        continue;
                    }
                    // A remote entry names the definitions endpoint instead of a file; a relative
                    // one gets the page's base URL. If several entries are remote, the last one
                    // wins.
                    if (o.optBoolean("remote")) {
                        if (videoUrl.startsWith("http")) {
                            mediaDefinition = videoUrl;
                        } else {
                            mediaDefinition = VideoItemFactory.getBaseUrl(url) + videoUrl;
                        }
                    } else {
                        // A missing quality defaults to "240" before conversion.
                        String quality = o.optString("quality", "240");
                        items.add(VideoItemFactory.create(
                                videoUrl,
                                url,
                                title,
                                VideoItem.parseQuality(quality),
                                mDuration,
                                mThumbnail,
                                ""));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (items.isEmpty() && TextUtils.isEmpty(mediaDefinition)) {
            try {
                p = Pattern.compile("/watch/([A-Za-z0-9]+)");
                m = p.matcher(url);

                if (m.find()) {

                    String id = m.group(1);
                    mediaDefinition = VideoItemFactory.getBaseUrl(url) + "/api/video/media_definitions/" + id + "/";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (items.isEmpty() && TextUtils.isEmpty(mediaDefinition)) {
            errorMessage = "empty without remote";
        }

        // The remote fetch runs only when the inline pass produced no item.
        if (items.isEmpty() && !TextUtils.isEmpty(mediaDefinition)) {
            try {
                okhttp3.Request.Builder httpBuilder = new okhttp3.Request.Builder();
                httpBuilder.url(mediaDefinition);
                okhttp3.Request httpRequest = httpBuilder.build();
                okhttp3.Response httpResponse = HttpClientHolder.getClient().newCall(httpRequest).execute();
                if (httpResponse.isSuccessful()) {
                    mediaDefinition = httpResponse.body().string();
                    JSONArray extracts = new JSONArray(mediaDefinition);
                    for (int x = 0; x < extracts.length(); x++) {
                        JSONObject o = extracts.getJSONObject(x);
                        String videoUrl = o.optString("videoUrl");
                        if (TextUtils.isEmpty(videoUrl)) {
                            continue;
                        }
                        String format = o.optString("format");
                        // mp4 entries become items using the stored page URL, meta title, duration
                        // and thumbnail. A positive videoSize is copied onto the item.
                        if (TextUtils.equals(format, "mp4")) {
                            String quality = o.optString("quality", "240");
                            VideoItem v = VideoItemFactory.create(videoUrl,
                                    mPageUrl,
                                    mTitle,
                                    VideoItem.parseQuality(quality),
                                    mDuration,
                                    mThumbnail,
                                    "");
                            long size = o.optLong("videoSize", 0);
                            if (size > 0) {
                                v.size = size;
                            }
                            items.add(v);
                        }
                        if (TextUtils.equals(format, "hls")) {
                            Object quality = o.opt("quality");
                            // Only an HLS entry whose quality is an array is kept as the master
                            // playlist; a later match overwrites an earlier one.
                            if (quality instanceof JSONArray) {
                                // multi bit rate
                                mHlsUrl = videoUrl;
                            }
                        }
                    }
                } else {
                    // Records the HTTP status, for example "failed:404".
                    errorMessage = "failed:" + httpResponse.code();
                }
                httpResponse.close();
            } catch (Throwable e) {
                e.printStackTrace();
                errorMessage = e.toString();
            }
        }

        // HLS is the last resort, used only when the remote fetch yielded no mp4. Only variants
        // with an audio group are added, each with its separate audio URL.
        if (items.isEmpty() && !TextUtils.isEmpty(mHlsUrl)) {
            for (HlsVariant v : M3u8Utils.parseM3u8(context, 720, mHlsUrl, items)) {
                if (v.audioGroup.length() > 0) {
                    VideoItem x = VideoItemFactory.create(v.url.toString(),
                            url,
                            title,
                            v.quality,
                            mDuration,
                            mThumbnail,
                            "");
                    x.audioUrl = v.audioUrl;
                    items.add(x);
                }
            }
        }
        return items;
    }

}
