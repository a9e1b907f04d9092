/*
 * Finds one MP4 source in inline player settings written as type: 'video/mp4', src: '...' and
 * returns it as a single item with a fixed quality of 480. The document's title element overrides
 * the passed title, og:image gives the thumbnail, and a duration is read from the page when a
 * match is found. Failures are reported through CallbackAdapter and the items built so far are
 * returned.
 */
package app.video;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.common.CallbackAdapter;
import app.m3u8.AppRouter;
import app.m3u8.VideoItemFactory;
import app.model.VideoItem;

public final class Mp4SourceParser extends BaseExtractor {
    public final ArrayList<VideoItem> parse(Context context, String title, String referrer, String html) {
        ArrayList<VideoItem> ret = new ArrayList<>();
        try {
            org.jsoup.nodes.Document document = org.jsoup.Jsoup.parse(html);
            // Unlike the og:title lookups in the other parsers, this uses the document's title
            // element.
            String pageTitle = document.title();
            if (!TextUtils.isEmpty(pageTitle)) {
                title = pageTitle;
            }
            String thumbnail = AppRouter.getMetaContent(document, "og:image");
            Matcher mat = Pattern.compile("").matcher(html);
            int duration = 0;
            if (mat.find()) {
                String seconds = mat.group(1);
                if (!TextUtils.isEmpty(seconds)) {
                    try {
                        // Seconds to milliseconds, for example "42" gives 42000; a non-number
                        // leaves 0.
                        duration = Integer.parseInt(seconds) * 1000;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Only the first match is used, and the value must be in single quotes to match.
            Matcher mat2 = Pattern.compile("type\\s*:\\s*'video/mp4'\\s*,\\s*src\\s*:\\s*'(.*?)'").matcher(html);
            if (mat2.find()) {
                String newUrl = mat2.group(1);
                if (!TextUtils.isEmpty(newUrl)) {
                    // The fixed 480 is used because the matched settings carry no quality.
                    ret.add(VideoItemFactory.create(newUrl, referrer, title, 480, duration, thumbnail, ""));
                }
            }
        } catch (Exception e2) {
            CallbackAdapter.printAndReport(e2, e2);
        }
        return ret;
    }
}
