/*
 * Turns a JSON array of base64-wrapped video URLs into at most one VideoItem. parse decodes the
 * "video_url" of every entry, but only the last entry's URL is kept. It probes that URL with a
 * one-byte range request, and it builds an item only when the server answers with a video content
 * type. buildScreenshotUrl derives the preview image URL from the decoded URL and may load
 * AppConfig first. Any failure is logged and returns an empty list.
 */
package app.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import app.m3u8.AppConfig;
import app.m3u8.UserAgentProvider;
import app.m3u8.VideoItemFactory;
import app.model.VideoItem;
import okhttp3.Request;
import okhttp3.Response;
import app.net.HttpClientHolder;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Extracts video from a base64-wrapped URL embedded in JSON.
 */
public final class Base64VideoExtractor extends BaseExtractor {

	/**
	 * Builds a screenshot URL from the source page URL. Returns an empty string if no id matches.
	 */
	public static String buildScreenshotUrl(Context context, String sourceUrl) {
		// Stays empty when nothing matches or an exception is thrown, so callers get "" rather
		// than null.
		String result = "";

		try {
			// The id is the whole match (group 0). It is placed between the configured media base
			// URL and a fixed screenshot suffix.
			Matcher matcher = Pattern.compile("").matcher(sourceUrl);
			if (matcher.find()) {
				String id = matcher.group(0);
				if (!TextUtils.isEmpty(id)) {
					StringBuilder builder = new StringBuilder();
					// AppConfig is read from the context only when its static media base URL is
					// still empty.
					if (TextUtils.isEmpty(AppConfig.mediaBaseUrl)) AppConfig.load(context);
					builder.append(AppConfig.mediaBaseUrl);
					builder.append(id);
					builder.append("screenshots/1.jpg");
					result = builder.toString();
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}

		return result;
	}

	public final ArrayList<VideoItem> parse(Context context, String sourceUrl, String baseUrl, String jsonArray) {
		ArrayList<VideoItem> out = new ArrayList<>();

		try {
			JSONArray array = new JSONArray(jsonArray);
			// This is reassigned on every iteration, so only the last array entry decides which
			// URL is probed.
			String videoUrl = "";

			for (int i = 0; i < array.length(); ++i) {
				JSONObject item = array.getJSONObject(i);
				String encoded = item.optString("video_url");

				encoded = encoded.replace("", "");
				encoded = encoded.replace("", "");
				encoded = encoded.replace("", "");
				encoded = encoded.replace("", "");
				encoded = encoded.replace("", "");

				// The first comma-separated piece is the address and the optional second piece is
				// its query string. Any further pieces are ignored.
				String[] pieces = encoded.split(",");

				// Flag 0 is Base64.DEFAULT. Malformed input throws IllegalArgumentException, which
				// ends parse through the outer catch.
				byte[] firstDecoded = Base64.decode(pieces[0], 0);
				videoUrl = new String(firstDecoded, StandardCharsets.UTF_8);
				// A decoded value that does not start with "http" is treated as relative and is
				// prefixed with VideoItemFactory.getBaseUrl(baseUrl).
				if (!videoUrl.startsWith("http")) videoUrl = VideoItemFactory.getBaseUrl(baseUrl) + videoUrl;

				if (pieces.length > 1) {
					byte[] secondDecoded = Base64.decode(pieces[1], 0);
					videoUrl = videoUrl + "?" + new String(secondDecoded, StandardCharsets.UTF_8);
				}
			}

			// An empty JSON array leaves videoUrl empty, so no network request is made.
			if (TextUtils.isEmpty(videoUrl)) return out;

			String previewUrl = buildScreenshotUrl(context, videoUrl);

			// Probe with a one-byte range request to check the content type.
			Request.Builder probeBuilder = new Request.Builder();
			probeBuilder.url(videoUrl);
			probeBuilder.addHeader("Range", "bytes=0-0");
			probeBuilder.addHeader("User-agent", UserAgentProvider.getUserAgent());
			final Request probeRequest = probeBuilder.build();
			// execute() is synchronous, so this must run off the Android main thread.
			Response probeResponse = HttpClientHolder.getClient().newCall(probeRequest).execute();

			if (probeResponse.isSuccessful()) {
				String contentType = probeResponse.header("Content-Type");
				if (contentType == null) contentType = "";
				// A missing header is normalised to "", which fails this check. For example,
				// "video/mp4" is accepted and "text/html" yields no item.
				if (!TextUtils.isEmpty(contentType) && contentType.startsWith("video/")) {
					// The response's request URL is the URL after any redirects OkHttp followed,
					// so the item points at the final location.
					String finalUrl = probeResponse.request().url().toString();
					if (TextUtils.isEmpty(finalUrl) || finalUrl.equals(videoUrl)) {
						finalUrl = videoUrl;
					}
					VideoItem video = VideoItemFactory.create(finalUrl, baseUrl, sourceUrl, 720, 0, previewUrl, "");
					// Only a positive length is copied, so an unknown length leaves the item's
					// default size.
					long contentLength = VideoItemFactory.getContentLength(probeResponse);
					if (contentLength > 0L) video.size = contentLength;
					out.add(video);
				}
			}

			probeResponse.close();
		} catch (Exception exception) {
			exception.printStackTrace();
		}

		return out;
	}
}
