/*
 * Helps the app find out whether it is the default home launcher and lead the user to pick it.
 * openHomeSettings opens the system home settings and then shows a guide over them. Meizu devices
 * on API 30 and above get the guide screen directly instead. launchApp starts another app and logs
 * the click with a country and package label.
 */
package app.intruder.alert

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.text.TextUtils
import app.ActivityStackManager
import app.analytics2.LockReporter
import app.locale.LocaleHelper
import app.lock2.LockManager
import app.log.AppLogger
import app.permission3.PermissionGuide
import app.toast.ToastUtils
import app.util4.ResourceUtil
import app.util6.ThreadUtils
import com.talvelor.applock.R
import com.talvelor.applock.global.permission.PermissionLauncherGuideActivity

object LauncherHelper {

    var cachedPackage = ""

    @JvmStatic
    fun getHomeActivityInfo(context: Context): ActivityInfo? {
        val intent = Intent("android.intent.action.MAIN")
        intent.addCategory("android.intent.category.HOME")
        // 65536 is PackageManager.MATCH_DEFAULT_ONLY. Only the first match is used, and it is null
        // when nothing matches.
        val queryIntentActivities = context.packageManager.queryIntentActivities(intent, 65536)
        return if (queryIntentActivities == null || queryIntentActivities.size == 0) null else queryIntentActivities[0].activityInfo
    }

    @JvmStatic
    fun isDefaultLauncher(context: Context): Boolean {
        try {
            val packageManager = context.packageManager
            val intent = Intent("android.intent.action.MAIN")
            intent.addCategory("android.intent.category.HOME")
            val resolveActivity = packageManager.resolveActivity(intent, 65536)
            if (resolveActivity != null) {
                val packageName = resolveActivity.activityInfo.packageName
                val appLoggerInitialized = AppLogger.initialized
                // The check is true only when the resolved home package is this app. A null
                // resolve or an exception gives false.
                return packageName == context.packageName
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    @JvmStatic
    fun isMeizuOs(): Boolean {
        // The brand has to equal "meizu" exactly, and the SDK must be at least 30.
        return android.os.Build.VERSION.SDK_INT >= 30 && TextUtils.equals("meizu", PermissionGuide.getInstance().brand)
    }

    @JvmStatic
    fun openHomeSettings(context: Context, autoScanEnabled: Boolean) {
        if (!autoScanEnabled) {
            // When auto scan is off, the lock launcher component is enabled before the user is
            // sent to choose a home app.
            setLockLauncherEnabled(context, true)
        }
        if (isMeizuOs()) {
            // Passing true as the third argument tells the guide that the system settings were not
            // opened.
            PermissionLauncherGuideActivity.start(context, autoScanEnabled, true)
            return
        }
        try {
            val intent = Intent("android.settings.HOME_SETTINGS")
            if (intent.resolveActivity(context.packageManager) != null) {
                val cache = LockManager.cache
                val lockManager = LockManager.Holder.instance
                LockManager.sendSkipSettingsBroadcast(context)
                // The broadcast and skipNextCheck are set before startActivity, so they are in
                // place when the app goes to the background. Nothing is opened if HOME_SETTINGS
                // does not resolve.
                ActivityStackManager.getInstance().getLockLiveData().skipNextCheck = true
                context.startActivity(intent)
                // The flag is stored only after the settings activity started without throwing.
                lockManager.autoScanEnabled = autoScanEnabled
                // Shows the guide over the system settings once they are open
                ThreadUtils.runOnMainThreadDelayed(Runnable {
                    // The 500 ms delay lets the settings screen appear first, so the guide lands
                    // on top of it.
                    PermissionLauncherGuideActivity.start(context, autoScanEnabled, false)
                }, 500L)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun launchApp(context: Context, packageName: String) {
        try {
            val launchIntentForPackage = context.packageManager.getLaunchIntentForPackage(packageName)
            if (launchIntentForPackage != null) {
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which a non-Activity context needs
                // to start an activity.
                launchIntentForPackage.addFlags(268435456)
                context.startActivity(launchIntentForPackage)
            }
            LockReporter.reportedFlags
            val country = LocaleHelper.getSystemLocale().country
            val stringBuilder = StringBuilder()
            stringBuilder.append(country)
            stringBuilder.append("_")
            stringBuilder.append(packageName)
            // The event is sent even when no launch intent exists. For example, country "US" with
            // package "com.example.app" gives "US_com.example.app".
            LockReporter.sendEvent("hidden_click", stringBuilder.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun setLockLauncherEnabled(context: Context, enabled: Boolean) {
        try {
            val `componentName` = ComponentName(context, "com.google.android.apps.locklauncher.LockLauncherActivity")
            // State 1 is COMPONENT_ENABLED_STATE_ENABLED and 2 is DISABLED. Flag 1 is
            // DONT_KILL_APP, so this app keeps running. Failures are only printed.
            context.packageManager.setComponentEnabledSetting(
                `componentName`,
                if (enabled) 1 else 2,
                1
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showLauncherTip() {
        // The toast shows on Meizu API 30+ devices or on API 27 and below.
        if (isMeizuOs() || android.os.Build.VERSION.SDK_INT <= 27) {
            ToastUtils.showRes(R.string.select_applock_as_home_launcher)
        }
    }
}
