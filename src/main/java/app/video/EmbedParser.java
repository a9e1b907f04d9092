/*
 * Finds a page's embedded video player and lists its MP4 sources. extract parses the page HTML,
 * records the page URL in referer and a title in title, then hands the first iframe whose src
 * contains "/video/" to fetchEmbedSources. That method downloads the embed page with the page URL
 * as Referer and scrapes the poster and source tags from it. fetchEmbedSources reads both fields,
 * so extract, or a caller setting them, must run first.
 */
package app.video;

import android.content.Context;
import android.text.TextUtils;

import app.common.CallbackAdapter;
import app.net.HttpClientHolder;
import okhttp3.Request;
import okhttp3.Response;
import app.m3u8.AppRouter;
import app.m3u8.UserAgentProvider;
import app.m3u8.VideoItemFactory;
import app.model.VideoItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EmbedParser extends BaseExtractor {

    /**
     * Set to the page URL by extract. It is sent as the Referer header of the embed request and
     * passed to each created item.
     */
    public String referer;
    public String title;

    public final ArrayList<VideoItem> extract(Context context, String pageTitle,
                                              String pageUrl, String html) {
        ArrayList<VideoItem> videoItems = new ArrayList<>();
        referer = pageUrl;

        try {
            org.jsoup.nodes.Document doc = org.jsoup.Jsoup.parse(html);

            String title = doc.title();
            // Uses the caller's title when the document's title tag is missing or empty.
            this.title = TextUtils.isEmpty(title) ? pageTitle : title;

            Iterator<org.jsoup.nodes.Element> iterator = doc.getElementsByTag("iframe").iterator();

            while (iterator.hasNext()) {
                org.jsoup.nodes.Node element = iterator.next();
                if (element != null && element.hasAttr("src")) {
                    String src = element.attr("src");

                    if (!TextUtils.isEmpty(src) && src.contains("/video/")) {
                        // Only the first qualifying iframe is fetched and later ones are ignored;
                        // a page with none returns the empty list.
                        return fetchEmbedSources(AppRouter.resolveUrl("", src));
                    }
                }
            }
        } catch (Exception e) {
            // Any parse or fetch failure is reported and yields the empty list.
            CallbackAdapter.printAndReport(e, e);
        }
        
        return videoItems;
    }

    public final ArrayList<VideoItem> fetchEmbedSources(String url) {
        ArrayList<VideoItem> videoList = new ArrayList<>();

        try {
            Request.Builder builder = new Request.Builder();
            builder.url(url);

            builder.header("User-Agent", UserAgentProvider.getUserAgent());
            builder.header("Referer", referer);
            Request request = builder.build();

            Response response = HttpClientHolder
                    .getClient()
                    .newCall(request)
                    .execute();

            if (response.isSuccessful()) {
                String html = response.body().string();

                String poster = "";
                // The pattern matches backslash-escaped quotes (poster=\"...\"), so the attribute
                // must appear in escaped form in the embed page; the source pattern below works
                // the same way.
                Pattern pattern = Pattern.compile("poster=\\\\\"(.*?)\\\\\"");
                Matcher matcher = pattern.matcher(html);
                if (matcher.find()) {
                    poster = AppRouter.resolveUrl("", matcher.group(1));
                }

                Pattern pattern2 = Pattern.compile("<source\\s*src=\\\\\"(.*?)\\\\\"\\s*title=\\\\\"(.*?)\\\\\"\\s*type=\\\\\"video/mp4\\\\\"");
                Matcher match = pattern2.matcher(html);
                while (match.find()) {
                    String quality = match.group(2);

                    // The default of 240 applies when the title has neither "4K" nor "p". "4K"
                    // maps to 2160, and "1080p" hands the text "1080" to parseQuality.
                    int qual = 240;
                    if (quality.contains("4K")) {
                        qual = 2160;
                    } else if (quality.contains("p")) {
                        int index = quality.indexOf("p");
                        String qualityD = quality.substring(0, index);
                        qual = VideoItem.parseQuality(qualityD);
                    }

                    VideoItem videoItem = VideoItemFactory.create(AppRouter.resolveUrl("", match.group(1)),
                            referer, title, qual, 0, poster, "");
                    // The item's referer becomes the embed URL, the page the source URLs were
                    // scraped from.
                    videoItem.referer = url;

                    videoList.add(videoItem);
                }
            }

            response.close();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return videoList;
    }
}
