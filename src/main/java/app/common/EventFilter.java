package app.common;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.zzoy;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzfx;

import java.util.List;

import org.json.JSONArray;

import app.m3u8.AppConfig;
import config.RemoteConfig;

/**
 * Implements q7.p_2. Also holds URL exclusion checks and a per-character width lookup.
 */
public final class EventFilter implements q7.p_2 {
	public static EventFilter sharedInstance;
	public static zzae analytics;
	public static final EventFilter INSTANCE = new EventFilter();

	/**
	 * Lazily creates its own instance, which is a different object from INSTANCE.
	 */
	public static EventFilter getInstance() {
		if (sharedInstance == null) {
			sharedInstance = new EventFilter();
		}
		return sharedInstance;
	}

	/**
	 * The low 8 bits come from remainingLengths[charIndex] and the ninth bit from a packed flag
	 * table, so the result is 0..511. For example, charIndex 13 reads flag byte 1, mask entry 5.
	 */
	public static short read2bWidth(byte[] bytePairs, int charIndex, byte[] remainingLengths) {
		int byteIndex = charIndex / 8;
		int bitIndex = charIndex % 8;

		short width = (short) (remainingLengths[charIndex] & 0xFF);

		// the flag table holds the ninth bit
		if ((bytePairs[byteIndex] & u5.e_2.a[bitIndex]) != 0) {
			width |= 0x0100;
		}

		return width;
	}

	/**
	 * c must be at least 0x4E00. Each branch rebases the index to 0 for its table: 0x6958 is
	 * 0x4E00 + 7000 and 0x84B0 is 0x4E00 + 14000.
	 */
	public static int getCharWidth(char c) {
		if (0 <= (c - 0x4E00) && (c - 0x4E00) < 7000) {
			return read2bWidth(u5.b_2.a, c - 0x4E00, u5.b_2.b);
		} else if (7000 <= (c - 0x4E00) && (c - 0x4E00) < 14000) {
			return read2bWidth(u5.c_2.a, c - 0x6958, u5.c_2.b);
		} else {
			return read2bWidth(u5.d_2.a, c - 0x84B0, u5.d_2.b);
		}
	}

	/**
	 * An empty url never matches. An unset built-in pattern triggers a config load before it is
	 * tested.
	 */
	public static boolean isExcluded(Context context, String url) {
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
			// The list is built once and cached in AppSettings, so later remote config changes are
			// ignored until excludeList is cleared.
			if (AppSettings.excludeList == null) {
				String jsonString = RemoteConfig.getInstance().getString("exclude_auto_list", "[]");
				if(TextUtils.isEmpty(jsonString))
					jsonString = "[]";
				AppSettings.excludeList = new JSONArray(jsonString);
				// Regional patterns are appended only when this setting is on and the device is in
				// one of these three regions.
				if(AppSettings.isUscnDisabled(context)) {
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
		// A parse failure above leaves this null, which makes the check return false.
		JSONArray excludes = AppSettings.excludeList;

		try {
			if (context == null || TextUtils.isEmpty(url) || excludes == null)
				return false;

			for (int i = 0; i < excludes.length(); i++) {
				String str = excludes.getString(i);
				// Empty entries are skipped because contains("") matches every url.
				if (!TextUtils.isEmpty(str) && url.contains(str)) {
					return true;
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return false;
	}

	@Override
	public Object zza() {
		List flagList = zzfx.a;
		return zzoy.zzau();
	}
}
