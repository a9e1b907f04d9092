/*
 * Reads a stream_data JavaScript object from an HTML page and turns it into video items. The
 * page's title element overrides the caller's title when it is not empty. Keys whose first
 * character is 1 to 9 are treated as quality labels, and the first URL under each becomes a direct
 * item; only when that gives no items is the first m3u8 playlist parsed for HLS variants. Any
 * exception ends parsing and returns what was collected.
 */
package app.video;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import app.m3u8.M3u8Utils;
import app.m3u8.VideoItemFactory;
import app.model.HlsVariant;
import app.model.VideoItem;

public final class StreamDataExtractor extends BaseExtractor {

    public final ArrayList<VideoItem> parse(Context context, String mediaTitle, String mediaReferer, String document) {
        final ArrayList<VideoItem> mediaItems = new ArrayList<>();

        try {
            Document parsed = Jsoup.parse(document);

            String apiTitle = parsed.title();
            mediaTitle = (TextUtils.isEmpty(apiTitle)) ? mediaTitle : apiTitle;

            // DOTALL lets the lazy group span newlines, and the capture runs up to the first
            // closing script tag after the assignment.
            Pattern streamPattern = Pattern.compile("var\\s*stream_data\\s*=\\s*(.*?)</script>", Pattern.DOTALL);

            Matcher streamMatcher = streamPattern.matcher(document);

            if (streamMatcher.find()) {
                String match = streamMatcher.group(1);
                JSONObject streamData = new JSONObject(match);

                String surrogate = streamData.optString("thumbnail");
                // length is in seconds; a missing value gives 0 and, e.g., 42 becomes 42000 ms.
                int duration = streamData.optInt("length") * 1000;

                Iterator<String> keys = streamData.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Only keys starting with '1' to '9' count as qualities, so "720" passes while
                    // "thumbnail", "length", "m3u8" or a key starting with '0' is skipped.
                    if (key.charAt(0) > '0' && key.charAt(0) <= '9') {
                        JSONArray urls = streamData.getJSONArray(key);

                        if (urls.length() > 0) {
                            // Only the first URL of each quality list is used, and only when it
                            // starts with "http".
                            String url = urls.getString(0);

                            if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                                VideoItem item = VideoItemFactory.create(url, mediaReferer, mediaTitle, VideoItem.parseQuality(key),
                                        duration, surrogate, "");
                                mediaItems.add(item);
                            }
                        }

                    }
                }

                if (mediaItems.isEmpty()) {
                    // A missing m3u8 key or empty array throws here and, through the catch, leaves
                    // the list empty.
                    JSONArray playlists = streamData.getJSONArray("m3u8");
                    String playlistUrl = playlists.getString(0);

                    // 720 is passed as the preferred quality, as in the other extractors.
                    List<HlsVariant> variants = M3u8Utils.parseM3u8(context, 720, playlistUrl, mediaItems);
                    for (HlsVariant variant : variants) {
                        if (variant.segments.length() > 0) {
                            VideoItem video = VideoItemFactory.create(variant.url.toString(), mediaReferer, mediaTitle, variant.quality,
                                    duration, surrogate, "");
                            video.codecs = variant.codecs;

                            mediaItems.add(video);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mediaItems;
    }
}
