/*
 * Extracts direct video links from pages that declare a JavaScript sources object, falling back to
 * HTML source tags. Title, thumbnail and duration come from Open Graph meta tags and are shared by
 * every item. The fallback pass rereads the title and duration from page markup. Only
 * http-prefixed URLs from the script object are kept, while source tags are taken as written.
 */
package app.video;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.m3u8.AppRouter;
import app.m3u8.VideoItemFactory;
import app.model.VideoItem;

public final class SourcesExtractor extends BaseExtractor {

    public final ArrayList<VideoItem> parse(Context context, String title, String url, String html) {
        // sources
        ArrayList<VideoItem> items = new ArrayList<VideoItem>();
        org.jsoup.nodes.Document doc = org.jsoup.Jsoup.parse(html);

        String t = AppRouter.getMetaContent(doc, "og:title");
        if (!TextUtils.isEmpty(t)) {
            title = t;
        }
        String image = AppRouter.getMetaContent(doc, "og:image");
        int duration = 0;
        try {
            String s = AppRouter.getMetaContent(doc, "og:video:duration");
            // og:video:duration is whole seconds; a missing or non-numeric value leaves duration
            // at 0.
            duration = Integer.parseInt(s) * 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }

        Pattern p = Pattern.compile("const\\s*sources\\s*=\\s*\\{(.*?)\\}", Pattern.DOTALL);
        Matcher m = p.matcher(html);
        if (m.find()) {
            String s = m.group(1).replaceAll("\\s+", "");
            String[] uris = s.split(",");
            for (int x = 0; x < uris.length; x++) {
                s = uris[x];
                int y = s.indexOf(':');
                int quality = VideoItem.parseQuality(s.substring(0, y));
                s = s.substring(y + 2, s.length() - 1);

                if (!TextUtils.isEmpty(s) && s.startsWith("http")) {
                    items.add(VideoItemFactory.create(s,
                            url,
                            title,
                            quality,
                            duration,
                            image,
                            ""));
                }
            }
        }

        if (items.isEmpty()) {
            // Title order: the videotitle h1, otherwise og:title, otherwise doc.title().
            p = Pattern.compile("videotitle\"><h1>(.*?)</h1>");
            m = p.matcher(html);
            // s starts as the og:title value, so that value is used when the heading is absent.
            String s = t;
            if (m.find()) {
                s = m.group(1);
            }
            if (TextUtils.isEmpty(s)) {
                s = doc.title();
            }
            if (!TextUtils.isEmpty(s)) {
                title = s;
            }

            p = Pattern.compile("<span>Duration: <em>(.*?)</em></span>");
            m = p.matcher(html);
            if (m.find()) {
                // For example, "5min 30sec" becomes "5min 30", splits into 5 and 30, and gives
                // 330000 ms. A parse failure leaves the meta duration in place.
                s = m.group(1);
                try {
                    s = s.replace("sec", "");
                    String[] ss = s.split("min ");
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
                s = elem.attr("src");
                String ts = elem.attr("title");
                // Source tags default to 720, and only an exact "LQ" title lowers that to 360.
                int size = 720;
                if (!TextUtils.isEmpty(ts) && ts.equals("LQ")) {
                    size = 360;
                }
                if (!TextUtils.isEmpty(s)) {
                    items.add(VideoItemFactory.create(s,
                            url,
                            title,
                            size,
                            duration,
                            image,
                            ""));
                }
            }
        }
        return items;
    }

}
