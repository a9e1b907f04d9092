/*
 * Extracts videos from a page whose script embeds a "mediaDefinitions" JSON array. parse first
 * reads duration, og:image and og:title from meta tags into the instance fields, which
 * fetchRemoteMp4s also reads, so they must be set before that method runs. The array is then
 * scanned for mp4 definitions, taken directly or, when flagged remote, fetched as a second JSON
 * array. Only if this yields nothing are hls definitions expanded through M3u8Utils.parseM3u8.
 * Every item returned finally gets the same user agent string.
 */
package app.video;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import app.m3u8.AppRouter;
import app.m3u8.M3u8Utils;
import app.m3u8.UserAgentProvider;
import app.m3u8.VideoItemFactory;
import app.net.HttpClientHolder;
import okhttp3.Request;
import okhttp3.Response;
import app.model.HlsVariant;
import app.model.VideoItem;

public class MediaDefinitionsExtractor extends BaseExtractor {


    /**
     * Filled by parse and read by fetchRemoteMp4s; if the meta lookup throws, values from an
     * earlier parse call on this instance remain.
     */
    public String imageUrl = "";
    public String title = "";
    public int duration = 0;

    public ArrayList<VideoItem> parse(Context context, String defaultTitle, String pageUrl, String pageHtml) {
        JSONArray definitions;
        int i;
        ArrayList<VideoItem> videoItems = new ArrayList<>();
        try {
            org.jsoup.nodes.Document doc = org.jsoup.Jsoup.parse(pageHtml);
            duration = AppRouter.parseDurationSeconds(AppRouter.getMetaContent(doc, "video:duration"));
            // A 0 from video:duration falls back to og:video:duration.
            if (duration == 0) {
                duration = AppRouter.parseDurationSeconds(AppRouter.getMetaContent(doc, "og:video:duration"));
            }
            imageUrl = AppRouter.getMetaContent(doc, "og:image");
            title = AppRouter.getMetaContent(doc, "og:title");
        } catch (Exception exp) {
            exp.printStackTrace();
        }

        // A non-empty og:title overrides the caller's title for every item parse creates itself.
        if (!TextUtils.isEmpty(title)) {
            defaultTitle = title;
        }

        // The greedy group runs to the last `],"` on the line. The array is read by a tokenizer
        // from the start of the group, so only its own closing bracket ends it.
        Matcher matcher = Pattern.compile("\"mediaDefinitions\":(.*)],\"").matcher(pageHtml);

        if (matcher.find()) {

            String JS_ASSETS = pageHtml.substring(matcher.start(1));
            try {
                // nextValue reads a single JSON value; if it is not an array the cast throws, and
                // the catch below skips every definition.
                definitions = (JSONArray) new JSONTokener(JS_ASSETS).nextValue();
                for (i = 0; i < definitions.length(); i++) {
                    JSONObject definition = definitions.getJSONObject(i);
                    if (definition.optString("format", "").equals("mp4")) {
                        String URI = definition.optString("videoUrl");
                        if (definition.optBoolean("remote")) {
                            // A remote videoUrl without an "http" prefix is treated as a path and
                            // prefixed with the page's base URL, so "/a/b" becomes the base URL
                            // followed by "/a/b".
                            if (!URI.startsWith("http")) {
                                URI = VideoItemFactory.getBaseUrl(pageUrl) + URI;
                            }
                            fetchRemoteMp4s(context, URI, pageUrl, videoItems);
                        } else {
                            // A missing quality defaults to the string "240" before parseQuality.
                            videoItems.add(VideoItemFactory.create(URI, pageUrl, defaultTitle, VideoItem.parseQuality(definition.optString("quality", "240")), this.duration, this.imageUrl, ""));
                        }
                    }
                }
                // HLS definitions are tried only when the mp4 pass produced no item; a definition
                // whose quality parses to 0 or less is skipped.
                if (videoItems.isEmpty()) {
                    for (i = 0; i < definitions.length(); i++) {
                        JSONObject definition = definitions.getJSONObject(i);
                        int quality = VideoItem.parseQuality(definition.optString("quality", "240"));
                        if (definition.optString("format", "").equals("hls") && quality > 0) {
                            // The result list itself is passed to parseM3u8 along with the
                            // definition's parsed quality.
                            Iterator<HlsVariant> it = M3u8Utils.parseM3u8(context, quality, definition.optString("videoUrl"), videoItems).iterator();
                            while (it.hasNext()) {
                                HlsVariant variant = it.next();
                                if (variant.segments.length() > 0) {
                                    VideoItem videoItem = VideoItemFactory.create(variant.url.toString(), pageUrl, defaultTitle, variant.quality, this.duration, this.imageUrl, "");
                                    videoItem.codecs = variant.codecs;
                                    videoItems.add(videoItem);
                                }
                            }
                        }
                    }
                }
            } catch (Exception exp) {
                exp.printStackTrace();
            }

        }

        // Applied after both passes, so remote and HLS items get the user agent too.
        for (i = 0; i < videoItems.size(); i++) {
            videoItems.get(i).userAgent = UserAgentProvider.getUserAgent(context, "method_4");
        }
        return videoItems;
    }

    /**
     * Adds the fetched definitions and then probes the first list item with HEAD. A 4xx reply
     * clears the whole list, including items added from earlier definitions; an exception removes
     * only the items this call added.
     */
    public final void fetchRemoteMp4s(Context context, String URI, String pageUrl, ArrayList<VideoItem> videoItems) {
        int start = videoItems.size();
        try {
            JSONArray definitions;

            Request.Builder builder = new Request.Builder();
            builder.url(URI);
            builder.header("Referer", pageUrl);
            builder.header("User-Agent", UserAgentProvider.getUserAgent(context, "method_4"));
            builder.header("Accept-Encoding", "identity");
            Request request = builder.build();
            Response response = HttpClientHolder.getClient().newCall(request).execute();

            String referer = pageUrl;
            if (response.isSuccessful()) {
                // The reply must be a JSON array; entries without videoUrl are skipped, and items
                // take the title field rather than the fallback title parse may have used.
                definitions = new JSONArray(response.body().string());
                for (int i = 0; i < definitions.length(); i++) {
                    JSONObject definition = definitions.getJSONObject(i);
                    URI = definition.optString("videoUrl");
                    if (!TextUtils.isEmpty(URI)) {
                        videoItems.add(VideoItemFactory.create(
                                URI,
                                referer,
                                title,
                                VideoItem.parseQuality(definition.optString("quality", "240")),
                                this.duration,
                                this.imageUrl,
                                "")
                        );
                    }
                }
            }
            response.close();
            // Probes index 0 of the whole list, which holds an earlier definition's item when the
            // list was non-empty on entry.
            if (!videoItems.isEmpty()) {
                // Probe the first URL with a HEAD request for its size and liveness
                builder = new Request.Builder();
                builder.url(videoItems.get(0).url);
                builder.head();
                builder.header("Referer", referer);
                builder.header("User-Agent", UserAgentProvider.getUserAgent(context, "method_4"));
                request = builder.build();
                response = HttpClientHolder.getClient().newCall(request).execute();
                if (response.isSuccessful()) {

                    String contentLengthHeader = response.header("Content-Length");
                    // A missing header counts as 0 and leaves fileSize untouched. A non-numeric
                    // one throws, and the catch removes the items this call added.
                    long contentLength = Long.parseLong(contentLengthHeader != null ? contentLengthHeader : "0");
                    // Only a positive length is stored as the item's size.
                    if (contentLength > 0) {
                        videoItems.get(0).size = contentLength;
                    }

                } else {
                    int code = response.code();
                    // Other failing codes, such as 5xx, keep every item.
                    if (code >= 400 && code < 500) {
                        // found url is dead
                        errorMessage = "pb 4xx error";
                        videoItems.clear();
                    }
                }
                response.close();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // Math.min covers a list shorter than start, e.g. start 3 but cleared to 0 by the 4xx
            // branch before a later throw, giving subList(0, 0) instead of an exception.
            videoItems.subList(Math.min(start, videoItems.size()), videoItems.size()).clear();
        }
    }

}
