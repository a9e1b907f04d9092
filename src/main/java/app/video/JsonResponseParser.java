/*
 * Turns a JSON API response into VideoItems, one per key in a "files" object. parse accepts
 * "response" either as an object (its "current_video", or else the first element of "items") or as
 * an array (the first element of "items" in each array entry). Each chosen object goes to
 * addFilesFromJson, which also picks the title, duration and first image as the preview. If
 * navigating the JSON throws, parse adds the results of BaseExtractor.parseSources over the raw
 * text. Both constructors do nothing.
 */
package app.video;

import android.content.Context;

import app.m3u8.VideoItemFactory;
import app.model.VideoItem;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses the generic JSON API response with "files" object containing quality keys prefixed by a
 * known magic string.
 */
public final class JsonResponseParser extends BaseExtractor {

	public static String baseUrl;
	public static String prefix = "";

	public JsonResponseParser() {
	}

	public static void addFilesFromJson(JSONObject json, ArrayList<VideoItem> out, String referer) {
		try {
			String previewUrl = "";

			try {
				// A missing "image" array is caught here, so files are still read without a
				// preview.
				JSONArray images = json.getJSONArray("image");
				JSONObject imageObj = images.getJSONObject(0);
				previewUrl = imageObj.optString("url");
			} catch (Exception exception) {
				exception.printStackTrace();
			}

			String title = json.optString("title");

			JSONObject files = json.getJSONObject("files");

			// Converts seconds to milliseconds, and a missing duration gives 0.
			int durationMs = json.optInt("duration") * 1000;
			Iterator<String> keys = files.keys();

			while (keys.hasNext()) {
				String key = keys.next();
				String keyPrefix = "";

				if (key.startsWith(keyPrefix)) {
					// Drops the first four characters of the key before parsing the quality, so
					// "abcd720" yields "720". A key shorter than four characters throws, which
					// ends the loop and keeps the items already added.
					String qualityStr = key.substring(4);
					int height = VideoItem.parseQuality(qualityStr);
					String url = files.getString(key);
					out.add(VideoItemFactory.create(url, referer, title, height, durationMs, previewUrl, ""));
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	public final ArrayList<VideoItem> parse(Context context, String sourceUrl, String pageContent, String jsonText) {
		ArrayList<VideoItem> out = new ArrayList<>();

		try {
			JSONObject root = new JSONObject(jsonText);

			// opt returns null for a missing key, so neither branch runs and the list stays empty
			// without using the fallback.
			if (root.opt("response") instanceof JSONObject) {
				JSONObject responseObj = root.getJSONObject("response");
				if (responseObj.opt("current_video") instanceof JSONObject) {
					JSONObject videoObj = responseObj.getJSONObject("current_video");
					addFilesFromJson(videoObj, out, pageContent);
				} else {
					// A missing or empty "items" array throws, which triggers the parseSources
					// fallback below.
					JSONArray itemsArray = responseObj.getJSONArray("items");
					JSONObject firstItem = itemsArray.getJSONObject(0);
					addFilesFromJson(firstItem, out, pageContent);
				}
			} else if (root.opt("response") instanceof JSONArray) {
				JSONArray responseArray = root.getJSONArray("response");

				for (int i = 0; i < responseArray.length(); ++i) {
					JSONObject item = responseArray.getJSONObject(i);

					if (item.opt("items") instanceof JSONArray) {
						JSONArray itemsArray = item.getJSONArray("items");
						JSONObject firstItem = itemsArray.getJSONObject(0);

						addFilesFromJson(firstItem, out, pageContent);
					}
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();
			// Fallback results are appended after any items that were added before the exception.
			out.addAll(BaseExtractor.parseSources(0, pageContent, jsonText, sourceUrl, ""));
		}

		return out;
	}

	public JsonResponseParser(int kind) {
	}
}
