/*
 * Turns video page markup and player scripts into lists of VideoItem entries built through
 * VideoItemFactory. It also supplies the quality and duration parsers that the site-specific
 * extractors reuse. parseSources reads HTML source tags without any network access, while
 * extractFromScript makes a blocking HTTP fetch and scrapes player setter calls from the returned
 * script text. Every failure is caught and printed, so callers get whatever items were gathered
 * before the error, possibly an empty list. The only instance state is errorMessage; everything
 * else is static.
 */
package app.video;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.m3u8.AppRouter;
import app.m3u8.M3u8Utils;
import app.m3u8.VideoItemFactory;
import app.model.HlsVariant;
import app.model.VideoItem;
import app.net.HttpClientHolder;

public class BaseExtractor {

    /**
     * Human-readable reason for an empty result. Among the extractors shown, only
     * MediaDefinitionExtractor assigns it.
     */
    public String errorMessage;

    /**
     * Builds one item per source tag in the parsed HTML, tagging each with the page url, title,
     * image and the caller's fixed duration. Items whose src is empty or contains ".m3u8" are
     * dropped.
     */
    public static ArrayList parseSources(int fixedDuration,
                                         String url,
                                         String html,
                                         String title,
                                         String image) {
        ArrayList items = new ArrayList();

        try {
            org.jsoup.nodes.Element doc = org.jsoup.Jsoup.parse(html);

            // use the video tag's poster if no image was given
            if (TextUtils.isEmpty(image)) {
                // The inner catch covers a page with no video element, where get(0) throws; the
                // image then stays empty and parsing of the sources continues.
                try {
                    image = doc.select("video").get(0).attr("poster");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // x and size carry over between iterations, so unlabelled sources depend on the ones
            // before them. With no labels at all, the first gets 480, the second 960 (then x = 3)
            // and the third 2880. A labelled source sets size to its own value, which then seeds
            // the next unlabelled one.
            int x = 1;
            int size = 480;
            // search source list
            for (org.jsoup.nodes.Element node : doc.select("source")) {
                org.jsoup.nodes.Node elem = node;
                if (elem == null) {
                    continue;
                }
                String s = elem.attr("src");
                // Label attributes are tried in the fixed order res, title, size, label, and only
                // the first one present is used.
                if (elem.hasAttr("res")) {
                    size = BaseExtractor.parseQuality(elem.attr("res"));
                } else if (elem.hasAttr("title")) {
                    size = BaseExtractor.parseQuality(elem.attr("title"));
                } else if (elem.hasAttr("size")) {
                    size = BaseExtractor.parseQuality(elem.attr("size"));
                } else if (elem.hasAttr("label")) {
                    size = BaseExtractor.parseQuality(elem.attr("label"));
                } else {
                    size = size * x;
                    x += 1;
                }

                if (!TextUtils.isEmpty(s) && !s.contains(".m3u8")) {
                    // http and https links pass through unchanged. Protocol-relative "//host/path"
                    // goes through AppRouter.resolveUrl, and root-relative "/path" gets the page's
                    // base URL prepended. Any other relative form is kept as written.
                    if (!s.startsWith("http")) {
                        if (s.startsWith("//")) {
                            s = AppRouter.resolveUrl("", s);
                        } else if (s.startsWith("/")) {
                            s = VideoItemFactory.getBaseUrl(url) + s;
                        }
                    }

                    items.add(VideoItemFactory.create(s, url, title, size, fixedDuration, image, ""));
                }
            }
        } catch (Exception e) {
            // A failure at any point keeps the items already added instead of discarding them.
            e.printStackTrace();
        }
        return items;
    }

    /**
     * Maps a quality label to a pixel height, comparing after upper-casing and trimming, so " hd"
     * gives 720 and "lq" gives 360. Labels outside the five keywords go to VideoItem.parseQuality,
     * and a null or empty label yields 480.
     */
    public static int parseQuality(String s) {
        int value = 480;
        if (!TextUtils.isEmpty(s)) {
            s = s.toUpperCase().trim();
            switch (s) {
                case "LOW":
                    value = 240;
                    break;

                case "SD":
                    value = 480;
                    break;

                case "LQ":
                    value = 360;
                    break;

                case "HQ":
                    value = 540;
                    break;

                case "HD":
                    value = 720;
                    break;

                default:
                    value = VideoItem.parseQuality(s);
            }
        }
        return value;
    }

    /**
     * Converts an ISO 8601 time-only duration to milliseconds; the hours, minutes and seconds
     * parts are each optional. For example, "PT1H2M3S" gives (3600 + 120 + 3) * 1000 = 3723000,
     * and "PT45S" gives 45000. Strings that do not match as a whole, such as "P1DT2H" with its day
     * part, return 0.
     */
    public static int parseIsoDuration(String duration) {
        final String regex = "PT(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+)S)?";
        final Matcher m = Pattern.compile(regex).matcher(duration);
        if (m.matches()) {
            String h;
            String min;
            String sec;

            h = (m.group(1) != null) ? m.group(1) : "0";
            min = (m.group(2) != null) ? m.group(2) : "0";
            sec = (m.group(3) != null) ? m.group(3) : "0";

            if (h == null) {
                h = "0";
            }
            if (min == null) {
                min = "0";
            }
            if (sec == null) {
                sec = "0";
            }
            return (Integer.parseInt(h) * 60 * 60 + Integer.parseInt(min) * 60 + Integer.parseInt(sec)) * 1000;
        }
        return 0;
    }

    /**
     * Fetches videoStreamUrl synchronously, blocking the calling thread, and scrapes the page for
     * player calls. It reads the thumbnail, a high source stored as 360, a low source stored as
     * 250, and an HLS master whose variants are resolved with a 720 default. Each item's referer
     * is set to videoStreamUrl. Returns an empty list when the request fails or any step throws.
     */
    public static ArrayList extractFromScript(Context context, String title, String url, String videoStreamUrl) {
        ArrayList<VideoItem> items = new ArrayList<VideoItem>();
        try {

            okhttp3.Request.Builder sourcesBuild = new okhttp3.Request.Builder();
            sourcesBuild.url(videoStreamUrl);
            okhttp3.Request httpRequest = sourcesBuild.build();
            okhttp3.Response httpResponse = HttpClientHolder.getClient().newCall(httpRequest).execute();
            if (httpResponse.isSuccessful()) {
                String page = httpResponse.body().string();

                String image = "";

                Pattern p = Pattern.compile("setThumbUrl169(.*?);");
                Matcher m = p.matcher(page);
                if (m.find()) {
                    image = m.group(1);
                    if (!TextUtils.isEmpty(image)) {
                        // The captured group still holds the call's surrounding punctuation, so
                        // two characters are stripped from each end: "('img.jpg')" becomes
                        // "img.jpg". The same trimming is applied to every setter below.
                        image = image.substring(2, image.length() - 2);
                    }
                }

                p = Pattern.compile("setVideoUrlHigh(.*?);");
                m = p.matcher(page);
                if (m.find()) {
                    String sourceUrl = m.group(1);
                    if (!TextUtils.isEmpty(sourceUrl)) {
                        sourceUrl = sourceUrl.substring(2, sourceUrl.length() - 2);
                        VideoItem qv = VideoItemFactory.create(sourceUrl, url, title, 360, 0, image, "");
                        qv.referer = videoStreamUrl;
                        items.add(qv);
                    }
                }

                p = Pattern.compile("setVideoUrlLow(.*?);");
                m = p.matcher(page);
                if (m.find()) {
                    String sourceUrl = m.group(1);
                    if (!TextUtils.isEmpty(sourceUrl)) {
                        sourceUrl = sourceUrl.substring(2, sourceUrl.length() - 2);
                        VideoItem qv = VideoItemFactory.create(sourceUrl, url, title, 250, 0, image, "");
                        qv.referer = videoStreamUrl;
                        items.add(qv);
                    }
                }

                p = Pattern.compile("setVideoHLS(.*?);");
                m = p.matcher(page);
                if (m.find()) {
                    String sourceUrl = m.group(1);
                    if (!TextUtils.isEmpty(sourceUrl)) {
                        sourceUrl = sourceUrl.substring(2, sourceUrl.length() - 2);
                        // The items list is also passed into the playlist parser. Only variants
                        // with a non-empty audio group are added here, each carrying the variant's
                        // separate audio URL.
                        for (HlsVariant v : M3u8Utils.parseM3u8(context, 720, sourceUrl, items)) {
                            if (v.audioGroup.length() > 0) {
                                VideoItem x = VideoItemFactory.create(v.url.toString(), url, title, v.quality, 0, image, "");
                                x.referer = videoStreamUrl;
                                x.audioUrl = v.audioUrl;
                                items.add(x);
                            }
                        }
                    }
                }
            }
            // Reached whenever execute returned, so the response is closed whether or not the
            // status was successful.
            httpResponse.close();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return items;
    }

}
