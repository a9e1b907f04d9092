package lockcore

import android.app.usage.UsageStatsManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.db.entity.AppInfo
import app.db.entity.LayoutConfig
import app.lock.dialog.ErrorResultHolder
import app.lock.dialog.LockNewAppDialog
import app.lock2.ActionNames
import android.ac.be.R
import com.talvelor.applock.lockservice.receiver.MasterReceiver.removedPackages
import com.talvelor.bases.database.db.CustomUnlockTimeDatabase
import com.talvelor.bases.database.db.LockDatabase
import app.lock2.LockManager
import app.util.ProtoFactory
import com.talvelor.applock.lock.ManageSpaceUnlockActivity
import com.talvelor.applock.lockservice.LockService
import com.talvelor.applock.lockservice.receiver.MasterReceiver
import com.talvelor.applock.lockwindow.fingerprint.LockFingerprintActivity
import com.talvelor.applock.lockwindow.windows.LockAppActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowUsageStatsManager
import org.robolectric.shadows.ShadowViewRootImpl
import java.util.concurrent.TimeUnit
import android.app.Activity
import ads3.ThirdUnlockBannerCLoader
import ads4.StaticAd
import app.text.crypto.RemoteConfig
import ads4.SplashFullAd
import android.telephony.TelephonyManager

/** The app-lock core (jobs C1-C8): the lock service, its overlay and activity, the package receiver, manage space. */
@RunWith(RobolectricTestRunner::class)
class LockCoreTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val manager get() = LockManager.Holder.INSTANCE
    private val chat = "com.example.chat"

    @Before
    fun setUp() {
        ShadowSettings.setCanDrawOverlays(true)
        manager.lockEnabled = true
        manager.hasSetPassword = true
        manager.passwordType = 1
        manager.pinCode = "1234"
        manager.lockMode = 0
        manager.setLockedApps(ArrayList())
        manager.lockUseActivities = null
        LockDatabase.instance = null // the app is made anew for each test, its data folder too
        CustomUnlockTimeDatabase.instance = null
        removedPackages.clear()
        val info = PackageInfo().apply {
            packageName = chat
            applicationInfo = ApplicationInfo().apply { packageName = chat; nonLocalizedLabel = "Chat" }
        }
        shadowOf(app.packageManager).installPackage(info)
    }

    private fun lock(pkg: String) = manager.setLockedApps(arrayListOf(AppInfo(pkg).apply { isLocked = true; appName = "Chat" }))

    private fun comeToFront(pkg: String) {
        val usage = shadowOf(app.getSystemService(UsageStatsManager::class.java))
        usage.addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage(pkg).setClass("$pkg.Main")
            .setTimeStamp(System.currentTimeMillis()).setEventType(1).build())
    }

    private fun startService(): LockService = Robolectric.buildService(LockService::class.java).create().startCommand(0, 1).get()

    private fun waitFor(what: () -> Boolean) {
        for (i in 0 until 1500) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            if (what()) return
            Thread.sleep(20)
        }
        assertTrue("waited 30 s", what())
    }

    /** Clicks the PIN keys (their tv_value tags) of a lock view, as a user taps them. */
    private fun enterPin(root: View, pin: String) {
        for (digit in pin) {
            val key = find(root) { it.getTag(R.id.tv_value) == digit.toString() }
            assertNotNull("key $digit", key)
            key!!.performClick()
            ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS)
        }
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
    }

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

    @Test
    fun c1_serviceShowsTheLockWhenALockedAppComesToTheFront() {
        lock(chat)
        comeToFront(chat)
        val service = startService()
        waitFor { service.noticeLockView?.isShowing == true }
        assertEquals(chat, service.lockingPackage)
        service.onDestroy()
    }

    @Test
    fun c1_relockModeSkipsAndCustomTimesDecideWhetherAnAppIsLockedAgain() {
        lock(chat)
        val service = startService()
        val now = System.currentTimeMillis()
        assertTrue(service.shouldLock(manager, chat, now))
        assertFalse(service.shouldLock(manager, "com.example.other", now))
        service.unlockedPackages[chat] = 0L // still in front
        assertFalse(service.shouldLock(manager, chat, now))
        service.unlockedPackages[chat] = now - 1000 // mode 0: relocks once left
        assertTrue(service.shouldLock(manager, chat, now))
        manager.lockMode = 60
        service.unlockedPackages[chat] = now - 30_000
        assertFalse(service.shouldLock(manager, chat, now))
        service.unlockedPackages[chat] = now - 90_000
        assertTrue(service.shouldLock(manager, chat, now))
        manager.lockMode = -1 // only after the screen goes off
        service.unlockedPackages[chat] = now - 3_600_000
        assertFalse(service.shouldLock(manager, chat, now))
        service.screenReceiver.onReceive(app, Intent(Intent.ACTION_SCREEN_OFF))
        assertTrue(service.shouldLock(manager, chat, now))
        service.onAction(Intent(ActionNames.skipThirdAppTempAction).putExtra("package_name", chat))
        assertFalse(service.shouldLock(manager, chat, now))
        service.onDestroy()
    }

    @Test
    fun c7_customUnlockTimeKeepsTheAppOpenForTheService() {
        lock(chat)
        val service = startService()
        val dao = CustomUnlockTimeDatabase.getInstance(app).customUnlockTimeDao()
        dao.insert(LayoutConfig().apply { tags = arrayListOf(chat); maxWidth = 0; maxHeight = 1439; count = 127 })
        manager.loadCustomUnlockTimes()
        assertFalse(service.shouldLock(manager, chat, System.currentTimeMillis()))
        val rule = dao.all.single()
        rule.count = 0x7f xor (1 shl (7 - java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK))) // every day but today
        dao.update(rule)
        manager.loadCustomUnlockTimes()
        assertTrue(service.shouldLock(manager, chat, System.currentTimeMillis()))
        service.onDestroy()
    }

    @Test
    fun c2_overlayStaysOnAWrongPinAndOpensOnTheRightOne() {
        lock(chat)
        comeToFront(chat)
        val service = startService()
        waitFor { service.noticeLockView?.isShowing == true }
        val window = service.noticeLockView!!
        enterPin(window.view!!, "9999")
        assertTrue(window.isShowing)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // the error shake ends
        enterPin(window.view!!, "1234")
        assertFalse(window.isShowing)
        assertEquals(0L, service.unlockedPackages[chat])
        service.onDestroy()
    }

    @Test
    fun c2_theLockShownAgainStaysForTheSameAppAndForASecondOne() {
        val mail = "com.example.mail"
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = mail
            applicationInfo = ApplicationInfo().apply { packageName = mail; nonLocalizedLabel = "Mail" }
        })
        manager.setLockedApps(arrayListOf(chat, mail).map { AppInfo(it).apply { isLocked = true; appName = it } } as ArrayList<AppInfo>)
        val service = startService()
        val window = service.noticeLockView!!
        val wm = window.windowManager!!
        window.windowManager = object : WindowManager by wm { // focuses each overlay it adds, as the system's does
            override fun addView(view: View, params: ViewGroup.LayoutParams) {
                view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) = Shadow.extract<ShadowViewRootImpl>(v.parent).callWindowFocusChanged(true)
                    override fun onViewDetachedFromWindow(v: View) = Unit
                })
                wm.addView(view, params)
            }
        }
        fun front(pkg: String) {
            Thread.sleep(5)
            comeToFront(pkg)
            waitFor { service.topPackage == pkg }
            if (pkg == app.packageName) return
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            assertTrue(window.view!!.isShown)
            // no fallback to LockAppActivity: the overlay has its focus
            assertTrue(generateSequence { shadowOf(service).nextStartedActivity }.none { it.component?.className == LockAppActivity::class.java.name })
        }
        front(chat)
        assertEquals(app.getString(R.string.enter_your_pin), window.binding!!.headerBinding.tipTextView.text.toString())
        val first = window.view
        front(app.packageName) // a screen of this app (the biometric host) over the lock
        front(chat) // the app in front again: its lock is shown again in place
        assertSame(first, window.view)
        front(mail) // a second locked app straight from the first's lock: a new lock view
        enterPin(window.view!!, "1234")
        assertEquals(0L, service.unlockedPackages[mail])
        service.onDestroy()
    }

    @Test
    fun c3_overlayStartsItsHostActivityAndTheUnlockClosesIt() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FACE, true) // face unlock on
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        ProtoFactory.store!!.m("is_enable_face_id", true)
        lock(chat)
        comeToFront(chat)
        val service = startService()
        // The window manager focuses a shown overlay; Robolectric does not, and an overlay without focus
        // after 200 ms hands the lock to LockAppActivity and tells the host to close.
        val overlay = service.noticeLockView!!.view!!
        overlay.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = v.dispatchWindowFocusChanged(true)
            override fun onViewDetachedFromWindow(v: View) = Unit
        })
        if (overlay.isAttachedToWindow) overlay.dispatchWindowFocusChanged(true) // shown already
        var started: Intent? = null
        waitFor { generateSequence { shadowOf(service).nextStartedActivity }.firstOrNull {
            it.component?.className == LockFingerprintActivity::class.java.name }?.also { started = it } != null }
        val host = Robolectric.buildActivity(LockFingerprintActivity::class.java, started).setup().get()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertFalse(host.isFinishing)
        assertNotNull(host.faceIdVerifier) // its biometric prompt was asked for
        enterPin(service.noticeLockView!!.view!!, "1234")
        assertTrue(host.isFinishing)
        service.onDestroy()
    }

    @Test
    fun c3b_lockActivityUnlocksTheAppForTheService() {
        lock(chat)
        manager.lockUseActivities = arrayListOf(chat)
        comeToFront(chat)
        val service = startService()
        var started: Intent? = null
        waitFor { shadowOf(service).nextStartedActivity?.also { started = it } != null }
        assertEquals(LockAppActivity::class.java.name, started!!.component!!.className)
        val activity = Robolectric.buildActivity(LockAppActivity::class.java, started).setup().get()
        enterPin(activity.window.decorView, "1234")
        assertTrue(activity.isFinishing)
        assertEquals(0L, service.unlockedPackages[chat])
        service.onDestroy()
    }

    @Test
    fun c4_newAppInstallOffersToLockIt() {
        ErrorResultHolder.getInstance().errorDialog = null
        manager.lockNewApp = true
        LockManager.sCache.clear()
        manager.extraApps.clear()
        MasterReceiver().onReceive(app, Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:$chat")))
        ShadowLooper.idleMainLooper()
        val dialog = ErrorResultHolder.getInstance().errorDialog as LockNewAppDialog
        assertTrue(dialog.binding.root.isAttachedToWindow)
        assertEquals("Chat", dialog.binding.titleView.text.toString())
        tap(dialog.binding.subtitleView)
        waitFor { manager.lockedPackages.contains(chat) }
        assertFalse(dialog.binding.root.isAttachedToWindow)
    }

    @Test
    fun c5_uninstallForgetsTheLockedApp() {
        lock(chat)
        MasterReceiver().onReceive(app, Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:$chat")))
        waitFor { !manager.lockedPackages.contains(chat) }
        assertFalse(MasterReceiver.removedPackages.containsKey(chat))
    }

    // C5: an update's removal (REPLACING) is no uninstall: the app stays locked.
    @Test
    fun c5_updateKeepsTheAppLocked() {
        lock(chat)
        MasterReceiver().onReceive(app, Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:$chat")).putExtra(Intent.EXTRA_REPLACING, true))
        Thread.sleep(500) // the receiver's pool task, if any, has run
        ShadowLooper.idleMainLooper()
        assertTrue(manager.lockedPackages.contains(chat))
        assertFalse(MasterReceiver.removedPackages.containsKey(chat))
    }

    @Test
    fun c6_bootStartsTheLockService() {
        MasterReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        var started: Intent? = null
        waitFor { shadowOf(app).nextStartedService?.also { started = it } != null }
        assertEquals(LockService::class.java.name, started!!.component!!.className)
        assertTrue(MasterReceiver.bootCompleted)
    }

    @Test
    fun c8_manageSpaceOpensOnlyAfterThePassword() {
        val controller = Robolectric.buildActivity(ManageSpaceUnlockActivity::class.java).setup()
        val activity = controller.get()
        enterPin(activity.window.decorView, "1234")
        val next = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
        assertEquals("com.talvelor.setting.managespace.ManageSpaceActivity", next.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun plainCBannerOfTheLockWindowRequestsItsOwnUnit() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        RemoteConfig.values["B_tio_mg_C"] = "plain-c-unit"
        RemoteConfig.values["B_tiJ_mg_C"] = "big-c-unit"
        try {
            val scene = "ThirdUnlockUSCBanner|ThirdUnlockUSCBannerC"
            val ad = ThirdUnlockBannerCLoader(activity, scene).createAd(scene) as StaticAd
            assertEquals("plain-c-unit", ad.adId)
        } finally {
            RemoteConfig.values.remove("B_tio_mg_C")
            RemoteConfig.values.remove("B_tiJ_mg_C")
        }
    }

    // The splash's full-screen ad for a user outside the listed country groups reads its own config key.
    @Test
    fun splashFullAdOutsideTheCountryGroupsUsesItsConfiguredUnit() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimCountryIso("fr")
        RemoteConfig.values["I_ScF01"] = "splash-unit"
        try {
            assertEquals("splash-unit", SplashFullAd(false).adUnitId(app))
        } finally {
            RemoteConfig.values.remove("I_ScF01")
        }
    }
}
