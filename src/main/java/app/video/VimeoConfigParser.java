/*
 * Reads an embedded player config JSON and appends VideoItems to the caller's list. It first takes
 * every request.files.progressive entry with a non-empty url, using its "quality" for the height.
 * Only when the list is still empty does it fall through to a nested map of playlist sources under
 * files. It expands each playlist with M3u8Utils.parseM3u8 and stops after the first source that
 * yields items. Duration and thumbnail come from the optional "video" object, and errors are
 * logged with earlier items kept.
 */
package app.video;

import android.content.Context;
import android.text.TextUtils;

import app.m3u8.M3u8Utils;
import app.m3u8.VideoItemFactory;
import app.model.HlsVariant;
import app.model.VideoItem;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses an embedded player config JSON blob.
 */
public final class VimeoConfigParser extends BaseExtractor {

	public static void parseProgressiveJson(Context context, String sourceUrl, String baseUrl, String jsonText, ArrayList<VideoItem> out) {
		try {
			JSONObject root = new JSONObject(jsonText);
			JSONObject videoObj = root.optJSONObject("video");

			int durationMs = 0;
			String thumbnail = "";

			if (videoObj != null) {
				// Converts seconds to milliseconds, and a missing duration stays 0.
				durationMs = videoObj.optInt("duration") * 1000;
				thumbnail = videoObj.optString("thumbnail_url");
			}

			try {
				JSONObject requestObj = root.getJSONObject("request");
				JSONObject filesObj = requestObj.getJSONObject("files");
				JSONArray progressive = filesObj.getJSONArray("progressive");

				for (int i = 0; i < progressive.length(); ++i) {
					JSONObject entry = progressive.getJSONObject(i);
					String url = entry.optString("url");
					if (!TextUtils.isEmpty(url)) {
						// A missing "quality" is passed to VideoItem.parseQuality as "".
						int height = VideoItem.parseQuality(entry.optString("quality", ""));
						out.add(
							VideoItemFactory.create(
								url,
								baseUrl,
								sourceUrl,
								height,
								durationMs,
								thumbnail,
								""
							)
						);
					}
				}
			} catch (Exception exception) {
				exception.printStackTrace();
			}

			// Checks the whole list, including items the caller added before this call, so a
			// non-empty list on entry skips the playlist fallback.
			if (!out.isEmpty()) return;

			// Fall back to the playlist entries when no progressive file was found.
			JSONObject requestObj = root.getJSONObject("request");
			JSONObject filesObj = requestObj.getJSONObject("files");
			// Missing nested objects throw here, and the outer handler logs the exception and
			// returns.
			JSONObject groupObj = filesObj.getJSONObject("");
			JSONObject sourcesObj = groupObj.getJSONObject("");

			Iterator<String> keysIter = sourcesObj.keys();
			while (keysIter.hasNext()) {
				String key = keysIter.next();
				JSONObject item = sourcesObj.getJSONObject(key);
				// Sources without a "url" are skipped.
				if (!item.has("url")) continue;

				String playlistUrl = item.getString("url");

				Iterator<HlsVariant> variantIter = M3u8Utils.parseM3u8(context, 720, playlistUrl, out).iterator();
				while (variantIter.hasNext()) {
					HlsVariant variant = variantIter.next();
					if (variant.segments.length() > 0) {
						String variantUrl = variant.url;
						VideoItem video = VideoItemFactory.create(variantUrl, baseUrl, sourceUrl, variant.quality, durationMs, thumbnail, "");
						// The playlist's own duration is used only when the config supplied none,
						// truncated by the cast.
						if (durationMs == 0 && variant.duration > 0.0) video.duration = (int) variant.duration;
						video.variantInfo = variant.info;
						out.add(video);
					}
				}

				// Stops at the first source that produced any item, so later sources are not
				// fetched.
				if (!out.isEmpty()) break;
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
