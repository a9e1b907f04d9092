/*
 * Builds video items from HLS playlists referenced by video tags in an HTML page, taking title and
 * preview image from Open Graph metadata and length from video:duration. For each video tag whose
 * data-src contains ".m3u8", the playlist is parsed with 720 as the preferred quality, and one
 * item is added per variant that has segments. Any error ends the walk and the items gathered so
 * far are returned.
 */
package app.video;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.m3u8.AppRouter;
import app.m3u8.M3u8Utils;
import app.m3u8.VideoItemFactory;
import app.model.HlsVariant;
import app.model.VideoItem;

public final class OpenGraphExtractor extends BaseExtractor {

    public final ArrayList<VideoItem> parse(Context c, String mediaTitle, String mediaReferer, String doc) {
        ArrayList<VideoItem> items = new ArrayList<>();

        try {
            Document document = Jsoup.parse(doc);

            // Extract common metadata
            String apiTitle = AppRouter.getMetaContent(document, "og:title");
            // The page's og:title wins; the caller's title is kept only when that meta is empty.
            mediaTitle = !TextUtils.isEmpty(apiTitle) ? apiTitle : mediaTitle;

            String vPreview = AppRouter.getMetaContent(document, "og:image");

            // Duration stays 0 when the meta is missing or not an integer; otherwise seconds
            // become milliseconds, e.g. "95" gives 95000.
            int duration = 0;
            try {
                String durationValue = AppRouter.getMetaContent(document, "video:duration");
                duration = Integer.parseInt(durationValue) * 1000;
            } catch (Exception e) {
                e.printStackTrace();
            }

            Elements videoTags = document.getElementsByTag("video");

            for (Element videoTag : videoTags) {
                String src = videoTag.attr("data-src");
                if (!TextUtils.isEmpty(src) && src.contains(".m3u8")) {
                    // Dropping "amp;" turns an escaped "&amp;" in the attribute into a plain "&"
                    // in the URL.
                    String playlistUrl = src.replace("amp;", "");

                    List<HlsVariant> variants = M3u8Utils.parseM3u8(c, 720, playlistUrl, items);
                    for (HlsVariant variant : variants) {
                        // Variants whose segment list is empty produce no item.
                        if (variant.segments.length() > 0) {
                            VideoItem video = VideoItemFactory.create(variant.url.toString(), mediaReferer, mediaTitle,
                                    variant.quality, duration, vPreview, "");
                            video.codecs = variant.codecs;
                            items.add(video);
                        }
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return items;
    }
}
