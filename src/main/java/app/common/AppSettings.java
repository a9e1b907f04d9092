/*
 * Keeps remote-config-driven settings in static fields. Each boolean flag is read lazily from
 * RemoteConfig on first use and stored as a tri-state int. No method here resets a cached flag
 * once it is set, so later remote changes are not picked up by those flags. The string getters try
 * the remote value first and fall back to AppConfig defaults, loading AppConfig only when its
 * default is still empty. URL checks match remote JSON arrays of regexes or substrings against the
 * whole URL. The user profile's debug switch changes which key is read or overrides the result in
 * several of these checks.
 */
package app.common;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import app.m3u8.AppConfig;
import app.m3u8.UserAgentProvider;

import config.RemoteConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;

public final class AppSettings extends UserAgentProvider {
    // Cached flags: 0 = not loaded yet, 1 = enabled, -1 = disabled
    public static ArrayList<String> webUserAgentKeywords;
    public static int webviewRetryCache;
    public static int movieFlagCache;
    public static String cachedStringF;
    public static String cachedStringG;
    public static JSONArray muRegexList;
    public static String disable412Json;
    public static String cachedStringK;
    public static String cachedStringL;
    public static String cachedTextG = "";
    public static String cachedTextH = "";
    public static String method62Js = "";
    public static int method42State;
    public static String cachedTextK = "";
    public static String stJs = "";
    public static String cachedTextM = "";
    public static int method39State;
    public static String method39Version = "";
    public static JSONArray cacheJson;
    public static ArrayList<String> keywordCache;
    public static int taskPriorityState;
    public static int threadFlagCache;
    public static String method72;
    public static int uscnDisabledState;
    public static int cachedIntW;
    public static int cachedIntX;
    public static int cachedIntY;
    public static HashMap<String, Integer> cacheMap;
    public static ArrayList<String> keywordList = new ArrayList<>();
    public static int cachedIntA = 0;
    public static String method111 = "";
    public static int cachedIntH = 0;
    public static int ignoreEtagState = 0;
    public static int cachedIntN = 0;
    public static int cachedIntO = 0;
    public static int cachedIntP = 0;
    public static int pThreadState = 0;
    public static ArrayList<String> flowerUrls;
    public static String domainJson;
    public static int apiUrlState;
    public static int gestureState;
    public static int m3u8ApiState;
    // The cached "disable_dialog_list" JSON array.
    public static String dialogList;
    // Page-link pattern -> download thread count.
    public static HashMap<String, Integer> threadNumMap;
    public static JSONArray excludeList;
    public static ArrayList<String> excludeManualList;
    public static String fbParseScript;
    public static int maxFileNameLength;
    public static int singleThreadFlag;
    public static String configTag;
    public static String logTag;
    public static boolean isQuickGame;
    public static String onlyfansScriptUrl = "";

    public static boolean isMovieFlagEnabled(AppCompatActivity activity) {
        if (movieFlagCache == 0) {
            // The remote default is true, so a missing key caches 1.
            movieFlagCache = RemoteConfig.getInstance().getBoolean(activity, "movie_f_n", true) ? 1 : -1;
        }
        return movieFlagCache == 1;
    }

    public static boolean isPThreadEnabled(AppCompatActivity activity) {
        if (pThreadState == 0) {
            // The remote default is false here, so this flag stays off unless it is set remotely.
            pThreadState = RemoteConfig.getInstance().getBoolean(activity, "p_m_thread", false) ? 1 : -1;
        }
        return pThreadState == 1;
    }

    /**
     * Reads the key as a string rather than a boolean. An empty value counts as "1", and any value
     * other than exactly "1" (for example "0" or "true") caches -1. DownloadQueue checks this
     * before touching its priority lists.
     */
    public static boolean isTaskPriorityEnabled() {
        if (taskPriorityState == 0) {
            String value = RemoteConfig.getInstance().getString("is_enable_task_priority", "1");
            if (TextUtils.isEmpty(value)) {
                value = "1";
            }
            taskPriorityState = value.equals("1") ? 1 : -1;
        }
        return taskPriorityState == 1;
    }

    /**
     * A null context returns false without touching the cache. The region gate runs before the
     * cache on every call, so this can return false even after method39State has been cached as 1.
     */
    public static boolean isMethod39Enabled(Context context) {
        if (context == null) {
            return false;
        }
        if (isUscnDisabled(context) && (RegionDetector.isUnitedStates(context) || RegionDetector.isChina(context) || RegionDetector.isSingapore(context))) {
            return false;
        }
        if (method39State == 0) {
            UserProfile userProfile = UserProfile.load(context);
            // A debug profile reads the "_test" variant of the key, and the choice is frozen into
            // method39State on the first call.
            String value = userProfile.enableDebug ? RemoteConfig.getInstance().getString("is_enable_method_39_test", "1") : RemoteConfig.getInstance().getString("is_enable_method_39", "1");
            if (TextUtils.isEmpty(value)) {
                value = "1";
            }
            method39State = value.equals("1") ? 1 : -1;
        }
        return method39State == 1;
    }

    public static boolean isMethod42Enabled(Context context) {
        if (context == null) {
            return false;
        }
        if (method42State == 0) {
            // Unlike isMethod39Enabled, the region gate here sits inside the uncached branch. Once
            // method42State is set, region is no longer checked. While the gate keeps returning
            // false, the state stays 0 and the gate reruns on each call.
            if (isUscnDisabled(context) && (RegionDetector.isUnitedStates(context) || RegionDetector.isChina(context) || RegionDetector.isSingapore(context))) {
                return false;
            }
            UserProfile userProfile = UserProfile.load(context);
            String value = userProfile.enableDebug ? RemoteConfig.getInstance().getString("is_enable_method_42_test", "1") : RemoteConfig.getInstance().getString("is_enable_method_42", "1");
            if (TextUtils.isEmpty(value)) {
                value = "1";
            }
            method42State = value.equals("1") ? 1 : -1;
        }
        return method42State == 1;
    }

    public static boolean isUscnDisabled(Context context) {
        // A debug profile caches -1 (not disabled) regardless of the remote value. Because the
        // result is cached, a later change to the debug setting is not seen.
        if (uscnDisabledState == 0) {
            UserProfile userProfile = UserProfile.load(context);
            if (userProfile.enableDebug) {
                uscnDisabledState = -1;
            } else {
                uscnDisabledState = RemoteConfig.getInstance().getBoolean(context, "disable_if_uscn", true) ? 1 : -1;
            }
        }
        return uscnDisabledState == 1;
    }

    /**
     * Fills method111 from remote config once, printing and swallowing any failure. If the field
     * is still empty, the AppConfig default is copied in. If that default is empty as well, the
     * field stays empty and the next call asks RemoteConfig again.
     */
    public static String getMethod111(AppCompatActivity activity) {
        try {
            if (TextUtils.isEmpty(method111)) {
                method111 = RemoteConfig.getInstance().getString("method_111", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(method111)) {
            if (TextUtils.isEmpty(AppConfig.defaultMethod111)) {
                AppConfig.load(activity);
            }
            method111 = AppConfig.defaultMethod111;
        }
        return method111;
    }

    /**
     * Same remote-then-AppConfig fallback as getMethod111, using the "method_62_js" key and
     * AppConfig.defaultMethod62Js.
     */
    public static String getMethod62Js(Context context) {
        try {
            if (TextUtils.isEmpty(method62Js)) {
                method62Js = RemoteConfig.getInstance().getString("method_62_js", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(method62Js)) {
            if (TextUtils.isEmpty(AppConfig.defaultMethod62Js)) {
                AppConfig.load(context);
            }
            method62Js = AppConfig.defaultMethod62Js;
        }
        return method62Js;
    }

    /**
     * Same fallback pattern, using the "st_js" key and AppConfig.defaultStJs.
     */
    public static String getStJs(Context context) {
        try {
            if (TextUtils.isEmpty(stJs)) {
                stJs = RemoteConfig.getInstance().getString("st_js", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(stJs)) {
            if (TextUtils.isEmpty(AppConfig.defaultStJs)) {
                AppConfig.load(context);
            }
            stJs = AppConfig.defaultStJs;
        }
        return stJs;
    }

    /**
     * Has no AppConfig fallback: it returns "" while the remote value is empty, and it queries
     * RemoteConfig again on each such call.
     */
    public static String getOnlyfansScriptUrl(Context context) {
        try {
            if (TextUtils.isEmpty(onlyfansScriptUrl)) {
                onlyfansScriptUrl = RemoteConfig.getInstance().getString("onlyfans_js", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return onlyfansScriptUrl;
    }

    /**
     * Same fallback pattern as the other getters, but remote failures go through
     * CallbackAdapter.printAndReport instead of a bare stack trace.
     */
    public static String getMethod39Version(Context context) {
        try {
            if (TextUtils.isEmpty(method39Version)) {
                method39Version = RemoteConfig.getInstance().getString("method_39_version2", "");
            }
        } catch (Exception e) {
            CallbackAdapter.printAndReport(e, e);
        }
        if (TextUtils.isEmpty(method39Version)) {
            if (TextUtils.isEmpty(AppConfig.defaultMethod39Version)) {
                AppConfig.load(context);
            }
            method39Version = AppConfig.defaultMethod39Version;
        }
        return method39Version;
    }

    public static boolean is412Url(Context context, String str) {
        if (context != null && !TextUtils.isEmpty(str)) {
            // null means the list has not been fetched yet. A missing value is stored as "", so
            // the fetch happens only once and an empty list makes every later call return false.
            if (disable412Json == null) {
                String value = RemoteConfig.getInstance().getString("disable_412_list", "");
                disable412Json = value;
                if (value == null) {
                    disable412Json = "";
                }
            }
            if (TextUtils.isEmpty(disable412Json)) {
                return false;
            }
            try {
                // The JSON is parsed again on every call. Malformed JSON or an invalid regex is
                // caught, and the method returns false.
                JSONArray jSONArray = new JSONArray(disable412Json);
                for (int i = 0; i < jSONArray.length(); i++) {
                    if (str.matches(jSONArray.optString(i))) {
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static String getMethod72(Context context) {
        try {
            if (TextUtils.isEmpty(method72)) {
                // Uses getStringWithContext instead of getString; otherwise this follows the same
                // fallback pattern as getMethod111.
                method72 = RemoteConfig.getInstance().getStringWithContext(context, "method_72", "");
            }
        } catch (Exception e) {
            CallbackAdapter.printAndReport(e, e);
        }
        if (TextUtils.isEmpty(method72)) {
            if (TextUtils.isEmpty(AppConfig.defaultMethod72)) {
                AppConfig.load(context);
            }
            method72 = AppConfig.defaultMethod72;
        }
        return method72;
    }

    public static boolean isIgnoreEtag(Context context) {
        if (ignoreEtagState == 0) {
            // The remote default is true, so ETags are ignored unless the key turns this off.
            ignoreEtagState = RemoteConfig.getInstance().getBoolean(context, "ignore_etag", true) ? 1 : -1;
        }
        return ignoreEtagState == 1;
    }

    /**
     * Not cached: RemoteConfig is read on every call. Empty counts as "1", as in
     * isTaskPriorityEnabled.
     */
    public static boolean isRetryFailedTaskSupported() {
        String value = RemoteConfig.getInstance().getString("is_support_retry_failed_task", "1");
        if (TextUtils.isEmpty(value)) {
            value = "1";
        }
        return value.equals("1");
    }

    public static boolean isMuUrl(AppCompatActivity activity, String str) {
        if (activity != null && !TextUtils.isEmpty(str)) {
            try {
                if (muRegexList == null) {
                    // Falls back to a single built-in pattern when the key is missing or empty.
                    String value = RemoteConfig.getInstance().getString("mu_reg_list", "[\"https://x.com/.*\"]");
                    if (TextUtils.isEmpty(value)) {
                        value = "[\"https://x.com/.*\"]";
                    }
                    // If parsing throws, muRegexList stays null and the next call retries. Until
                    // then this call returns false from the catch block.
                    muRegexList = new JSONArray(value);
                }
                for (int i = 0; i < muRegexList.length(); i++) {
                    if (str.matches(muRegexList.optString(i))) {
                        return true;
                    }
                }
                // Patterns from AppConfig are tried only after no remote pattern matched. A
                // pattern that throws stops the search and yields false.
                HashSet<String> regexSet = AppConfig.getMuRegexSet(activity);
                if (regexSet != null && !regexSet.isEmpty()) {
                    Iterator<String> it = regexSet.iterator();
                    while (it.hasNext()) {
                        String next = it.next();
                        if (!TextUtils.isEmpty(next) && str.matches(next)) {
                            return true;
                        }
                    }
                }
            } catch (Exception e) {
                CallbackAdapter.printAndReport(e, e);
            }
        }
        return false;
    }

    public static boolean isWebviewRetryEnabled(Context context) {
        if (webviewRetryCache == 0) {
            webviewRetryCache = RemoteConfig.getInstance().getBoolean(context, "use_webview_retry", false) ? 1 : -1;
        }
        // A debug profile forces true whatever was cached. UserProfile.load runs on every call,
        // not only the first.
        return webviewRetryCache == 1 || UserProfile.load(context).enableDebug;
    }

    /**
     * Matches by plain substring (contains), not by regex.
     */
    public static boolean isWebSite(String str) {
        try {
            if (webUserAgentKeywords == null) {
                webUserAgentKeywords = new ArrayList<>();
            }
            // The list is refilled whenever it is empty. If the JSON fails to parse, the exception
            // skips the fallback, so the list stays empty and the next call tries again.
            if (webUserAgentKeywords.isEmpty()) {
                String value = RemoteConfig.getInstance().getString("download_user_agent_web", "");
                if (!TextUtils.isEmpty(value)) {
                    JSONArray jSONArray = new JSONArray(value);
                    for (int i = 0; i < jSONArray.length(); i++) {
                        webUserAgentKeywords.add(jSONArray.optString(i));
                    }
                }
                if (webUserAgentKeywords.isEmpty()) {
                    // Guarantees at least one keyword after a successful load, so the remote fetch
                    // is not repeated.
                    webUserAgentKeywords.add("whatsapp.com/");
                }
            }
            Iterator<String> it = webUserAgentKeywords.iterator();
            while (it.hasNext()) {
                // A null str throws here and is caught, so the method returns false.
                if (str.contains(it.next())) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static int getRetryTimes(Context context) {
        if (context == null) {
            // Both the null-context path and RemoteConfig.getInt use 3 as the default count.
            return 3;
        }
        return RemoteConfig.getInstance().getInt(context, 3, "retry_times");
    }
}
