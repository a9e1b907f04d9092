/*
 * Extracts videos and images from a pin page. parsePins takes the pin id from the page URL and
 * tries three sources in turn, stopping at the first that adds items: the "pins" map inside the
 * __PWS_INITIAL_PROPS__ script, each "v3GetPinQuery" block embedded in the HTML, and a request to
 * the site's PinResource endpoint. Whichever pin object is found goes to parsePinData, which reads
 * story pages, a video list or image sets. It relies on parseVideoList, addImage and the
 * depth-first finders findPinsData, findUrl and findVideo. The instance fields set by parsePins
 * carry referer and title into all of these helpers.
 */
package app.video;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.m3u8.M3u8Utils;
import app.m3u8.VideoItemFactory;
import app.net.HttpClientHolder;
import okhttp3.Request;
import okhttp3.Response;
import app.model.HlsVariant;
import app.model.VideoItem;

public final class PinterestExtractor extends BaseExtractor {
    /**
     * Set by parsePins before any helper runs; findVideo, addImage and parsePinData read referer
     * and title, and parsePinData may replace title with the pin's SEO title.
     */
    public String pinId;
    public String referer;
    public String pageUrl;
    public String title;

    /**
     * Depth-first search, in key iteration order, for the first key named "pins" at any depth,
     * returning its value whatever its type; arrays are searched element by element. Returns null
     * when nothing matches, and an exception at one level ends that level's search with null.
     */
    public static Object findPinsData(Object obj) {
        try {
            if (obj instanceof JSONObject) {
                JSONObject object = (JSONObject) obj;
                Iterator<String> keys = object.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    if (TextUtils.equals(key, "pins")) {
                        return object.get(key);
                    }
                    Object result = findPinsData(object.get(key));
                    if (result != null) {
                        return result;
                    }
                }
            } else if (obj instanceof JSONArray) {
                JSONArray array = (JSONArray) obj;
                for (int i = 0; i < array.length(); i++) {
                    Object result = findPinsData(array.get(i));
                    if (result != null) {
                        return result;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same walk as findPinsData, but it matches a "url" key only when its value is a String; a
     * "url" holding an object or array is searched into instead.
     */
    public static String findUrl(Object obj) {
        try {
            if (obj instanceof JSONObject) {
                JSONObject object = (JSONObject) obj;
                Iterator<String> keys = object.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    if (TextUtils.equals(key, "url") && object.get(key) instanceof String) {
                        return object.getString(key);
                    }
                    String result = findUrl(object.get(key));
                    if (result != null) {
                        return result;
                    }
                }
            } else if (obj instanceof JSONArray) {
                JSONArray array = (JSONArray) obj;
                for (int i = 0; i < array.length(); i++) {
                    String result = findUrl(array.get(i));
                    if (result != null) {
                        return result;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the first "url" string containing ".mp4", with thumbnail and duration read from the
     * same object and quality fixed at 480. A null argument fails both instanceof tests and
     * returns null, which parsePinData relies on when a block has no video object.
     */
    public final VideoItem findVideo(Object obj) {
        try {
            if (obj instanceof JSONObject) {
                JSONObject object = (JSONObject) obj;
                Iterator<String> keys = object.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    if (TextUtils.equals(key, "url") && object.get(key) instanceof String) {
                        String url = object.getString(key);
                        if (url.contains(".mp4")) {
                            String thumb = object.optString("thumbnail");
                            int duration = object.optInt("duration");
                            return VideoItemFactory.create(url, referer, title, 480, duration, thumb, "");
                        }
                    }
                    VideoItem result = findVideo(object.get(key));
                    if (result != null) {
                        return result;
                    }
                }
            } else if (obj instanceof JSONArray) {
                JSONArray array = (JSONArray) obj;
                for (int i = 0; i < array.length(); i++) {
                    VideoItem result = findVideo(array.get(i));
                    if (result != null) {
                        return result;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public final ArrayList<VideoItem> parsePins(Context context, String title, String referer, String html, String pageUrl) {
        this.referer = referer;
        this.pageUrl = pageUrl;
        this.title = title;
        ArrayList<VideoItem> arrayList = new ArrayList<>();
        // The pin id is the first run of 10 to 30 digits in the URL; a longer run yields only its
        // first 30 digits, and a URL without such a run returns an empty list with no request
        // made.
        Matcher matcher = Pattern.compile("\\d{10,30}").matcher(pageUrl);
        if (matcher.find()) {
            pinId = matcher.group();
            try {
                // data() returns the script element's raw content, which is parsed as one JSON
                // object.
                org.jsoup.nodes.Element propsElement = org.jsoup.Jsoup.parse(html).getElementById("__PWS_INITIAL_PROPS__");
                if (propsElement != null) {
                    Object pins = findPinsData(new JSONObject(propsElement.data()));
                    // The "pins" value must be an object keyed by pin id.
                    if (pins instanceof JSONObject && ((JSONObject) pins).has(pinId)) {
                        parsePinData(context, ((JSONObject) pins).optJSONObject(pinId), arrayList);
                    }
                }
                if (arrayList.isEmpty()) {
                    // The lazy group ends at the first </script> after each match; a group that is
                    // not valid JSON throws into the catch below and ends this loop, skipping
                    // later matches.
                    Matcher queryMatcher = Pattern.compile("\"data\"\\s*:\\s*\\{\\s*\"v3GetPinQuery\"\\s*:(.*?)</script>").matcher(html);
                    while (queryMatcher.find()) {
                        JSONObject query = new JSONObject(queryMatcher.group(1));
                        if (query.has("data")) {
                            parsePinData(context, query.getJSONObject("data"), arrayList);
                            if (!arrayList.isEmpty()) {
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Third source, used only when both page sources gave nothing.
            if (arrayList.isEmpty()) {
                // Ask the pin resource endpoint directly
                try {
                    String baseUrl = VideoItemFactory.getBaseUrl(this.pageUrl);
                    JSONObject data = new JSONObject();
                    JSONObject options = new JSONObject();
                    options.put("id", pinId);
                    options.put("field_set_key", "detailed");
                    options.put("fetch_visual_search_objects", true);
                    options.put("is_mobile_fork", true);
                    data.put("options", options);
                    data.put("context", new JSONObject());
                    // source_url keeps pageUrl after its first baseUrl.length() characters, then
                    // appends the request options as a serialized JSON "data" parameter.
                    String sourceUrl = this.pageUrl.substring(baseUrl.length()) + "&data=" + data;
                    Request.Builder httpRequestBuilder = new Request.Builder();
                    httpRequestBuilder.url(baseUrl + "/resource/PinResource/get/?source_url=" + sourceUrl);
                    Response response = HttpClientHolder.getClient().newCall(httpRequestBuilder.build()).execute();
                    if (response.isSuccessful()) {
                        // The pin is read from resource_response.data of the reply; a missing key
                        // throws into the catch.
                        parsePinData(context, new JSONObject(response.body().string()).getJSONObject("resource_response").getJSONObject("data"), arrayList);
                    }
                    response.close();
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        }
        return arrayList;
    }

    /**
     * Prefers orig.url, then a top-level url, then the widest size-keyed variant. For keys "236x"
     * with width 236 and "736x" with width 736, the "736x" url wins; keys starting with '0' or a
     * non-digit are ignored, and a digit key whose value is not an object throws to the caller.
     */
    public final void addImage(JSONObject images, ArrayList<VideoItem> arrayList) throws JSONException {
        String url;
        if (images.has("orig")) {
            url = images.getJSONObject("orig").optString("url");
        } else if (images.has("url")) {
            url = images.getString("url");
        } else {
            url = "";
        }
        if (TextUtils.isEmpty(url)) {
            // Pick the widest of the size-keyed variants
            Iterator<String> keys = images.keys();
            int maxWidth = 0;
            while (keys.hasNext()) {
                String next = keys.next();
                if (next.charAt(0) > '0' && next.charAt(0) <= '9') {
                    JSONObject variant = images.getJSONObject(next);
                    int width = variant.optInt("width");
                    if (width > maxWidth) {
                        url = variant.optString("url");
                        maxWidth = width;
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(url)) {
            // The MIME type is chosen only by whether the URL contains ".gif".
            String mimeType = url.contains(".gif") ? "image/gif" : "image/png";
            VideoItem createImage = VideoItemFactory.create(url, referer, 3, mimeType, title, "");
            createImage.isImage = true;
            arrayList.add(createImage);
        }
    }

    /**
     * Accepts both snake_case and camelCase spellings of each key. Story pins are read page by
     * page; otherwise the pin's videos go to parseVideoList, and only a pin without videos has its
     * images used. Exceptions are printed, keeping items already added.
     */
    public final void parsePinData(Context context, JSONObject pin, ArrayList<VideoItem> arrayList) {
        try {
            if (pin.has("seo_title")) {
                title = pin.getString("seo_title");
            } else if (pin.has("seoTitle")) {
                title = pin.getString("seoTitle");
            }
            JSONObject storyPinData = null;
            if (pin.opt("storyPinData") instanceof JSONObject) {
                storyPinData = pin.getJSONObject("storyPinData");
            } else if (pin.opt("story_pin_data") instanceof JSONObject) {
                storyPinData = pin.getJSONObject("story_pin_data");
            }
            if (storyPinData != null && (storyPinData.opt("pages") instanceof JSONArray)) {
                JSONArray pages = storyPinData.getJSONArray("pages");
                for (int i = 0; i < pages.length(); i++) {
                    // Only the first block of each page is read; a page with a missing or empty
                    // blocks array throws and ends the loop, keeping earlier pages' items.
                    JSONObject block = pages.optJSONObject(i).getJSONArray("blocks").getJSONObject(0);
                    // Block type 3 is searched for a video with findVideo, block type 2 for an
                    // image URL; other types add nothing.
                    if (block.optInt("block_type") == 3 || block.optInt("blockType") == 3) {
                        JSONObject videoData;
                        if (block.opt("videoDataV2") instanceof JSONObject) {
                            videoData = block.getJSONObject("videoDataV2");
                        } else {
                            videoData = block.opt("video") instanceof JSONObject ? block.getJSONObject("video") : block.opt("videoData") instanceof JSONObject ? block.getJSONObject("videoData") : null;
                        }
                        VideoItem video = findVideo(videoData);
                        if (video != null) {
                            arrayList.add(video);
                        }
                    } else if (block.optInt("block_type") == 2 || block.optInt("blockType") == 2) {
                        Iterator<String> keys = block.keys();
                        while (keys.hasNext()) {
                            String next = keys.next();
                            // Takes the first key starting with "image" whose subtree holds a url
                            // string, then stops.
                            if (next != null && next.startsWith("image")) {
                                String imageUrl = findUrl(block.get(next));
                                if (imageUrl != null) {
                                    arrayList.add(VideoItemFactory.create(imageUrl, referer, 3, "image/png", title, ""));
                                    break;
                                }
                            }
                        }
                    }
                }
            } else {
                JSONObject videos = pin.optJSONObject("videos");
                if (videos != null) {
                    parseVideoList(context, videos, arrayList);
                    // When the first video has no thumbnail, images.url is copied to every item in
                    // the list.
                    if (!arrayList.isEmpty() && TextUtils.isEmpty(arrayList.get(0).imageUrl)) {
                        JSONObject images = pin.optJSONObject("images");
                        if (images != null) {
                            String imageUrl = images.optString("url");
                            if (!TextUtils.isEmpty(imageUrl)) {
                                for (int i = 0; i < arrayList.size(); i++) {
                                    arrayList.get(i).imageUrl = imageUrl;
                                }
                            }
                        }
                    }
                } else {
                    JSONObject images = pin.optJSONObject("images");
                    if (images != null) {
                        addImage(images, arrayList);
                    } else if (pin.has("imageLargeUrl")) {
                        VideoItem createImage = VideoItemFactory.create(pin.getString("imageLargeUrl"), referer, 3, "image/png", title, "");
                        createImage.isImage = true;
                        arrayList.add(createImage);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads video_list or videoList and walks its entries in key order. The first m3u8 entry that
     * yields any variant ends the walk; mp4 entries are only remembered, the last one winning, and
     * are used with quality 720 if no HLS item was added. Callers in this class pass an empty
     * list, so the emptiness checks reflect this call's additions.
     */
    public final void parseVideoList(Context context, JSONObject videos, ArrayList<VideoItem> arrayList) throws JSONException {
        JSONObject videoList = null;
        if (videos.opt("video_list") instanceof JSONObject) {
            videoList = videos.getJSONObject("video_list");
        } else if (videos.opt("videoList") instanceof JSONObject) {
            videoList = videos.getJSONObject("videoList");
        }
        if (videoList != null) {
            Iterator<String> keys = videoList.keys();
            String mp4Thumbnail = "";
            int mp4Duration = 0;
            String mp4Url = "";
            while (keys.hasNext()) {
                JSONObject entry = videoList.optJSONObject(keys.next());
                if (entry != null) {
                    String url = entry.optString("url");
                    if (!TextUtils.isEmpty(url) && url.contains(".m3u8")) {
                        String thumbnail = entry.optString("thumbnail");
                        int duration = entry.optInt("duration");
                        // The shared list is passed to parseM3u8 too; thumbnail and duration come
                        // from the m3u8 entry itself.
                        Iterator<HlsVariant> it = M3u8Utils.parseM3u8(context, 720, url, arrayList).iterator();
                        while (it.hasNext()) {
                            HlsVariant next = it.next();
                            // Variants without segments are skipped.
                            if (next.segments.length() > 0) {
                                VideoItem create = VideoItemFactory.create(next.url, referer, title, next.quality, duration, thumbnail, "");
                                double bandwidth = next.bandwidth;
                                // Bandwidth is stored as bitrate only when positive, truncated to
                                // int.
                                if (bandwidth > 0.0d) {
                                    create.bitrate = (int) bandwidth;
                                }
                                create.codecs = next.codecs;
                                arrayList.add(create);
                            }
                        }
                        if (!arrayList.isEmpty()) {
                            break;
                        }
                    } else if (!TextUtils.isEmpty(url) && url.contains(".mp4")) {
                        mp4Thumbnail = entry.optString("thumbnail");
                        mp4Duration = entry.optInt("duration");
                        mp4Url = url;
                    }
                }
            }
            // Fall back to the last plain mp4 entry when no HLS variant was usable
            if (!arrayList.isEmpty() || TextUtils.isEmpty(mp4Url)) {
                return;
            }
            arrayList.add(VideoItemFactory.create(mp4Url, referer, title, 720, mp4Duration, mp4Thumbnail, ""));
        }
    }
}
