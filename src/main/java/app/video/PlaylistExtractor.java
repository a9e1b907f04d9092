/*
 * Collects mp4 sources from pages that define window.playlist inline or point to one through
 * window.playlistUrl. parse reads og:image and video:duration, tries the inline JSON first and
 * fetches the playlist URL only when that adds nothing. Both paths read the same "sources" array
 * and keep only entries of type "mp4". Errors are printed, and the items gathered so far are
 * returned.
 */
package app.video;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import app.m3u8.AppRouter;
import app.m3u8.UserAgentProvider;
import app.m3u8.VideoItemFactory;
import app.net.HttpClientHolder;
import okhttp3.Request;
import okhttp3.Response;
import app.model.VideoItem;

public final class PlaylistExtractor extends BaseExtractor {

    public final ArrayList<VideoItem> parse(Context context, String title, String pageUrl, String html) {
        ArrayList<VideoItem> arrayList = new ArrayList<>();
        try {
            org.jsoup.nodes.Document document = org.jsoup.Jsoup.parse(html);
            String thumbnail = AppRouter.getMetaContent(document, "og:image");
            String durationText = AppRouter.getMetaContent(document, "video:duration");
            int duration;
            if (!TextUtils.isEmpty(durationText)) {
                try {
                    // The meta value is taken as whole seconds, e.g. "95" gives 95000; a
                    // non-numeric value gives 0.
                    duration = Integer.parseInt(durationText) * 1000;
                } catch (Exception e) {
                    e.printStackTrace();
                    duration = 0;
                }
            } else {
                duration = 0;
            }
            // Flag 32 is Pattern.DOTALL, so the lazy group can span lines and ends at the first
            // </script>; the group must be a JSON object with a "sources" array.
            Matcher matcher = Pattern.compile("window.playlist\\s*=\\s*(.*?)</script>", 32).matcher(html);
            if (matcher.find()) {
                try {
                    JSONArray sources = new JSONObject(matcher.group(1)).getJSONArray("sources");
                    for (int i = 0; i < sources.length(); i++) {
                        JSONObject source = sources.getJSONObject(i);
                        if (TextUtils.equals("mp4", source.optString("type"))) {
                            // Quality comes from each source's "label", and the page URL serves as
                            // referer.
                            VideoItem item = VideoItemFactory.create(source.optString("file"), pageUrl, title, VideoItem.parseQuality(source.optString("label")), duration, thumbnail, "");
                            item.userAgent = UserAgentProvider.getUserAgent();
                            arrayList.add(item);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The fetch is skipped when the inline playlist gave items.
            if (!arrayList.isEmpty()) {
                return arrayList;
            }
            Matcher playlistUrlMatcher = Pattern.compile("window.playlistUrl='(.*?)'").matcher(html);
            if (playlistUrlMatcher.find()) {
                String playlistUrl = playlistUrlMatcher.group(1);
                // A value with a leading "/" is appended to the base URL as is, and any other
                // non-http value after an added "/", so "p/list.json" becomes the base URL plus
                // "/p/list.json".
                if (playlistUrl.startsWith("/")) {
                    playlistUrl = VideoItemFactory.getBaseUrl(pageUrl) + playlistUrl;
                } else if (!playlistUrl.startsWith("http")) {
                    playlistUrl = VideoItemFactory.getBaseUrl(pageUrl) + "/" + playlistUrl;
                }
                Request.Builder httpRequestBuilder = new Request.Builder();
                httpRequestBuilder.url(playlistUrl);
                httpRequestBuilder.header("Referer", pageUrl);
                httpRequestBuilder.header("User-Agent", UserAgentProvider.getUserAgent());
                Response response = HttpClientHolder.getClient().newCall(httpRequestBuilder.build()).execute();
                if (response.isSuccessful()) {
                    // The fetched body must be a JSON object with a "sources" array, or the parse
                    // throws into the outer catch.
                    JSONArray sources = new JSONObject(response.body().string()).getJSONArray("sources");
                    for (int i = 0; i < sources.length(); i++) {
                        JSONObject source = sources.getJSONObject(i);
                        if (TextUtils.equals("mp4", source.optString("type"))) {
                            arrayList.add(VideoItemFactory.create(source.optString("file"), pageUrl, title, VideoItem.parseQuality(source.optString("label")), duration, thumbnail, ""));
                        }
                    }
                }
                response.close();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return arrayList;
    }
}
