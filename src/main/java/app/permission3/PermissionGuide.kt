package app.permission3

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.os.Process
import android.provider.Settings
import androidx.lifecycle.MutableLiveData
import model.PermissionResult

/**
 * The permissions the lock needs (usage access, draw over apps) and the brand's extra pages
 * (auto-start, background protection) that PermissionLoader finds for this device.
 */
class PermissionGuide {
    @JvmField val brand: String = Build.BRAND.lowercase()
    @JvmField val phoneBrand: String = Build.MANUFACTURER.lowercase()
    /**
     * The config decoder the app hands in at start: with it the stored and the asset config are taken as encoded
     * (PermissionLoader); AppOpenStatsTask refuses to refresh the guide without it.
     */
    @JvmField var decoder: Any? = null
    /** MainApplication's name for [decoder]. */
    var listener: Any?
        get() = decoder
        set(value) { decoder = value }
    /** The app language the guide config was last asked for (AppOpenStatsTask). */
    @JvmField var languageCode: String? = null
    /** The brand config and the guide pages it gave, once loaded in this process. */
    @JvmField var cachedConfig: PermissionResult? = null
    @JvmField var cachedGuides: List<Intent>? = null
    @JvmField var autoStartItem: Intent? = null
    @JvmField var protectItem: Intent? = null
    @JvmField val guideShownLiveData = MutableLiveData<Any?>()
    @JvmField val permissionTypeLiveData = MutableLiveData<Any?>()

    fun getManufacturer(): String = Build.MANUFACTURER

    fun initBrandGuide(context: Context, result: PermissionResult) {
        autoStartItem = result.autoStartIntent?.takeIf { PermissionUtil.isIntentResolvable(context, it) }
        protectItem = result.protectIntent?.takeIf { PermissionUtil.isIntentResolvable(context, it) }
        cachedConfig = result
        cachedGuides = listOfNotNull(autoStartItem, protectItem)
    }

    fun getLastCheckTime(context: Context): Long = PermissionPrefs.getInstance().getPrefs(context).getLong("last_check_time", 0L)

    fun getLastUpdateTime(context: Context): Long = PermissionPrefs.getInstance().getPrefs(context).getLong("last_update_time", 0L)

    /** Reloads the stored config (key: the language it was asked for) and records the check. */
    fun refreshConfig(context: Context, key: String?) {
        val now = System.currentTimeMillis()
        PermissionPrefs.getInstance().getPrefs(context).edit()
            .putLong("last_check_time", now).putLong("last_update_time", now).putString("LangOs", getOsLanguage()).apply()
        PermissionLoader(this, context, false, false, key).run()
    }

    fun hasAutoStartIntent() = autoStartItem != null

    fun hasProtectIntent() = protectItem != null

    fun isProtectRequired() = hasProtectIntent()

    fun needsAnyGuide() = hasAutoStartIntent() || hasProtectIntent()

    fun hasAppliedProtectPermission(context: Context): Boolean =
        PermissionPrefs.getInstance().getPrefs(context).getBoolean("has_apply_protect_permission", false)

    fun isBatteryOptimizationIgnored(context: Context): Boolean =
        (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(context.packageName)

    /** Usage access and draw-over-apps granted, and each brand page visited. */
    fun isAllGranted(context: Context): Boolean {
        val prefs = PermissionPrefs.getInstance().getPrefs(context)
        return hasUsageStatsPermission(context) && Settings.canDrawOverlays(context) &&
            (!hasProtectIntent() || hasAppliedProtectPermission(context)) &&
            (!hasAutoStartIntent() || prefs.getBoolean("has_apply_auto_permission", false))
    }

    fun requestUsageAccess(activity: Activity) {
        val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS, Uri.parse("package:" + activity.packageName))
        if (!open(activity, intent)) open(activity, Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
    }

    fun requestOverlayPermission(activity: Activity) {
        open(activity, Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName)))
    }

    /** Opens a brand page (autoStartItem or protectItem) and records that the user was sent there. */
    fun showGuide(activity: Activity, item: Intent?) {
        if (item == null || !open(activity, item)) return
        val flag = if (item === autoStartItem) "has_apply_auto_permission" else "has_apply_protect_permission"
        PermissionPrefs.getInstance().getPrefs(activity).edit().putBoolean(flag, true).apply()
        guideShownLiveData.postValue(item)
    }

    private fun open(activity: Activity, intent: Intent): Boolean = try {
        activity.startActivity(intent)
        true
    } catch (e: Exception) {
        false
    }

    companion object {
        private val shared by lazy { PermissionGuide() }

        @JvmStatic
        fun getInstance(): PermissionGuide = shared

        @JvmStatic
        fun getBrandName(): String = shared.brand

        /** The system's language (not the app's chosen one). */
        @JvmStatic
        fun getOsLanguage(): String = Resources.getSystem().configuration.locales[0].language

        /** The model without spaces, as device lists in the remote config name it. */
        @JvmStatic
        fun getDeviceKey(): String = Build.MODEL.replace(Regex("\\s"), "")

        @JvmStatic
        fun hasUsageStatsPermission(context: Context): Boolean {
            val ops = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            return ops.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName) ==
                AppOpsManager.MODE_ALLOWED
        }
    }
}
