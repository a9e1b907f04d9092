/*
 * Extracts video sources from pages marked up with schema.org itemprop attributes, falling back to
 * a flashvars script object. Title, thumbnail and duration are gathered first and shared by every
 * item. Each HTML source tag then becomes an item, and only if none do are the video_url keys of
 * the flashvars object read through addSource. Errors go to CallbackAdapter.printAndReport, and
 * the items gathered so far are returned.
 */
package app.video;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import app.common.CallbackAdapter;
import app.m3u8.AppRouter;
import app.m3u8.VideoItemFactory;
import app.model.VideoItem;

public final class SchemaVideoExtractor extends BaseExtractor {

    public final ArrayList<VideoItem> parse(Context context, String title, String url, String html) {
        // sources
        ArrayList<VideoItem> items = new ArrayList<VideoItem>();
        try {
            org.jsoup.nodes.Document doc = org.jsoup.Jsoup.parse(html);

            String t = "";
            // Title order is the itemprop name heading, then the document title; the caller's
            // title is kept only when both are empty.
            Pattern p = Pattern.compile("itemprop=\"name\">(.*?)</h1>");
            Matcher m = p.matcher(html);
            if (m.find()) {
                t = m.group(1);
            }
            if (TextUtils.isEmpty(t)) {
                t = doc.title();
            }
            if (!TextUtils.isEmpty(t)) {
                title = t;
            }

            // The thumbnail comes from og:image, otherwise from the first poster attribute
            // anywhere in the markup.
            String image = AppRouter.getMetaContent(doc, "og:image");
            if (TextUtils.isEmpty(image)) {
                p = Pattern.compile("poster=\"(.*?)\"");
                m = p.matcher(html);
                if (m.find()) {
                    image = m.group(1);
                }
            }

            int duration = 0;
            p = Pattern.compile("itemprop=\"duration\" content=\"(.*?)\"");
            m = p.matcher(html);
            if (m.find()) {
                t = m.group(1);
                try {
                    // Handles minute-and-second durations: "PT5M30S" becomes "5M30", splits into 5
                    // and 30, and gives (5 * 60 + 30) * 1000 = 330000. Any form that fails to
                    // split or parse leaves duration at 0.
                    t = t.replace("PT", "").replace("T", "").replace("S", "");
                    String[] ss = t.split("M");
                    duration = (Integer.parseInt(ss[0]) * 60 + Integer.parseInt(ss[1])) * 1000;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // search source list
            for (org.jsoup.nodes.Element node : doc.select("source")) {
                org.jsoup.nodes.Node elem = node;
                if (elem == null) {
                    continue;
                }
                t = elem.attr("src");
                String ts = elem.attr("title");
                // Each source starts at 480 unless its title attribute gives a label for
                // VideoItem.parseQuality.
                int size = 480;
                if (!TextUtils.isEmpty(ts)) {
                    size = VideoItem.parseQuality(ts);
                }
                if (!TextUtils.isEmpty(t)) {
                    items.add(VideoItemFactory.create(t,
                            url,
                            title,
                            size,
                            duration,
                            image,
                            ""));
                }
            }
            if (items.isEmpty()) {
                // The capture stops before the closing "};", so a brace is appended to rebuild the
                // object before parsing. The five keys are read in a fixed order, so video_url
                // comes first in the list.
                p = Pattern.compile("var\\s*flashvars\\s*=(.*?)\\};", Pattern.DOTALL);
                m = p.matcher(html);
                if (m.find()) {
                    t = m.group(1) + "}";
                    JSONObject j = new JSONObject(t);
                    addSource(j, "video_url", items, url, title, duration, image);
                    addSource(j, "video_alt_url", items, url, title, duration, image);
                    addSource(j, "video_alt_url2", items, url, title, duration, image);
                    addSource(j, "video_alt_url3", items, url, title, duration, image);
                    addSource(j, "video_alt_url4", items, url, title, duration, image);
                }
            }
        } catch (Exception e) {
            CallbackAdapter.printAndReport(e, e);
        }
        return items;
    }

    /**
     * Adds one item when key holds a non-empty string. The sibling key plus "_text" (for example
     * "video_alt_url_text") supplies the quality label; a missing key adds nothing.
     */
    public static void addSource(JSONObject j,
                                 String key,
                                 ArrayList items,
                                 String pageUrl,
                                 String title,
                                 int duration,
                                 String image) {
        if (j.has(key)) {
            String url = j.optString(key);
            if (!TextUtils.isEmpty(url)) {
                String ts = j.optString(key + "_text");
                int size = VideoItem.parseQuality(ts);
                items.add(VideoItemFactory.create(url,
                        pageUrl,
                        title,
                        size,
                        duration,
                        image,
                        ""));
            }
        }
    }
}
