/*
 * Parses an HTML page for iframes and turns the first usable embed into video items. A src with
 * one fixed embed prefix is fetched, its rel=canonical link is read, and when SiteResolver accepts
 * that link the linked page is fetched and passed to the inherited media-definitions parser. Any
 * other src that matches the configured embed pattern is handed to BaseExtractor.extractFromScript
 * instead. parse stores the referer and title in fields that fetchEmbedMedia later reads, so parse
 * must run first on the same instance.
 */
package app.video;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Collector;
import org.jsoup.select.Elements;
import org.jsoup.select.Evaluator;

import app.common.CallbackAdapter;
import app.download3.SiteResolver;
import app.m3u8.AppConfig;
import app.m3u8.AppRouter;
import app.m3u8.UserAgentProvider;
import app.model.VideoItem;
import app.net.HttpClientHolder;
import okhttp3.Request;
import okhttp3.Response;

public final class IframeExtractor extends MediaDefinitionsExtractor {

    /**
     * Referer from the most recent parse call; fetchEmbedMedia forwards it to the inherited
     * parser.
     */
    public String referer;
    /**
     * og:title of the parsed page, or the caller's title when that meta is empty; set in parse and
     * read by fetchEmbedMedia.
     */
    public String title2;

    @Override
    public final ArrayList<VideoItem> parse(Context context, String mediaTitle, String mediaReferer, String document) {
        ArrayList<VideoItem> results = new ArrayList<>();

        referer = mediaReferer;

        try {
            Document parsed = Jsoup.parse(document);

            String apiTitle = AppRouter.getMetaContent(parsed, "og:title");
            if (!TextUtils.isEmpty(apiTitle)) {
                this.title2 = apiTitle;
            } else {
                this.title2 = mediaTitle;
            }

            Elements iframes = parsed.getElementsByTag("iframe");

            // The loop returns at the first iframe that passes either check, so later iframes are
            // never looked at; an empty list comes back when none match or parsing throws.
            for (Element iframe : iframes) {
                if (iframe == null || !iframe.hasAttr("src")) {
                    continue;
                }

                String src = iframe.attr("src");

                if (!TextUtils.isEmpty(src) && src.startsWith("https://www.pornhub.com/embed/")) {
                    return resolveCanonicalEmbed(context, src);
                }

                if (!TextUtils.isEmpty(src)) {
                    // The embed pattern is read from config only when it is first needed and is
                    // still empty.
                    if (TextUtils.isEmpty(AppConfig.embedPattern)) {
                        AppConfig.loadEmbedPattern(context);
                    }

                    if (src.matches(AppConfig.embedPattern)) {
                        return BaseExtractor.extractFromScript(context, mediaTitle, mediaReferer, src);
                    }
                }

            }
        } catch (Exception e) {
            CallbackAdapter.printAndReport(e, e);
        }

        return results;
    }

    public final ArrayList<VideoItem> resolveCanonicalEmbed(Context context, String url) {
        ArrayList<VideoItem> items = new ArrayList<>();

        try {
            Request.Builder builder = new Request.Builder().url(url);

            Request request = builder.build();

            Response response = HttpClientHolder.getClient().newCall(request).execute();
            if (response.isSuccessful()) {
                String responseBody = response.body().string();

                Document parsed = Jsoup.parse(responseBody);

                // Collects every element whose rel attribute equals "canonical", wherever it sits
                // in the page.
                Elements elements = Collector.collect(new Evaluator.AttributeWithValue("rel", "canonical"), parsed);
                for (Element element : elements) {
                    if (element == null || !element.hasAttr("href")) {
                        continue;
                    }

                    String refererUrl = element.attr("href");

                    // Each accepted canonical link replaces items, so with several accepted links
                    // the result is that of the last one.
                    if (!TextUtils.isEmpty(refererUrl) && SiteResolver.isPornhub(context, refererUrl)) {
                        items = fetchEmbedMedia(context, refererUrl);
                    }

                }
            }

            response.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return items;
    }

    public final ArrayList<VideoItem> fetchEmbedMedia(Context context, String uri) {
        ArrayList<VideoItem> results = new ArrayList<>();

        try {
            String userAgent = UserAgentProvider.getUserAgent(context, "method_4");

            Request.Builder builder = new Request.Builder()
                    .url(uri)
                    .header(AppConfig.getRefererHeader(context), userAgent);

            Request request = builder.build();

            Response response = HttpClientHolder.getClient().newCall(request).execute();
            if (response.isSuccessful()) {
                String responseBody = response.body().string();
                // The inherited parser gets title2 and referer from the earlier parse call, not
                // values taken from uri.
                results.addAll(super.parse(context, title2, referer, responseBody));
            }

            response.close();

            // Every resulting item then gets the fetched page URI as its referer, replacing
            // whatever the parser set.
            for (int i = 0; i < results.size(); i++) {
                results.get(i).referer = uri;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return results;
    }
}
