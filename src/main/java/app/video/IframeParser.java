/*
 * Builds video items from a page that embeds a player in an iframe. parse first stores the
 * referrer, thumbnail, title and duration in fields. It then fetches the src of the first iframe
 * that SiteResolver accepts through parseFlashvars, and falls back to BaseExtractor.parseSources
 * on the page itself when that gives nothing. parseFlashvars takes <source> tags from the fetched
 * page, or else parses its flashvars object and starts five probeVideoUrl tasks on the shared
 * pool. Each task follows redirects with resolveRedirects and adds to a list it locks, and a latch
 * lets parseFlashvars wait for all five. Since pool threads read the fields, parse must set them
 * before any probe starts.
 */
package app.video;

import android.content.Context;
import android.text.TextUtils;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

import app.common.CallbackAdapter;
import app.download3.SiteResolver;
import app.m3u8.AppRouter;
import app.m3u8.ThreadPoolManager;
import app.m3u8.TlsSocketFactory;
import app.m3u8.VideoItemFactory;
import app.model.VideoItem;
import app.net.HttpClientHolder;

public final class IframeParser extends BaseExtractor {
    /**
     * Set by parse and read when items are built, including by probe tasks running on pool
     * threads.
     */
    public String referrer;
    public String thumbnail = "";
    public String title;
    /**
     * Milliseconds, 0 when the page gives no usable duration.
     */
    public int duration = 0;

    // Follows up to five redirects by hand and returns the last location.
    public static String resolveRedirects(IframeParser iframeParser, String originalUrl) {
        if (TextUtils.isEmpty(originalUrl)) {
            return "";
        }
        String url = originalUrl;
        try {
            // One trust manager serves every attempt, while each connection gets its own
            // TlsSocketFactory built on it.
            SystemTrustManager trustManager = new SystemTrustManager();
            for (int attempt = 0; attempt < 5; attempt++) {
                try {
                    // Spaces are escaped because a Location header may contain them and the URL is
                    // reused as given.
                    URL requestUrl = new URL(url.replace(" ", "%20"));
                    // A non-HTTPS URL makes this cast throw. The catch below then moves to the
                    // next attempt with the same URL, so that URL comes back unchanged.
                    HttpsURLConnection urlConnection = (HttpsURLConnection) requestUrl.openConnection();
                    urlConnection.setRequestMethod("GET");
                    // Automatic redirects are off so that each Location header can be read and
                    // counted against the five attempts.
                    urlConnection.setInstanceFollowRedirects(false);
                    urlConnection.setConnectTimeout(6000);
                    urlConnection.setReadTimeout(6000);
                    urlConnection.setSSLSocketFactory(new TlsSocketFactory(trustManager));
                    int st = urlConnection.getResponseCode();
                    // Statuses 301 to 399 count as redirects. If the Location header is missing,
                    // url becomes null, later attempts throw, and null is returned, which
                    // probeVideoUrl treats as empty.
                    if (st > 300 && st < 400) {
                        url = urlConnection.getHeaderField("Location");
                    } else {
                        // Any other status ends the loop by pushing the counter to its limit, and
                        // the current URL is the result.
                        attempt = 5;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return url;
    }

    /**
     * Runs on the ThreadPoolManager pool and does nothing when key is absent. countDown in finally
     * makes each call count exactly once, even on failure, so latch.await in parseFlashvars cannot
     * hang waiting for a task that failed.
     */
    public final void probeVideoUrl(final JSONObject probeParams, final String key, final ArrayList<VideoItem> arrayList, final CountDownLatch conditionLatch) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (probeParams.has(key)) {
                        String nextUrl = resolveRedirects(IframeParser.this, probeParams.optString(key));
                        // Only absolute http or https results are kept.
                        if (!TextUtils.isEmpty(nextUrl) && nextUrl.startsWith("http")) {
                            // The quality label sits under a companion key, for example
                            // "video_url_text" for "video_url".
                            int h = VideoItem.parseQuality(probeParams.optString(key + "_text"));
                            VideoItem item = VideoItemFactory.create(nextUrl,
                                    IframeParser.this.referrer, IframeParser.this.title, h, IframeParser.this.duration, IframeParser.this.thumbnail, "");
                            // Several probes add to the same list from pool threads.
                            synchronized (arrayList) {
                                arrayList.add(item);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    conditionLatch.countDown();
                }
            }
        });
    }

    public final ArrayList<VideoItem> parse(Context context, String title2, String referrer2, String html) {
        ArrayList<VideoItem> ret = new ArrayList<>();
        this.referrer = referrer2;
        try {
            org.jsoup.nodes.Document document = org.jsoup.Jsoup.parse(html);
            this.thumbnail = AppRouter.getMetaContent(document, "og:image");
            String ogTitle = AppRouter.getMetaContent(document, "og:title");

            // og:title wins over the passed title, so probes see the page's own title when there
            // is one.
            if (!TextUtils.isEmpty(ogTitle)) {
                this.title = ogTitle;
            } else {
                this.title = title2;
            }
            String durationText = AppRouter.getMetaContent(document, "video:duration");
            if (!TextUtils.isEmpty(durationText)) {
                try {
                    // Seconds to milliseconds, for example "120" gives 120000; bad text leaves the
                    // previous value.
                    this.duration = Integer.parseInt(durationText) * 1000;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Iterator<org.jsoup.nodes.Element> it = document.select("iframe").iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                org.jsoup.nodes.Node iframe = it.next();
                if (iframe != null && iframe.hasAttr("src")) {
                    String src = iframe.attr("src");
                    // The first accepted iframe ends the loop, and its result replaces ret even
                    // when it is empty; the check below then falls back.
                    if (SiteResolver.isXvideosPorno(context, src)) {
                        ret = parseFlashvars(src);
                        break;
                    }
                }
            }
            if (ret.isEmpty()) {
                // The page is scanned with the passed title, not the one chosen above.
                ret = BaseExtractor.parseSources(this.duration, referrer2, html, title2, this.thumbnail);
            }
        } catch (Exception e2) {
            CallbackAdapter.printAndReport(e2, e2);
        }
        return ret;
    }

    /**
     * Fetches the iframe page and returns its video items, or an empty list when the request fails
     * or nothing is found.
     */
    public final ArrayList<VideoItem> parseFlashvars(String url) {
        ArrayList<VideoItem> ret = new ArrayList<>();
        try {
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            requestBuilder.url(url);
            okhttp3.Request request = requestBuilder.build();
            okhttp3.Response response = HttpClientHolder.getClient().newCall(request).execute();

            if (response.isSuccessful()) {
                String html = response.body().string();
                // Each further source gets a higher quality guess: 360, 720, 2160, ...
                int q = 360;
                int aux = 1;
                for (org.jsoup.nodes.Node source : org.jsoup.Jsoup.parse(html).select("source")) {
                    if (source != null) {
                        String src = source.attr("src");
                        // The multiplier rises before the empty-src check, so a skipped source
                        // still advances the series; a fourth source would get 8640.
                        q *= aux++;
                        if (!TextUtils.isEmpty(src)) {
                            ret.add(VideoItemFactory.create(src,
                                    this.referrer, this.title, q, this.duration, this.thumbnail, ""));
                        }
                    }
                }
                if (ret.isEmpty()) {
                    // Flag 32 is Pattern.DOTALL, so the object may span lines. The group stops
                    // before "};", and the closing brace is added back on the next line.
                    Matcher match = Pattern.compile("var\\s*flashvars\\s*=(.*?)\\};", 32).matcher(html);
                    if (match.find()) {
                        String flashvars = match.group(1) + "}";
                        JSONObject urls = new JSONObject(flashvars);
                        // The count of 5 matches the five probe calls below, and await blocks
                        // until every task has counted down.
                        CountDownLatch latch = new CountDownLatch(5);
                        probeVideoUrl(urls, "video_url", ret, latch);
                        probeVideoUrl(urls, "video_alt_url", ret, latch);
                        probeVideoUrl(urls, "video_alt_url2", ret, latch);
                        probeVideoUrl(urls, "video_alt_url3", ret, latch);
                        probeVideoUrl(urls, "video_alt_url4", ret, latch);
                        latch.await();
                    }
                }
            }
            response.close();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return ret;
    }
}
