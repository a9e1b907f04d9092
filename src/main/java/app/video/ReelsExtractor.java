/*
 * Turns a JSON reels-feed response into video and image items, one per entry, across every user
 * node in the edges array. An entry with media_type 2 is a video and takes its URL from
 * CollectionUtils.getVideoUrl; any other type takes the thumbnail URL and is created as an image.
 * The static reelsCache records each username's collected URLs and is shared by all instances.
 * When the referer contains a username, only that user's items are returned; otherwise every item
 * is.
 */
package app.video;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.m3u8.VideoItemFactory;
import app.model.VideoItem;

public final class ReelsExtractor extends BaseExtractor {

    /**
     * Maps a username to the URLs collected for it; being static, it lives across parse calls and
     * instances.
     */
    public static HashMap<String, ArrayList<String>> reelsCache = new HashMap<>();

    public ReelsExtractor() {}

    public final ArrayList<VideoItem> parse(Context context, String mediaTitle, String mediaReferer, String document) {
        ArrayList<VideoItem> mediaItems = new ArrayList<>();

        ArrayList<VideoItem> headers = new ArrayList<>();

        try {
            JSONObject rootObject = new JSONObject(document);
            JSONObject siblings = rootObject.getJSONObject("data")
                    .getJSONObject("xdt_api__v1__feed__reels_media__connection");

            JSONArray edges = siblings.getJSONArray("edges");
            for (int i = 0; i < edges.length(); i++) {
                JSONObject edge = edges.getJSONObject(i);
                JSONObject node = edge.getJSONObject("node");
                JSONArray items = node.getJSONArray("items");

                String username = node.getJSONObject("user").getString("username");

                // The entry is updated only when absent or shorter than the current item count;
                // e.g. with 3 cached URLs and 5 items, all 5 URLs are appended to the existing
                // list, which then holds 8.
                boolean cacheNeedsUpdate = true;
                if (reelsCache == null) {
                    reelsCache = new HashMap<>();
                }

                ArrayList<String> cacheListSrc = reelsCache.get(username);

                if (cacheListSrc != null && cacheListSrc.size() >= items.length()) {
                    cacheNeedsUpdate = false;
                }

                for (int j = 0; j < items.length(); j++) {
                    JSONObject item = items.optJSONObject(j);
                    if (item == null) {
                        continue;
                    }

                    boolean isVideo = item.getInt("media_type") == 2;
                    String url = (isVideo) ? CollectionUtils.getVideoUrl(item)
                            : CollectionUtils.getThumbnailUrl(item);

                    // Appending to an existing list changes the cached list in place, so those
                    // additions stay even if parsing fails before the put below.
                    if (cacheNeedsUpdate) {
                        if (cacheListSrc == null) {
                            cacheListSrc = new ArrayList<>();
                        }
                        cacheListSrc.add(url);
                    }

                    VideoItem videoItem;
                    if (isVideo) {
                        videoItem = VideoItemFactory.create(url, mediaReferer, 2,
                                "video/mp4", mediaTitle, "");
                    } else {
                        videoItem = VideoItemFactory.create(url, mediaReferer, 3,
                                "image/png", mediaTitle, "");
                    }

                    // A plain substring check, so the referer only needs to contain the username
                    // somewhere.
                    if (mediaReferer.contains(username)) {
                        headers.add(videoItem);
                    }

                    mediaItems.add(videoItem);
                }

                if (cacheNeedsUpdate) {
                    reelsCache.put(username, cacheListSrc);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Items of the user named in the referer are preferred; the full list is returned only
        // when none matched, or when parsing failed before any match.
        return headers.isEmpty() ? mediaItems : headers;
    }

    public ReelsExtractor(int i) {}
}
