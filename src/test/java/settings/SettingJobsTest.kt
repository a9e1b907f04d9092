package settings

import android.app.Activity
import android.app.NotificationManager
import android.app.admin.DeviceAdminReceiver
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ads2.TipShower
import billing.QuerySkuDetailsTask
import com.talvelor.setting.R
import java.lang.ref.WeakReference
import app.MainApplication
import app.analytics.AnalyticsBridge
import app.lock2.LockManager
import app.storage.model.SettingItem
import com.talvelor.setting.global.dialog.PasswordTypeDialog
import com.talvelor.setting.settings.SettingsPasswordActivity
import app.ActivityStackManager
import app.recall.UserRecallHelper
import app.startup.UpgradeTask
import app.update.UpgradeManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.applock.global.userrecall.UserRecallGuideActivity
import com.talvelor.applock.global.userrecall.UserRecallWorker
import com.talvelor.bases.utils.devicemanager.DeviceManagerReceiver
import java.util.UUID
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import ads2.PurchaseHelper
import ads2.QueryCallback
import app.dialog.RateUsDialogs
import app.m3u8.AppRouter
import app.rate.ui.RateDialog
import app.util.ProtoFactory
import billing.BillingManager
import billing.BillingQueryListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.talvelor.setting.camouflage.CamouflageActivity
import com.talvelor.setting.faq.FaqActivity
import com.talvelor.setting.feedback.FeedbackActivity
import com.talvelor.setting.global.dialog.LanguageDialog
import com.talvelor.setting.settings.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.security.Permission
import java.util.concurrent.TimeUnit

/** Settings and general jobs (F) as the program reaches them; the settings screens themselves sit behind the tamper check. */
@RunWith(RobolectricTestRunner::class)
class SettingJobsTest {
    private class ExitCalled : SecurityException()

    @Before
    fun clearPromptState() {
        for (key in listOf("need_show_rate_us", "show_rate_us_counts", "show_rate_or_like_time", "has_rate_five_starts",
            "trigger_timing_happened", "last_trigger_timing", "language_index")) ProtoFactory.store?.n(key)
    }

    private fun host(): Activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    // F1, F3, F4, F5: an unsigned build never shows settings, the icon disguise, the FAQ or feedback: the process ends.
    @Test
    fun guardedScreensEndTheProcessOnAnUnsignedBuild() {
        val previous = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkPermission(perm: Permission, context: Any?) {}
            override fun checkExit(status: Int) = throw ExitCalled()
        })
        try {
            for (screen in listOf(SettingActivity::class.java, CamouflageActivity::class.java, FaqActivity::class.java, FeedbackActivity::class.java)) {
                val exited = try {
                    Robolectric.buildActivity(screen, Intent(RuntimeEnvironment.getApplication(), screen)).setup(); false
                } catch (e: Throwable) {
                    generateSequence(e) { it.cause }.any { it is ExitCalled }
                }
                assertTrue(screen.simpleName + " ran unsigned", exited)
            }
        } finally {
            System.setSecurityManager(previous)
        }
    }

    // F6: an armed rate trigger shows the rate dialog once; within 24 hours it stays away, and each show counts once.
    @Test
    fun rateUsPromptShowsOncePerDay() {
        val activity = host()
        val provider = AppRouter.settingProvider
        provider.triggerTiming1()
        assertTrue(provider.displayRateUsDialog(activity))
        ShadowLooper.idleMainLooper()
        assertTrue((ShadowDialog.getLatestDialog() as RateDialog).isShowing)
        assertEquals(1, ProtoFactory.getInt("show_rate_us_counts", 0))
        provider.triggerTiming2()
        assertFalse(provider.displayRateUsDialog(activity))
    }

    // F6 rule: trigger 1 takes over a pending trigger-3 prompt (freeing bit 4); trigger 3 never displaces a pending one.
    @Test
    fun rateTriggersShareOnePendingPrompt() {
        val provider = AppRouter.settingProvider
        provider.triggerTiming3()
        assertEquals(4, ProtoFactory.getInt("trigger_timing_happened", 0))
        provider.triggerTiming1()
        assertEquals(1, ProtoFactory.getInt("trigger_timing_happened", 0))
        assertEquals(1, ProtoFactory.getInt("last_trigger_timing", 0))
        provider.triggerTiming3()
        assertEquals(1, ProtoFactory.getInt("trigger_timing_happened", 0))
        assertEquals(1, ProtoFactory.getInt("last_trigger_timing", 0))
    }

    // F7: the remove-ads purchase, run as its settings row starts it, ends in the "can't purchase" dialog; the user stays unpaid.
    @Test
    fun removeAdsPurchaseFailsAndUserStaysUnpaid() {
        val activity = host()
        PurchaseHelper.currentActivity = WeakReference(activity)
        PurchaseHelper.purchaseHandled = false
        val manager = BillingManager.getInstance()
        manager.execute(activity.applicationContext, QuerySkuDetailsTask(manager,
            listOf(BillingQueryListener.REMOVE_ADS), activity.applicationContext, TipShower(activity)))
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).contains(activity.getString(R.string.payment_only_in_usa)))
        assertFalse(PurchaseHelper.isPremiumUser())
    }

    // F7 rule: a paid state cached earlier is dropped when Play answers with no remove-ads purchase.
    @Test
    fun cachedPaidStateIsDroppedWhenPlayListsNoPurchase() {
        PurchaseHelper.premiumUserType = 2
        var answered = false
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        BillingQueryListener(BillingManager.getInstance(), RuntimeEnvironment.getApplication(), QueryCallback { answered = true })
            .onQueryPurchasesResponse(ok, mutableListOf())
        ShadowLooper.idleMainLooper()
        assertFalse(PurchaseHelper.isPremiumUser())
        assertTrue(ProtoFactory.getStringOrDefault("setting_user_purchase", "").contains("\"premium_user_type\":0"))
        assertTrue(answered)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    // F10: picking a language and confirming stores it and reopens home.
    @Test
    fun languageChoiceIsStoredAndHomeReopens() {
        val activity = host()
        val dialog = LanguageDialog(activity)
        dialog.show()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        dialog.binding.recyclerView.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        dialog.binding.shapeTextView2.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(3, ProtoFactory.getInt("language_index", -1))
        assertFalse(dialog.isShowing)
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.talvelor.applock.home.HomeActivity", next.component?.className)
    }

    // F2: when the system makes the app a device administrator, the settings hear of it and the anti-loss prompt is retired.
    @Test
    fun enablingDeviceAdminRetiresTheAntiLossPrompt() {
        val app = RuntimeEnvironment.getApplication()
        ProtoFactory.mmkv!!.encode("show_anti_lost_dialog", true)
        val heard = ArrayList<Boolean>()
        LiveEventBus.get("eventDeviceManager", Boolean::class.javaObjectType).observeForever { heard.add(it) }
        app.sendBroadcast(Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED).setClassName(app, DeviceManagerReceiver::class.java.name))
        ShadowLooper.idleMainLooper()
        assertFalse(ProtoFactory.mmkv!!.decodeBool("show_anti_lost_dialog", true))
        assertEquals(listOf(true), heard)
    }

    // F8: an update already downloaded is installed when the check runs again (UpgradeTask, as after the download completes).
    @Test
    fun downloadedUpdateIsInstalled() {
        val fake = FakeAppUpdateManager(RuntimeEnvironment.getApplication())
        fake.setUpdateAvailable(1000, AppUpdateType.FLEXIBLE)
        fake.startUpdateFlowForResult(fake.appUpdateInfo.result, AppUpdateType.FLEXIBLE, host(), 1)
        fake.userAcceptsUpdate()
        fake.downloadStarts()
        fake.downloadCompletes()
        UpgradeManager.appUpdateManager = fake
        UpgradeTask().run()
        ShadowLooper.idleMainLooper()
        assertTrue(fake.isInstallSplashScreenVisible)
    }

    // N2: going to the background schedules the recall; its worker posts the reminder that opens the recall guide.
    @Test
    fun backgroundSchedulesTheRecallNotification() {
        val app = RuntimeEnvironment.getApplication()
        val recall = UserRecallHelper.HolderSingletonInstance.INSTANCE
        ProtoFactory.mmkv!!.encode("UserRecallHelper", true)
        ActivityStackManager.instance.startedCount = 0 // a fresh process: earlier tests' screens are not running
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().pause().stop()
        ShadowLooper.idleMainLooper()
        assertEquals(4, recall.state)
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("UserRecallHelper").get()
        assertEquals(WorkInfo.State.ENQUEUED, work.single().state)
        val params = WorkerParameters::class.java.constructors.maxBy { it.parameterCount }.let { c ->
            c.newInstance(*c.parameterTypes.map { when (it) {
                Int::class.javaPrimitiveType -> 0; Collection::class.java -> emptyList<String>(); UUID::class.java -> UUID.randomUUID(); Data::class.java -> Data.EMPTY; else -> null } }.toTypedArray())
        } as WorkerParameters
        UserRecallWorker(app, params).doWork()
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals(UserRecallGuideActivity::class.java.name, opens.component?.className)
        assertEquals(1, recall.state)
    }

    // F1 (password page of the settings): choosing the 4-digit PIN opens its set-up when none is stored, else verifies first.
    @Test
    fun choosingPinTypeOpensSetupOrVerification() {
        val manager = LockManager.getInstance()
        for ((storedPin, expected) in listOf("" to "LockSetPasswordActivity", "1234" to "VerifyPasswordActivity")) {
            manager.passwordType = 0
            manager.pinCode = storedPin
            val page = Robolectric.buildActivity(SettingsPasswordActivity::class.java).setup().get()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            val row = page.settingsAdapter!!.getBaseList().indexOfFirst { (it as SettingItem).id == R.id.change_password }
            page.mViewBinding.passwordList.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            val dialog = ShadowDialog.getLatestDialog() as PasswordTypeDialog
            dialog.binding.linearLayout2.performClick()
            val next = shadowOf(page).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertTrue(next.component!!.className, next.component!!.className.endsWith(expected))
        }
    }

    // N3: the Flutter host engine starts with the first screen and is kept for later ones (the stand-in runs no Dart).
    @Test
    fun flutterHostEngineStartsOnceWithTheFirstScreen() {
        host()
        val engine = AnalyticsBridge.flutterEngine
        assertTrue(MainApplication.engineReady && engine != null)
        host()
        assertTrue(engine === AnalyticsBridge.flutterEngine)
    }
}
