/*
 * Keeps the app-lock state for the whole process in one shared LockManager: persisted settings,
 * the installed launcher apps, the locked apps, device rules from config, themes and custom unlock
 * schedules. The constructor reads stored settings once, and the setters write back to
 * ProtoFactory or its store when a value changes. scanApps loads the category lists, themes and
 * unlock schedules, then calls loadApps, which merges the launcher query with LockDatabase. Only
 * then are allApps and the locked list swapped in and ScanAppsDone posted. setLockState moves one
 * app between locked and unlocked in memory, in the database and in the security-scan counters.
 * isInCustomUnlockTime and isPreventUninstallSupported read the maps that the scan and
 * loadLockConfig filled.
 */
package app.lock2;

import app.analytics2.LockReporter;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteFullException;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;

import androidx.biometric.BiometricManager;

import app.MainApplication;

import media.hls.AssetReader;

import broadcast.LocalBroadcastHelper;

import cache.CompeteCache;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.talvelor.bases.database.db.CustomUnlockTimeDatabase;
import com.talvelor.bases.database.db.LockDatabase;
import com.talvelor.bases.database.db.NotificationDatabase;
import com.tencent.mmkv.MMKV;

import app.text.crypto.RemoteConfig;

import device.DeviceHelper;

import app.db.entity.AppInfo;
import app.db.entity.LayoutConfig;
import app.db.entity.ThemeLockItem;

import app.media.ErrorFallback;

import face.FaceUtils;

import app.locale.LocaleHelper;

import notification.NotificationModule;

import country.CountryHelper;

import app.adconfig.AdConfig;

import app.tasks.LockServiceLauncher;

import app.util.ProtoFactory;

import text.StringHelper;

import app.util6.ThreadUtils;

import app.intruder.alert.ThemeUtils;
import utils.ConfigUtils;
import utils.LauncherUtils;

import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance is built, by InstanceHolder. Its fields are public and are read and written
 * directly from outside, so the synchronized methods are what keep lockedApps with lockedPackages
 * and allApps with appPackages in step. Code that changes those pairs must take the instance
 * monitor too.
 */
public final class LockManager {
    /**
     * Static and raw-typed, so any LockManager and any other class share it. The aliases on the
     * next line are the same map object, so a put through any name is seen through all of them.
     */
    public static HashMap sCache = new HashMap<>();
    // The same map under the names that other callers read.
    public static final HashMap cache = sCache, stateMap = sCache, appMap = sCache, appStateMap = sCache;
    /**
     * Holds the result of LauncherUtils.isLauncher from the last loadApps run.
     * checkLauncherChanged compares the live value against it to decide whether a rescan is due.
     */
    public boolean launcherMode;
    /**
     * Set to true by checkLauncherChanged when the launcher state no longer matches launcherMode.
     * Nothing in this class clears it.
     */
    public boolean launcherChanged;
    /**
     * Maps package name to a (label, icon) pair read from the fake-icon content provider. loadApps
     * fills it only in launcher mode and clears it otherwise, and copies matching pairs into
     * AppInfo.fakeLabel and fakeIcon.
     */
    public HashMap<String, Pair<String, String>> fakeIcons;
    /**
     * Null until the first scanApps finishes, then replaced as a whole under the instance monitor.
     * addApp does nothing while it is null, and getAllApps hands out a copy.
     */
    public ArrayList<AppInfo> allApps;
    /**
     * Entries are either a bare brand name or "brand#sdk", as built by
     * parsePreventUninstallConfig. It stays null when the config has no entries, and
     * isPreventUninstallSupported then returns false.
     */
    public HashSet<String> preventUninstallApis;
    /**
     * Built by parseHideAppConfig in the same "name" or "name#sdk" form as preventUninstallApis.
     */
    public HashSet<String> hideAppDisabledApis;
    /**
     * Guarded by the instance monitor and mirrored into lockedPackages by setLockedApps,
     * setLockState and removeLockedApp. A change through any other path leaves the two apart.
     */
    public List<AppInfo> lockedApps;
    /**
     * Written by setSavedApps as a private copy, so later changes to the caller's list do not
     * reach it.
     */
    public ArrayList<AppInfo> savedApps;
    /** Set while the hide-app guide waits for the user to make this app the launcher; savedApps are hidden then. */
    public boolean needHideApps;
    /**
     * Volatile because loadLockConfig may set it on a worker thread while lock screens read it. It
     * is true when Build.MODEL appears in the disable_fingerprint list.
     */
    public volatile boolean fingerprintDisabled;
    public boolean updating;
    /**
     * Remote list "compete_products" when that is non-empty, otherwise the list from the
     * lock_config asset.
     */
    public ArrayList<String> competeProducts;
    /**
     * Package names whose lock_use_activities entry matched this device, by "all", by manufacturer
     * or by model. Rebuilt from scratch on each loadLockConfig.
     */
    public ArrayList<String> lockUseActivities;
    /**
     * Key/value pairs from the lock_compat asset, parsed as a Java properties file. It is left as
     * it was when the asset is empty or fails to parse.
     */
    public HashMap<String, String> lockCompat;
    /**
     * Cached by getCurrentTheme. Set it back to null to make the next call re-read
     * current_theme_info.
     */
    public ThemeLockItem currentTheme;
    public boolean lockShowing;
    /**
     * Volatile re-entry flag. scanApps returns at once while it is true, and clears it in finally
     * even if the scan throws.
     */
    public volatile boolean scanning;
    public boolean firstStart;
    /**
     * Concurrent set holding the package names of allApps, so addApp and isKnownPackage can test
     * membership without walking the list or taking the monitor.
     */
    public final Set<String> appPackages;
    /**
     * Order matters: getHotIndex gives each package its position in this list the first time it
     * runs.
     */
    public List<String> hotApps;
    public List<String> hotLockApps;
    public List<String> hotShowApps;
    public List<String> socialApps;
    public List<String> paymentApps;
    public List<String> playerApps;
    public List<String> gameApps;
    /**
     * Built with Arrays.asList, so its size is fixed and add or remove on it throws.
     */
    public List<String> adPlanUsApps;
    public List<String> communicationApps;
    public List<String> thirdSocialApps;
    public List<String> photoApps;
    public List<String> toolApps;
    public List<String> thirdPlayerApps;
    /**
     * Maps package name to the unlock schedules that list it. One LayoutConfig with several
     * packages in its tags is shared between those packages' lists, so changing it changes it for
     * all of them.
     */
    public final ConcurrentHashMap<String, List<LayoutConfig>> customUnlockTimes;
    /**
     * Theme group name (Primary, Gradient, ForYou and others) to its themes. loadThemeConfig adds
     * non-empty groups and never removes one, and scanApps loads it only while it is empty.
     */
    public final HashMap<String, List<ThemeLockItem>> themeGroups;
    public final ArrayList extraApps;
    /**
     * Concurrent mirror of the packages in lockedApps, for lookups from other threads without the
     * instance monitor.
     */
    public final Set<String> lockedPackages;
    public boolean firstLoad;
    public boolean loadFinished;
    /**
     * Package to position in hotApps. It is built once, when empty, so a later change to hotApps
     * does not show here until the map is cleared.
     */
    public final HashMap<String, Integer> hotIndex;
    /**
     * With the next flag: the constructor sets both to true, so setLockState sends lock_count or
     * unlock_count only after outside code resets the flag to false. The flag is set back to true
     * after each send, giving one event per reset.
     */
    public boolean lockCountReported;
    public boolean unlockCountReported;
    /**
     * When true, every lock or unlock in setLockState also sends a lock_single_count or
     * unlock_single_count event.
     */
    public boolean singleCountReport;
    /**
     * Monitor shared by both security-scan updaters. Their read-modify-write of the risk count and
     * app lists must not interleave, or one update would overwrite the other.
     */
    public final Object scanLock;
    public final boolean debugModel;
    public final boolean debugNoFingerprint;
    public boolean hideUnlockPath;
    /**
     * 0 is treated as the default type by isDefaultPasswordType and isPasswordNone.
     */
    public int passwordType;
    public boolean hasSetPassword;
    public String lockPattern;
    public boolean randomKeyboard;
    public boolean inputVibration;
    public String pinCode;
    public String sixPinCode;
    public boolean showedNoFingerprintTip;
    public boolean disableThirdLockIconLogo;
    public boolean appliedMorePermission;
    public int lockMode;
    public boolean intruderEnabled;
    public int askIntruderCount;
    /**
     * Defaults to 3 when "intruder_chance" has no stored value.
     */
    public int intruderChance;
    public boolean intruderSet;
    public boolean newIntruder;
    public boolean intruderUnchecked;
    public boolean lockServiceStarted;
    // Set when the lock service, once started, was found stopped.
    public boolean isPaused;
    // The recent-apps screen waits for the lock (shown as com.applock.prevent.recent).
    public volatile boolean pendingRescan;
    // When a locked app was last unlocked.
    public long startTimeMillis;
    // The intruder tip on the home screen was seen.
    public boolean firstRun;
    // Read once by isDefaultLauncherAtLast, then set.
    public boolean autoScanEnabled;
    public String askIntruderDetail;
    public boolean lockEnabled;
    public int unlockAppCount;
    public boolean fingerprintEnabled;
    public long askIntruderTime;
    public boolean lockNewApp;
    public long createTime;
    /**
     * Fetched once in the constructor. getForegroundComponent uses it to read recent usage events.
     */
    public final UsageStatsManager usageStatsManager;

    /**
     * Reads every persisted setting once. Later changes go through the setters, which update the
     * field and the store together, so writing the store directly leaves these fields stale until
     * the process restarts.
     */
    public LockManager() {
        new ArrayList<>();
        firstStart = true;
        appPackages = ConcurrentHashMap.newKeySet();
        hotApps = new ArrayList<>();
        hotLockApps = new ArrayList<>();
        hotShowApps = new ArrayList<>();
        socialApps = new ArrayList<>();
        paymentApps = new ArrayList<>();
        playerApps = new ArrayList<>();
        gameApps = new ArrayList<>();
        adPlanUsApps = new ArrayList<>();
        communicationApps = new ArrayList<>();
        thirdSocialApps = new ArrayList<>();
        photoApps = new ArrayList<>();
        toolApps = new ArrayList<>();
        thirdPlayerApps = new ArrayList<>();
        customUnlockTimes = new ConcurrentHashMap<>();
        themeGroups = new HashMap<>();
        extraApps = new ArrayList<>();
        lockedPackages = ConcurrentHashMap.newKeySet();
        firstLoad = true;
        loadFinished = false;
        hotIndex = new HashMap<>();
        lockCountReported = true;
        unlockCountReported = true;
        singleCountReport = false;
        scanLock = new Object();
        ProtoFactory.getInt("language_index", 0);
        // From here, each flag re-reads ProtoFactory.store. When it is null the field takes the
        // literal default written in its own ternary: false for most flags, true for
        // inputVibration, lockEnabled and lockNewApp.
        MMKV mmkv = ProtoFactory.store;
        debugModel = mmkv == null ? false : mmkv.a("is_debug_model", false);
        mmkv = ProtoFactory.store;
        debugNoFingerprint = mmkv == null ? false : mmkv.a("debug_not_support_fingerprint", false);
        mmkv = ProtoFactory.store;
        hideUnlockPath = mmkv == null ? false : mmkv.a("hide_unlock_path", false);
        this.passwordType = ProtoFactory.getInt("password_type", 0);
        mmkv = ProtoFactory.store;
        hasSetPassword = mmkv == null ? false : mmkv.a("has_set_pwd", false);
        lockPattern = ProtoFactory.getString("lock_pattern");
        mmkv = ProtoFactory.store;
        randomKeyboard = mmkv == null ? false : mmkv.a("random_keyboard", false);
        mmkv = ProtoFactory.store;
        inputVibration = mmkv == null ? true : mmkv.a("enable_input_vibration", true);
        pinCode = ProtoFactory.getString("pin_code");
        sixPinCode = ProtoFactory.getString("six_pin_code");
        mmkv = ProtoFactory.store;
        this.showedNoFingerprintTip = mmkv == null ? false : mmkv.a("is_showed_no_fingerprint_tip", false);
        mmkv = ProtoFactory.store;
        disableThirdLockIconLogo = mmkv == null ? false : mmkv.a("disable_icon_logo_third_lock", false);
        mmkv = ProtoFactory.store;
        if (mmkv != null) {
            mmkv.d(0L, "last_check_permission_time");
        }
        mmkv = ProtoFactory.store;
        // The flag is derived from a stored timestamp, not stored itself: any time above 0 means
        // it was applied. markMorePermissionApplied writes that time.
        appliedMorePermission = (mmkv == null ? 0L : mmkv.d(0L, "apply_more_permission_time")) > 0L;
        lockMode = ProtoFactory.getInt("lock_mode", 0);
        ProtoFactory.getStringOrDefault("fake_icon_label", "");
        mmkv = ProtoFactory.store;
        intruderEnabled = mmkv == null ? false : mmkv.a("enable_intruder", false);
        this.askIntruderCount = ProtoFactory.getInt("ask_intruder_count", 0);
        intruderChance = ProtoFactory.getInt("intruder_chance", 3);
        mmkv = ProtoFactory.store;
        intruderSet = mmkv == null ? false : mmkv.a("seted_intruder", false);
        mmkv = ProtoFactory.store;
        newIntruder = mmkv == null ? false : mmkv.a("is_new_intruder", false);
        mmkv = ProtoFactory.store;
        intruderUnchecked = mmkv == null ? false : mmkv.a("has_not_check_intruder", false);
        mmkv = ProtoFactory.store;
        lockServiceStarted = mmkv == null ? false : mmkv.a("lock_service_has_start", false);
        askIntruderDetail = ProtoFactory.getStringOrDefault("ask_intruder_detail", "");
        mmkv = ProtoFactory.store;
        lockEnabled = mmkv == null ? true : mmkv.a("lock_enable", true);
        unlockAppCount = ProtoFactory.getInt("unlock_app_counts", 0);
        mmkv = ProtoFactory.store;
        fingerprintEnabled = mmkv == null ? false : mmkv.a("enable_fingerprint", false);
        mmkv = ProtoFactory.store;
        askIntruderTime = mmkv != null ? mmkv.d(0L, "ask_intruder_time") : 0L;
        mmkv = ProtoFactory.store;
        this.lockNewApp = mmkv != null ? mmkv.a("enable_lock_new_app", true) : true;
        mmkv = ProtoFactory.store;
        if (mmkv != null) {
            mmkv.a("is_new_user_model_done", false);
        }
        createTime = System.currentTimeMillis();
        // "usagestats" is the value of Context.USAGE_STATS_SERVICE. The cast assumes appContext is
        // already set when the singleton is first touched.
        usageStatsManager = (UsageStatsManager) MainApplication.appContext.getSystemService("usagestats");
    }

    /**
     * The holder idiom: the JVM builds INSTANCE when InstanceHolder is first loaded. That gives
     * lazy, thread-safe creation with no lock on each call.
     */
    public static LockManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean hasOverlayPermission() {
        return Settings.canDrawOverlays(MainApplication.appContext);
    }

    public static boolean isRecentLockEnabled(Context context) {
        return isRecentLocked(context);
    }

    /**
     * True when lockedApps is non-null and non-empty. It is the negation of hasNoLockedApps.
     */
    public final boolean hasLockedApps() {
        return !hasNoLockedApps();
    }

    public final boolean isLockedPreventUninstall() {
        return isPreventUninstallLocked();
    }

    public static void sendSkipSettingsBroadcast(Context context) {
        // Goes through the local broadcast helper, so only receivers inside this process that are
        // registered for skipSettingsAction get it.
        LocalBroadcastHelper.getInstance(context).sendBroadcast(new Intent(ActionNames.skipSettingsAction));
    }

    /**
     * Runs when a package listed in security_scan_b_categories is locked or unlocked. Locking
     * lowers the stored risk count (floored at 0) and adds the package to the locked list.
     * Unlocking raises the count and removes the package. In both cases the package's
     * "pkg:0"/"pkg:1" flag is flipped, the new count is stored and it is posted on
     * security_scan_changed. The whole update runs under scanLock.
     */
    public static void updateSecurityScanCategory(LockManager manager, String pkg, boolean lock) {
        synchronized (manager.scanLock) {
            String categories = ProtoFactory.getStringOrDefault("security_scan_b_categories", "");
            // contains is a plain substring test on the comma-separated text, not a match against
            // whole entries.
            if (!TextUtils.isEmpty(categories) && categories.contains(pkg)) {
                int riskCount = ProtoFactory.getInt("security_scan_risk_count", 0);
                if (lock) {
                    riskCount--;
                    // Floors at 0: a stored count of 0 stays 0 after locking.
                    riskCount = Math.max(0, riskCount);
                    String lockedApps = ProtoFactory.getStringOrDefault("security_scan_b_locked_apps", "");
                    if (TextUtils.isEmpty(lockedApps)) {
                        ProtoFactory.putString("security_scan_b_locked_apps", pkg);
                    } else if (!lockedApps.contains(pkg)) {
                        ProtoFactory.putString("security_scan_b_locked_apps", lockedApps + "," + pkg);
                    }
                } else {
                    riskCount++;
                    String lockedApps = ProtoFactory.getStringOrDefault("security_scan_b_locked_apps", "");
                    if (!TextUtils.isEmpty(lockedApps)) {
                        ProtoFactory.putString("security_scan_b_locked_apps",
                                lockedApps.replace(pkg, "").replace(",,", ",").replaceAll("^,|,$", ""));
                    }
                }
                // flip the "pkg:0" / "pkg:1" lock flag of this app
                ProtoFactory.putString("security_scan_b_categories",
                        categories.replace(pkg + ":" + (lock ? "0" : "1"), pkg + ":" + (lock ? "1" : "0")));
                // ProtoFactory.putInt takes the value first and the key second.
                ProtoFactory.putInt(riskCount, "security_scan_risk_count");
                LiveEventBus.get("security_scan_changed").post(riskCount);
            }
        }
    }

    /**
     * Same bookkeeping as updateSecurityScanCategory, but against security_scan_recommend_apps and
     * security_scan_locked_apps, with no category flag to flip. A package also listed in
     * security_scan_filler_apps is skipped, so its lock state never moves the risk count. Example:
     * a count of 2 becomes 1 on lock and 3 on unlock. A count of 0 stays 0 on lock.
     */
    public static void updateSecurityScanRecommend(LockManager manager, String pkg, boolean lock) {
        synchronized (manager.scanLock) {
            String recommendApps = ProtoFactory.getStringOrDefault("security_scan_recommend_apps", "");
            if (!TextUtils.isEmpty(recommendApps) && recommendApps.contains(pkg)) {
                String fillerApps = ProtoFactory.getStringOrDefault("security_scan_filler_apps", "");
                if (TextUtils.isEmpty(fillerApps) || !fillerApps.contains(pkg)) {
                    int riskCount = ProtoFactory.getInt("security_scan_risk_count", 0);
                    int newCount;
                    if (lock) {
                        riskCount--;
                        newCount = Math.max(0, riskCount);
                        String lockedApps = ProtoFactory.getStringOrDefault("security_scan_locked_apps", "");
                        if (TextUtils.isEmpty(lockedApps)) {
                            ProtoFactory.putString("security_scan_locked_apps", pkg);
                        } else if (!lockedApps.contains(pkg)) {
                            ProtoFactory.putString("security_scan_locked_apps", lockedApps + "," + pkg);
                        }
                    } else {
                        newCount = riskCount + 1;
                        String lockedApps = ProtoFactory.getStringOrDefault("security_scan_locked_apps", "");
                        if (!TextUtils.isEmpty(lockedApps)) {
                            ProtoFactory.putString("security_scan_locked_apps",
                                    lockedApps.replace(pkg, "").replace(",,", ",").replaceAll("^,|,$", ""));
                        }
                    }
                    ProtoFactory.putInt(newCount, "security_scan_risk_count");
                    LiveEventBus.get("security_scan_changed").post(newCount);
                }
            }
        }
    }

    /**
     * Fills in appName from the installed package's label. Any failure, such as the package not
     * being installed, returns null instead of a half-filled AppInfo, so callers must null-check.
     */
    public static AppInfo createAppInfo(Context context, String pkg) {
        AppInfo appInfo = new AppInfo(pkg);
        try {
            appInfo.appName = context.getPackageManager().getPackageInfo(pkg, 0).applicationInfo
                    .loadLabel(context.getPackageManager()).toString();
            return appInfo;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Makes new AppInfo objects carrying only packageName, isLocked and appName, so callers may
     * change the copies without touching the objects the DAO returned. A full-disk error while
     * reading yields whatever ErrorFallback.emptyList returns.
     */
    public static ArrayList<AppInfo> copyLockedApps() {
        Context appContext = MainApplication.appContext;
        List list;
        try {
            list = LockDatabase.getInstance(appContext).lockStateDao().getLockedApps();
        } catch (SQLiteFullException ex) {
            list = ErrorFallback.emptyList(ex);
        }
        ArrayList<AppInfo> copies = new ArrayList<>(list.size());
        for (AppInfo source : (List<AppInfo>) list) {
            AppInfo copy = new AppInfo();
            copy.packageName = source.packageName;
            copy.isLocked = source.isLocked;
            copy.appName = source.appName;
            copies.add(copy);
        }
        return copies;
    }

    /**
     * Decides whether the notification module is shown. The remote "config_ignore_noti_lock" list
     * wins over the asset's ignore_notification_lock list when it is non-empty. The first brand or
     * model rule that matches this device and its SDK, or a country match, disables the module,
     * writes false under show_hide_notification_module and returns. If nothing matches, the key is
     * written true and the module enabled. That last step is skipped when the store exists and its
     * lookup of the key, with default false, returns true.
     */
    public static void checkNotificationModule(Context context, JSONObject object) {
        // On API 23 the method returns before reading any config, so the module keeps whatever
        // state it had.
        if (Build.VERSION.SDK_INT == 23) {
            return;
        }
        String remote = RemoteConfig.getString("config_ignore_noti_lock", "");
        String ignoreConfig = TextUtils.isEmpty(remote) ? object.optString("ignore_notification_lock", "") : remote;
        ArrayList<String> entries = ThemeUtils.splitCommaList(ignoreConfig);
        if (!entries.isEmpty()) {
            for (String entry : entries) {
                if (TextUtils.isEmpty(entry)) {
                    continue;
                }
                // entry format: "brand@name:sdk" or "model@name:sdk"
                String[] parts = entry.split("@");
                String type = parts[0];
                String[] values = parts[1].split(":");
                // Example: "brand@acme:29#30" matches when Build.BRAND is exactly "acme" and the
                // SDK is 29 or 30. The first matching rule returns, so later entries are never
                // read.
                if ("brand".equals(type)) {
                    if (Build.BRAND.equals(values[0]) && matchesSdkVersion(values[1])) {
                        MMKV mmkv = ProtoFactory.store;
                        if (mmkv != null) {
                            mmkv.m("show_hide_notification_module", false);
                        }
                        NotificationModule.Holder.INSTANCE.disable();
                        return;
                    }
                    continue;
                }
                if ("model".equals(type) && Build.MODEL.equals(values[0]) && matchesSdkVersion(values[1])) {
                    MMKV mmkv = ProtoFactory.store;
                    if (mmkv != null) {
                        mmkv.m("show_hide_notification_module", false);
                    }
                    NotificationModule.Holder.INSTANCE.disable();
                    return;
                }
            }
        }
        // A substring test on the country list. "all" matches every country, and so does any list
        // that happens to contain this device's code as text.
        String countries = RemoteConfig.getString("not_show_notification_module_country", "");
        if (!TextUtils.isEmpty(countries) && (countries.contains(CountryHelper.getCountry(context)) || "all".equals(countries))) {
            MMKV mmkv = ProtoFactory.store;
            if (mmkv != null) {
                mmkv.m("show_hide_notification_module", false);
            }
            NotificationModule.Holder.INSTANCE.disable();
            return;
        }
        MMKV mmkv = ProtoFactory.store;
        if (mmkv == null || !mmkv.a("show_hide_notification_module", false)) {
            MMKV store = ProtoFactory.store;
            if (store != null) {
                store.m("show_hide_notification_module", true);
            }
            NotificationModule.Holder.INSTANCE.enable();
        }
    }

    /**
     * An empty value or "all" matches any SDK. A "#"-separated list matches when one item equals
     * the running SDK_INT. Anything else must equal it exactly. Example on SDK 30: "29#30" is
     * true, "3" is false because the comparison is whole-string.
     */
    public static boolean matchesSdkVersion(String sdk) {
        if (TextUtils.isEmpty(sdk)) {
            return true;
        }
        if ("all".equals(sdk)) {
            return true;
        }
        if (sdk.contains("#")) {
            for (String value : sdk.split("#")) {
                if (String.valueOf(Build.VERSION.SDK_INT).equals(value)) {
                    return true;
                }
            }
        }
        return String.valueOf(Build.VERSION.SDK_INT).equals(sdk);
    }

    /**
     * The lock can only work when all three hold: the user's lockEnabled setting, usage-stats
     * access for spotting the foreground app, and overlay permission for drawing the lock screen.
     * The first that fails makes it return false.
     */
    public static boolean isLockReady() {
        if (InstanceHolder.INSTANCE.lockEnabled) {
            Context appContext = MainApplication.appContext;
            if (DeviceHelper.getInstance().hasUsagePermission(appContext)) {
                DeviceHelper.getInstance();
                Context overlayContext = MainApplication.appContext;
                if (Settings.canDrawOverlays(overlayContext)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Both must hold: the stored is_locked_recent flag and ConfigUtils allowing recent-app locking
     * on this device.
     */
    public static boolean isRecentLocked(Context context) {
        MMKV mmkv = ProtoFactory.store;
        return (mmkv == null ? false : mmkv.a("is_locked_recent", false)) && ConfigUtils.isRecentLockAllowed(context);
    }

    /**
     * 255 is the androidx BIOMETRIC_WEAK authenticator mask and 0 is BIOMETRIC_SUCCESS. The stored
     * is_enable_face_id switch is consulted only after the device reports face support and a
     * usable biometric.
     */
    public static boolean isFaceIdEnabled(Context context) {
        boolean supported = FaceUtils.isFaceIdSupported();
        boolean enabled = false;
        if (supported && BiometricManager.from(context).canAuthenticate(255) == 0) {
            MMKV mmkv = ProtoFactory.store;
            if (mmkv == null ? false : mmkv.a("is_enable_face_id", false)) {
                enabled = true;
            }
        }
        return enabled;
    }

    /**
     * Applies appInfo.isLocked, which the caller has already set, to memory, LockDatabase, the
     * lock service, analytics counters and, when updateScan is true, the security-scan numbers.
     * Callers on the main thread get the work queued to a background thread and must not expect
     * lockedApps to reflect the change when this returns. Callers on any other thread run it
     * synchronously.
     */
    public final void setLockState(Context context, AppInfo appInfo, boolean updateScan) {
        Runnable task = new Runnable() {
            @Override
            public final void run() {
                if (appInfo.isLocked) {
                    LockManager manager = LockManager.this;
                    // Holds the same monitor as setLockedApps and removeLockedApp so lockedApps
                    // and lockedPackages change together. The contains check keeps a second lock
                    // of the same app from adding a duplicate or posting LockListChanged again.
                    synchronized (manager) {
                        if (manager.lockedApps == null) {
                            manager.lockedApps = new ArrayList<>();
                        }
                        if (!manager.lockedApps.contains(appInfo)) {
                            manager.lockedApps.add(appInfo);
                            String pkg = appInfo.packageName;
                            if (pkg != null) {
                                manager.lockedPackages.add(pkg);
                            }
                            LiveEventBus.get("LockListChanged").post(1);
                        }
                    }
                    Context appContext = MainApplication.appContext;
                    String pkg = appInfo.packageName;
                    long currentTimeMillis = System.currentTimeMillis();
                    try {
                        // Stores the lock time for a lock. The unlock branch passes 0 with false.
                        // A full disk is only logged, so memory and the database can then disagree
                        // until the next scan.
                        LockDatabase.getInstance(appContext).lockStateDao().updateLockState(currentTimeMillis, pkg, true);
                    } catch (SQLiteFullException ex) {
                        ex.printStackTrace();
                    }
                    // A size of exactly 1 means this app is the first locked one, so the lock
                    // service is started. Later locks rely on it already running.
                    if (LockManager.this.lockedApps.size() == 1) {
                        LockServiceLauncher.startLockService(MainApplication.appContext, null, false);
                    }
                    if (!LockManager.this.lockCountReported) {
                        LockReporter.sendEvent("core", "lock_count");
                        LockManager.this.lockCountReported = true;
                    }
                    if (LockManager.this.singleCountReport) {
                        LockReporter.sendEvent("core", "lock_single_count");
                    }
                    // Counts every lock, read-modify-write on the stored "lock_app_counts" value.
                    ProtoFactory.putInt(ProtoFactory.getInt("lock_app_counts", 0) + 1, "lock_app_counts");
                } else {
                    LockManager manager = LockManager.this;
                    manager.removeLockedApp(appInfo);
                    Context appContext = MainApplication.appContext;
                    String pkg = appInfo.packageName;
                    try {
                        LockDatabase.getInstance(appContext).lockStateDao().updateLockState(0L, pkg, false);
                    } catch (SQLiteFullException ex) {
                        ex.printStackTrace();
                    }
                    // The service task is queued only when nothing else needs the service: no
                    // locked apps, no prevent-uninstall lock and no recent-apps lock. LauncherTask
                    // gets code 0, the launcher and the app context.
                    if (manager.lockedApps.isEmpty() && !InstanceHolder.INSTANCE.isPreventUninstallLocked()
                            && !LockManager.isRecentLocked(context)) {
                        LockServiceLauncher launcher = LockServiceLauncher.getInstance();
                        Context launcherContext = MainApplication.appContext;
                        ThreadUtils.executeOnPool(2, new lockservice.LauncherTask(0, launcher, launcherContext));
                    }
                    if (!LockManager.this.unlockCountReported) {
                        LockReporter.sendEvent("core", "unlock_count");
                        LockManager.this.unlockCountReported = true;
                    }
                    if (LockManager.this.singleCountReport) {
                        LockReporter.sendEvent("core", "unlock_single_count");
                    }
                    ProtoFactory.putInt(ProtoFactory.getInt("unlock_app_counts", 0) + 1, "unlock_app_counts");
                }
                // Scan plan 1 or lower updates the recommend lists, 2 or 3 update the category
                // lists, and any higher plan leaves both untouched.
                if (updateScan) {
                    int plan = AdConfig.getSecurityScanPlan(context);
                    if (plan <= 1) {
                        LockManager.updateSecurityScanRecommend(LockManager.this, appInfo.packageName, appInfo.isLocked);
                    } else if (plan == 2 || plan == 3) {
                        LockManager.updateSecurityScanCategory(LockManager.this, appInfo.packageName, appInfo.isLocked);
                    }
                }
            }
        };
        // Keeps database and store writes off the main thread.
        if (ThreadUtils.isMainThread()) {
            ThreadUtils.executeBackground(task);
        } else {
            task.run();
        }
    }

    /**
     * Fills hotApps, socialApps, paymentApps, playerApps and gameApps. For each,
     * ThemeUtils.getStringList receives the remote-config list, the parsed country asset and the
     * key. On success the time is stamped so scanApps reloads at most once a day. An empty asset
     * returns before the stamp, so the next scan retries. Any exception, including a null country
     * code in the switch, is logged and the lists keep their previous contents.
     */
    public final void initAppCategory(Context context) {
        String empty = "";
        try {
            ArrayList<String> hot = ThemeUtils.splitCommaList(RemoteConfig.getString("hot", ""));
            ArrayList<String> social = ThemeUtils.splitCommaList(RemoteConfig.getString("social", ""));
            String payment = RemoteConfig.getString("payment", "");
            ArrayList<String> paymentList = ThemeUtils.splitCommaList(TextUtils.isEmpty(payment) ? "" : payment);
            String player = RemoteConfig.getString("player", "");
            ArrayList<String> playerList = ThemeUtils.splitCommaList(TextUtils.isEmpty(player) ? "" : player);
            String games = RemoteConfig.getString("games", "");
            ArrayList<String> gameList = ThemeUtils.splitCommaList(!TextUtils.isEmpty(games) ? games : empty);
            String country = ProtoFactory.getCountryCode(context);
            String assetName;
            // Five countries have their own asset. Every other code, the empty one included, uses
            // the generic "app_category".
            switch (country) {
                case "IN":
                    assetName = "app_category_in";
                    break;
                case "US":
                    assetName = "app_category_us";
                    break;
                case "BR":
                    assetName = "app_category_br";
                    break;
                case "RU":
                    assetName = "app_category_ru";
                    break;
                case "EG":
                    assetName = "app_category_eg";
                    break;
                default:
                    assetName = "app_category";
                    break;
            }
            String json = AssetReader.read(context.getAssets(), assetName);
            if (TextUtils.isEmpty(json)) {
                return;
            }
            JSONObject object = new JSONObject(json);
            hotApps = ThemeUtils.getStringList(object, hot, "hot");
            socialApps = ThemeUtils.getStringList(object, social, "social");
            paymentApps = ThemeUtils.getStringList(object, paymentList, "payment");
            playerApps = ThemeUtils.getStringList(object, playerList, "player");
            gameApps = ThemeUtils.getStringList(object, gameList, "games");
            // Fills hotIndex from the new hotApps, but only if it is still empty, so a reload
            // after the first does not re-index.
            getHotIndex();
            ProtoFactory.putLong(System.currentTimeMillis(), "init_app_category_time");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The asset is read as a properties file, one "key=value" per line. The map is swapped in only
     * after a full parse, so a failure leaves the previous lockCompat.
     */
    public final void loadLockCompat(Context context) {
        try {
            String content = AssetReader.read(context.getAssets(), "lock_compat");
            if (TextUtils.isEmpty(content)) {
                return;
            }
            HashMap<String, String> map = new HashMap<>();
            Properties properties = new Properties();
            properties.load(new StringReader(content));
            for (String name : properties.stringPropertyNames()) {
                map.put(name, properties.getProperty(name));
            }
            lockCompat = map;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads device rules from the lock_config asset, each overridable by remote config. Remote
     * values are memoized in CompeteCache fields, read once per process while they are null. An
     * empty remote value falls back to the asset. The "checkLockConfig" time is stamped before
     * parsing, so it is recorded even when parsing fails.
     */
    public final void loadLockConfig(Context context) {
        String content = AssetReader.read(context.getAssets(), "lock_config");
        if (TextUtils.isEmpty(content)) {
            return;
        }
        try {
            ProtoFactory.putLong(System.currentTimeMillis(), "checkLockConfig");
            JSONObject object = new JSONObject(content);
            if (CompeteCache.competeProducts == null) {
                CompeteCache.competeProducts = ThemeUtils.splitCommaList(RemoteConfig.getString(context, "compete_products", ""));
            }
            ArrayList<String> competeList = CompeteCache.competeProducts;
            competeProducts = competeList.isEmpty() ? ThemeUtils.splitCommaList(object.optString("compete_products", "")) : competeList;
            object.optString("phone_type_api", "");
            if (CompeteCache.disableFingerprintModels == null) {
                CompeteCache.disableFingerprintModels = ThemeUtils.splitCommaList(RemoteConfig.getString(context, "disable_fingerprint", ""));
            }
            ArrayList<String> disabledModels = CompeteCache.disableFingerprintModels;
            // Example: if the list is "M1,M2" and Build.MODEL is "M2", fingerprint use is turned
            // off on this device.
            fingerprintDisabled = (disabledModels.isEmpty()
                    ? ThemeUtils.splitCommaList(object.optString("disable_fingerprint", "")) : disabledModels).contains(Build.MODEL);
            // The three calls run in this order, and an exception in any of them skips everything
            // after it, including lockUseActivities and loadFinished.
            parsePreventUninstallConfig(object);
            parseHideAppConfig(object);
            checkNotificationModule(context, object);
            if (CompeteCache.lockUseActivities == null) {
                CompeteCache.lockUseActivities = ThemeUtils.splitCommaList(RemoteConfig.getString(context, "lock_use_activities", ""));
            }
            ArrayList<String> activityConfig = CompeteCache.lockUseActivities;
            if (activityConfig.isEmpty()) {
                activityConfig = ThemeUtils.splitCommaList(object.optString("lock_use_activities", ""));
            }
            ArrayList<String> list = new ArrayList<>();
            if (!activityConfig.isEmpty()) {
                // Entries with exactly one ":" are used; any other shape is skipped. "pkg:all"
                // always adds pkg, "pkg:<maker>" adds it when the manufacturer matches, and
                // "pkg:M1#M2" adds it when Build.MODEL equals M1 or M2. The manufacturer test runs
                // before the "#" split, so a value equal to the manufacturer never reaches the
                // model check. Duplicates are dropped.
                Iterator<String> iterator = activityConfig.iterator();
                while (iterator.hasNext()) {
                    // entry format: "package:all", "package:<manufacturer>" or "package:model#model"
                    String[] parts = iterator.next().split(":");
                    if (parts != null && parts.length == 2) {
                        int i = 0;
                        String pkg = parts[0];
                        if (TextUtils.equals(parts[1], "all")) {
                            if (!list.contains(pkg)) {
                                list.add(pkg);
                            }
                            continue;
                        }
                        String target = parts[1];
                        if (TextUtils.equals(target, DeviceHelper.getInstance().getManufacturer())) {
                            if (!list.contains(pkg)) {
                                list.add(pkg);
                            }
                            continue;
                        }
                        String[] models = parts[1].split("#");
                        if (models != null && models.length != 0) {
                            int length = models.length;
                            for (; i < length; i++) {
                                if (TextUtils.equals(models[i], Build.MODEL)) {
                                    if (!list.contains(pkg)) {
                                        list.add(pkg);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            lockUseActivities = list;
            // From here on the config's switches (fingerprintDisabled) apply.
            loadFinished = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Uses the remote theme_config_list unless it is empty or exactly "{}", in which case the
     * theme_config asset is used. Each named group, plus the emoji group from parseEmojiThemes, is
     * stored only when it yields at least one theme. A group missing from this config keeps
     * whatever was stored before.
     */
    public final void loadThemeConfig(Context context) {
        String config = "";
        String remote = RemoteConfig.getString("theme_config_list", "");
        if (!TextUtils.equals("{}", remote)) {
            config = remote;
        }
        String json = TextUtils.isEmpty(config) ? AssetReader.read(context.getAssets(), "theme_config") : config;
        HashMap<String, List<ThemeLockItem>> groups = this.themeGroups;
        try {
            JSONObject object = new JSONObject(json);
            ArrayList<ThemeLockItem> primary = ThemeUtils.parseThemes("Primary", object);
            if (!primary.isEmpty()) {
                groups.put("Primary", primary);
            }
            ArrayList<ThemeLockItem> gradient = ThemeUtils.parseThemes("Gradient", object);
            if (!gradient.isEmpty()) {
                groups.put("Gradient", gradient);
            }
            ArrayList<ThemeLockItem> forYou = ThemeUtils.parseThemes("ForYou", object);
            if (!forYou.isEmpty()) {
                groups.put("ForYou", forYou);
            }
            ArrayList<ThemeLockItem> anime = ThemeUtils.parseThemes("Anime", object);
            if (!anime.isEmpty()) {
                groups.put("Anime", anime);
            }
            ArrayList<ThemeLockItem> love = ThemeUtils.parseThemes("Love", object);
            if (!love.isEmpty()) {
                groups.put("Love", love);
            }
            ArrayList<ThemeLockItem> landscape = ThemeUtils.parseThemes("Landscape", object);
            if (!landscape.isEmpty()) {
                groups.put("Landscape", landscape);
            }
            ArrayList<ThemeLockItem> dark = ThemeUtils.parseThemes("Dark", object);
            if (!dark.isEmpty()) {
                groups.put("Dark", dark);
            }
            ArrayList<ThemeLockItem> neon = ThemeUtils.parseThemes("Neon", object);
            if (!neon.isEmpty()) {
                groups.put("Neon", neon);
            }
            ArrayList<ThemeLockItem> emoji = ThemeUtils.parseEmojiThemes(object);
            if (!emoji.isEmpty()) {
                groups.put("Emoji", emoji);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Loads the per-category package lists for the IN plan and the flat comma list for the US
     * plan. The IN text is parsed before its emptiness check, so an empty or invalid IN asset
     * throws into the catch and the US list is not loaded either.
     */
    public final void loadThirdUnlockAdPlan(Context context) {
        try {
            String inPlan = AssetReader.read(context.getAssets(), "third_unlock_ad_plan_in");
            String usPlan = AssetReader.read(context.getAssets(), "third_unlock_ad_plan_us");
            JSONObject object = new JSONObject(inPlan);
            if (!inPlan.isEmpty()) {
                communicationApps = ThemeUtils.getStringList(object, null, "communication");
                thirdSocialApps = ThemeUtils.getStringList(object, null, "social");
                photoApps = ThemeUtils.getStringList(object, null, "photo");
                toolApps = ThemeUtils.getStringList(object, null, "tools");
                thirdPlayerApps = ThemeUtils.getStringList(object, null, "player");
            }
            if (usPlan != null) {
                // split does not trim, so a space after a comma stays part of the next package
                // name.
                adPlanUsApps = Arrays.asList(usPlan.split(","));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Posts LockListChanged whenever lockedApps exists, even if the app was not in it. A null
     * appInfo or a null lockedApps does nothing.
     */
    public final synchronized void removeLockedApp(AppInfo appInfo) {
        if (appInfo != null) {
            List<AppInfo> locked = this.lockedApps;
            if (locked != null) {
                locked.remove(appInfo);
                String pkg = appInfo.packageName;
                if (pkg != null) {
                    lockedPackages.remove(pkg);
                }
                LiveEventBus.get("LockListChanged").post(1);
            }
        }
    }

    /**
     * Writes the time only on the first call, so the stored time stays the first time more
     * permissions were applied.
     */
    public final void markMorePermissionApplied() {
        if (!appliedMorePermission) {
            ProtoFactory.putLong(System.currentTimeMillis(), "apply_more_permission_time");
        }
        appliedMorePermission = true;
    }

    /**
     * Persists only on a change. The field is still assigned every time, which keeps it right even
     * if the store is null.
     */
    public final void setFingerprintEnabled(boolean enabled) {
        if (this.fingerprintEnabled != enabled) {
            MMKV mmkv = ProtoFactory.store;
            if (mmkv != null) {
                mmkv.m("enable_fingerprint", enabled);
            }
        }
        this.fingerprintEnabled = enabled;
    }

    /**
     * Writes to the store on every call, changed or not.
     */
    public final void setIntruderEnabled(boolean enabled) {
        this.intruderEnabled = enabled;
        MMKV mmkv = ProtoFactory.store;
        if (mmkv != null) {
            mmkv.m("enable_intruder", enabled);
        }
    }

    /**
     * The new mode is posted on set_relock on every call, even when it is unchanged, so listeners
     * re-apply the relock rule each time.
     */
    public final void setLockMode(int mode) {
        if (this.lockMode != mode) {
            ProtoFactory.putInt(mode, "lock_mode");
        }
        this.lockMode = mode;
        LiveEventBus.get("set_relock", Integer.class).post(mode);
    }

    /**
     * Keeps the caller's list itself, not a copy, so later edits by the caller change lockedApps
     * without touching lockedPackages. A null argument leaves lockedApps null and the package set
     * empty.
     */
    public final synchronized void setLockedApps(List<AppInfo> apps) {
        this.lockedApps = apps;
        lockedPackages.clear();
        if (apps != null) {
            for (AppInfo appInfo : apps) {
                if (appInfo != null) {
                    String pkg = appInfo.packageName;
                    if (pkg != null) {
                        lockedPackages.add(pkg);
                    }
                }
            }
        }
    }

    /**
     * Stores only on a real change, so repeated calls with the same value cost nothing.
     */
    public final void setNewIntruder(boolean value) {
        if (newIntruder != value) {
            newIntruder = value;
            MMKV mmkv = ProtoFactory.store;
            if (mmkv != null) {
                mmkv.m("is_new_intruder", value);
            }
        }
    }

    public final void setIntruderUnchecked(boolean value) {
        if (intruderUnchecked != value) {
            intruderUnchecked = value;
            MMKV mmkv = ProtoFactory.store;
            if (mmkv != null) {
                mmkv.m("has_not_check_intruder", value);
            }
        }
    }

    /**
     * passwordChange is posted only on a real change, but the type is written to ProtoFactory on
     * every call.
     */
    public final void setPasswordType(int type) {
        if (this.passwordType != type) {
            LiveEventBus.get("passwordChange", Integer.class).post(type);
        }
        this.passwordType = type;
        ProtoFactory.putInt(type, "password_type");
    }

    /**
     * One-way: once set, further calls neither write again nor post intruder_switch_set.
     */
    public final void markIntruderSet() {
        if (!intruderSet) {
            intruderSet = true;
            MMKV mmkv = ProtoFactory.store;
            if (mmkv != null) {
                mmkv.m("seted_intruder", true);
            }
            LiveEventBus.get("intruder_switch_set", Integer.class).post(0);
        }
    }

    public final synchronized void setSavedApps(ArrayList<AppInfo> list) {
        savedApps = list == null ? null : new ArrayList<>(list);
    }

    /**
     * Supported when preventUninstallApis holds the brand alone, as an "all" rule, or "brand#sdk".
     * Example with brand "acme" on SDK 33: "acme" or "acme#33" returns true, "acme#32" alone
     * returns false.
     */
    public final boolean isPreventUninstallSupported() {
        HashSet<String> apis = preventUninstallApis;
        if (apis != null && !apis.isEmpty()) {
            String brand = DeviceHelper.getInstance().getBrand();
            if (preventUninstallApis.contains(brand)) {
                return true;
            }
            String key = StringHelper.append(brand, "#").append(Build.VERSION.SDK_INT).toString();
            return preventUninstallApis.contains(key);
        }
        return false;
    }

    /**
     * Ignores apps whose package is already in appPackages, and ignores everything before the
     * first scan has set allApps. An AppInfo with a null package is added without a duplicate
     * check.
     */
    public final synchronized void addApp(AppInfo appInfo) {
        if (allApps != null) {
            String pkg = appInfo.packageName;
            if (pkg != null && appPackages.contains(pkg)) {
                return;
            }
            allApps.add(appInfo);
            if (pkg != null) {
                appPackages.add(pkg);
            }
        }
    }

    /**
     * When the launcher state has flipped since the last loadApps, the cached home package is
     * cleared so isKnownPackage resolves it again. A background rescan then refreshes launcherMode
     * and fakeIcons.
     */
    public final void checkLauncherChanged() {
        if (launcherMode != LauncherUtils.isLauncher(MainApplication.appContext)) {
            LauncherUtils.cachedPackage = "";
            launcherChanged = true;
            scanAppsAsync();
        }
    }

    /**
     * Builds the current theme once from the JSON under current_theme_info and caches it. JSON
     * keys land in ThemeLockItem fields with different names (bgColor into appName, bgImage into
     * configFileName, md5 into description and so on). A rename on either side must keep this
     * mapping. A missing or unparsable value yields the built-in default theme below.
     */
    public final ThemeLockItem getCurrentTheme() {
        if (currentTheme == null) {
            String json = ProtoFactory.getStringOrDefault("current_theme_info", "");
            if (!TextUtils.isEmpty(json)) {
                ThemeLockItem theme;
                try {
                    theme = new ThemeLockItem();
                    JSONObject object = new JSONObject(json);
                    if (object.has("themeId")) {
                        theme.index = object.optInt("themeId");
                    }
                    if (object.has("bgColor")) {
                        theme.appName = object.optString("bgColor");
                    }
                    if (object.has("themeType")) {
                        theme.fileType = object.optInt("themeType");
                    }
                    if (object.has("thumb")) {
                        theme.iconUrl = object.optString("thumb");
                    }
                    if (object.has("bgImage")) {
                        theme.configFileName = object.optString("bgImage");
                    }
                    if (object.has("md5")) {
                        theme.description = object.optString("md5");
                    }
                    if (object.has("size")) {
                        theme.fileSize = object.optInt("size");
                    }
                    if (object.has("groupName")) {
                        theme.downloadUrl = object.optString("groupName");
                    }
                    if (object.has("isDownloaded")) {
                        theme.isActive = object.optBoolean("isDownloaded");
                    }
                    if (object.has("lastModified")) {
                        theme.lastUpdated = object.optLong("lastModified");
                    }
                    if (object.has("isLight")) {
                        theme.isVerified = object.optBoolean("isLight");
                    }
                    if (object.has("isLocal")) {
                        theme.isSelected = object.optBoolean("isLocal");
                    }
                    if (object.has("resDir")) {
                        theme.folderName = object.optString("resDir");
                    }
                    if (object.has("resFile")) {
                        theme.previewUrl = object.optString("resFile");
                    }
                    if (object.has("thumbPin")) {
                        theme.thumbnailUrl = object.optString("thumbPin");
                    }
                    if (object.has("thumbPattern")) {
                        theme.shortDescription = object.optString("thumbPattern");
                    }
                    if (object.has("patternEmojiNor")) {
                        theme.previewFileName = object.optString("patternEmojiNor");
                    }
                    if (object.has("patternEmojiSel")) {
                        theme.thumbFileName = object.optString("patternEmojiSel");
                    }
                    if (object.has("patternPathWidth")) {
                        theme.rating = object.optInt("patternPathWidth");
                    }
                    if (object.has("patternPathColorNor")) {
                        theme.categoryName = object.optString("patternPathColorNor");
                    }
                    if (object.has("patternPathColorError")) {
                        theme.tag = object.optString("patternPathColorError");
                    }
                    if (object.has("pinEmojiNor")) {
                        JSONArray array = object.optJSONArray("pinEmojiNor");
                        if (array != null) {
                            ArrayList<String> list = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                list.add(array.optString(i));
                            }
                            theme.fileNames = list;
                        }
                    }
                    if (object.has("pinEmojiSel")) {
                        JSONArray array = object.optJSONArray("pinEmojiSel");
                        if (array != null) {
                            ArrayList<String> list = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                list.add(array.optString(i));
                            }
                            theme.tags = list;
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    theme = null;
                }
                // On a parse error theme is null here, which lets the default-theme block below
                // run.
                currentTheme = theme;
            }
            if (currentTheme == null) {
                // Default theme: index 0, the "lock_bg_window" background, marked selected, type
                // 3.
                ThemeLockItem theme = new ThemeLockItem();
                currentTheme = theme;
                theme.index = 0;
                theme.configFileName = "lock_bg_window";
                theme.isSelected = true;
                theme.fileType = 3;
            }
        }
        return currentTheme;
    }

    /**
     * Returns the launcher apps, hot apps first sorted by name, then the rest in AppInfo's natural
     * order. Each launcher activity is matched to its stored row. New packages are labelled, typed
     * and inserted. Stored packages no longer on the launcher are deleted together with their
     * notifications, lock state and places in unlock schedules. Labels of known apps are refreshed
     * only when the locale changed since the last successful run.
     */
    public final ArrayList<AppInfo> loadApps(Context context) {
        String language = "";
        // The assignment both stores launcherMode for checkLauncherChanged and picks the branch.
        if (launcherMode = LauncherUtils.isLauncher(context)) {
            fakeIcons = new HashMap<>();
            try {
                Uri uri = Uri.parse("content://applock.lockapps.fingerprint.password.applocker.fakeapp.provider/fake_icons");
                Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
                if (cursor != null) {
                    int packageIndex = cursor.getColumnIndex("packageName");
                    int labelIndex = cursor.getColumnIndex("label");
                    int iconIndex = cursor.getColumnIndex("icon");
                    // All three columns must exist, otherwise no rows are read and fakeIcons stays
                    // empty.
                    if (packageIndex >= 0 && labelIndex >= 0 && iconIndex >= 0) {
                        while (cursor.moveToNext()) {
                            String packageName = cursor.getString(packageIndex);
                            String label = cursor.getString(labelIndex);
                            String icon = cursor.getString(iconIndex);
                            fakeIcons.put(packageName, new Pair<>(label, icon));
                        }
                    }
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            HashMap<String, Pair<String, String>> icons = fakeIcons;
            if (icons != null) {
                icons.clear();
            }
        }
        ArrayList<AppInfo> apps = new ArrayList<>();
        ArrayList<AppInfo> hotList = new ArrayList<>();
        boolean sameLanguage;
        List<AppInfo> storedApps;
        HashMap<String, AppInfo> storedMap;
        try {
            String lastLanguage = ProtoFactory.getStringOrDefault("lock_last_data_language", "");
            Locale locale = LocaleHelper.getCurrentLocale();
            if (locale != null) {
                String localeLanguage = locale.getLanguage();
                if (!TextUtils.isEmpty(localeLanguage)) {
                    String country = locale.getCountry();
                    if (!TextUtils.isEmpty(country)) {
                        // Example: language "en" with country "US" gives "en_US". A locale with no
                        // country gives just "en".
                        language = localeLanguage + "_" + country;
                    } else {
                        language = localeLanguage;
                    }
                }
            }
            // labels are only reloaded when the system language changed
            sameLanguage = TextUtils.equals(lastLanguage, language);
            Intent intent = new Intent("android.intent.action.MAIN", null);
            intent.addCategory("android.intent.category.LAUNCHER");
            PackageManager packageManager = context.getPackageManager();
            List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
            try {
                storedApps = LockDatabase.getInstance(context).lockStateDao().getAllApps();
            } catch (SQLiteFullException ex) {
                ex.printStackTrace();
                storedApps = new ArrayList<>();
            }
            storedMap = new HashMap<>(storedApps.size());
            for (AppInfo appInfo : storedApps) {
                storedMap.put(appInfo.packageName, appInfo);
            }
            ArrayList<AppInfo> newApps = new ArrayList<>();
            for (ResolveInfo info : activities) {
                String packageName = info.activityInfo.packageName;
                // This app itself and the named container package are never offered for locking.
                if (!TextUtils.isEmpty(packageName) && !TextUtils.equals(packageName, context.getPackageName())
                        && !TextUtils.equals(packageName, "com.samsung.knox.securefolder")) {
                    AppInfo appInfo = storedMap.get(packageName);
                    if (appInfo == null) {
                        appInfo = new AppInfo(packageName);
                        // A package with several launcher activities shows up several times in the
                        // query. This check, which relies on AppInfo equality, keeps one new entry
                        // per package.
                        if (newApps.contains(appInfo)) {
                            continue;
                        }
                        String applicationLabel;
                        try {
                            applicationLabel = (String) packageManager.getApplicationLabel(info.activityInfo.applicationInfo);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            applicationLabel = null;
                        }
                        if (TextUtils.isEmpty(applicationLabel)) {
                            applicationLabel = (String) info.loadLabel(packageManager);
                        }
                        // An app whose label is still empty after both lookups is left out and not
                        // inserted.
                        if (TextUtils.isEmpty(applicationLabel)) {
                            continue;
                        }
                        // 8192 is PackageManager.MATCH_UNINSTALLED_PACKAGES and bit 1 is
                        // ApplicationInfo.FLAG_SYSTEM. A NameNotFoundException here falls to the
                        // outer catch and ends the whole load early.
                        boolean system = (packageManager.getApplicationInfo(packageName, 8192).flags & 1) != 0;
                        appInfo.appName = applicationLabel;
                        appInfo.isSysApp = system;
                        newApps.add(appInfo);
                    } else {
                        // Taking each seen package out of storedApps leaves only the packages that
                        // have vanished, which the block after the loop treats as uninstalled.
                        storedApps.remove(appInfo);
                        if (!sameLanguage) {
                            String label = (String) info.loadLabel(packageManager);
                            if (TextUtils.isEmpty(label)) {
                                try {
                                    label = (String) packageManager.getApplicationLabel(info.activityInfo.applicationInfo);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                            if (!TextUtils.isEmpty(label)) {
                                appInfo.appName = label;
                            }
                        }
                    }
                    if (!apps.contains(appInfo) && !hotList.contains(appInfo)) {
                        HashMap<String, Pair<String, String>> icons = fakeIcons;
                        if (icons != null && icons.containsKey(packageName)) {
                            Pair<String, String> pair = fakeIcons.get(packageName);
                            if (pair != null) {
                                appInfo.fakeLabel = pair.first;
                                appInfo.fakeIcon = pair.second;
                            }
                        }
                        // General is added only when the app has no categories yet. Each matching
                        // list then adds its category and overwrites category, so the last match
                        // in the order Games, Player, Payment, System, Social, Hot wins. Example:
                        // a package in both gameApps and socialApps ends with category Social.
                        if (appInfo.categories == null) {
                            appInfo.categories = new ArrayList<>();
                        }
                        if (appInfo.categories.isEmpty()) {
                            AppInfo.Category category = AppInfo.Category.General;
                            appInfo.addCategory(category);
                            appInfo.category = category;
                        }
                        if (gameApps.contains(appInfo.packageName)) {
                            AppInfo.Category category = AppInfo.Category.Games;
                            appInfo.addCategory(category);
                            appInfo.category = category;
                        }
                        if (playerApps.contains(appInfo.packageName)) {
                            AppInfo.Category category = AppInfo.Category.Player;
                            appInfo.addCategory(category);
                            appInfo.category = category;
                        }
                        if (paymentApps.contains(appInfo.packageName)) {
                            AppInfo.Category category = AppInfo.Category.Payment;
                            appInfo.addCategory(category);
                            appInfo.category = category;
                        }
                        if (appInfo.isSysApp) {
                            AppInfo.Category category = AppInfo.Category.System;
                            appInfo.addCategory(category);
                            appInfo.category = category;
                        }
                        if (socialApps.contains(appInfo.packageName)) {
                            AppInfo.Category category = AppInfo.Category.Social;
                            appInfo.addCategory(category);
                            appInfo.category = category;
                        }
                        if (hotApps.contains(appInfo.packageName)) {
                            AppInfo.Category category = AppInfo.Category.Hot;
                            appInfo.addCategory(category);
                            appInfo.category = category;
                            // Hot apps go to hotList instead of apps, so they can be sorted apart
                            // and put at the front.
                            hotList.add(appInfo);
                            continue;
                        }
                        apps.add(appInfo);
                    }
                }
            }
            if (!newApps.isEmpty()) {
                try {
                    LockDatabase.getInstance(context).lockStateDao().insertApps(newApps);
                } catch (SQLiteFullException ex) {
                    ex.printStackTrace();
                }
            }
            // whatever is left in storedApps is no longer installed
            if (!storedApps.isEmpty()) {
                try {
                    ArrayList<String> removed = new ArrayList<>();
                    for (AppInfo stored : storedApps) {
                        removed.add(stored.packageName);
                    }
                    LockDatabase.getInstance(context).lockStateDao().deleteApps(removed);
                } catch (SQLiteFullException ex) {
                    ex.printStackTrace();
                }
                // The emptiness check is taken once, so packages with no schedules skip the
                // per-package work.
                ConcurrentHashMap<String, List<LayoutConfig>> times = this.customUnlockTimes;
                boolean noTimes = times.isEmpty();
                for (AppInfo removedApp : storedApps) {
                    String removedPackage = removedApp.packageName;
                    try {
                        NotificationDatabase.Provider.getInstance().notificationDao().deleteByPackage(removedPackage);
                        // Its lock goes with it, as MasterReceiver drops it from the locked set in memory.
                        LockDatabase.getInstance(context).lockStateDao().updateLockState(0L, removedPackage, false);
                    } catch (SQLiteFullException ex) {
                        ex.printStackTrace();
                    }
                    if (!noTimes) {
                        String pkg = removedApp.packageName;
                        // Each schedule for the removed package is re-read from the database by
                        // its startTime value, used here as the row id. The package is dropped
                        // from the row's tags and the row saved back.
                        List<LayoutConfig> appTimes = times.remove(pkg);
                        if (appTimes != null && !appTimes.isEmpty()) {
                            ArrayList<LayoutConfig> updated = new ArrayList<>();
                            for (LayoutConfig time : appTimes) {
                                Context appContext = MainApplication.appContext;
                                long id = time.startTime;
                                LayoutConfig saved;
                                try {
                                    saved = CustomUnlockTimeDatabase.getInstance(appContext).customUnlockTimeDao().getById(id);
                                } catch (SQLiteFullException ex) {
                                    ex.printStackTrace();
                                    saved = null;
                                }
                                if (saved != null) {
                                    saved.tags.remove(pkg);
                                    updated.add(saved);
                                }
                            }
                            if (!updated.isEmpty()) {
                                Context appContext = MainApplication.appContext;
                                try {
                                    for (LayoutConfig time : updated) {
                                        CustomUnlockTimeDatabase.getInstance(appContext).customUnlockTimeDao().update(time);
                                    }
                                } catch (SQLiteFullException ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return apps;
        }
        try {
            // FlushTask is posted to the main thread when in launcher mode or when stored apps
            // were removed.
            if (launcherMode || !storedApps.isEmpty()) {
                ThreadUtils.runOnMainThread(new FlushTask());
            }
            Collections.sort(apps);
            if (!hotList.isEmpty()) {
                Collections.sort(hotList, new AppNameComparator());
                // Putting the hot list at index 0 puts every hot app before all others, whatever
                // their names.
                apps.addAll(0, hotList);
            }
            // Labels changed because the language changed, and rows existed before, so the
            // refreshed names are saved. The list passed holds the hot apps too.
            if (!storedMap.isEmpty() && !sameLanguage) {
                try {
                    LockDatabase.getInstance(context).lockStateDao().updateApps(apps);
                } catch (SQLiteFullException ex) {
                    ex.printStackTrace();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return apps;
        }
        try {
            // Stamped last, so only a run that got this far records the language and skips label
            // refreshes next time.
            ProtoFactory.putString("lock_last_data_language", language);
            return apps;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return apps;
    }

    /**
     * Example: hotApps ["a", "b", "c"] gives a→0, b→1, c→2. With an empty hotApps the map stays
     * empty, and the next call tries again.
     */
    public final HashMap<String, Integer> getHotIndex() {
        HashMap<String, Integer> index = this.hotIndex;
        if (index.isEmpty()) {
            for (int i = 0; i < hotApps.size(); i++) {
                index.put(hotApps.get(i), i);
            }
        }
        return index;
    }

    /**
     * Copies under the monitor so the caller can iterate while scanApps swaps allApps. Null means
     * no scan has finished yet.
     */
    public final synchronized ArrayList<AppInfo> getAllApps() {
        return allApps == null ? null : new ArrayList<>(allApps);
    }

    /**
     * Returns the component of the last event of type 1 (MOVE_TO_FOREGROUND) from 30 s before now
     * to 2.5 s after. If the first query throws, it retries with the window ending at now. With no
     * such event, or with both queries failing, it returns a ComponentName with empty package and
     * class, never null.
     */
    public final ComponentName getForegroundComponent() {
        UsageStatsManager manager = this.usageStatsManager;
        long currentTimeMillis = System.currentTimeMillis();
        ComponentName name = null;
        long begin = currentTimeMillis - 30000L;
        long end = 2500L + currentTimeMillis;
        UsageEvents events;
        try {
            events = manager.queryEvents(begin, end);
        } catch (Exception ex) {
            ex.printStackTrace();
            long retryBegin = currentTimeMillis - 30000L;
            try {
                events = manager.queryEvents(retryBegin, currentTimeMillis);
            } catch (Exception ex2) {
                ex2.printStackTrace();
                events = null;
            }
        }
        // One Event object is reused for every getNextEvent call, so only the values read straight
        // away are kept.
        UsageEvents.Event event = new UsageEvents.Event();
        if (events != null) {
            while (events.hasNextEvent()) {
                events.getNextEvent(event);
                if (event.getEventType() == 1) {
                    name = new ComponentName(event.getPackageName(), event.getClassName());
                }
            }
        }
        return name == null ? new ComponentName("", "") : name;
    }

    /**
     * Builds hideAppDisabledApis from the "disable_show_hide_app" rules, remote first and asset
     * second. "name:all" stores name, "name:a#b" stores "name#a" and "name#b", and "name:x" stores
     * "name#x". With no rules at all the previous set, which may be null, is kept. Each entry must
     * contain ":", or the index below throws.
     */
    public final void parseHideAppConfig(JSONObject object) {
        ArrayList<String> list = CompeteCache.getDisableShowHideApp();
        if (list.isEmpty()) {
            list = ThemeUtils.splitCommaList(object.optString("disable_show_hide_app", ""));
        }
        if (list.isEmpty()) {
            return;
        }
        HashSet<String> set = new HashSet<>();
        for (String entry : list) {
            if (TextUtils.isEmpty(entry)) {
                continue;
            }
            String[] parts = entry.split(":");
            int i = 0;
            String name = parts[0];
            String apis = parts[1];
            if ("all".equals(apis)) {
                set.add(name);
                continue;
            }
            if (apis.contains("#")) {
                String[] values = apis.split("#");
                int length = values.length;
                for (; i < length; i++) {
                    set.add(name + "#" + values[i]);
                }
                continue;
            }
            set.add(name + "#" + apis);
        }
        hideAppDisabledApis = set;
    }

    /**
     * Same rule format as parseHideAppConfig, feeding isPreventUninstallSupported. Example:
     * "acme:30#31" stores "acme#30" and "acme#31", and "acme:all" stores "acme".
     */
    public final void parsePreventUninstallConfig(JSONObject object) {
        ArrayList<String> list = CompeteCache.getShowPreventUninstallApi();
        if (list.isEmpty()) {
            list = ThemeUtils.splitCommaList(object.optString("show_prevent_uninstall_api", ""));
        }
        if (list.isEmpty()) {
            return;
        }
        HashSet<String> set = new HashSet<>();
        for (String entry : list) {
            if (TextUtils.isEmpty(entry)) {
                continue;
            }
            String[] parts = entry.split(":");
            int i = 0;
            String name = parts[0];
            String apis = parts[1];
            if ("all".equals(apis)) {
                set.add(name);
                continue;
            }
            if (apis.contains("#")) {
                String[] values = apis.split("#");
                int length = values.length;
                for (; i < length; i++) {
                    set.add(name + "#" + values[i]);
                }
                continue;
            }
            set.add(name + "#" + apis);
        }
        preventUninstallApis = set;
    }

    /**
     * Runs scanApps on a background thread with the application context. If a scan is already
     * running, the new one returns at once.
     */
    public final void scanAppsAsync() {
        ThreadUtils.executeBackground(new Runnable() {
            @Override
            public final void run() {
                LockManager.this.scanApps(MainApplication.appContext);
            }
        });
    }

    /**
     * The full refresh. It loads whatever category, hot, ad-plan and theme data is still missing,
     * rebuilds the unlock schedules, loads the app list, then swaps in the locked apps and allApps
     * and posts ScanAppsDone. A null context or a scan already running returns without doing
     * anything.
     */
    public final void scanApps(Context context) {
        if (context == null) {
            return;
        }
        if (scanning) {
            return;
        }
        scanning = true;
        try {
            // Example: categories stamped at 23:50 on one day and a scan at 00:10 the next give
            // different yyyyMMdd strings, so they are reloaded. Two scans on the same date do not
            // reload. Empty hot or social lists always reload.
            if (!hotApps.isEmpty() && !socialApps.isEmpty()) {
                MMKV mmkv = ProtoFactory.store;
                long initTime = mmkv != null ? mmkv.d(0L, "init_app_category_time") : 0L;
                long currentTimeMillis = System.currentTimeMillis();
                // categories are refreshed once per day
                if (!TextUtils.equals(new SimpleDateFormat("yyyyMMdd").format(new Date(currentTimeMillis)),
                        new SimpleDateFormat("yyyyMMdd").format(new Date(initTime)))) {
                    initAppCategory(context);
                }
            } else {
                initAppCategory(context);
            }
            if (hotLockApps.isEmpty() || hotShowApps.isEmpty()) {
                try {
                    String json = AssetReader.read(context.getAssets(), "app_category_new");
                    if (!TextUtils.isEmpty(json)) {
                        JSONObject object = new JSONObject(json);
                        hotLockApps = ThemeUtils.getStringList(object, null, "hotLock");
                        hotShowApps = ThemeUtils.getStringList(object, null, "hotShow");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (communicationApps.isEmpty()) {
                loadThirdUnlockAdPlan(context);
            }
            if (themeGroups.isEmpty()) {
                loadThemeConfig(context);
            }
            // Must run before loadApps, which removes uninstalled packages from customUnlockTimes
            // and needs the map filled.
            loadCustomUnlockTimes();
            ArrayList<AppInfo> apps = loadApps(context);
            List<AppInfo> locked;
            try {
                locked = LockDatabase.getInstance(context).lockStateDao().getLockedApps();
            } catch (SQLiteFullException ex) {
                ex.printStackTrace();
                locked = new ArrayList<>();
            }
            // Works on the singleton rather than this. The locked list is read from the database
            // after loadApps has cleared the lock state of removed packages.
            LockManager manager = InstanceHolder.INSTANCE;
            manager.setLockedApps(locked);
            // allApps and appPackages are replaced together under the monitor, so addApp and
            // getAllApps never see one without the other.
            synchronized (manager) {
                manager.allApps = apps;
                manager.appPackages.clear();
                for (AppInfo appInfo : apps) {
                    if (appInfo != null) {
                        String pkg = appInfo.packageName;
                        if (pkg != null) {
                            manager.appPackages.add(pkg);
                        }
                    }
                }
            }
            LiveEventBus.get("ScanAppsDone", Integer.class).post(1);
        } finally {
            scanning = false;
        }
    }

    /**
     * Clears the map and rebuilds it from every stored schedule, filing each schedule under every
     * package in its tags. A schedule with null or empty tags is left out. A full database gives
     * an empty map.
     */
    public final void loadCustomUnlockTimes() {
        ConcurrentHashMap<String, List<LayoutConfig>> times = this.customUnlockTimes;
        times.clear();
        Context appContext = MainApplication.appContext;
        List<LayoutConfig> list;
        try {
            list = CustomUnlockTimeDatabase.getInstance(appContext).customUnlockTimeDao().getAll();
        } catch (SQLiteFullException ex) {
            ex.printStackTrace();
            list = Collections.emptyList();
        }
        if (list != null && !list.isEmpty()) {
            for (LayoutConfig time : list) {
                List<String> packages = time.tags;
                if (packages != null && !packages.isEmpty()) {
                    for (String pkg : packages) {
                        List<LayoutConfig> appTimes = times.get(pkg);
                        if (appTimes == null) {
                            appTimes = new ArrayList<>();
                        }
                        appTimes.add(time);
                        times.put(pkg, appTimes);
                    }
                }
            }
        }
    }

    /**
     * True when the stored "is_locked_prevent_uninstall" check (default false) passes and either
     * the config supports prevent-uninstall on this brand and SDK or the stored
     * "support_prevent_uninstall" check passes. A null store gives false.
     */
    public final boolean isPreventUninstallLocked() {
        MMKV mmkv = ProtoFactory.store;
        boolean locked = false;
        if (mmkv == null ? false : mmkv.a("is_locked_prevent_uninstall", false)) {
            if (!isPreventUninstallSupported()) {
                MMKV store = ProtoFactory.store;
                if (store == null ? true : !store.a("support_prevent_uninstall", false)) {
                    return locked;
                }
            }
            locked = true;
        }
        return locked;
    }

    /**
     * Treats a package as known when it is the home app, has "launcher" or "home" in its name, is
     * the system UI, or is in appPackages. Before the first scan fills appPackages every package
     * counts as known. pkg must be non-null.
     */
    public final boolean isKnownPackage(Context context, String pkg) {
        try {
            String homePackage = LauncherUtils.cachedPackage;
            if (homePackage == null || homePackage.equals("")) {
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.HOME");
                // 65536 is PackageManager.MATCH_DEFAULT_ONLY. The home package is cached in
                // LauncherUtils.cachedPackage until checkLauncherChanged clears it. A failed
                // resolve is logged and leaves the cache as it was.
                LauncherUtils.cachedPackage = "" + context.getPackageManager().resolveActivity(intent, 65536).activityInfo.packageName;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (!TextUtils.equals(pkg, LauncherUtils.cachedPackage) && !pkg.contains("launcher") && !pkg.contains("home")
                && !TextUtils.equals(pkg, "com.android.systemui")) {
            Set<String> packages = appPackages;
            if (packages.isEmpty()) {
                return true;
            }
            return packages.contains(pkg);
        }
        return true;
    }

    public final boolean hasNoLockedApps() {
        List<AppInfo> locked = this.lockedApps;
        return locked == null || locked.isEmpty();
    }

    public final boolean isPasswordNone() {
        return isDefaultPasswordType();
    }

    public final boolean isDefaultPasswordType() {
        return passwordType == 0;
    }

    /**
     * True when pkg is inside one of its enabled custom unlock periods right now. The stored
     * "is_enable_custom_unlock_time" switch (default true) can turn the feature off. Fields as
     * used here: count is the weekday mask (0 means a one-off), maxWidth and maxHeight are the
     * start and end minute of the day, elapsed is the date of a one-off, and startTime is the row
     * id.
     */
    public final boolean isInCustomUnlockTime(String pkg) {
        MMKV mmkv = ProtoFactory.store;
        if (mmkv == null ? false : !mmkv.a("is_enable_custom_unlock_time", true)) {
            return false;
        }
        ConcurrentHashMap<String, List<LayoutConfig>> times = this.customUnlockTimes;
        if (times.isEmpty()) {
            return false;
        }
        List<LayoutConfig> list = times.get(pkg);
        if (list != null && !list.isEmpty()) {
            Calendar instance = Calendar.getInstance();
            // Calendar fields 11, 12 and 7 are HOUR_OF_DAY, MINUTE and DAY_OF_WEEK. Example: 14:30
            // gives minuteOfDay 870. Sunday is dayOfWeek 1, so dayIndex runs 0 (Sunday) to 6
            // (Saturday).
            int minuteOfDay = instance.get(11) * 60 + instance.get(12);
            int dayOfWeek = instance.get(7);
            int dayIndex = dayOfWeek - 1;
            for (LayoutConfig time : list) {
                if (!time.enabled) {
                    continue;
                }
                int repeatDays = time.count;
                if (repeatDays == 0) {
                    // one-off period: start and end minutes count from the saved date
                    long currentTimeMillis = System.currentTimeMillis();
                    long date = time.elapsed;
                    int start = time.maxWidth;
                    // Example: date D at midnight, start 1320 (22:00), end 120 (02:00). startTime
                    // is D+22h and endTime D+2h. Since start > end, expireTime is D+2h plus
                    // 86,460,000 ms, one day and one minute, so the period runs from D 22:00 to
                    // D+1 02:01.
                    long startTime = start * 60 * 1000L + date;
                    int end = time.maxHeight;
                    long endTime = end * 60 * 1000L + date;
                    long expireTime = 60000L + endTime;
                    if (start > end) {
                        expireTime = 86460000L + endTime;
                    }
                    // Once expired, the period is turned off in memory at once and in the database
                    // on a background thread. It is then skipped by later calls and a later
                    // schedule in the list can still match.
                    if (currentTimeMillis > expireTime) {
                        time.enabled = false;
                        ThreadUtils.executeBackground(new Runnable() {
                            @Override
                            public final void run() {
                                Context appContext = MainApplication.appContext;
                                long id = time.startTime;
                                LayoutConfig saved;
                                try {
                                    saved = CustomUnlockTimeDatabase.getInstance(appContext).customUnlockTimeDao().getById(id);
                                } catch (SQLiteFullException ex) {
                                    ex.printStackTrace();
                                    saved = null;
                                }
                                if (saved != null) {
                                    saved.enabled = false;
                                    Context updateContext = MainApplication.appContext;
                                    try {
                                        CustomUnlockTimeDatabase.getInstance(updateContext).customUnlockTimeDao().update(saved);
                                    } catch (SQLiteFullException ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }
                        });
                    } else if (currentTimeMillis >= startTime) {
                        return true;
                    }
                    continue;
                }
                int start = time.maxWidth;
                int end = time.maxHeight;
                // repeatDays is a bit mask, one bit per weekday
                if (start < end) {
                    // The mask puts Sunday in bit 6 and Saturday in bit 0. Example: Monday has
                    // dayIndex 1, so bit 5 (32) is tested. With mask 32, start 540 and end 1020,
                    // Monday 10:00 (600) is inside. Both ends are inclusive.
                    if (((1 << (6 - dayIndex)) & repeatDays) == 0) {
                        continue;
                    }
                    if (minuteOfDay >= start && minuteOfDay <= end) {
                        return true;
                    }
                } else {
                    // When start is not before end (equal values land here too), the period wraps
                    // past midnight. Today counts from start to the end of the day if today's bit
                    // is set.
                    if (((1 << (6 - dayIndex)) & repeatDays) != 0 && minuteOfDay >= start && minuteOfDay <= 1440) {
                        return true;
                    }
                    // period started on the previous day
                    if (((1 << (6 - (dayOfWeek + 5) % 7)) & repeatDays) != 0 && minuteOfDay >= 0 && minuteOfDay <= end) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Class-load initialization makes the single LockManager construction thread-safe. Both fields
     * point at the same object.
     */
    public static final class InstanceHolder {
        public static final LockManager INSTANCE = new LockManager();
        public static final LockManager instance = INSTANCE;
    }

    /**
     * A second access path to the same singleton. Reading it loads InstanceHolder, so no second
     * LockManager is built.
     */
    public static final class Holder {
        public static final LockManager INSTANCE = InstanceHolder.INSTANCE;
        public static final LockManager instance = INSTANCE;
    }
}
