/*
 * Decides whether a URL matches an exclusion pattern, and counts the pinyin readings of a
 * character. isExcluded tests the URL against three single patterns from AppConfig, loading
 * AppConfig when a pattern is empty, then against a list of substrings built once from the remote
 * "exclude_auto_list" value. That list is cached in AppSettings.excludeList, so later remote
 * changes are not seen while it stays set.
 */
package app.common;

import android.content.Context;
import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;

import org.json.JSONArray;

import app.m3u8.AppConfig;
import config.RemoteConfig;

/**
 * URL exclusion checks and a per-character pinyin lookup.
 */
public final class EventFilter {
	public static EventFilter sharedInstance;
	public static final EventFilter INSTANCE = new EventFilter();

	public static EventFilter getInstance() {
		if (sharedInstance == null) {
			sharedInstance = new EventFilter();
		}
		return sharedInstance;
	}

	/**
	 * The number of pinyin readings of a Chinese character (0 for a character that has none); the
	 * download records count a character as Chinese when this is above 0.
	 */
	public static int getCharWidth(char c) {
		String[] readings = PinyinHelper.toHanyuPinyinStringArray(c);
		// A character with several readings returns more than 1.
		return readings == null ? 0 : readings.length;
	}

	public static boolean isExcluded(Context context, String url) {
		// A null or empty URL is never excluded, and no config is loaded for it.
		if (TextUtils.isEmpty(url)) {
			return false;
		}

		if (TextUtils.isEmpty(AppConfig.primaryExcluded))
			AppConfig.ensureLoaded(context);

		if (url.contains(AppConfig.primaryExcluded))
			return true;

		if (TextUtils.isEmpty(AppConfig.secondaryExcluded))
			AppConfig.ensureLoaded(context);

		if (url.contains(AppConfig.secondaryExcluded))
			return true;

		if (TextUtils.isEmpty(AppConfig.tertiaryExcluded))
			AppConfig.ensureLoaded(context);

		if (url.contains(AppConfig.tertiaryExcluded))
			return true;

		// load exclude list
		try {
			// A null list means it has not been built yet; once built it is reused on every call.
			if (AppSettings.excludeList == null) {
				String jsonString = RemoteConfig.getInstance().getString("exclude_auto_list", "[]");
				if(TextUtils.isEmpty(jsonString))
					jsonString = "[]";
				AppSettings.excludeList = new JSONArray(jsonString);
				if(AppSettings.isUscnDisabled(context)) {
					// Only when that setting is on and the device is detected as in the US, China
					// or Singapore, two regional patterns are appended to the list.
					if(RegionDetector.isUnitedStates(context) ||RegionDetector.isChina(context) ||RegionDetector.isSingapore(context)) {
						AppSettings.excludeList.put(AppConfig.getRegionalExcluded(context));
						if(TextUtils.isEmpty(AppConfig.regionalExcluded))
							AppConfig.ensureLoaded(context);
						AppSettings.excludeList.put(AppConfig.regionalExcluded);
					}
				}
			}

		} catch (Exception exception) {
			exception.printStackTrace();
		}
		JSONArray excludes = AppSettings.excludeList;

		try {
			// A null context returns false only here, after the three single patterns have already
			// been checked.
			if (context == null || TextUtils.isEmpty(url) || excludes == null)
				return false;

			for (int i = 0; i < excludes.length(); i++) {
				String str = excludes.getString(i);
				// Empty entries are skipped because contains("") is true for every URL.
				if (!TextUtils.isEmpty(str) && url.contains(str)) {
					return true;
				}
			}
		} catch (Exception exception) {
			// An error while reading an entry ends the scan, and the URL counts as not excluded.
			exception.printStackTrace();
		}
		return false;
	}
}
