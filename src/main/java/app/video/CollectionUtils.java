package app.video;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the media addresses out of an Instagram feed item: the first (largest) entry of
 * "video_versions" and of "image_versions2.candidates". A missing list gives "".
 */
public final class CollectionUtils {
    public static String getVideoUrl(JSONObject item) {
        return firstUrl(item.optJSONArray("video_versions"));
    }

    public static String getThumbnailUrl(JSONObject item) {
        JSONObject images = item.optJSONObject("image_versions2");
        return images == null ? "" : firstUrl(images.optJSONArray("candidates"));
    }

    private static String firstUrl(JSONArray versions) {
        JSONObject first = versions == null ? null : versions.optJSONObject(0);
        return first == null ? "" : first.optString("url");
    }
}
