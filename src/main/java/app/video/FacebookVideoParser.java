/*
 * Extracts video, audio and photo sources from a Facebook page's HTML by parsing JSON out of its
 * script blocks. parseVideos stores the page URL in pageUrl and routes by the original URL. Post,
 * permalink and story links go to parsePostVideos, which finds matching story objects and passes
 * them to parseStory; watch links and all other URLs go to parseWatchPage. Both paths end in
 * addSources, which turns one media object into HD, SD and audio items using parseDuration and
 * parseIsoDuration on its DASH manifest. Items accumulate in the caller's list, and parseVideos
 * finally stamps each one with referer and tag.
 */
package app.video;

import android.text.TextUtils;
import android.webkit.CookieManager;

import app.m3u8.VideoItemFactory;
import app.model.VideoItem;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 * Parse format from local html string
 */
public final class FacebookVideoParser {

    /**
     * Holds the page URL while parsing: parseVideos stores a String here, and addSources and
     * parseStory cast it back to String.
     */
    public Object pageUrl;

    /**
     * Both constructors leave pageUrl null. It is set only by parseVideos, and addSources and
     * parseStory cast it, so they rely on that call having run.
     */
    public FacebookVideoParser() {
    }

    public FacebookVideoParser(int i) {
    }

    // Returns the first JSON object (searched depth-first) that directly contains the given key
    public static Object findJsonObject(Object obj, String k) {
        try {
            if (obj instanceof JSONObject) {
                JSONObject jsonObject = (JSONObject) obj;

                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String next = iterator.next();

                    if (TextUtils.equals(next, k)) {
                        // The method returns the object holding the key, not the key's value, so
                        // callers still call getJSONObject(k) or similar on the result.
                        return jsonObject;

                    } else {
                        // The search recurses into each value before trying the next key. A match
                        // nested under an earlier key therefore wins over a shallower one under a
                        // later key.
                        Object found = findJsonObject(jsonObject.get(next), k);
                        if (found != null) {
                            return found;
                        }
                    }
                }

            } else if (obj instanceof JSONArray) {
                JSONArray array = (JSONArray) obj;

                for (int i = 0; i < array.length(); i++) {
                    Object found = findJsonObject(array.get(i), k);
                    if (found != null) {
                        return found;
                    }
                }
            }
        } catch (Exception e) {
            // A JSON access failure ends the search, and null is returned as if nothing matched.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the BaseURL that follows the first audio mimeType in a DASH manifest, or "" when the
     * manifest is empty or has no audio entry.
     */
    public static String parseIsoDuration(String dashManifest) {
        if (!TextUtils.isEmpty(dashManifest)) {
            // Each "x3C" sequence becomes "<" so that the BaseURL tag pattern can match.
            String manifest = dashManifest.replace("x3C", "<");
            // Without DOTALL, ".*?" does not cross line breaks, so the mimeType and its BaseURL
            // must sit on the same line.
            Pattern compile = Pattern.compile("mimeType=\"(audio/[^\"]*)\".*?<BaseURL>(.*?)</BaseURL>");
            Matcher matcher = compile.matcher(manifest);
            if (matcher.find()) {
                // Removing "amp;" turns "&amp;" back into "&" in the URL's query string.
                return matcher.group(2).replace("amp;","");
            }
        }
        return "";
    }

    /**
     * Returns the first duration="PT…M…S" attribute in milliseconds. For example, PT1M30.5S gives
     * 60 + 30.5 = 90.5 s, so 90500, and PT45S gives 45000. It returns 0 when nothing matches,
     * including a value with an hours part, or when parsing fails.
     */
    public static int parseDuration(String dashManifest) {
        try {
            Pattern pattern = Pattern.compile("duration=\"PT((\\d+)M)?((\\d+(\\.\\d+)?)S)?\"");
            Matcher matcher = pattern.matcher(dashManifest);

            if (matcher.find()) {

                int minutes = 0;
                String minuteGroup = matcher.group(2);
                if (minuteGroup != null) {
                    minutes = Integer.parseInt(minuteGroup);
                }

                double seconds = 0.0;
                String secondGroup = matcher.group(4);
                if (secondGroup != null) {
                    seconds = Double.parseDouble(secondGroup);
                }

                double totalSeconds = (minutes * 60) + seconds;
                return (int) (totalSeconds * 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Does nothing for a null object. Otherwise it adds the HD URL at 720, the SD URL at 480 (each
     * only if it starts with "http"), and then any audio track at 10, all sharing one duration.
     */
    public void addSources(JSONObject jsonObject, ArrayList<VideoItem> videoItems) {
        if (jsonObject != null) {
            String dashMainfest = jsonObject.optString("dash_manifest_xml_string");

            // optString gives "" when the manifest key is absent, so the duration becomes 0 and no
            // audio item is added.
            int videoDuration = parseDuration(dashMainfest);

            String hd_url = jsonObject.optString("browser_native_hd_url");
            if (!TextUtils.isEmpty(hd_url) && hd_url.startsWith("http")) {
                videoItems.add(VideoItemFactory.create(hd_url, (String) pageUrl, "",
                        720, videoDuration, "", ""));
            }

            String sd_url = jsonObject.optString("browser_native_sd_url");
            if (!TextUtils.isEmpty(sd_url) && sd_url.startsWith("http")) {
                videoItems.add(VideoItemFactory.create(sd_url, (String) pageUrl, "",
                        480, videoDuration, "", ""));
            }

            String audioUrl = parseIsoDuration(dashMainfest);
            if (!TextUtils.isEmpty(audioUrl)) {
                VideoItem audioItem = VideoItemFactory.create(audioUrl,
                        (String) pageUrl, "", 10, videoDuration, "", "");
                // Type 4 and the audio/mpeg mime type are set only on the audio track item; the
                // video items keep what the factory gave them.
                audioItem.type = 4;
                audioItem.mimeType = "audio/mpeg";

                videoItems.add(audioItem);
            }
        }
    }

    public ArrayList<VideoItem> parseVideos(String originalUrl, String realUrl, String str, String parser) {
        // This is stored before any parsing because addSources and parseStory read pageUrl while
        // building items.
        pageUrl = realUrl;

        ArrayList<VideoItem> videoItems = new ArrayList<>();

        // A URL containing facebook.com/login skips all parsing and returns an empty list.
        if (!originalUrl.contains("facebook.com/login")) {
            if (originalUrl.contains("/posts/")) {
                // For example, ".../posts/123456/" yields the post id "123456".
                Pattern pattern = Pattern.compile("/posts/([0-9]+)");
                Matcher matcher = pattern.matcher(originalUrl);
                if (matcher.find()) {
                    parsePostVideos(matcher.group(1), str, videoItems);
                }

            } else if (originalUrl.contains("/permalink/")) {
                // The post id keeps the "/permalink/" prefix: ".../permalink/123456/" gives
                // "/permalink/123456", and a URL with no later slash keeps everything to the end.
                // A story then matches only if its wwwURL contains that whole segment.
                int permalinkIndex = originalUrl.indexOf("/permalink/");
                int endIndex = originalUrl.indexOf("/", permalinkIndex + 15);

                String postId;

                if (endIndex < 0) {
                    postId = originalUrl.substring(permalinkIndex);
                } else {
                    postId = originalUrl.substring(permalinkIndex, endIndex);
                }

                parsePostVideos(postId, str, videoItems);
            } else if (originalUrl.contains("/watch/?v=")) {
                parseWatchPage(originalUrl, str, videoItems);

            } else if (originalUrl.contains("/story.php?story_fbid=")) {
                Pattern pattern = Pattern.compile("story_fbid=([0-9]+)");
                Matcher matcher = pattern.matcher(originalUrl);
                if (matcher.find()) {
                    parsePostVideos(matcher.group(1), str, videoItems);
                }

            } else {
                // Any other URL shape is handled as a watch page.
                parseWatchPage(originalUrl, str, videoItems);
            }
        }

        // Every item, whichever branch produced it, gets realUrl as referer and the parser
        // argument as tag.
        for (VideoItem videoItem : videoItems) {
            videoItem.referer = realUrl;
            videoItem.tag = parser;
        }

        return videoItems;
    }

    public void parsePostVideos(String postId, String webpage, ArrayList<VideoItem> videoList) {

        try {
            // First pass: a "result":{"data":{"nodes":[...]} block. The story of each node under
            // comet_sections.content is checked against the post id.
            Pattern anotherWay = Pattern.compile("\"result\"\\s*:\\s*\\{\\s*\"data\"\\s*:\\s*\\{\\s*\"nodes\"\\s*:(.*?)</script>");
            Matcher anotherMatch = anotherWay.matcher(webpage);

            // Only the first such block is read. Its capture runs to the first closing script tag.
            if (anotherMatch.find()) {
                JSONArray jsonArray = new JSONArray(anotherMatch.group(1));

                for (int index2 = 0; index2 < jsonArray.length(); index2++) {
                    JSONObject story = jsonArray.getJSONObject(index2)
                            .getJSONObject("comet_sections")
                            .getJSONObject("content")
                            .getJSONObject("story");

                    String wwwUrl = story.optString("wwwURL");

                    // The wwwURL must contain the post id, so stories of other posts on the same
                    // page are skipped.
                    if (!TextUtils.isEmpty(wwwUrl) && wwwUrl.contains(postId)) {
                        parseStory(story, videoList);
                    }
                }
            }

            // Second pass: every "result":{"data":{...}} block whose object has a single "node".
            // It runs after the first pass, so both passes can add items to the list.
            Pattern pattern = Pattern.compile("\"result\"\\s*:\\s*\\{\\s*\"data\"\\s*:(.*?)</script>");
            Matcher matcher = pattern.matcher(webpage);

            while (matcher.find()) {

                JSONObject ob = new JSONObject(matcher.group(1));
                if (ob.has("node")) {
                    JSONObject story = ob.getJSONObject("node")
                            .getJSONObject("comet_sections")
                            .getJSONObject("content")
                            .getJSONObject("story");

                    String wwwUrl = story.optString("wwwURL");

                    if (!TextUtils.isEmpty(wwwUrl) && wwwUrl.contains(postId)) {
                        parseStory(story, videoList);
                    }
                }
            }
        } catch (Exception e) {
            // A malformed block or a missing key anywhere stops both passes. Items already added
            // are kept.
            e.printStackTrace();
        }

        if (videoList.isEmpty()) {
            String cookies = CookieManager.getInstance().getCookie("https://m.facebook.com/");
            if (!TextUtils.isEmpty(cookies)) {
                cookies.contains("c_user=");
            }
        }
    }

    public void parseWatchPage(String originalUrl, String webpage, ArrayList<VideoItem> videoItems) {
        try {
            // Scans each "result":{"data":...} block and uses only a "video" object whose id
            // occurs in the original URL.
            Pattern pattern = Pattern.compile("\"result\"\\s*:\\s*\\{\\s*\"data\"\\s*:(.*?)</script>");
            Matcher matcher = pattern.matcher(webpage);

            while (matcher.find()) {

                JSONObject ob = new JSONObject(matcher.group(1));

                if (ob.has("video")) {
                    JSONObject video = ob.getJSONObject("video");
                    String videoId = video.optString("id");

                    if (!TextUtils.isEmpty(videoId) && originalUrl.contains(videoId)) {

                        // First choice is the object that holds browser_native_sd_url, expanded by
                        // addSources.
                        Object obj = findJsonObject(video, "browser_native_sd_url");
                        if (obj instanceof JSONObject) {
                            addSources((JSONObject) obj, videoItems);
                        }

                        // The fallback runs only while the list is still empty. The list is shared
                        // across all blocks, so once any block has added items, later blocks skip
                        // this step.
                        if (videoItems.isEmpty()) {
                            Object result = findJsonObject(video, "videoDeliveryResponseResult");
                            if (result instanceof JSONObject) {


                                JSONObject videoDeliveryResponseResult = ((JSONObject) result)
                                        .getJSONObject("videoDeliveryResponseResult");
                                JSONArray dashManifests = videoDeliveryResponseResult
                                        .getJSONArray("dash_manifests");

                                // Only the first DASH manifest is read, for both the duration and
                                // the audio track.
                                String dashManifest = dashManifests.getJSONObject(0)
                                        .getString("manifest_xml");
                                int videoDuration = parseDuration(dashManifest);

                                String audioUrl = parseIsoDuration(dashManifest);
                                if (!TextUtils.isEmpty(audioUrl)) {
                                    VideoItem audioItem = VideoItemFactory.create(audioUrl,
                                            (String) pageUrl, "", 10, videoDuration, "", "");
                                    audioItem.type = 4;
                                    audioItem.mimeType = "audio/mpeg";

                                    videoItems.add(audioItem);
                                }

                                JSONArray progressiveUrls = videoDeliveryResponseResult
                                        .getJSONArray("progressive_urls");
                                for (int i = 0; i < progressiveUrls.length(); i++) {
                                    String progressive_url = progressiveUrls
                                            .getJSONObject(i).optString("progressive_url");

                                    if (progressive_url.startsWith("http")) {
                                        // A metadata quality of "HD" maps to 720 and anything else
                                        // to 480. Progressive URLs not starting with "http" are
                                        // skipped.
                                        if (progressiveUrls.getJSONObject(i)
                                                .getJSONObject("metadata")
                                                .getString("quality")
                                                .equals("HD")) {
                                            videoItems.add(VideoItemFactory.create(progressive_url,
                                                    (String) pageUrl, "", 720, videoDuration,
                                                    "", ""));
                                        } else {
                                            videoItems.add(VideoItemFactory.create(progressive_url,
                                                    (String) pageUrl, "", 480,
                                                    videoDuration, "", ""));
                                        }
                                    }
                                }
                            }
                        }

                        // The thumbnail is looked up only if the first item has no imageUrl. It is
                        // then written to every item in the list, including items from earlier
                        // blocks.
                        if (!videoItems.isEmpty() && TextUtils.isEmpty(videoItems.get(0).imageUrl)) {
                            Object preferred_thumbnailResult = findJsonObject(video,
                                    "preferred_thumbnail");
                            if (preferred_thumbnailResult instanceof JSONObject) {
                                String url = ((JSONObject) preferred_thumbnailResult)
                                        .getJSONObject("preferred_thumbnail")
                                        .getJSONObject("image")
                                        .getString("uri");

                                for (int index = 0; index < videoItems.size(); index++) {
                                    videoItems.get(index).imageUrl = url;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The title lookup runs once after all blocks, and only when the first item has no title.
        if (!videoItems.isEmpty() && TextUtils.isEmpty(videoItems.get(0).title)) {
            try {
                Pattern script = Pattern.compile("\"media\":\\{(.*?)</script>");
                Matcher scriptMatch = script.matcher(webpage);
                while (scriptMatch.find()) {

                    // The capture starts after "media":{, so the brace is restored before parsing.
                    // The text runs to the first closing script tag.
                    JSONObject js = new JSONObject("{" + scriptMatch.group(1));
                    if (js.has("id")) {
                        String id = js.optString("id");

                        if (!TextUtils.isEmpty(id) && originalUrl.contains(id)) {
                            // Both title and creation_story must be present; title.text is then
                            // written to every item.
                            if (js.has("title") && js.has("creation_story")) {
                                String title = js.getJSONObject("title")
                                        .getString("text");

                                for (int index = 0; index < videoItems.size(); index++) {
                                    videoItems.get(index).title = title;
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // A failure here leaves the titles as they were.
                e.printStackTrace();
            }
        }
    }

    public void parseStory(JSONObject jsonObject, ArrayList<VideoItem> videoList) {
        try {
            JSONObject attachment;

            // Content of a shared post is read from attached_story, taking the attachment of its
            // first attachments entry.
            if (jsonObject.has("attached_story")
                    && jsonObject.get("attached_story") instanceof JSONObject) {
                attachment = jsonObject
                        .getJSONObject("attached_story")
                        .getJSONArray("attachments")
                        .getJSONObject(0)
                        .getJSONObject("style_type_renderer")
                        .getJSONObject("attachment");

            } else {
                JSONObject attachments = jsonObject
                        .getJSONArray("attachments")
                        .getJSONObject(0);

                if (attachments.has("style_type_renderer")) {
                    JSONObject style_type_renderer = attachments
                            .getJSONObject("style_type_renderer");

                    if (style_type_renderer.has("attachment")) {
                        attachment = style_type_renderer
                                .getJSONObject("attachment");

                    } else {
                        // Without a direct attachment, the path goes through
                        // attachment_target_renderer to the target's first attachment.
                        attachment = style_type_renderer
                                .getJSONObject("attachment_target_renderer")
                                .getJSONObject("attachment")
                                .getJSONObject("target")
                                .getJSONArray("attachments")
                                .getJSONObject(0)
                                .getJSONObject("style_type_renderer")
                                .getJSONObject("attachment");
                    }

                } else {
                    // An attachment with no style_type_renderer is read from styles.attachment.
                    attachment = attachments
                            .getJSONObject("styles")
                            .getJSONObject("attachment");
                }
            }

            if (attachment.has("media")) {
                JSONObject media = attachment.getJSONObject("media");

                String mediaType = media.optString("__typename");
                // A Photo becomes a single type 3 item whose url is photo_image.uri; addSources is
                // not called for it.
                if (TextUtils.equals(mediaType, "Photo")) {
                    VideoItem photoItem = new VideoItem();

                    photoItem.url = media.getJSONObject("photo_image").getString("uri");

                    photoItem.type = 3;
                    videoList.add(photoItem);

                } else {
                    addSources(media, videoList);
                }

                // large_share_image is used only when the whole list is still empty, including
                // items from earlier stories.
                if (videoList.isEmpty() && media.has("large_share_image")) {
                    String url = media.getJSONObject("large_share_image").optString("uri");

                    if (!TextUtils.isEmpty(url)) {
                        VideoItem photoItem = new VideoItem();

                        photoItem.url = url;
                        photoItem.type = 3;
                        videoList.add(photoItem);
                    }
                }

            } else if (attachment.has("all_subattachments")) {
                // For multi-item posts, only sub-attachments whose media id appears in pageUrl and
                // whose type is Video are expanded.
                JSONArray nodes = attachment.getJSONObject("all_subattachments")
                        .getJSONArray("nodes");

                for (int i = 0; i < nodes.length(); i++) {
                    JSONObject media = nodes.getJSONObject(i).getJSONObject("media");
                    String id = media.getString("id");
                    if (!TextUtils.isEmpty(id) && ((String) pageUrl).contains(id)) {
                        String mediaType = media.optString("__typename");
                        if (TextUtils.equals(mediaType, "Video")) {
                            addSources(media, videoList);
                        }
                    }
                }
            }

        } catch (Exception e) {
            // A missing key at any step throws and is caught here, so this story adds nothing
            // further. Items already in the list stay.
            e.printStackTrace();
        }
    }
}
