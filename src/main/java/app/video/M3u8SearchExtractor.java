/*
 * Collects HLS renditions for a page that links to a playlist search endpoint. parse takes the
 * first anchor whose href contains "/search/m3u8?id=", reads og:image as the thumbnail and hands
 * the href to fetchM3u8Links, with the page URL as referer. fetchM3u8Links requests that href
 * without following redirects and reads the playlist address embedded after a '#' in the Location
 * header. It appends one VideoItem per usable variant to the caller's list. Errors are printed and
 * leave the list as filled so far.
 */
package app.video;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import app.download.parse.DownloadTaskHelper;
import app.m3u8.AppRouter;
import app.m3u8.M3u8Utils;
import app.m3u8.VideoItemFactory;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import app.model.HlsVariant;
import app.model.VideoItem;

public final class M3u8SearchExtractor extends BaseExtractor {

    /**
     * Redirects are disabled because only the Location header of the redirect reply is read; a
     * non-redirect reply, or a Location lacking "#http" or ".m3u8", adds nothing.
     */
    public static void fetchM3u8Links(Context context, String referer, String searchUrl, String title, String thumbnail, ArrayList<VideoItem> arrayList) {
        try {
            Request.Builder httpRequestBuilder = new Request.Builder();
            httpRequestBuilder.url(searchUrl);
            Request request = httpRequestBuilder.build();
            OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            httpClientBuilder.connectTimeout(30L, unit);
            httpClientBuilder.readTimeout(30L, unit);
            httpClientBuilder.writeTimeout(30L, unit);
            httpClientBuilder.cookieJar(new DownloadTaskHelper());
            httpClientBuilder.followRedirects(false);
            httpClientBuilder.followSslRedirects(false);
            Response response = httpClientBuilder.build().newCall(request).execute();
            if (response.isRedirect()) {
                // The redirect target carries the playlist URL after a '#'
                String location = response.header("location");
                if (location != null && location.contains("#http") && location.contains(".m3u8")) {
                    // indexOf finds the '#' before "http" and +1 skips it, so the parsed address
                    // starts at "http"; the result list itself is also handed to parseM3u8.
                    Iterator<HlsVariant> iterator = M3u8Utils.parseM3u8(context, 720, location.substring(location.indexOf("#http") + 1), arrayList).iterator();
                    while (iterator.hasNext()) {
                        HlsVariant variant = iterator.next();
                        // Only variants with a non-empty segments string become items, each
                        // keeping the variant's codecs.
                        if (variant.segments.length() > 0) {
                            VideoItem videoItem = VideoItemFactory.create(variant.url, referer, title, variant.quality, 0, thumbnail, "");
                            videoItem.codecs = variant.codecs;
                            arrayList.add(videoItem);
                        }
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public final ArrayList<VideoItem> parse(Context context, String title, String pageUrl, String html) {
        ArrayList<VideoItem> arrayList = new ArrayList<>();
        try {
            org.jsoup.nodes.Document document = org.jsoup.Jsoup.parse(html);
            String thumbnail = AppRouter.getMetaContent(document, "og:image");
            Iterator<org.jsoup.nodes.Element> iterator = document.getElementsByTag("a").iterator();
            while (iterator.hasNext()) {
                org.jsoup.nodes.Node node = iterator.next();
                if (node != null && node.hasAttr("href")) {
                    String href = node.attr("href");
                    if (href.contains("/search/m3u8?id=")) {
                        // Returns after the first matching anchor even when it produced no items,
                        // so later matching anchors are never tried.
                        fetchM3u8Links(context, pageUrl, href, title, thumbnail, arrayList);
                        return arrayList;
                    }
                }
            }
            return arrayList;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return arrayList;
    }
}
