/*
 * Holds user settings and counters as one in-memory profile that is stored as a single JSON
 * string. load builds the singleton once: it sets defaults, reads the JSON from MMKV key
 * "user_new" or from the "user_info" preference, and copies each key into a field. save writes the
 * fields back under the same key names. The setters change memory only, so they must be followed
 * by save to persist. If a key is added to load but not to save, it would be lost on the next
 * write.
 */
package app.common;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserProfile {
	/**
	 * Filled by the first load call; it is never replaced afterwards, so all callers share and
	 * mutate this one object.
	 */
	public static UserProfile instance;
	public int appOpenTimes;
	public int premiumUserType;
	public String lifeTimePrice;
	public int lastDownloadQuality;
	/**
	 * A value of 1 is what AppUtils.isNewTheme treats as the new theme.
	 */
	public int themeNew;
	public boolean haveBackFromFinished;
	public boolean haveBackFromReview;
	public boolean alreadyShowShareToFriend;
	public boolean showShareToFriend;
	public int rateUsLateDownloadNum;
	public long addDownloadNums;
	public boolean haveShowGuide;
	public long allowRetryTime;
	/**
	 * Mirrors the legacy boolean "have_show_satisfied" on load: when that flag is true, the count
	 * starts at 1.
	 */
	public int showSatisfiedTimes;
	public int rateFiveStar;
	public long lastShowSatisfy;
	public boolean haveShowSatisfied;
	public boolean haveShowNoCopyrightInquiry;
	public boolean haveShowNoCopyrightAd;
	public boolean haveShowDownloadPopupAd;
	public boolean mainB;
	public boolean filesB;
	public boolean enableDebug;
	public String bigCard;
	public String full;
	public String rv;
	public long lastShowFullAdTime;
	public int downloadFinishedNumber;
	public boolean syncToGallery;
	public int showRateUs;
	public int rateUsDownloadNum;
	public long firstShowRateUsTime;
	public int downloadFinishedNotSeen;
	public int notificationTips;
	public int batteryGuideTip;
	public long lastNotiGuideTime;
	public long lastCloseBatteryGuideTime;
	public int language;
	public long firstOpenAppTime;
	public boolean useMobileData;
	public boolean newUser;
	public int versionNewUser;
	public String fileDir;
	public int playWithMp3Player;
	public String requestWith;
	public boolean clickPrivate;
	public String pinCode;
	public String emailAddress;

	/**
	 * The defaults are set before parsing, so a missing or invalid JSON string still yields a
	 * usable profile with these values. Keys absent from valid JSON take the opt defaults given
	 * below.
	 */
	public static UserProfile load(Context context) {
		if (instance == null) {
			Context appContext = context.getApplicationContext();
			UserProfile profile = new UserProfile();
			profile.enableDebug = false;
			profile.bigCard = "";
			profile.full = "";
			profile.rv = "";
			profile.syncToGallery = true;
			profile.language = -1;
			profile.newUser = true;
			profile.versionNewUser = 0;
			profile.fileDir = "";
			profile.requestWith = "";
			profile.pinCode = "";
			profile.emailAddress = "";
			profile.themeNew = 0;
			String json;
			try {
				MMKV mmkv = MMKV.defaultMMKV();
				json = mmkv.decodeString("user_new");
				// An empty MMKV value triggers a one-time copy of the legacy preference text,
				// handed to mmkv.l under "user_new". An empty legacy value is passed along too.
				if (TextUtils.isEmpty(json)) {
					// Migrate the old preferences value into MMKV.
					json = AppUtils.getPrefs(appContext).getString("user_info", "");
					mmkv.l("user_new", json);
				}
			} catch (Throwable e) {
				e.printStackTrace();
				json = AppUtils.getPrefs(appContext).getString("user_info", "");
			}
			try {
				// Empty text makes the constructor throw before any field is assigned, so the
				// profile keeps the defaults set above.
				JSONObject object = new JSONObject(json);
				profile.enableDebug = object.optBoolean("enable_debug");
				// The three debug strings are read only when enable_debug is true; otherwise they
				// stay "". save mirrors this by writing them only in debug mode.
				if (profile.enableDebug) {
					profile.bigCard = object.optString("big_card");
					profile.full = object.optString("full");
					profile.rv = object.optString("rv");
				}
				profile.lastShowFullAdTime = object.optLong("last_show_full_ad_time", 0L);
				profile.downloadFinishedNumber = object.optInt("download_finished_number", 0);
				profile.syncToGallery = object.optBoolean("sync_to_gallery", true);
				profile.downloadFinishedNotSeen = object.optInt("download_finished_not_seen", 0);
				profile.notificationTips = object.optInt("notification_tips", 0);
				profile.showRateUs = object.optInt("show_rate_us", 0);
				profile.rateUsDownloadNum = object.optInt("rate_us_download_num", 0);
				profile.language = object.optInt("language", -1);
				profile.firstOpenAppTime = object.optLong("first_open_app_time", 0L);
				profile.useMobileData = object.optBoolean("use_mobile_data", false);
				profile.newUser = object.optBoolean("new_user", true);
				profile.versionNewUser = object.optInt("version_new_user", 0);
				profile.fileDir = object.optString("file_dir");
				profile.playWithMp3Player = object.optInt("play_with_mp3player", 0);
				profile.requestWith = object.optString("request_with");
				profile.clickPrivate = object.optBoolean("click_private", false);
				profile.pinCode = object.optString("pin_code");
				profile.emailAddress = object.optString("email_address");
				profile.appOpenTimes = object.optInt("app_open_times", 0);
				profile.premiumUserType = object.optInt("premium_user_type", 0);
				profile.lifeTimePrice = object.optString("life_time_price");
				profile.themeNew = object.optInt("theme_new", 0);
				profile.lastDownloadQuality = object.optInt("last_download_quality", 0);
				profile.haveBackFromFinished = object.optBoolean("have_back_from_finished", false);
				profile.haveBackFromReview = object.optBoolean("have_back_from_review", false);
				profile.alreadyShowShareToFriend = object.optBoolean("is_already_show_share_to_friend", false);
				profile.showShareToFriend = object.optBoolean("is_show_share_to_friend", false);
				profile.firstShowRateUsTime = object.optLong("first_show_rate_us_time", 0L);
				profile.rateUsLateDownloadNum = object.optInt("rate_us_late_download_num", 0);
				profile.addDownloadNums = object.optLong("add_download_nums", 0L);
				profile.haveShowGuide = object.optBoolean("have_show_guide", false);
				profile.allowRetryTime = object.optLong("allow_retry_time", 0L);
				profile.batteryGuideTip = object.optInt("battery_guide_tip", 0);
				profile.lastNotiGuideTime = object.optLong("last_noti_guide_time", 0L);
				profile.lastCloseBatteryGuideTime = object.optLong("last_close_battery_guide_time", 0L);
				if (object.optBoolean("have_show_satisfied", false)) {
					profile.showSatisfiedTimes = 1;
				} else {
					profile.showSatisfiedTimes = object.optInt("show_satisfied_times", 0);
				}
				profile.haveShowSatisfied = object.optBoolean("have_show_satisfied", false);
				profile.rateFiveStar = object.optInt("rate_five_star", 0);
				// The key spelling "last_show_satisify" must stay identical to the one in save, or
				// the value would reset to 0.
				profile.lastShowSatisfy = object.optLong("last_show_satisify", 0L);
				profile.haveShowNoCopyrightInquiry = object.optBoolean("have_show_no_copyright_inquiry", false);
				profile.haveShowNoCopyrightAd = object.optBoolean("have_show_no_copyright_ad", false);
				profile.haveShowDownloadPopupAd = object.optBoolean("have_show_download_popup_ad", false);
				profile.mainB = object.optBoolean("main_b", false);
				profile.filesB = object.optBoolean("files_b", false);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			instance = profile;
		}
		return instance;
	}

	/**
	 * Writes through mmkv.l under "user_new". Only if that throws is the JSON written to the
	 * legacy "user_info" preference. Errors while building the JSON are printed, and nothing is
	 * stored.
	 */
	public final void save(Context context) {
		JSONObject object = new JSONObject();
		try {
			object.put("enable_debug", this.enableDebug);
			if (this.enableDebug) {
				object.put("big_card", this.bigCard);
				object.put("full", this.full);
				object.put("rv", this.rv);
			}
			object.put("last_show_full_ad_time", this.lastShowFullAdTime);
			object.put("download_finished_number", this.downloadFinishedNumber);
			object.put("sync_to_gallery", this.syncToGallery);
			object.put("download_finished_not_seen", this.downloadFinishedNotSeen);
			object.put("notification_tips", this.notificationTips);
			object.put("show_rate_us", this.showRateUs);
			object.put("rate_us_download_num", this.rateUsDownloadNum);
			object.put("language", this.language);
			object.put("first_open_app_time", this.firstOpenAppTime);
			object.put("use_mobile_data", this.useMobileData);
			object.put("new_user", this.newUser);
			object.put("version_new_user", this.versionNewUser);
			object.put("file_dir", this.fileDir);
			object.put("play_with_mp3player", this.playWithMp3Player);
			object.put("request_with", this.requestWith);
			object.put("click_private", this.clickPrivate);
			object.put("pin_code", this.pinCode);
			object.put("email_address", this.emailAddress);
			object.put("app_open_times", this.appOpenTimes);
			object.put("premium_user_type", this.premiumUserType);
			object.put("life_time_price", this.lifeTimePrice);
			object.put("theme_new", this.themeNew);
			object.put("last_download_quality", this.lastDownloadQuality);
			object.put("have_back_from_finished", this.haveBackFromFinished);
			object.put("have_back_from_review", this.haveBackFromReview);
			object.put("is_already_show_share_to_friend", this.alreadyShowShareToFriend);
			object.put("is_show_share_to_friend", this.showShareToFriend);
			object.put("first_show_rate_us_time", this.firstShowRateUsTime);
			object.put("rate_us_late_download_num", this.rateUsLateDownloadNum);
			object.put("add_download_nums", this.addDownloadNums);
			object.put("have_show_guide", this.haveShowGuide);
			object.put("allow_retry_time", this.allowRetryTime);
			object.put("battery_guide_tip", this.batteryGuideTip);
			object.put("last_noti_guide_time", this.lastNotiGuideTime);
			object.put("last_close_battery_guide_time", this.lastCloseBatteryGuideTime);
			object.put("show_satisfied_times", this.showSatisfiedTimes);
			object.put("have_show_satisfied", this.haveShowSatisfied);
			object.put("rate_five_star", this.rateFiveStar);
			object.put("last_show_satisify", this.lastShowSatisfy);
			object.put("have_show_no_copyright_inquiry", this.haveShowNoCopyrightInquiry);
			object.put("have_show_no_copyright_ad", this.haveShowNoCopyrightAd);
			object.put("have_show_download_popup_ad", this.haveShowDownloadPopupAd);
			object.put("main_b", this.mainB);
			object.put("files_b", this.filesB);
			String json = object.toString();
			try {
				MMKV.defaultMMKV().l("user_new", json);
			} catch (Throwable e) {
				e.printStackTrace();
				AppUtils.getPrefs(context).edit().putString("user_info", json).apply();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * These setters change memory only; save must follow for the value to survive a restart.
	 */
	public final void setFirstShowRateUsTime(long time) {
		this.firstShowRateUsTime = time;
	}

	public final void setShowRateUs(int value) {
		this.showRateUs = value;
	}

	public final void setShowShareToFriend() {
		showShareToFriend = true;
	}
}
