package permission

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.a.PermissionGuideActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.intruder.alert.LauncherHelper
import app.intruder.alert.NotificationPermissionUtils
import app.lock2.ActionNames
import com.talvelor.applock.R
import com.talvelor.applock.global.permission.PermissionBackgroundSetGuideActivity
import com.talvelor.applock.global.permission.PermissionLauncherGuideActivity
import com.talvelor.applock.global.permission.PermissionUsageAccessGuideActivity
import com.talvelor.applock.home.RequirePermissionPlanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings
import permissions.PermissionManager
import zi.PermissionIntent
import java.util.concurrent.TimeUnit

/** The permission onboarding (jobs D1-D6): the step list, the guides shown over system settings, the notification request. */
@RunWith(RobolectricTestRunner::class)
class PermissionJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** A user's tap: the app drops taps within 500 ms of the last one, and the test clock starts near 0. */
    private fun tap(view: View) {
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        view.performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun find(view: View, test: (View) -> Boolean): View? {
        if (view.isShown && test(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }

    private fun clickable(view: View): View {
        var v: View = view
        while (!v.hasOnClickListeners()) v = v.parent as View
        return v
    }

    @Test
    fun d1_overlayStepOpensSettingsAndCountsTheGrant() {
        ShadowSettings.setCanDrawOverlays(false)
        val activity = Robolectric.buildActivity(RequirePermissionPlanActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        tap(activity.mViewBinding.thirdImage) // its '?' opens the guide, whose first step plays its animation
        repeat(250) { if (activity.guideAdapter!!.animationViews[0].composition == null) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }
        assertNotNull(activity.guideAdapter!!.animationViews[0].composition)
        val title = app.getString(2131820839)
        val row = find(activity.window.decorView) { it is TextView && it.text.toString() == title }
        assertNotNull("overlay step shown", row)
        tap(clickable(row!!))
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        val opened = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.action ?: it.component?.className }.toList()
        assertTrue(opened.toString(), Settings.ACTION_MANAGE_OVERLAY_PERMISSION in opened)
        ShadowSettings.setCanDrawOverlays(true) // the user grants it in the settings
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(activity.mainPermissions.first { it.id == 2131820839 }.granted)
        assertEquals(RequirePermissionPlanActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun d2_usageGuideClosesOnItsButtonAndReportsTheClick() {
        val intent = Intent(app, PermissionUsageAccessGuideActivity::class.java).putExtra("paramsGuideType", 1).putExtra("paramsGuideFlag", 3)
        val activity = Robolectric.buildActivity(PermissionUsageAccessGuideActivity::class.java, intent).setup().get()
        var clicked: Any? = null
        com.jeremyliao.liveeventbus.LiveEventBus.get("permissionGuidePageClick", Int::class.java).observeForever { clicked = it }
        tap(activity.mViewBinding.actionButton)
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
        assertEquals(1, clicked)
    }

    @Test
    fun d3_backgroundGuideShowsItsHintAndClosesItself() {
        val activity = Robolectric.buildActivity(PermissionBackgroundSetGuideActivity::class.java).setup().get()
        assertEquals(app.getString(R.string.permission_always_allow_guide_hint), activity.mViewBinding.titleText.text.toString())
        assertTrue(PermissionBackgroundSetGuideActivity.isShowing)
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun d4_homeSettingsOpenWithTheLauncherGuideOverThem() {
        val settings = ComponentName("com.android.settings", "com.android.settings.HomeSettings")
        shadowOf(app.packageManager).addActivityIfNotPresent(settings)
        shadowOf(app.packageManager).addIntentFilterForActivity(settings,
            IntentFilter("android.settings.HOME_SETTINGS").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        var skips = 0
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { skips++ }
        }, IntentFilter(ActionNames.skipSettingsAction))
        val caller = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        LauncherHelper.openHomeSettings(caller, false)
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        val started = generateSequence { shadowOf(caller).nextStartedActivity }.toList()
        assertTrue(started.toString(), started.any { it.action == "android.settings.HOME_SETTINGS" })
        val guideIntent = started.single { it.component?.className == PermissionLauncherGuideActivity::class.java.name }
        val guide = Robolectric.buildActivity(PermissionLauncherGuideActivity::class.java, guideIntent).setup().get()
        tap(guide.mViewBinding.rootView)
        ShadowLooper.idleMainLooper()
        assertTrue(guide.isFinishing)
        assertEquals(2, skips)
    }

    @Test
    fun d5_webGuideOpensThePermissionSettingsFromThePage() {
        val settings = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
        val intent = Intent(app, PermissionGuideActivity::class.java).putExtra("url", "file:///android_asset/guide.html")
            .putExtra("permissionIntent", PermissionIntent(settings))
        val activity = Robolectric.buildActivity(PermissionGuideActivity::class.java, intent).setup().get()
        val bridge = shadowOf(activity.webView).getJavascriptInterface("Permission") as PermissionGuideActivity.PermissionJsBridge
        bridge.goToSetting()
        ShadowLooper.idleMainLooper()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).nextStartedActivity.action)
        assertEquals(1, PermissionManager.getInstance().resultLiveData.value)
    }

    @Test
    fun d6_notificationPermissionIsAskedThenTheNotificationShows() {
        val notifications = app.getSystemService(NotificationManager::class.java)
        shadowOf(notifications).setNotificationsEnabled(false)
        val activity = Robolectric.buildActivity(PermissionUsageAccessGuideActivity::class.java).setup().get()
        NotificationPermissionUtils.requestNotificationPermission(activity)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(102400, request.requestCode)
        assertEquals("android.permission.POST_NOTIFICATIONS", request.requestedPermissions.single())
        shadowOf(notifications).setNotificationsEnabled(true)
        NotificationPermissionUtils.handlePermissionResult(activity, 102400)
        assertNotNull(shadowOf(notifications).getNotification(1))
    }
}
