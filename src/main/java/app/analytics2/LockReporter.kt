/*
 * Builds analytics action labels from counts, modes and flags and sends every one through
 * sendEvent, which logs it and passes it to AnalyticsLogger as the "action" parameter under the
 * given event name. Many scan reporters read the security scan plan from AdConfig and append A, B
 * or C for plans 1, 2 and 3, and D for any other value. One-time reports are guarded in two ways:
 * by boolean keys checked on the MMKV store from ProtoFactory, or by the in-memory reportedFlags
 * map, which lasts only as long as the process. Count reporters first reduce their input to bucket
 * 1, 2 or 3.
 */
package app.analytics2

import analytics.AnalyticsLogger
import app.MainApplication
import app.adconfig.AdConfig
import app.bundle.BundleCodec
import app.collections.SetUtils
import country.CountryHelper
import app.log.AppLogger
import app.util.ProtoFactory
import com.tencent.mmkv.MMKV
import media.hls.NumberFormatUtils

object LockReporter {
    /**
     * Holds the labels already sent by reportHideNotifyOnce, reportHideShowNew and
     * reportThemeCustomGuideClose. A label is treated as sent only when it maps to true, so a
     * missing key lets the event go out.
     */
    @JvmField
    val reportedFlags: HashMap<String, Boolean> = HashMap<String, Boolean>()
    /**
     * When true, reportThemeCustomGuideClose bypasses its store check, and only reportedFlags then
     * limits that event.
     */
    var themeCustomFlag: Boolean = false

    val playbackSpeeds: Set<String> =
        SetUtils.setOf(*arrayOf("0.5x", "0.75x", "1.0x", "1.5x", "2.0x"))

    @JvmStatic
    fun reportOpenCount(source: Int, currentOpenCount: Long) {
        // Counts up to 4 give bucket 1, counts 5 to 8 give 2, and higher counts give 3; zero and
        // negative counts fall into bucket 1. For example, source 2 with 7 opens sends
        // open_count_2_2.
        val bucket = if (currentOpenCount <= 4L) 1 else if (currentOpenCount <= 8L) 2 else 3
        sendEvent("core", "open_count_" + source + "_" + bucket)
    }

    @JvmStatic
    fun reportFileView(count: Int) {
        // Counts up to 5 give 1, 6 to 10 give 2, and higher counts give 3; the bucket, prefix and
        // event name go to BundleCodec.sendKindEvent in that order.
        val bucket = if (count <= 5) 1 else if (count <= 10) 2 else 3
        BundleCodec.sendKindEvent(bucket, "file_view_", "core")
    }

    @JvmStatic
    fun reportFileSortOk(sortType: Int) {
        val label: String?
        label =
            when (sortType) {
                1 -> {
                    "name"
                }

                2 -> {
                    "size"
                }

                3 -> {
                    "last modified"
                }

                4 -> {
                    "created data"
                }

                5 -> {
                    "ascending"
                }

                else -> {
                    "descending"
                }
            }
        sendEvent("file_sort", "file_sort_ok_" + label)
    }

    @JvmStatic
    fun reportFilePlay(count: Int) {
        val bucket = if (count <= 5) 1 else if (count <= 10) 2 else 3
        BundleCodec.sendKindEvent(bucket, "file_play_", "core")
    }

    @JvmStatic
    fun reportScanShow(result: Boolean) {
        val flag = if (result) "y" else "n"
        val plan: Int = AdConfig.getSecurityScanPlan(MainApplication.appContext)
        // The result flag comes before the plan letter, so result true under plan 2 sends
        // scan_result_show_y_B.
        sendEvent("scan_result", "scan_result_show_" + flag + "_" + (if (plan == 1) "A" else if (plan == 2) "B" else if (plan == 3) "C" else "D"))
    }

    @JvmStatic
    fun reportPmsScanOk() {
        val plan: Int = AdConfig.getSecurityScanPlan(MainApplication.appContext)
        sendEvent("scan_result", "scan_result_pms_ok_" + (if (plan == 1) "A" else if (plan == 2) "B" else if (plan == 3) "C" else "D"))
    }

    @JvmStatic
    fun reportLock1ScanOk() {
        val plan: Int = AdConfig.getSecurityScanPlan(MainApplication.appContext)
        sendEvent("scan_result", "scan_result_lock1_ok_" + (if (plan == 1) "A" else if (plan == 2) "B" else if (plan == 3) "C" else "D"))
    }

    @JvmStatic
    fun reportGroupScanOk(group: Int) {
        val plan: Int = AdConfig.getSecurityScanPlan(MainApplication.appContext)
        // The group number comes before the plan letter, so group 3 under plan 1 sends
        // scan_result_group_ok_3_A.
        sendEvent(
            "scan_result",
            "scan_result_group_ok_" + group + "_" + (if (plan == 1) "A" else if (plan == 2) "B" else if (plan == 3) "C" else "D")
        )
    }

    @JvmStatic
    fun reportLockAllScanOk(result: Boolean) {
        val flag = if (result) "y" else "n"
        val plan: Int = AdConfig.getSecurityScanPlan(MainApplication.appContext)
        sendEvent("scan_result", "scan_result_lockall_ok_" + flag + "_" + (if (plan == 1) "A" else if (plan == 2) "B" else if (plan == 3) "C" else "D"))
    }

    @JvmStatic
    fun reportPmsLockScan(result: Boolean) {
        val flag = if (result) "y" else "n"
        val plan: Int = AdConfig.getSecurityScanPlan(MainApplication.appContext)
        sendEvent(
            "scan_result",
            "scan_result_pms_lock_" + flag + "_" + (if (plan == 1) "A" else if (plan == 2) "B" else if (plan == 3) "C" else "D")
        )
    }

    @JvmStatic
    fun reportProtectBScan(first: Int, second: Int) {
        // Unlike the plan-based scan reporters, this label carries no plan letter, only the two
        // numbers as given, e.g. scan_result_protectB_1_0.
        sendEvent("scan_result", "scan_result_protectB_" + first + "_" + second)
    }

    @JvmStatic
    fun reportProtectCScan(first: Int, second: Int) {
        sendEvent("scan_result", "scan_result_protectC_" + first + "_" + second)
    }

    @JvmStatic
    fun reportProtect2Scan() {
        val plan: Int = AdConfig.getSecurityScanPlan(MainApplication.appContext)
        sendEvent("scan_result", "scan_result_protect2_" + (if (plan == 1) "A" else if (plan == 2) "B" else if (plan == 3) "C" else "D"))
    }

    @JvmStatic
    fun reportVaultShow(source: Int) {
        BundleCodec.sendKindEvent(source, "vault_show_", "vault_homepage")
    }

    @JvmStatic
    fun reportVaultSortOk(sortType: Int) {
        val str: String?
        str =
            when (sortType) {
                1 -> {
                    "name"
                }

                2 -> {
                    "size"
                }

                3 -> {
                    "last modified"
                }

                4 -> {
                    "created data"
                }

                5 -> {
                    "ascending"
                }

                else -> {
                    "descending"
                }
            }
        sendEvent("vault_sort", "vault_sort_ok_" + str)
    }

    @JvmStatic
    fun reportThirdUnlockShow(source: Int) {
        BundleCodec.sendKindEvent(source, "unlock_show1_", "third_unlock")
    }

    @JvmStatic
    fun reportUnlockGuideShow(step: Int) {
        // The check uses the key produced by NumberFormatUtils.appendNumber, while the later write
        // builds prefix plus step directly, so once-per-step reporting depends on both producing
        // the same string.
        val str: String? =
            NumberFormatUtils.appendNumber(step, "ga_key_first_cstunlockunlock_guide_show")
        val store: MMKV? = ProtoFactory.store
        // With no store, nothing guards the event and it is sent on every call.
        if (store == null || !store.a(str, false)) {
            sendEvent("first_cstunlock", "unlock_guide_show_$step")
            val key: String? =
                "ga_key_first_cstunlockunlock_guide_show" + step
            val store2: MMKV? = ProtoFactory.store
            store2?.m(key, true)
        }
    }

    @JvmStatic
    fun reportHideNotifyOnce() {
        val store: MMKV? = ProtoFactory.store
        // The method only checks this key and never sets it, so repeats within the process are
        // stopped by reportedFlags alone.
        if (store != null && store.a("has_reported_hide_notify_ga", false)) {
            return
        }
        if (reportedFlags["first_notify_switch_ok"] == true) {
            return
        }
        sendEvent("first_notify", "first_notify_switch_ok")
        reportedFlags["first_notify_switch_ok"] = true
    }

    @JvmStatic
    fun reportHideShowNew() {
        // Guarded only in memory, so a new process reports hide_show_new again.
        if (reportedFlags["hide_show_new"] == true) {
            return
        }
        sendEvent("ads_ok_new", "hide_show_new")
        reportedFlags["hide_show_new"] = true
    }

    @JvmStatic
    fun reportRateDone(rating: Int, from: String) {
        // The source comes before the rating, so rating 5 from "home" sends rate_done_home_5.
        sendEvent("rate", "rate_done_" + from + "_" + rating)
    }

    @JvmStatic
    fun reportUnhideToast(success: Boolean) {
        sendEvent(
            "folder_select",
            "unhide_ok_toast_" + (if (success) "1" else "2")
        )
    }

    @JvmStatic
    fun reportGuideDownloadClick(source: Int) {
        // Source 0 maps to home, 1 to set, and any other value to browser; the underscore comes
        // from the suffix, for example guide_download_click_set.
        sendEvent(
            "guide_download",
            "guide_download_click" + (if (source == 0) "_home" else if (source == 1) "_set" else "_browser")
        )
    }

    @JvmStatic
    fun reportHomeApplockShow(source: Int) {
        BundleCodec.sendKindEvent(source, "home_applock_show_", "oncreate_show")
    }

    @JvmStatic
    fun reportHomeGalleryClick(checkFirstClick: Boolean, optionFlag: Boolean) {
        // This is "1" only when checkFirstClick is set and the store check does not report an
        // earlier click. For example, the first call with (true, true) sends
        // home_gallerylock_click_1_1 and later calls send home_gallerylock_click_0_1. With no
        // store, every checked call reports "1".
        var hasClicked = "0"
        if (checkFirstClick) {
            val store: MMKV? = ProtoFactory.store
            if (store == null || !store.a("has_click_home_gallery_module", false)) {
                val store2: MMKV? = ProtoFactory.store
                store2?.m("has_click_home_gallery_module", true)
                hasClicked = "1"
            }
        }
        sendEvent(
            "oncreate_click", "home_gallerylock_click_" + hasClicked + (if (optionFlag) "_1" else "_2")
        )
    }

    @JvmStatic
    fun reportDeepExit(stage: Int) {
        // Stage 1 maps to scan1, 2 to scan2, and every other stage to clean.
        val suffix = when (stage) {
            1 -> "scan1"
            2 -> "scan2"
            else -> "clean"
        }
        sendEvent("deep_clean", "deep_exit_no_$suffix")
    }

    @JvmStatic
    fun reportAdaptiveBannerClick(position: Int) {
        // Positions 1 to 10 have names, and any other value, 0 included, reports hide2;
        // reportAdaptiveBannerShow uses the same table.
        val pos = when (position) {
            1 -> "self"
            2 -> "home"
            3 -> "third"
            4 -> "applock"
            5 -> "vault"
            6 -> "list"
            7 -> "detail"
            8 -> "clean"
            9 -> "cleanfinish"
            10 -> "hide1"
            else -> "hide2"
        }
        sendEvent("banner", "adaptive_banner_click_$pos")
    }

    @JvmStatic
    fun reportAdaptiveBannerShow(position: Int) {
        val pos = when (position) {
            1 -> "self"
            2 -> "home"
            3 -> "third"
            4 -> "applock"
            5 -> "vault"
            6 -> "list"
            7 -> "detail"
            8 -> "clean"
            9 -> "cleanfinish"
            10 -> "hide1"
            else -> "hide2"
        }
        sendEvent("banner", "adaptive_banner_show_$pos")
    }

    @JvmStatic
    fun reportInSelfieSwitchClick(enabled: Boolean) {
        sendEvent("unlock_attempts", "inselfie_switch_click" + (if (enabled) "_y" else "_n"))
    }

    @JvmStatic
    fun reportCleanFinishShow(cleanType: Int) {
        // Type 1 maps to deep, 2 to similar, 3 to screenshot, and anything else to video.
        val offset = when (cleanType) {
            1 -> "deep"
            2 -> "similar"
            3 -> "screenshot"
            else -> "video"
        }
        sendEvent("clean_finish", "clean_finish_show_$offset")
    }

    @JvmStatic
    fun reportAbGuidePmsShow() {
        val store: MMKV? = ProtoFactory.store
        // Sends ab_pms_show2 only when the store check fails or there is no store, then calls
        // store.m with the same key and true.
        if (store == null || !store.a("ga_key_ab_guideab_pms_show2", false)) {
            sendEvent("ab_guide", "ab_pms_show2")
            val store2: MMKV? = ProtoFactory.store
            store2?.m("ga_key_ab_guideab_pms_show2", true)
        }
    }

    @JvmStatic
    fun reportThemeCustomGuideClose() {
        val store: MMKV? = ProtoFactory.store
        // The event goes out when the store check fails, when there is no store, or when
        // themeCustomFlag is set; in every case reportedFlags limits it to one send per process.
        if ((store == null || !store.a("has_reported_theme_custom_ga", false)) || themeCustomFlag) {
            if (reportedFlags["new_custom_guide_close"] == true) {
                return
            }
            sendEvent("theme_custom_new", "new_custom_guide_close")
            reportedFlags["new_custom_guide_close"] = true
        }
    }

    @JvmStatic
    fun reportSetPinShow(isSixDigits: Boolean) {
        // The label carries the PIN length, for example setpin_show_6.
        val flag = if (isSixDigits) "6" else "4"
        sendEvent("change_password_set", "setpin_show_$flag")
    }

    @JvmStatic
    fun reportThemeListCloudShow() {
        sendEvent("theme_list", "theme_list_cloud_show")
    }

    @JvmStatic
    fun reportThemeHomeShow(source: Int) {
        BundleCodec.sendKindEvent(source, "theme_home_show_", "theme_home")
    }

    @JvmStatic
    fun reportThemePreviewShow(str: String) {
        sendEvent("theme_preview", "theme_preview_show_$str")
    }

    @JvmStatic
    fun reportThemePreviewApply(index: Int, str: String?) {
        sendEvent("theme_preview", "theme_preview_apply_ok2_" + str + "_" + index)
    }

    @JvmStatic
    fun reportNativeBannerShow(position: Int) {
        // Native banner numbers start at 0 and do not match the adaptive banner table, so 8 means
        // browser here but clean there; reportNativeBannerClick shares this table.
        val pos: String = when (position) {
            0 -> "theme"
            1 -> "self"
            2 -> "home"
            3 -> "third"
            4 -> "applock"
            5 -> "vault"
            6 -> "list"
            7 -> "detail"
            8 -> "browser"
            9 -> "exit"
            else -> "guide"
        }
        sendEvent("banner", "native_banner_show_$pos")
    }

    @JvmStatic
    fun reportNativeBannerClick(position: Int) {
        val pos: String = when (position) {
            0 -> "theme"
            1 -> "self"
            2 -> "home"
            3 -> "third"
            4 -> "applock"
            5 -> "vault"
            6 -> "list"
            7 -> "detail"
            8 -> "browser"
            9 -> "exit"
            else -> "guide"
        }
        sendEvent("banner", "native_banner_click_$pos")
    }

    @JvmStatic
    fun reportAdFullShow(position: Int) {
        // Position 0 maps to splash and every value outside 0 to 7 maps to splash1;
        // reportAdFullClick uses the same table.
        val pos: String = when (position) {
            0 -> "splash"
            1 -> "theme"
            2 -> "unlock"
            3 -> "browser"
            4 -> "selfie"
            5 -> "open"
            6 -> "self"
            7 -> "clean"
            else -> "splash1"
        }
        sendEvent("ad_full", "ad_full_show_$pos")
    }

    @JvmStatic
    fun reportAdFullClick(position: Int) {
        val pos: String = when (position) {
            0 -> "splash"
            1 -> "theme"
            2 -> "unlock"
            3 -> "browser"
            4 -> "selfie"
            5 -> "open"
            6 -> "self"
            7 -> "clean"
            else -> "splash1"
        }
        sendEvent("ad_full", "ad_full_click_$pos")
    }

    @JvmStatic
    fun reportAppLockClick(packageName: String) {
        // The label joins the country code from CountryHelper and the package name, giving
        // applock_lock_click_<country>_<package>.
        sendEvent(
            "applock_homepage",
            "applock_lock_click_" + CountryHelper.getCountryCode(MainApplication.appContext) + "_" + packageName
        )
    }

    @JvmStatic
    fun reportAppUnlockClick(packageName: String) {
        sendEvent(
            "applock_homepage",
            "applock_unlock_unlock_" + CountryHelper.getCountryCode(MainApplication.appContext) + "_" + packageName
        )
    }

    @JvmStatic
    fun reportAppIconSave(iconIndex: Int) {
        // Index 0 gives app_icon_save__G_default, with a double underscore because both the prefix
        // and the piece supply one; other indexes use NumberFormatUtils.appendNumber with "_G_".
        sendEvent(
            "app_info",
            "app_icon_save_" + (if (iconIndex == 0) "_G_default" else NumberFormatUtils.appendNumber(iconIndex, "_G_"))
        )
    }

    // Reports each label at most once per set.
    @JvmStatic
    fun reportCstUnlockSave(
        savedApps: LinkedHashSet<String>,
        totalSavedApps: Int, currentSavedApps: Int, maxSaveCount: Int, introducedApps: Int, str: String
    ) {
        // Sends only when totalSavedApps is below introducedApps, currentSavedApps exceeds
        // maxSaveCount, and str is not already in the caller's set. For example, values 2, 4, 3
        // and 5 with a new str send the event and record it.
        if (totalSavedApps >= introducedApps || currentSavedApps <= maxSaveCount || savedApps.contains(
                str
            )
        ) {
            return
        }
        sendEvent("cst_unlock", "cstunlock_set_save2_$str")
        savedApps.add(str)
    }

    @JvmStatic
    fun sendEvent(eventName: String?, value: String?) {
        // A null value is dropped without a trace, while a null eventName is still passed on.
        if (value == null) {
            return
        }
        // Any Exception thrown by logging or by AnalyticsLogger is swallowed, so a reporting
        // failure never reaches the caller.
        try {
            val debug = AppLogger.initialized
            AppLogger.log(
                "LockReport sendEvent: eventName=" + eventName + ", value=" + value
            )
            AnalyticsLogger.logEventWithParam(
                MainApplication.appContext, eventName, "action", value
            )
        } catch (ignored: Exception) {
        }
    }
}
