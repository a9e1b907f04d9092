/*
 * Formats durations, caches the app's shared preferences and asks the media scanner to index
 * downloaded files. The cached preferences object from getPrefs is the store that the queue and
 * profile classes in this package fall back to. isNewTheme reads the theme flag from the
 * UserProfile singleton, so its first call triggers the profile load.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import app.m3u8.FileTypes;

import java.io.File;
import java.util.Formatter;
import java.util.Locale;

public class AppUtils {
	/**
	 * Holds the "video_downloader" preferences once getPrefs has run; it stays null until then.
	 */
	public static SharedPreferences prefs;

	/**
	 * Only values between 1 ms and one day are formatted; 0, negatives and a full day or more give
	 * "00:00". For example, 3723000 ms gives hours 1, minutes 2 and seconds 3, so the result is
	 * "01:02:03". 62000 ms has no hours, so the short form "01:02" is used.
	 */
	public static String formatDuration(long millis) {
		if (millis > 0 && millis < 86400000) {
			long seconds = (millis / 1000) % 60;
			long minutes = (millis / 60000) % 60;
			long hours = millis / 3600000;
			StringBuilder sb = new StringBuilder();
			Formatter formatter = new Formatter(sb, Locale.getDefault());
			if (hours > 0) {
				return formatter.format("%02d:%02d:%02d", Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)).toString();
			}
			return formatter.format("%02d:%02d", Long.valueOf(minutes), Long.valueOf(seconds)).toString();
		}
		return "00:00";
	}

	/**
	 * The context passed on the first call decides where the preferences come from; later calls
	 * ignore their context and return the cached object.
	 */
	public static SharedPreferences getPrefs(Context context) {
		if (prefs == null) {
			prefs = context.getSharedPreferences("video_downloader", 0);
		}
		return prefs;
	}

	public static boolean isNewTheme(Context context) {
		if (context == null) {
			return false;
		}
		return UserProfile.load(context).themeNew == 1;
	}

	/** Asks the media scanner to index the file if its extension is a known media type. */
	public static void scanMediaFile(Context context, String path) {
		boolean matches = false;
		// The three extension lists are checked in order, and the first suffix match ends the
		// search. A path matching none of them returns without sending anything.
		for (String ext : FileTypes.getInstance().primaryExtensions) {
			if (path.endsWith(ext)) {
				matches = true;
				break;
			}
		}
		if (!matches) {
			for (String ext : FileTypes.getInstance().secondaryExtensions) {
				if (path.endsWith(ext)) {
					matches = true;
					break;
				}
			}
		}
		if (!matches) {
			for (String ext : FileTypes.getInstance().tertiaryExtensions) {
				if (path.endsWith(ext)) {
					matches = true;
					break;
				}
			}
		}
		if (!matches) {
			return;
		}
		try {
			// Failures to send the broadcast are only printed, so callers never see an exception
			// from this step.
			context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(path))));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
