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
import android.text.Spanned
import android.text.style.ClickableSpan
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.util2.IconDisguise
import app.events.ResultAdapter
import app.recycler.GenericViewHolder
import app.storage.model.PersistedSettings
import com.talvelor.setting.camouflage.adapter.CamouflageRvAdapter
import com.talvelor.setting.databinding.SettingItemCamouflageIconBinding
import com.talvelor.setting.databinding.SettingItemFaqBinding
import com.talvelor.setting.faq.adapter.FaqRvAdapter
import com.talvelor.setting.global.dialog.CamouflageConfirmDialog
import android.app.admin.DevicePolicyManager
import com.talvelor.bases.component.dialog.AppCommonDialog
import com.talvelor.bases.component.dialog.RelockSettingsDialog
import com.talvelor.bases.router.provider.LockProvider
import com.talvelor.setting.settings.adapter.SettingsRvAdapter
import org.junit.Assert.assertNull
import router.provider.ServiceLocator
import screen.WindowSetup
import android.hardware.biometrics.BiometricManager
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import com.aa.bd.view.RateLayout

/** Settings and general jobs (F) as the program reaches them; the settings screens sit behind the tamper check, so their jobs run on the screen after it (behindCheck). */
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

    // F1 (password page of the settings): choosing the 4-digit PIN opens its set-up when none is stored, else verifies first;
    // fingerprint unlock, on and ready, stays on each time the page is opened again after it was closed.
    @Test
    fun choosingPinTypeOpensSetupOrVerification() {
        val manager = LockManager.getInstance()
        val app = RuntimeEnvironment.getApplication()
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        manager.setFingerprintEnabled(true)
        for ((storedPin, expected) in listOf("" to "LockSetPasswordActivity", "1234" to "VerifyPasswordActivity")) {
            manager.passwordType = 0
            manager.pinCode = storedPin
            val controller = Robolectric.buildActivity(SettingsPasswordActivity::class.java).setup()
            val page = controller.get()
            assertTrue(page.settingsAdapter!!.getBaseList().any { (it as SettingItem).id == R.id.fingerprint_check_layout && it.checked })
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            val row = page.settingsAdapter!!.getBaseList().indexOfFirst { (it as SettingItem).id == R.id.change_password }
            page.mViewBinding.passwordList.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            val dialog = ShadowDialog.getLatestDialog() as PasswordTypeDialog
            dialog.binding.linearLayout2.performClick()
            val next = shadowOf(page).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertTrue(next.component!!.className, next.component!!.className.endsWith(expected))
            controller.pause().stop().destroy() // the user leaves the page
        }
        assertTrue(manager.fingerprintEnabled)
        manager.setFingerprintEnabled(false)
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

    /** Creates [screen], whose signature check ends the process; then runs the screen's own set-up ([setUp]) on it and resumes it. */
    private fun <T : Activity> behindCheck(screen: Class<T>, setUp: (T) -> Unit): T {
        val controller = Robolectric.buildActivity(screen, Intent(RuntimeEnvironment.getApplication(), screen))
        val previous = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkPermission(perm: Permission, context: Any?) {}
            override fun checkExit(status: Int) = throw ExitCalled()
        })
        try {
            controller.create()
            throw AssertionError(screen.simpleName + " ran unsigned")
        } catch (e: Throwable) {
            if (generateSequence(e) { it.cause }.none { it is ExitCalled }) throw e
        } finally {
            System.setSecurityManager(previous)
        }
        setUp(controller.get())
        controller.start().postCreate(null).resume().visible()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return controller.get()
    }

    /** The settings hub, set up as SettingActivity.initCreate does after its check. */
    private fun hub() = behindCheck(SettingActivity::class.java) { hub ->
        WindowSetup.setup(hub)
        for ((name, value) in listOf("mPermissionSettingProvider" to ServiceLocator.getPermissionSettingProvider(),
                "mLockProvider" to ServiceLocator.getProvider(LockProvider::class.java)))
            SettingActivity::class.java.getDeclaredField(name).apply { isAccessible = true }.set(hub, value)
        SettingActivity::class.java.getDeclaredMethod("initRv").apply { isAccessible = true }.invoke(hub)
        hub.initEvent()
    }

    /** Taps the hub's row titled [title]: a top row or group, else a row of an opened group. */
    private fun tap(hub: SettingActivity, title: String) {
        val list = hub.mViewBinding.settingList
        val adapter = list.adapter as SettingsRvAdapter
        fun at(items: List<Any?>, match: (SettingItem) -> Boolean) = items.indexOfFirst { match(it as SettingItem) }
        fun titled(items: List<Any?>) = at(items) { hub.getString(it.titleRes) == title }
        val group = adapter.childAdapters.entries.firstOrNull { titled(it.value.baseList) >= 0 }
        val top = if (group == null) titled(adapter.baseList) else at(adapter.baseList) { it.titleRes == group.key }
        list.scrollToPosition(top)
        ShadowLooper.idleMainLooper()
        val rows = if (group == null) list else adapter.childRecyclerViews[group.key]!!.get()!!
        rows.findViewHolderForAdapterPosition(if (group == null) top else titled(group.value.baseList))!!.itemView.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    // F1, F7: the remove-ads entry shows; each group opens to its rows, and each row reaches what its title names.
    @Test
    fun hubRowsReachWhatTheirTitlesName() {
        val hub = hub()
        // Play answers the resume's purchase query with no purchase: the remove-ads entry shows its label.
        BillingQueryListener(BillingManager.getInstance(), hub, QueryCallback(SettingActivity.PurchaseEndCallback(hub)))
            .onQueryPurchasesResponse(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), mutableListOf())
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, hub.mViewBinding.itemContainer.visibility)
        assertEquals("Remove ads", hub.mViewBinding.titleText.text.toString())
        val manager = LockManager.getInstance()
        tap(hub, "Security")
        tap(hub, "Relock")
        val relock = ShadowDialog.getLatestDialog() as RelockSettingsDialog
        assertEquals(listOf("Relock", "Immediately", "After screen off", "Custom"), texts(relock.binding.root))
        relock.binding.selectLl3.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(-1, manager.lockMode)
        assertTrue(texts(hub.mViewBinding.root).containsAll(listOf("Relock", "After screen off")))
        tap(hub, "Advanced")
        val vibration = manager.inputVibration
        tap(hub, "Vibrate on input")
        assertEquals(!vibration, manager.inputVibration)
        tap(hub, "Help")
        tap(hub, "FAQ")
        assertEquals("com.talvelor.setting.faq.FaqActivity", shadowOf(hub).nextStartedActivity.component!!.className)
        tap(hub, "Password")
        assertEquals("com.talvelor.setting.settings.SettingsPasswordActivity", shadowOf(hub).nextStartedActivity.component!!.className)
    }

    // F2: uninstall protection from the hub asks with OK and Cancel; Cancel asks nothing of the system, OK requests device admin.
    @Test
    fun uninstallProtectionIsConfirmedFromTheHub() {
        val hub = hub()
        tap(hub, "Recommended")
        for (confirm in listOf(false, true)) {
            tap(hub, "Prevent uninstall")
            val dialog = ShadowDialog.getLatestDialog() as AppCommonDialog
            assertEquals(View.VISIBLE, dialog.binding.btnOK.visibility)
            assertEquals(listOf("OK", "Cancel"), listOf(dialog.binding.btnOK.text.toString(), dialog.binding.btnCancel.text.toString()))
            (if (confirm) dialog.binding.btnOK else dialog.binding.btnCancel).performClick()
            val asked = shadowOf(hub).nextStartedActivityForResult
            if (confirm) assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, asked.intent.action) else assertNull(asked)
        }
    }

    // F4: the FAQ lists its answers; an answer's link opens the place it names (uninstall protection in the hub).
    @Test
    fun faqAnswersLinkToThePlacesTheyName() {
        val faq = behindCheck(FaqActivity::class.java) { faq ->
            // Two of the entries, as FaqActivity.initCreate lists them after its check.
            val settings = faq.getString(R.string.app_setting_shortcut_name)
            val items = listOf(
                PersistedSettings().apply { v = 5; title = faq.getString(R.string.setting_text_faq_q_modify_app)
                    description = faq.getString(R.string.setting_text_faq_a_modify_app, settings, faq.getString(2131822076)) },
                PersistedSettings().apply { v = 6; title = faq.getString(R.string.setting_text_faq_q_uninstall_app)
                    description = faq.getString(R.string.setting_text_faq_a_uninstall_app) })
            faq.faqAdapter = FaqRvAdapter(faq, faq)
            faq.mViewBinding.recyclerView.adapter = faq.faqAdapter
            faq.mViewBinding.recyclerView.layoutManager = LinearLayoutManager(faq)
            faq.faqAdapter.refreshAllData(items)
            faq.faqAdapter.resultAdapter = ResultAdapter(faq)
        }
        val list = faq.mViewBinding.recyclerView
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val answer = (list.findViewHolderForAdapterPosition(0) as GenericViewHolder<*>).binding as SettingItemFaqBinding
        assertEquals(View.VISIBLE, answer.firstText.visibility)
        val text = answer.firstText.text as Spanned
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals("Settings", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString())
        link.onClick(answer.firstText)
        val opened = shadowOf(faq).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, opened.component!!.className)
        assertEquals(104, opened.getIntExtra(SettingActivity.EXTRA_FAQ_GUIDE_TYPE, 0))
    }

    // F3: the disguise screen's Save waits for a pick of another icon; its confirm names the chosen disguise.
    @Test
    fun disguiseSaveWaitsForAPickAndNamesIt() {
        val screen = behindCheck(CamouflageActivity::class.java) { screen ->
            // The grid as CamouflageActivity.initCreate builds it after its check (without the section titles).
            screen.currentIcon = IconDisguise.getInstance().getSelectedItem()
            screen.iconAdapter = CamouflageRvAdapter(screen, screen)
            screen.iconAdapter.registerItemType(1002, SettingItemCamouflageIconBinding::class.java)
            screen.mViewBinding.recyclerView.layoutManager = GridLayoutManager(screen, 4)
            screen.mViewBinding.recyclerView.adapter = screen.iconAdapter
            screen.iconAdapter.refreshAllData(IconDisguise.getInstance().getItems().onEach { it.selected = it.key == screen.currentIcon.key })
            screen.initEvent()
        }
        val save = screen.mViewBinding.titleText
        fun pick(position: Int) {
            screen.mViewBinding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        }
        assertFalse(save.isEnabled)
        pick(1)
        pick(0) // back to the icon in use: nothing to save
        assertFalse(save.isEnabled)
        pick(1)
        assertTrue(save.isEnabled)
        save.performClick()
        val confirm = ShadowDialog.getLatestDialog() as CamouflageConfirmDialog
        assertEquals("Change the app icon to Calculator?", confirm.binding.messageText.text.toString())
    }

    // A full five-star rating set on the rate stars is kept.
    @Test
    fun rateLayoutKeepsAFiveStarValue() {
        val rate = RateLayout(RuntimeEnvironment.getApplication(), null)
        rate.starValue = 5
        assertEquals(5, rate.starValue)
    }
}
