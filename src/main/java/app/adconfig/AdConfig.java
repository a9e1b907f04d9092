/*
 * Answers the app's questions about which ads to show, how long to wait and which ad background
 * colours to use, reading values from remote config or from a debug path. Most methods branch on
 * DrawableLoader.isDebugMode(). In debug mode they read a local override through ProtoFactory or
 * its MMKV store. Otherwise they read a string from RemoteConfig and fall back to a hard-coded
 * default when it is blank or fails to parse. The 0/1 switches treat only "1" as on, and the
 * timing getters return milliseconds. isRemoteSwitchOn parses a richer per-SDK syntax and hands
 * percentage entries to isAdAllowedByLimit, which persists each outcome in the store and copies it
 * into the static enableAdCache.
 */
package app.adconfig;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import ads2.AdManager;
import ads2.PurchaseHelper;
import app.text.crypto.RemoteConfig;
import app.util.ProtoFactory;
import app.MainApplication;
import com.talvelor.bases.component.activitys.ViewModelActivity;
import com.tencent.mmkv.MMKV;

import java.util.Random;

import drawable.DrawableLoader;

public final class AdConfig {
    /**
     * Holds the outcome of the latest isAdAllowedByLimit call, whichever remote key that call was
     * for. It stays null until that method first runs, so unboxing it earlier throws a
     * NullPointerException.
     */
    public static Boolean enableAdCache = null;

    /**
     * Unlike the 0/1 switches below, this one goes through isRemoteSwitchOn under
     * enable_new_third_lock_ad, so the result can depend on the SDK level and on a percentage
     * roll.
     */
    public static boolean isNewThirdLockAdEnabled() {
        boolean isNewAd = false;
        if (DrawableLoader.isDebugMode()) {
            // In debug mode the saved debug_new_third_lock_ad_value, or "on" when unset, becomes
            // the fallback string handed to isRemoteSwitchOn in place of the release fallback
            // "on".
            String debugNewThirdLock = ProtoFactory.getStringOrDefault("debug_new_third_lock_ad_value", "on");
            isNewAd = AdConfig.isRemoteSwitchOn("enable_new_third_lock_ad", debugNewThirdLock);
        } else {
            isNewAd = AdConfig.isRemoteSwitchOn("enable_new_third_lock_ad", "on");
        }
        return isNewAd;
    }

    /**
     * Release builds read is_enable_self_theme_full_ad. Debug builds use the store's answer for
     * DebugSelfThemeFull, or true when the store is null.
     */
    public static boolean isSelfThemeFullAdEnabled() {
        String attachAdPosition = "1";
        if (DrawableLoader.isDebugMode()) {
            MMKV mmkv = ProtoFactory.store;
            // The debug flag is turned into "1" or "0" so both branches can share the string check
            // below.
            boolean isEnableAd = mmkv != null ? mmkv.a("DebugSelfThemeFull", true) : true;
            String isEnabled = "0";
            if (isEnableAd) {
                isEnabled = "1";
            }
            attachAdPosition = isEnabled;
        } else {
            attachAdPosition = RemoteConfig.getString("is_enable_self_theme_full_ad", "1");
        }
        // A blank or null value counts as "1", so the ad stays on when the key is empty.
        if (TextUtils.isEmpty((CharSequence)attachAdPosition)) {
            attachAdPosition = "1";
        }
        String attachAdId = attachAdPosition;
        // Only an exact "1" enables the ad. "0" and any other text, such as "true" or " 1", give
        // false.
        if (attachAdId.equals("1")) {
            return true;
        }
        if (!attachAdId.equals("0")) return false;
        return false;
    }

    /**
     * Uses the same 0/1 scheme as isSelfThemeFullAdEnabled, keyed on is_enable_self_unlock_full_ad
     * in release and DebugSelfUnlockFull in debug. Both paths default to enabled.
     */
    public static boolean isSelfUnlockFullAdEnabled() {
        String attachAdPosition = "1";
        if (DrawableLoader.isDebugMode()) {
            MMKV mmkv = ProtoFactory.store;
            boolean isEnableAd = mmkv != null ? mmkv.a("DebugSelfUnlockFull", true) : true;
            String isEnabled = "0";
            if (isEnableAd) {
                isEnabled = "1";
            }
            attachAdPosition = isEnabled;
        } else {
            attachAdPosition = RemoteConfig.getString("is_enable_self_unlock_full_ad", "1");
        }
        // A blank value falls back to "1", the enabled state.
        if (TextUtils.isEmpty((CharSequence)attachAdPosition)) {
            attachAdPosition = "1";
        }
        String attachAdId = attachAdPosition;
        // Any value other than exactly "1" yields false.
        if (attachAdId.equals("1")) {
            return true;
        }
        if (!attachAdId.equals("0")) return false;
        return false;
    }

    // Returns true unless this device is in the remote disable list.
    public static boolean isThirdLockAllowedDevice() {
        Context context = MainApplication.appContext;
        // Entries are "BRAND DEVICE" pairs separated by commas, matching the format built on the
        // next line.
        String disableDevices = RemoteConfig.getString("third_lock_ad_disable_devices_new", "TECNO TECNO-BG6m,motorola ellis,Nokia MKDA,Itel itel-A632WM,Nokia WVR_sprout,TECNO TECNO-BF7,Nokia ROGA_sprout,Safaricom Neon_Smarta_2,Itel itel-A632W,Itel itel-A512W,Itel itel-A513W,Infinix Infinix-X665C,ACE BUZZ_5_Prime,Nokia HKEA,Nokia IRM_sprout,lge mdh15lm,vivo 1904,realme RMX2185,Nokia DRSA_sprout,motorola deen_sprout,T-Mobile Newcastle,Lenovo 8505X,Nokia MGKA_sprout,Vortex HD65_Ultra,TECNO TECNO-KD7h,xiaomi jasmine_sprout,realme RMX3063,TECNO TECNO-BF7h,Itel itel-S661W,Lenovo X306X,Nokia DRDA_sprout,Itel itel-A661W,KYOCERA S4-KC_sprout,TECNO TECNO-BD2d,Lenovo X306F,realme RE5C9F,realme RE87BAL1,Infinix Infinix-X6525D,Itel itel-A662L,TECNO TECNO-KC8,Lenovo 8505F,vivo 2015,motorola lake_n,HTC Wildfire_E6_Star");
        String brandDevice = Build.BRAND + " " + Build.DEVICE;
        // The check is a substring search over the whole string, not a split on commas, so case
        // must match exactly. A device name that is a prefix of a listed one also matches: "Nokia
        // HKE" would be found inside "Nokia HKEA". An empty list allows every device.
        return TextUtils.isEmpty((CharSequence)disableDevices) || !disableDevices.contains(brandDevice);
    }

    /**
     * This switch is off by default. Debug builds use the store's answer for
     * debug_is_enable_third_lock_back with false, and release builds need
     * is_enable_third_lock_back to be exactly "1".
     */
    public static boolean isThirdLockBackEnabled() {
        if (DrawableLoader.isDebugMode()) {
            MMKV mmkv = ProtoFactory.store;
            boolean isEnableAd = mmkv != null ? mmkv.a("debug_is_enable_third_lock_back", false) : false;
            return isEnableAd;
        }
        String isEnableStr = RemoteConfig.getString("is_enable_third_lock_back", "0");
        // A blank remote value is treated as "0", so the feature stays off.
        if (TextUtils.isEmpty((CharSequence)isEnableStr)) {
            isEnableStr = "0";
        }
        if (!isEnableStr.equals("1")) return false;
        return true;
    }

    /**
     * Uses the same 0/1 scheme as the other full-ad switches, under is_enable_third_theme_full_ad
     * and DebugThirdThemeFull. A blank value or a null store means enabled.
     */
    public static boolean isThirdThemeFullAdEnabled() {
        String attachAdPosition = "1";
        if (DrawableLoader.isDebugMode()) {
            MMKV mmkv = ProtoFactory.store;
            boolean isEnableAd = mmkv != null ? mmkv.a("DebugThirdThemeFull", true) : true;
            String isEnabled = "0";
            if (isEnableAd) {
                isEnabled = "1";
            }
            attachAdPosition = isEnabled;
        } else {
            attachAdPosition = RemoteConfig.getString("is_enable_third_theme_full_ad", "1");
        }
        if (TextUtils.isEmpty((CharSequence)attachAdPosition)) {
            attachAdPosition = "1";
        }
        String attachAdId = attachAdPosition;
        // Only "1" enables; "0" or unexpected text disables.
        if (attachAdId.equals("1")) {
            return true;
        }
        if (!attachAdId.equals("0")) return false;
        return false;
    }

    /**
     * Uses the same 0/1 scheme under is_enable_unlock_app_full_ad and DebugUnlockAppFull,
     * defaulting to enabled.
     */
    public static boolean isUnlockAppFullAdEnabled() {
        String attachAdPosition = "1";
        if (DrawableLoader.isDebugMode()) {
            MMKV mmkv = ProtoFactory.store;
            boolean isEnableAd = mmkv != null ? mmkv.a("DebugUnlockAppFull", true) : true;
            String isEnabled = "0";
            if (isEnableAd) {
                isEnabled = "1";
            }
            attachAdPosition = isEnabled;
        } else {
            attachAdPosition = RemoteConfig.getString("is_enable_unlock_app_full_ad", "1");
        }
        if (TextUtils.isEmpty((CharSequence)attachAdPosition)) {
            attachAdPosition = "1";
        }
        String attachAdId = attachAdPosition;
        // Any value except exactly "1" returns false.
        if (attachAdId.equals("1")) {
            return true;
        }
        if (!attachAdId.equals("0")) return false;
        return false;
    }

    // Returns true unless this device is in the remote disable list.
    public static boolean isLauncherDisabledDevice() {
        Context context = MainApplication.appContext;
        // Reads its own key, use_launcher_disable_devices, with the same default list as
        // isThirdLockAllowedDevice.
        String launcherDisableDevices = RemoteConfig.getString("use_launcher_disable_devices", "TECNO TECNO-BG6m,motorola ellis,Nokia MKDA,Itel itel-A632WM,Nokia WVR_sprout,TECNO TECNO-BF7,Nokia ROGA_sprout,Safaricom Neon_Smarta_2,Itel itel-A632W,Itel itel-A512W,Itel itel-A513W,Infinix Infinix-X665C,ACE BUZZ_5_Prime,Nokia HKEA,Nokia IRM_sprout,lge mdh15lm,vivo 1904,realme RMX2185,Nokia DRSA_sprout,motorola deen_sprout,T-Mobile Newcastle,Lenovo 8505X,Nokia MGKA_sprout,Vortex HD65_Ultra,TECNO TECNO-KD7h,xiaomi jasmine_sprout,realme RMX3063,TECNO TECNO-BF7h,Itel itel-S661W,Lenovo X306X,Nokia DRDA_sprout,Itel itel-A661W,KYOCERA S4-KC_sprout,TECNO TECNO-BD2d,Lenovo X306F,realme RE5C9F,realme RE87BAL1,Infinix Infinix-X6525D,Itel itel-A662L,TECNO TECNO-KC8,Lenovo 8505F,vivo 2015,motorola lake_n,HTC Wildfire_E6_Star");
        // Build.BRAND and Build.DEVICE are joined with one space to match the list format, for
        // example "vivo 1904". Because the check is a substring search, a partial name can also
        // hit.
        String brandDevice = Build.BRAND + " " + Build.DEVICE;
        return TextUtils.isEmpty((CharSequence)launcherDisableDevices) || !launcherDisableDevices.contains(brandDevice);
    }

    /*
     * Parses a comma-separated switch list: "on", "off", "N+" (SDK N and above),
     * "N" (exactly SDK N), "N:percent" and "other:percent".
     */
    @SuppressLint(value={"DefaultLocale"})
    public static boolean isRemoteSwitchOn(String remoteKey, String defaultValue) {
        boolean enable;
        String enableSwitchStr = RemoteConfig.getString(remoteKey, defaultValue);
        try {
            enable = false;
            // A null or empty config value disables the switch outright, before any entry is
            // parsed.
            if (TextUtils.isEmpty((CharSequence)enableSwitchStr)) {
                return false;
            }
            // Entries are not trimmed. "on, 30+" yields " 30+", whose parseInt throws, and the
            // catch then turns the whole switch on.
            String[] sdkSwitchSplit = enableSwitchStr.split(",");
            int length = sdkSwitchSplit.length;
            int n = 0;
            // Entries run left to right. "on", "off", "other:p" and an "N:p" for another SDK only
            // set enable, so the last of them wins, while an exact SDK match returns at once. For
            // "off,30+" on SDK 33, enable goes false, then 33 >= 30 returns true.
            while (n < length) {
                String sdkSwitchStr = sdkSwitchSplit[n];
                if (TextUtils.equals((CharSequence)"on", (CharSequence)sdkSwitchStr)) {
                    enable = true;
                } else if (TextUtils.equals((CharSequence)"off", (CharSequence)sdkSwitchStr)) {
                    enable = false;
                } else if (sdkSwitchStr.contains("+")) {
                    // A "+" entry can only return true. When the device is older, the loop moves
                    // on and enable keeps its earlier value.
                    if (Build.VERSION.SDK_INT >= Integer.parseInt(sdkSwitchStr.replace("+", ""))) {
                        return true;
                    }
                } else if (sdkSwitchStr.contains(":")) {
                    String[] limitSplitStr = sdkSwitchStr.split(":");
                    String sdkStr = limitSplitStr[0];
                    // An entry such as "33:" splits into a single part, so reading index 1 throws
                    // and the catch returns true. A non-numeric percent does the same.
                    int remoteLimit = Integer.parseInt(limitSplitStr[1]);
                    if (TextUtils.equals((CharSequence)"other", (CharSequence)sdkStr)) {
                        // Percents of 0 and 100 are decided without a roll. Any other percent
                        // calls isAdAllowedByLimit, which reuses a stored outcome while the
                        // percent stays unchanged.
                        if (remoteLimit == 0) {
                            enable = false;
                        } else if (remoteLimit != 100) {
                            enable = isAdAllowedByLimit(Build.VERSION.SDK_INT, remoteLimit, remoteKey);
                        } else {
                            enable = true;
                        }
                    } else if (Build.VERSION.SDK_INT == Integer.parseInt(sdkStr)) {
                        if (remoteLimit == 0) {
                            return false;
                        }
                        if (remoteLimit == 100) {
                            return true;
                        }
                        return isAdAllowedByLimit(Build.VERSION.SDK_INT, remoteLimit, remoteKey);
                    } else {
                        // An entry for another SDK level counts as on.
                        enable = true;
                    }
                } else if (!(TextUtils.isEmpty((CharSequence)sdkSwitchStr) || Build.VERSION.SDK_INT != Integer.parseInt(sdkSwitchStr))) {
                    return true;
                }
                ++n;
            }
            // With no early return, the last on/off-style entry decides. A list with none of them,
            // such as "30+" on SDK 28, returns false.
            return enable;
        }
        catch (Exception e) {
            e.printStackTrace();
            // Any parse or index failure turns the switch on rather than off, so a malformed
            // remote value enables the feature.
            enable = true;
        }
        return enable;
    }

    public static int getMinRequiredDataMem() {
        Context context = MainApplication.appContext;
        // With no application context, the default 100 is returned without reading remote config.
        if (context == null) return 100;
        // Unlike the other getters, this one has no debug override and reads min_req_data_mem
        // through the int overload of RemoteConfig.
        return RemoteConfig.getInt((Context)context, (String)null, (String)"min_req_data_mem", (int)100);
    }

    // Rolls once per remote limit value and keeps the result until the limit changes.
    @SuppressLint(value={"DefaultLocale"})
    public static boolean isAdAllowedByLimit(int sdkVersion, int remoteLimit, String remoteKey) {
        boolean enableAd = false;
        // The limit is stored per key and per SDK level, for example "enable_x_limit_33". After an
        // OS upgrade the new key has no stored limit, so the method rolls again even when the
        // percent is unchanged.
        String adCacheKey = remoteKey + "_limit_" + sdkVersion;
        // The percentage last rolled for is read per key from storage, since the static cache is
        // shared by every key. It comes back as -1 when none was saved, which differs from any
        // percentage and forces a roll.
        int storedLimit = ProtoFactory.getInt(adCacheKey, -1);
        if (storedLimit != remoteLimit) {
            // nextInt(100) yields 0 to 99 and the test uses <=. A limit of 30 therefore passes 31
            // of the 100 values, and a limit of 99 or more always passes.
            int randomInt = new Random().nextInt(100);
            if (randomInt <= remoteLimit) {
                enableAd = true;
            }
            enableAdCache = enableAd;
            String.format("%s, randomInt:%d, remoteLimit:%d, enableAd:%b", remoteKey, randomInt, remoteLimit, enableAd);
            // Once the new limit is saved, later calls with the same percent take the else branch
            // and reuse the saved outcome instead of rolling.
            ProtoFactory.putInt(remoteLimit, adCacheKey);
            MMKV mmkv = ProtoFactory.store;
            if (mmkv != null) {
                // The outcome is saved under the bare remoteKey, while the limit key includes the
                // SDK level.
                mmkv.m(remoteKey, enableAd);
            }
        } else {
            // The outcome for this key is read from the store, or taken as false when there is
            // no store.
            MMKV mmkv = ProtoFactory.store;
            enableAdCache = mmkv == null ? false : mmkv.a(remoteKey, false);
            enableAd = enableAdCache;
            String.format("%s, remoteLimit:%d, alreadySet enableAd:%b", remoteKey, remoteLimit, enableAd);
        }
        return enableAd;
    }

    public static long getCleanProgressMinTime(ViewModelActivity activity) {
        long min = 3000L;
        try {
            if (DrawableLoader.isDebugMode()) {
                MMKV mmkv = ProtoFactory.store;
                if (mmkv != null) {
                    // Debug builds take the store's result for debug_clean_progress_min_time with
                    // 3000 passed in. When the store is null, min stays at 3000.
                    min = mmkv.d(3000L, "debug_clean_progress_min_time");
                }
                return min;
            }
            String maxTime = RemoteConfig.getString("clean_progress_min_time", String.valueOf(3000L));
            // A blank remote value returns the 3000 ms default directly.
            if (TextUtils.isEmpty((CharSequence)maxTime)) {
                return 3000L;
            }
            // If parsing throws, min has not yet been reassigned, so the empty catch lets the
            // method return 3000.
            min = Long.parseLong(maxTime);
        }
        catch (Exception e) {
            // Fall back to the default.
        }
        return min;
    }

    /**
     * Follows the same pattern as getCleanProgressMinTime, using security_scan_loading_time and
     * debug_security_scan_loading_time with a 3000 ms default.
     */
    public static long getSecurityScanLoadingTime(ViewModelActivity activity) {
        long min = 3000L;
        try {
            if (DrawableLoader.isDebugMode()) {
                MMKV mmkv = ProtoFactory.store;
                if (mmkv != null) {
                    min = mmkv.d(3000L, "debug_security_scan_loading_time");
                }
                return min;
            }
            String maxTime = RemoteConfig.getString("security_scan_loading_time", String.valueOf(3000L));
            if (TextUtils.isEmpty((CharSequence)maxTime)) {
                return 3000L;
            }
            // A value such as "2.5s" fails Long.parseLong and leaves min at 3000.
            min = Long.parseLong(maxTime);
        }
        catch (Exception e) {
            // Fall back to the default.
        }
        return min;
    }

    /**
     * Reads welcome_back_max_time in release and debug_welcome_back_long_time in debug, with a
     * 3000 ms default either way.
     */
    public static long getWelcomeBackMaxTime() {
        long min = 3000L;
        try {
            if (DrawableLoader.isDebugMode()) {
                MMKV mmkv = ProtoFactory.store;
                if (mmkv != null) {
                    min = mmkv.d(3000L, "debug_welcome_back_long_time");
                }
                return min;
            }
            String maxTime = RemoteConfig.getString("welcome_back_max_time", String.valueOf(3000L));
            if (TextUtils.isEmpty((CharSequence)maxTime)) {
                return 3000L;
            }
            // A negative number parses fine and is returned unchanged, because no range check is
            // applied.
            min = Long.parseLong(maxTime);
        }
        catch (Exception e) {
            // Fall back to the default.
        }
        return min;
    }

    /**
     * Here the catch logs the stack trace and returns the default explicitly. The keys are
     * wait_apply_theme_time and debug_ad_wait_apply_theme_time, with a 3000 ms default.
     */
    public static long getWaitApplyThemeTime() {
        try {
            if (DrawableLoader.isDebugMode()) {
                MMKV mmkv = ProtoFactory.store;
                long l = mmkv != null ? mmkv.d(3000L, "debug_ad_wait_apply_theme_time") : 3000L;
                return l;
            }
            String waitTime = RemoteConfig.getString("wait_apply_theme_time", String.valueOf(3000L));
            if (TextUtils.isEmpty((CharSequence)waitTime)) {
                return 3000L;
            }
            return Long.parseLong(waitTime);
        }
        catch (Exception e) {
            e.printStackTrace();
            return 3000L;
        }
    }

    /**
     * Works like getWaitApplyThemeTime, using wait_unlock_app_time and
     * debug_ad_wait_unlock_app_time.
     */
    public static long getWaitUnlockAppTime() {
        try {
            if (DrawableLoader.isDebugMode()) {
                MMKV mmkv = ProtoFactory.store;
                long l = mmkv != null ? mmkv.d(3000L, "debug_ad_wait_unlock_app_time") : 3000L;
                return l;
            }
            String waitTime = RemoteConfig.getString("wait_unlock_app_time", String.valueOf(3000L));
            if (TextUtils.isEmpty((CharSequence)waitTime)) {
                return 3000L;
            }
            return Long.parseLong(waitTime);
        }
        catch (Exception e) {
            e.printStackTrace();
            return 3000L;
        }
    }

    /**
     * Has no debug override: it reads wait_window_focus_time from RemoteConfig and uses 200 ms for
     * blank or unparsable text.
     */
    public static long getWaitWindowFocusTime() {
        try {
            String waitTime = RemoteConfig.getString("wait_window_focus_time", String.valueOf(200L));
            if (TextUtils.isEmpty((CharSequence)waitTime)) {
                return 200L;
            }
            return Long.parseLong(waitTime);
        }
        catch (Exception e) {
            e.printStackTrace();
            return 200L;
        }
    }

    /**
     * Uses 72 as the default for home_clean_anim_show_time and its debug override
     * debug_home_clean_anim_show_time.
     */
    public static long getHomeCleanAnimShowTime() {
        long showTime = 72L;
        try {
            if (DrawableLoader.isDebugMode()) {
                MMKV mmkv = ProtoFactory.store;
                if (mmkv != null) {
                    showTime = mmkv.d(72L, "debug_home_clean_anim_show_time");
                }
                return showTime;
            }
            String showTimeStr = RemoteConfig.getString("home_clean_anim_show_time", String.valueOf(72L));
            if (TextUtils.isEmpty((CharSequence)showTimeStr)) {
                return 72L;
            }
            // A parse failure leaves showTime at 72.
            showTime = Long.parseLong(showTimeStr);
        }
        catch (Exception e) {
            // Fall back to the default.
        }
        return showTime;
    }

    /**
     * Uses an 8000 ms default for click_ad_lock_interval in release and debug_ad_lock_interval in
     * debug.
     */
    public static long getAdLockInterval() {
        try {
            if (DrawableLoader.isDebugMode()) {
                MMKV mmkv = ProtoFactory.store;
                long l = mmkv != null ? mmkv.d(8000L, "debug_ad_lock_interval") : 8000L;
                return l;
            }
            String interval = RemoteConfig.getString("click_ad_lock_interval", String.valueOf(8000L));
            if (TextUtils.isEmpty((CharSequence)interval)) {
                return 8000L;
            }
            return Long.parseLong(interval);
        }
        catch (Exception e) {
            e.printStackTrace();
            return 8000L;
        }
    }

    public static long getFullAdIntervalAdjust() {
        int interval;
        try {
            if (DrawableLoader.isDebugMode()) {
                MMKV mmkv = ProtoFactory.store;
                long l = mmkv != null ? mmkv.d(120000L, "debug_full_ad_interval_adjust") : 120000L;
                return l;
            }
            // The remote key is next_full_load_interval_splash, with a default of 120000 ms, which
            // is two minutes.
            String intervalStr = RemoteConfig.getString("next_full_load_interval_splash", String.valueOf(120000));
            if (TextUtils.isEmpty((CharSequence)intervalStr)) {
                return 120000L;
            }
            // The value is parsed as an int and widened on return. Anything above
            // Integer.MAX_VALUE, about 24.8 days in milliseconds, throws and falls back to 120000.
            interval = Integer.parseInt(intervalStr);
        }
        catch (Exception e) {
            e.printStackTrace();
            return 120000L;
        }
        return interval;
    }

    public static int getSecurityScanPlan(Context context) {
        if (context == null) {
            // A null context returns plan 0 without reading any config. The context is not used
            // otherwise.
            return 0;
        }
        try {
            if (DrawableLoader.isDebugMode()) {
                // Debug builds read debug_security_scan_plan through ProtoFactory.getInt, default
                // 0, rather than the store call the long getters use.
                return ProtoFactory.getInt("debug_security_scan_plan", 0);
            }
            String plan = RemoteConfig.getString("security_scan_plan", String.valueOf(0));
            if (TextUtils.isEmpty((CharSequence)plan)) {
                return 0;
            }
            return Integer.parseInt(plan);
        }
        catch (Exception e) {
            // Any parse failure maps to plan 0, so 0 serves as both the default and the error
            // value.
            return 0;
        }
    }

    public static long getDeepScanTimeout() {
        // Uses a 60000 ms default for clean_deep_scan_timeout and debug_deep_scan_timeout. A parse
        // failure leaves min at that value.
        long min = 60000L;
        try {
            if (DrawableLoader.isDebugMode()) {
                MMKV mmkv = ProtoFactory.store;
                if (mmkv != null) {
                    min = mmkv.d(60000L, "debug_deep_scan_timeout");
                }
                return min;
            }
            Context context = MainApplication.appContext;
            String scanTime = RemoteConfig.getString("clean_deep_scan_timeout", String.valueOf(60000L));
            if (TextUtils.isEmpty((CharSequence)scanTime)) {
                return 60000L;
            }
            min = Long.parseLong(scanTime);
        }
        catch (Exception e) {
            // Fall back to the default.
        }
        return min;
    }

    public static long getIntruderSendMailInterval() {
        int minutes;
        if (DrawableLoader.isDebugMode()) {
            // The debug read of debug_intruder_send_mail_interval, in minutes with a default of 5,
            // sits outside the try, so only the release parse is guarded.
            minutes = ProtoFactory.getInt("debug_intruder_send_mail_interval", 5);
        } else {
            try {
                Context context = MainApplication.appContext;
                minutes = Integer.parseInt(RemoteConfig.getString("intruder_send_mail_interval", "5"));
            }
            catch (Exception e) {
                // The fallback of 300000 ms is the same 5-minute default, already converted.
                return 300000L;
            }
        }
        // Minutes become milliseconds here: 5 * 60 * 1000 = 300000.
        return minutes * 60 * 1000L;
    }

    /**
     * Uses the 0/1 scheme under is_enable_browser_full_ad and DebugBrowserFull, enabled by
     * default.
     */
    public static boolean isBrowserFullAdEnabled() {
        String attachAdPosition = "1";
        if (DrawableLoader.isDebugMode()) {
            MMKV mmkv = ProtoFactory.store;
            boolean isEnableAd = mmkv != null ? mmkv.a("DebugBrowserFull", true) : true;
            String isEnabled = "0";
            if (isEnableAd) {
                isEnabled = "1";
            }
            attachAdPosition = isEnabled;
        } else {
            attachAdPosition = RemoteConfig.getString("is_enable_browser_full_ad", "1");
        }
        if (TextUtils.isEmpty((CharSequence)attachAdPosition)) {
            attachAdPosition = "1";
        }
        String attachAdId = attachAdPosition;
        // Only "1" enables; "0" or any other text disables.
        if (attachAdId.equals("1")) {
            return true;
        }
        if (!attachAdId.equals("0")) return false;
        return false;
    }

    public static boolean isAdAllEnabled() {
        // Premium users get false before any config is read, so premium status overrides both
        // DebugAdAll and is_enable_ad.
        if (PurchaseHelper.isPremiumUser()) {
            return false;
        }
        String isEnableAdValue = "1";
        if (DrawableLoader.isDebugMode()) {
            MMKV mmkv = ProtoFactory.store;
            boolean isEnableAd = mmkv != null ? mmkv.a("DebugAdAll", true) : true;
            String isEnabled = "0";
            if (isEnableAd) {
                isEnabled = "1";
            }
            isEnableAdValue = isEnabled;
        } else {
            isEnableAdValue = RemoteConfig.getString("is_enable_ad", "1");
        }
        if (TextUtils.isEmpty((CharSequence)isEnableAdValue)) {
            isEnableAdValue = "1";
        }
        String string = isEnableAdValue;
        // Only "1" enables, and a blank value was already turned into "1" above.
        if (string.equals("1")) {
            return true;
        }
        if (!string.equals("0")) return false;
        return false;
    }

    /**
     * Uses the 0/1 scheme under is_enable_home_full_ad and DebugHomeFull, enabled by default.
     */
    public static boolean isHomeFullAdEnabled() {
        String attachAdPosition = "1";
        if (DrawableLoader.isDebugMode()) {
            MMKV mmkv = ProtoFactory.store;
            boolean isEnableAd = mmkv != null ? mmkv.a("DebugHomeFull", true) : true;
            String isEnabled = "0";
            if (isEnableAd) {
                isEnabled = "1";
            }
            attachAdPosition = isEnabled;
        } else {
            attachAdPosition = RemoteConfig.getString("is_enable_home_full_ad", "1");
        }
        if (TextUtils.isEmpty((CharSequence)attachAdPosition)) {
            attachAdPosition = "1";
        }
        String attachAdId = attachAdPosition;
        if (attachAdId.equals("1")) {
            return true;
        }
        if (!attachAdId.equals("0")) return false;
        return false;
    }

    /**
     * Uses the 0/1 scheme under is_enable_hide_app_full_ad and DebugHideAppFull, enabled by
     * default.
     */
    public static boolean isHideAppFullAdEnabled() {
        String attachAdPosition = "1";
        if (DrawableLoader.isDebugMode()) {
            MMKV mmkv = ProtoFactory.store;
            boolean isEnableAd = mmkv != null ? mmkv.a("DebugHideAppFull", true) : true;
            String isEnabled = "0";
            if (isEnableAd) {
                isEnabled = "1";
            }
            attachAdPosition = isEnabled;
        } else {
            attachAdPosition = RemoteConfig.getString("is_enable_hide_app_full_ad", "1");
        }
        if (TextUtils.isEmpty((CharSequence)attachAdPosition)) {
            attachAdPosition = "1";
        }
        String attachAdId = attachAdPosition;
        if (attachAdId.equals("1")) {
            return true;
        }
        if (!attachAdId.equals("0")) return false;
        return false;
    }

    public static boolean isLanguageNativeAdEnabled(Context context) {
        // New users are excluded first, so the debug flag and is_enable_language_native_ad matter
        // only after AdManager stops treating the user as new.
        if (AdManager.isNewUser(context)) {
            return false;
        }
        String attachAdPosition = "1";
        if (DrawableLoader.isDebugMode()) {
            MMKV mmkv = ProtoFactory.store;
            boolean isEnableAd = mmkv != null ? mmkv.a("DebugLanguageNative", true) : true;
            String isEnabled = "0";
            if (isEnableAd) {
                isEnabled = "1";
            }
            attachAdPosition = isEnabled;
        } else {
            attachAdPosition = RemoteConfig.getString("is_enable_language_native_ad", "1");
        }
        if (TextUtils.isEmpty((CharSequence)attachAdPosition)) {
            attachAdPosition = "1";
        }
        String attachAdId = attachAdPosition;
        if (attachAdId.equals("1")) {
            return true;
        }
        if (!attachAdId.equals("0")) return false;
        return false;
    }

    /**
     * Uses the 0/1 scheme under is_enable_clean_completed_full_ad and DebugCleanCompletedFull,
     * enabled by default.
     */
    public static boolean isCleanCompletedFullAdEnabled() {
        String attachAdPosition = "1";
        if (DrawableLoader.isDebugMode()) {
            MMKV mmkv = ProtoFactory.store;
            boolean isEnableAd = mmkv != null ? mmkv.a("DebugCleanCompletedFull", true) : true;
            String isEnabled = "0";
            if (isEnableAd) {
                isEnabled = "1";
            }
            attachAdPosition = isEnabled;
        } else {
            attachAdPosition = RemoteConfig.getString("is_enable_clean_completed_full_ad", "1");
        }
        if (TextUtils.isEmpty((CharSequence)attachAdPosition)) {
            attachAdPosition = "1";
        }
        String attachAdId = attachAdPosition;
        if (attachAdId.equals("1")) {
            return true;
        }
        if (!attachAdId.equals("0")) return false;
        return false;
    }

    /**
     * Uses the 0/1 scheme under is_enable_intruder_full_ad and DebugIntruderFull, enabled by
     * default.
     */
    public static boolean isIntruderFullAdEnabled() {
        String attachAdPosition = "1";
        if (DrawableLoader.isDebugMode()) {
            MMKV mmkv = ProtoFactory.store;
            boolean isEnableAd = mmkv != null ? mmkv.a("DebugIntruderFull", true) : true;
            String isEnabled = "0";
            if (isEnableAd) {
                isEnabled = "1";
            }
            attachAdPosition = isEnabled;
        } else {
            attachAdPosition = RemoteConfig.getString("is_enable_intruder_full_ad", "1");
        }
        if (TextUtils.isEmpty((CharSequence)attachAdPosition)) {
            attachAdPosition = "1";
        }
        String attachAdId = attachAdPosition;
        if (attachAdId.equals("1")) {
            return true;
        }
        if (!attachAdId.equals("0")) return false;
        return false;
    }

    public static boolean isHomeBannerAdEnabled(Context context) {
        // New users get no home banner whatever is_enable_home_banner_ad or DebugHomeBanner says,
        // just as in isLanguageNativeAdEnabled.
        if (AdManager.isNewUser(context)) {
            return false;
        }
        String attachAdPosition = "1";
        if (DrawableLoader.isDebugMode()) {
            MMKV mmkv = ProtoFactory.store;
            boolean isEnableAd = mmkv != null ? mmkv.a("DebugHomeBanner", true) : true;
            String isEnabled = "0";
            if (isEnableAd) {
                isEnabled = "1";
            }
            attachAdPosition = isEnabled;
        } else {
            attachAdPosition = RemoteConfig.getString("is_enable_home_banner_ad", "1");
        }
        if (TextUtils.isEmpty((CharSequence)attachAdPosition)) {
            attachAdPosition = "1";
        }
        String attachAdId = attachAdPosition;
        if (attachAdId.equals("1")) {
            return true;
        }
        if (!attachAdId.equals("0")) return false;
        return false;
    }

    /**
     * Returns the debug or remote string as is. It only checks that the text is not blank, not
     * that it is a valid colour.
     */
    public static String getDarkAdBgColor() {
        String defaultColor = "#2F375C";
        String remoteColor = defaultColor;
        if (DrawableLoader.isDebugMode()) {
            remoteColor = ProtoFactory.getStringOrDefault("debug_dark_ad_bg_color", defaultColor);
        } else {
            Context context = MainApplication.appContext;
            remoteColor = RemoteConfig.getString("dark_ad_bg_color", defaultColor);
        }
        // An empty result from either source falls back to "#2F375C".
        if (TextUtils.isEmpty((CharSequence)remoteColor)) return defaultColor;
        return remoteColor;
    }

    /**
     * Works like getDarkAdBgColor, using light_ad_bg_color and debug_light_ad_bg_color with a
     * default of "#F2F3F7".
     */
    public static String getLightAdBgColor() {
        String defaultColor = "#F2F3F7";
        String remoteColor = defaultColor;
        if (DrawableLoader.isDebugMode()) {
            remoteColor = ProtoFactory.getStringOrDefault("debug_light_ad_bg_color", defaultColor);
        } else {
            Context context = MainApplication.appContext;
            remoteColor = RemoteConfig.getString("light_ad_bg_color", defaultColor);
        }
        if (TextUtils.isEmpty((CharSequence)remoteColor)) return defaultColor;
        return remoteColor;
    }

    /**
     * Works like getDarkAdBgColor, using language_ad_bg_color and debug_language_ad_bg_color with
     * a default of "#D3D7E1".
     */
    public static String getLanguageAdBgColor() {
        String defaultColor = "#D3D7E1";
        String remoteColor = defaultColor;
        if (DrawableLoader.isDebugMode()) {
            remoteColor = ProtoFactory.getStringOrDefault("debug_language_ad_bg_color", defaultColor);
        } else {
            Context context = MainApplication.appContext;
            remoteColor = RemoteConfig.getString("language_ad_bg_color", defaultColor);
        }
        if (TextUtils.isEmpty((CharSequence)remoteColor)) return defaultColor;
        return remoteColor;
    }
}
