/*
 * Finds a player iframe in an HTML page and turns the player page into VideoItems. parse saves its
 * third argument as referer and the page's og:title (or the source URL) as videoTitle. It then
 * dispatches on the first iframe whose src has one of three shapes: a wp-content player.php
 * wrapper, which resolveIframe opens one level deeper; a fixed embed host that needs a Referer
 * header; or a URL matching AppConfig.embedUrlPattern or a fixed embed prefix. parsePlayerPage
 * scrapes setter calls in the player script. When those yield nothing, it follows a canonical link
 * through fetchAndParse, and after that falls back to BaseExtractor.parseSources. The helpers read
 * the referer and videoTitle fields, so parse must run first on the same instance.
 */
package app.video;

import android.content.Context;
import android.text.TextUtils;

import app.download3.SiteResolver;
import app.m3u8.AppConfig;
import app.m3u8.AppRouter;
import app.m3u8.M3u8Utils;
import app.m3u8.UserAgentProvider;
import app.m3u8.VideoItemFactory;
import app.model.HlsVariant;
import app.model.VideoItem;
import okhttp3.Request;
import okhttp3.Response;
import app.net.HttpClientHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Handles pornhub-like embed pages.
 */
public final class EmbedPageExtractor extends MediaDefinitionsExtractor {

	/**
	 * Copied from parse's third argument. It is sent as the Referer header and passed as the
	 * second argument to VideoItemFactory.create.
	 */
	public String referer;
	/**
	 * The page's og:title meta content, or the source URL when that is empty. Every item created
	 * here carries it.
	 */
	public String videoTitle;

	@Override
	public final ArrayList<VideoItem> parse(Context context, String sourceUrl, String pageContent, String jsonText) {
		ArrayList<VideoItem> out = new ArrayList<>();

		// Set before any request so that resolveIframe, parsePlayerPage and fetchAndParse all see
		// it.
		this.referer = pageContent;

		try {
			// The fourth argument is the HTML that is searched for iframes.
			org.jsoup.nodes.Document document = org.jsoup.Jsoup.parse(jsonText);

			String metaTitle = AppRouter.getMetaContent(document, "og:title");
			if (!TextUtils.isEmpty(metaTitle)) {
				this.videoTitle = metaTitle;
			} else {
				this.videoTitle = sourceUrl;
			}

			// The loop returns at the first iframe that fits a rule, so later iframes are never
			// examined. Iframes that fit no rule are skipped.
			Iterator<org.jsoup.nodes.Element> iframeIter = document.getElementsByTag("iframe").iterator();

			while (iframeIter.hasNext()) {
				org.jsoup.nodes.Node iframeNode = iframeIter.next();

				if (iframeNode != null && iframeNode.hasAttr("src")) {
					String src = iframeNode.attr("src");
					// A wrapper iframe returns whatever resolveIframe appended, even an empty
					// list, without trying later iframes.
					if (src.contains("/wp-content/") && src.contains("player.php?v=")) {
						resolveIframe(context, src, out);
						return out;
					}
					if (src.startsWith("https://embed.veopornogratis.xxx/?key=")) {
						return parsePlayerPage(context, src, true);
					}
					if (TextUtils.isEmpty(AppConfig.embedUrlPattern)) AppConfig.load(context);
					// String.matches needs the whole src to match the configured pattern, not just
					// a substring.
					if (src.matches(AppConfig.embedUrlPattern) || src.startsWith("https://www.pornhub.com/embed/")) {
						return parsePlayerPage(context, src, false);
					}
				}
			}

			// Reached when no iframe fits any rule, giving an empty list.
			return out;

		} catch (Exception exception) {
			exception.printStackTrace();
		}

		return out;
	}

	public final ArrayList<VideoItem> fetchAndParse(Context context, String url) {
		ArrayList<VideoItem> out = new ArrayList<>();

		try {
			String ua = UserAgentProvider.getUserAgent(context, "method_4");
			Request.Builder builder = new Request.Builder();
			builder.url(url);
			// The header name comes from AppConfig rather than being fixed, and the value is the
			// "method_4" user agent.
			builder.addHeader(AppConfig.headerName(context), ua);
			Request request = builder.build();
			Response response = HttpClientHolder.getClient().newCall(request).execute();

			if (response.isSuccessful()) {
				String body = response.body().string();
				// Hands the page to the inherited parser with videoTitle and referer as its second
				// and third arguments, so both fields must already be set.
				out.addAll(super.parse(context, videoTitle, referer, body));
			}

			response.close();

			// Every item is tagged with the canonical page it came from, overwriting any pageUrl
			// the parser set.
			for (int i = 0; i < out.size(); ++i) {
				out.get(i).pageUrl = url;
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}

		return out;
	}

	public final void resolveIframe(Context context, String iframeSrc, ArrayList<VideoItem> out) {
		try {
			Request.Builder builder = new Request.Builder();
			builder.url(iframeSrc);
			builder.addHeader("User-Agent", AppConfig.userAgent(context));
			final Request request = builder.build();
			Response response = HttpClientHolder.getClient().newCall(request).execute();

			if (response.isSuccessful()) {
				org.jsoup.nodes.Document document = org.jsoup.Jsoup.parse(response.body().string());

				Iterator<org.jsoup.nodes.Element> iframeIter = document.getElementsByTag("iframe").iterator();
				while (iframeIter.hasNext()) {
					org.jsoup.nodes.Node iframeNode = iframeIter.next();
					if (iframeNode != null && iframeNode.hasAttr("src")) {
						String src = iframeNode.attr("src");
						if (TextUtils.isEmpty(AppConfig.embedUrlPattern)) AppConfig.load(context);
						// Only the first inner iframe matching the configured pattern is parsed,
						// and then the loop stops.
						if (src.matches(AppConfig.embedUrlPattern)) {
							out.addAll(parsePlayerPage(context, src, false));
							break;
						}
					}
				}
			}

			response.close();
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}

	public final ArrayList<VideoItem> parsePlayerPage(Context context, String playerUrl, boolean withReferer) {
		ArrayList<VideoItem> out = new ArrayList<>();

		try {
			Request request;

			// Only the fixed embed host branch sends the stored referer.
			if (withReferer) {
				Request.Builder builder = new Request.Builder();
				builder.url(playerUrl);
				builder.addHeader("Referer", referer);
				request = builder.build();
			} else {
				Request.Builder builder = new Request.Builder();
				builder.url(playerUrl);
				request = builder.build();
			}

			Response response = HttpClientHolder.getClient().newCall(request).execute();

			if (response.isSuccessful()) {
				String content = response.body().string();
				String group;
				String previewUrl = "";

				Matcher previewMatcher = Pattern.compile("setThumbUrl169(.*?);").matcher(content);
				if (previewMatcher.find()) {
					group = previewMatcher.group(1);
					if (!TextUtils.isEmpty(group)) {
						previewUrl = group.substring(2, group.length() - 2);
					}
				}

				Matcher highMatcher = Pattern.compile("setVideoUrlHigh(.*?);").matcher(content);
				if (highMatcher.find()) {
					group = highMatcher.group(1);
					if (!TextUtils.isEmpty(group)) {
						group = group.substring(2, group.length() - 2);
						// The high and low URLs are labelled with fixed qualities, 360 and 250.
						out.add(VideoItemFactory.create(group, referer, videoTitle, 360, 0, previewUrl, ""));
					}
				}

				Matcher lowMatcher = Pattern.compile("setVideoUrlLow(.*?);").matcher(content);
				if (lowMatcher.find()) {
					group = lowMatcher.group(1);
					if (!TextUtils.isEmpty(group)) {
						group = group.substring(2, group.length() - 2);
						out.add(VideoItemFactory.create(group, referer, videoTitle, 250, 0, previewUrl, ""));
					}
				}

				Matcher hlsMatcher = Pattern.compile("setVideoHLS(.*?);").matcher(content);
				if (hlsMatcher.find()) {
					group = hlsMatcher.group(1);
					if (!TextUtils.isEmpty(group)) {
						group = group.substring(2, group.length() - 2);

						// M3u8Utils.parseM3u8 expands the playlist. Variants whose segments are
						// empty produce no item.
						Iterator<HlsVariant> hlsIter = M3u8Utils.parseM3u8(context, 720, group, out).iterator();
						while (hlsIter.hasNext()) {
							HlsVariant variant = hlsIter.next();
							if (variant.segments.length() > 0) {
								String playlistUrl = variant.url;
								VideoItem item = VideoItemFactory.create(playlistUrl, referer, videoTitle, variant.quality, 0, previewUrl, "");
								// The cast truncates any fractional part of the variant duration.
								item.duration = (int) variant.duration;
								item.variantInfo = variant.info;
								out.add(item);
							}
						}
					}
				}

				// Applied before the fallbacks, so items returned by fetchAndParse keep the
				// canonical URL as their pageUrl instead.
				for (int i = 0; i < out.size(); ++i) {
					out.get(i).pageUrl = playerUrl;
				}

				// The canonical-link fallback runs only when none of the setters produced an item.
				if (out.isEmpty()) {
					org.jsoup.nodes.Document document = org.jsoup.Jsoup.parse(content);

					Iterator<org.jsoup.nodes.Element> canonicalIter = document.select("[rel=canonical]").iterator();
					while (canonicalIter.hasNext()) {
						org.jsoup.nodes.Node node = canonicalIter.next();
						if (node != null && node.hasAttr("href")) {
							String href = node.attr("href");
							if (!TextUtils.isEmpty(href) && SiteResolver.isPornhub(context, href)) {
								// This replaces out rather than adding to it, so when several
								// canonical links qualify, the last one wins.
								out = fetchAndParse(context, href);
							}
						}
					}
				}

				if (out.isEmpty()) {
					// Last resort: scans the raw player page for sources.
					out = BaseExtractor.parseSources(0, referer, content, videoTitle, "");
				}
			}

			response.close();

		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}

		return out;
	}
}
