/*
 * Extracts video sources from a page whose script defines a JavaScript pageVar object holding
 * playerObjList. Each matching script is cut out with a regex and parsed as JSON; local mp4
 * definitions become items directly, remote mp4 definitions are fetched through loadRemoteSources,
 * and hls definitions are read only while nothing has been collected. If the scripts yield
 * nothing, elements with class qualityButton are read instead. Title, thumbnail and duration are
 * kept in fields so loadRemoteSources and the button fallback reuse the last player's values, and
 * every returned item gets the default user agent.
 */
package app.video;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.DataNode;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Collector;
import org.jsoup.select.Elements;
import org.jsoup.select.Evaluator;

import app.m3u8.M3u8Utils;
import app.m3u8.UserAgentProvider;
import app.m3u8.VideoItemFactory;
import app.model.HlsVariant;
import app.model.VideoItem;
import app.net.HttpClientHolder;
import okhttp3.Request;
import okhttp3.Response;

public final class PageVarExtractor extends BaseExtractor {

    /**
     * Metadata of the most recently read player; empty or zero until a player is parsed, then
     * reused by loadRemoteSources and the button fallback.
     */
    public String thumbnailUrl = "";
    public String title = "";
    public int duration = 0;

    public final ArrayList<VideoItem> parse(Context c, String mediaTitle, String mediaReferer, String document) {
        ArrayList<VideoItem> items = new ArrayList<>();

        try {
            Document parsed = Jsoup.parse(document);

            Elements scripts = parsed.getElementsByTag("script");

            for (Element script : scripts) {
                // Stays null when no data node of this script mentions playerObjList, which makes
                // the script be skipped.
                Matcher matcher = null;

                for (DataNode dataNode : script.dataNodes()) {
                    String mapData = dataNode.getWholeData();
                    if (!mapData.contains("playerObjList")) {
                        continue;
                    }

                    // The lazy group stops at the first "};" and so leaves out the closing brace,
                    // which is appended below; for "var pageVar = {a:{b:1}};" the group is
                    // "{a:{b:1}" and the JSON becomes "{a:{b:1}}".
                    Pattern pattern = Pattern.compile("\\s*var\\s+pageVar\\s*=\\s*([\\s\\S]+?)\\};\\s*");
                    matcher = pattern.matcher(mapData);
                    break;
                }

                if (matcher == null) {
                    continue;
                }

                if (matcher.find()) {
                    String json = matcher.group(1) + "}";
                    JSONObject jsonObject = new JSONObject(json);
                    JSONArray playerList = jsonObject.optJSONArray("playerObjList");

                    // A missing or empty player list moves on to the next script.
                    if (playerList == null || playerList.length() <= 0) {
                        continue;
                    }

                    for (int index = 0; index < playerList.length(); index++) {
                        JSONObject container = (JSONObject) playerList.get(index);
                        JSONObject playerDiv = container.optJSONObject("playerDiv");
                        JSONObject videoVars = playerDiv.optJSONObject("videoVars");

                        title = videoVars.optString("video_title", "");
                        thumbnailUrl = videoVars.optString("image_url", "");
                        // video_duration is in seconds; e.g. 60 is stored as 60000 ms, and a
                        // missing value gives 0.
                        duration = videoVars.optInt("video_duration", 0) * 1000;

                        JSONArray mediaDefinitions = videoVars.optJSONArray("mediaDefinitions");
                        for (int mediaIndex = 0; mediaIndex < mediaDefinitions.length(); mediaIndex++) {
                            JSONObject mediaDefinition = mediaDefinitions.getJSONObject(mediaIndex);

                            String format = mediaDefinition.optString("format", "");
                            // This first pass handles only mp4 definitions; hls ones are left for
                            // the pass below.
                            if (!format.equals("mp4")) {
                                continue;
                            }

                            String mediaUrl = mediaDefinition.optString("videoUrl");
                            // When remote is false or absent, videoUrl is used directly as a
                            // source, with quality defaulting to "240" when missing.
                            if (!mediaDefinition.optBoolean("remote")) {
                                String qualityStr = mediaDefinition.optString("quality", "240");

                                int quality = VideoItem.parseQuality(qualityStr);

                                VideoItem video = VideoItemFactory.create(mediaUrl, mediaReferer, mediaTitle, quality,
                                        duration, thumbnailUrl, "");
                                items.add(video);

                            } else {
                                // A relative remote URL is joined to
                                // VideoItemFactory.getBaseUrl(mediaReferer); an absolute http URL
                                // is used as given.
                                mediaUrl = mediaUrl.startsWith("http") ? mediaUrl
                                        : VideoItemFactory.getBaseUrl(mediaReferer) + mediaUrl;

                                loadRemoteSources(c, mediaUrl, mediaReferer, items);
                            }
                        }

                        // items is shared by all players and scripts, so this hls pass runs only
                        // while nothing has been collected yet, earlier players included.
                        if (items.isEmpty()) {
                            for (int mediaIndex = 0; mediaIndex < mediaDefinitions.length(); mediaIndex++) {
                                JSONObject mediaDefinition = mediaDefinitions.getJSONObject(mediaIndex);

                                String qualityStr = mediaDefinition.optString("quality", "240");
                                int quality = VideoItem.parseQuality(qualityStr);

                                String format = mediaDefinition.optString("format", "");
                                // Only hls definitions with a positive parsed quality are used,
                                // and that quality is passed to parseM3u8 as the preferred one.
                                if (!format.equals("hls") || quality <= 0) {
                                    continue;
                                }

                                List<HlsVariant> variants = M3u8Utils.parseM3u8(c, quality, mediaDefinition.optString("videoUrl"), items);
                                for (HlsVariant variant : variants) {
                                    if (variant.segments.length() > 0) {
                                        VideoItem video = VideoItemFactory.create(variant.url.toString(), mediaReferer, mediaTitle,
                                                variant.quality, duration, thumbnailUrl, "");
                                        video.codecs = variant.codecs;
                                        items.add(video);
                                    }
                                }

                            }
                        }

                    }

                }
            }

            // Fall back to the quality buttons
            if (items.isEmpty()) {
                org.jsoup.helper.Validate.notEmpty("qualityButton");

                // Each button's data-quality attribute is taken as the source URL and its text as
                // the quality label; the title field is used, which is still "" when no player was
                // parsed.
                Elements buttons = Collector.collect(new Evaluator.Class("qualityButton"), parsed);

                for (Element button : buttons) {
                    String playableSource = button.attr("data-quality");
                    if (!TextUtils.isEmpty(playableSource)) {
                        int playableQuality = VideoItem.parseQuality(button.text());

                        VideoItem video = VideoItemFactory.create(playableSource, mediaReferer, title, playableQuality,
                                duration, thumbnailUrl, "");
                        items.add(video);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // This runs outside the try, so items collected before an exception also get the default
        // user agent.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).userAgent = UserAgentProvider.getUserAgent();
        }

        return items;
    }

    /**
     * Fetches a JSON array of sources from mediaUrl and appends one item per entry with a
     * non-empty videoUrl, then sends a HEAD request for the first item of the list to record its
     * size. start is the list size on entry, so the catch can tell this call's additions from
     * earlier ones.
     */
    public final void loadRemoteSources(Context context, String mediaUrl, String mediaReferer, ArrayList<VideoItem> items) {
        int start = items.size();
        try {

            String userAgent = UserAgentProvider.getUserAgent(context, "method_4");
            Request.Builder builder = new Request.Builder()
                    .url(mediaUrl)
                    .header("Referer", mediaReferer)
                    .header("User-Agent", userAgent)
                    .header("Accept-Encoding", "identity");

            Request request = builder.build();

            Response response = HttpClientHolder.getClient().newCall(request).execute();
            if (response.isSuccessful()) {
                String responseBody = response.body().string();
                JSONArray jsonItems = new JSONArray(responseBody);

                for (int pos = 0; pos < jsonItems.length(); pos++) {
                    JSONObject jsonItem = jsonItems.getJSONObject(pos);
                    String sourceUrl = jsonItem.optString("videoUrl");

                    if (TextUtils.isEmpty(sourceUrl)) {
                        continue;
                    }

                    String qualityString = jsonItem.optString("quality", "240");
                    int quality = VideoItem.parseQuality(qualityString);

                    VideoItem video = VideoItemFactory.create(sourceUrl, mediaReferer, title, quality,
                            duration, thumbnailUrl, "");
                    items.add(video);

                }
            }

            response.close();

            // Probe the first source for its size and availability
            if (!items.isEmpty()) {
                builder = new Request.Builder();
                request = builder.url(items.get(0).url)
                        .head()
                        .header("Referer", mediaReferer)
                        .header("User-Agent", UserAgentProvider.getUserAgent(context, "method_4"))
                        .build();

                response = HttpClientHolder.getClient().newCall(request).execute();

                if (response.isSuccessful()) {
                    String headerLength = response.headers().get("Content-Length");
                    // A missing Content-Length parses as 0, which leaves the item's size
                    // unchanged.
                    long fileSize = Long.parseLong(headerLength != null ? headerLength : "0");

                    if (fileSize > 0) {
                        items.get(0).size = fileSize;
                    }
                } else if (response.code() >= 400 && response.code() < 500) {
                    errorMessage = "pb 4xx error";
                    items.clear();
                }

                response.close();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // Catches any Throwable and removes only the items added by this call.
            items.subList(Math.min(start, items.size()), items.size()).clear();
        }
    }
}
