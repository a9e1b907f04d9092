/*
 * Turns a reels media JSON response into items. Only the first edge's node is read, and each entry
 * of its items array becomes a video item or an image item carrying the node's title.
 */
package app.video;

import android.content.Context;

import app.m3u8.VideoItemFactory;
import app.model.VideoItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ReelsParser extends BaseExtractor {

    public final ArrayList<VideoItem> extract(Context context, String pageTitle,
                                              String pageUrl, String json) {
        ArrayList<VideoItem> videoItems = new ArrayList<>();

        try {
            // A missing key or an empty edges array along this path throws, so an empty list is
            // returned.
            JSONObject jsonObject = new JSONObject(json)
                    .getJSONObject("data")
                    .getJSONObject("xdt_api__v1__feed__reels_media__connection")
                    .getJSONArray("edges")
                    .getJSONObject(0)
                    .getJSONObject("node");

            String title = jsonObject.optString("title");
            JSONArray items = jsonObject.getJSONArray("items");

            for (int i = 0; i < items.length(); i++) {
                JSONObject obj = items.getJSONObject(i);

                String thumbnail = CollectionUtils.getThumbnailUrl(obj);

                // media_type 2 is a video, anything else is saved as an image
                if (obj.getInt("media_type") == 2) {
                    videoItems.add(VideoItemFactory.create(CollectionUtils.getVideoUrl(obj),
                            pageUrl, pageTitle, 0, 0, thumbnail, title));

                } else {
                    // A non-video entry uses its thumbnail URL as the image source, with type 3
                    // and an image/png mime type.
                    videoItems.add(VideoItemFactory.create(thumbnail, pageUrl, 3,
                            "image/png", title, ""));
                }
            }

        } catch (Exception e) {
            // A failure partway through keeps the items already added.
            e.printStackTrace();
        }

        return videoItems;
    }
}
