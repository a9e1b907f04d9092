/*
 * Builds video items from a page whose first element with class "video__player" holds the sources
 * in its data-* attributes, parsed with jsoup. One data value holds the duration in seconds and
 * another holds a JSON object that maps quality labels to URLs; each pair with a non-empty label
 * and URL becomes one VideoItem. The og:title meta value replaces the passed title when present,
 * and og:image supplies the thumbnail. Any failure is reported through CallbackAdapter, and the
 * items built so far are returned.
 */
package app.video;

import android.content.Context;
import android.text.TextUtils;

import java.util.AbstractList;
import java.util.Map;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

import app.common.CallbackAdapter;
import app.m3u8.AppRouter;
import app.m3u8.VideoItemFactory;
import app.model.VideoItem;

public final class ElementsParser extends BaseExtractor {
    public final ArrayList<VideoItem> parse(Context context, String title, String referrer, String html) {
        int duration;
        ArrayList<VideoItem> ret = new ArrayList<>();
        try {
            org.jsoup.nodes.Document document = org.jsoup.Jsoup.parse(html);
            String ogTitle = AppRouter.getMetaContent(document, "og:title");
            if (!TextUtils.isEmpty(ogTitle)) {
                title = ogTitle;
            }
            String thumbnail = AppRouter.getMetaContent(document, "og:image");
            // If no element carries this class, get(0) below throws, the outer catch reports it,
            // and the empty list is returned.
            AbstractList found = document.getElementsByClass("video__player");
            duration = 0;
            // data-* attributes of the first "video__player" element
            org.jsoup.nodes.Attributes attributes = ((org.jsoup.nodes.Element) found.get(0)).attributes();
            Map<String, String> videoAttrs = attributes.dataset();
            if (videoAttrs.containsKey("el-duration")) {
                try {
                    // The attribute holds seconds and items take milliseconds, so "95" becomes
                    // 95000; a value that is not a number is printed and the duration stays 0.
                    duration = Integer.parseInt(videoAttrs.get("el-duration")) * 1000;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (videoAttrs.containsKey("el-formats")) {
                // Malformed JSON throws here and the outer catch returns an empty list, because no
                // item has been added yet.
                JSONObject formats = new JSONObject(videoAttrs.get("el-formats"));
                Iterator<String> keys = formats.keys();
                while (keys.hasNext()) {
                    String res = keys.next();
                    if (!TextUtils.isEmpty(res)) {
                        // The label is turned into a numeric quality by VideoItem.parseQuality.
                        // optString gives "" for a missing value, so such keys are skipped by the
                        // check below.
                        int qLabel = VideoItem.parseQuality(res);
                        String url = formats.optString(res);
                        if (!TextUtils.isEmpty(url)) {
                            ret.add(VideoItemFactory.create(url, referrer, title, qLabel, duration, thumbnail, ""));
                        }
                    }
                }
            }
        } catch (Exception e2) {
            CallbackAdapter.printAndReport(e2, e2);
        }
        return ret;
    }
}
