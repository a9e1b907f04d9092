package onboarding

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.view.View
import app.ActivityStackManager
import app.adconfig.AdConfig
import app.lock2.LockManager
import app.recycler.ViewBindingHolder
import app.util.ProtoFactory
import com.talvelor.applock.databinding.LockItemMultiLockAppBinding
import com.talvelor.applock.lock.UnlockSelfActivity
import com.talvelor.applock.lock.WelcomeBackActivity
import com.talvelor.applock.startup.password.ChooseLockAppActivity
import com.talvelor.applock.startup.password.LockSetPasswordActivity
import com.talvelor.applock.startup.welcome.ChooseLanguageActivity
import com.talvelor.applock.startup.welcome.WelcomeActivity
import com.talvelor.bases.database.db.CustomUnlockTimeDatabase
import com.talvelor.bases.database.db.LockDatabase
import com.talvelor.setting.settings.SettingsPasswordActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A3-A8. A5 (LockSetPasswordActivity) and A7 (UnlockSelfActivity) open behind the tamper check, so only their starts are checked. */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobsTest {
    @Before
    fun freshDatabases() {
        // Each test has a new data directory; the static database handles would keep the last test's.
        LockDatabase.instance = null
        CustomUnlockTimeDatabase.instance = null
    }

    @Test
    fun chooseLanguageSavesRowAndOpensOnboarding() {
        val activity = Robolectric.buildActivity(ChooseLanguageActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val list = activity.mViewBinding.languageList
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        // Row 0 is the extra leading entry, so row 3 is stored as language 2.
        click(list.findViewHolderForAdapterPosition(3)!!.itemView)
        click(activity.mViewBinding.titleText)
        assertEquals(2, ProtoFactory.getInt("language_index", -1))
        assertEquals(WelcomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** Clicks after the 500 ms debounce window of the program's click listeners. */
    private fun click(view: View) {
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        view.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun onboardingLastPageOpensPasswordSetup() {
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val next = activity.mViewBinding.textView
        repeat(3) { next.performClick(); ShadowLooper.idleMainLooper() }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(LockSetPasswordActivity::class.java.name, started.component!!.className)
        assertEquals(0, started.getIntExtra("intentParams", 0))
        assertFalse(ProtoFactory.store!!.decodeBool("is_new_user", true))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pickedAppIsLockedAndHomeOpens() {
        val app = RuntimeEnvironment.getApplication()
        val info = ApplicationInfo().apply { packageName = "com.example.chat"; name = "Chat"; nonLocalizedLabel = "Chat" }
        val pkg = PackageInfo().apply { packageName = info.packageName; applicationInfo = info }
        shadowOf(app.packageManager).installPackage(pkg)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val resolve = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = info.packageName; name = "Main"; applicationInfo = info; nonLocalizedLabel = "Chat" }
        }
        shadowOf(app.packageManager).addResolveInfoForIntent(launcher, resolve)
        LockManager.getInstance().scanApps(app)
        val activity = Robolectric.buildActivity(ChooseLockAppActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val list = activity.mViewBinding.firstRecyclerView
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        val row = list.findViewHolderForAdapterPosition(1) as ViewBindingHolder
        click(row.castBinding(LockItemMultiLockAppBinding::class.java)!!.container)
        click(activity.mViewBinding.lockButton)
        val locked = LockManager.getInstance().lockedPackages
        repeat(300) { if (!locked.contains("com.example.chat")) Thread.sleep(100) } // LockTask runs off the main thread
        assertTrue(locked.contains("com.example.chat"))
        val home = shadowOf(activity).nextStartedActivity
        assertEquals("from_recommend", home.getStringExtra("come_from"))
    }

    @Test
    fun welcomeBackOpensUnlockOnlyWhileInFront() {
        val shown = Robolectric.buildActivity(WelcomeBackActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(AdConfig.getWelcomeBackMaxTime() + 100, TimeUnit.MILLISECONDS)
        val unlock = shadowOf(shown).nextStartedActivity
        assertEquals(UnlockSelfActivity::class.java.name, unlock.component!!.className)
        assertEquals(2, unlock.getIntExtra("unlockSelfFrom", 0))
        assertTrue(shown.isFinishing)
        // Sent to the background before the ad wait ends: no unlock screen, it just closes.
        ActivityStackManager.instance.getLockLiveData().welcomeShown = false
        val hidden = Robolectric.buildActivity(WelcomeBackActivity::class.java).setup().pause().get()
        ShadowLooper.idleMainLooper(AdConfig.getWelcomeBackMaxTime() + 100, TimeUnit.MILLISECONDS)
        assertNull(shadowOf(hidden).nextStartedActivity)
        assertTrue(hidden.isFinishing)
        assertTrue(ActivityStackManager.instance.getLockLiveData().welcomeShown)
    }

    @Test
    fun screenTurnedBackOnLocksTheAppAgain() {
        ProtoFactory.store!!.m("has_set_pwd", true)
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(SettingsPasswordActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        while (shadowOf(activity).nextStartedActivity != null) Unit // the lock on coming to the front
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON)) // on without a screen-off first: no lock
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertNull(shadowOf(activity).nextStartedActivity)
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(UnlockSelfActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
