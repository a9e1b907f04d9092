package home

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.db.entity.AppInfo
import app.lock2.LockCountReportTask
import app.lock2.LockManager
import app.util.ProtoFactory
import com.talvelor.applock.home.HomeActivity
import com.talvelor.applock.home.allfeatures.AllFeaturesActivity
import com.talvelor.applock.home.allfeatures.AllFeaturesAdapter
import com.talvelor.applock.home.allfeatures.HomeModuleConfig
import com.talvelor.applock.securityscan.SecurityScanActivity
import com.talvelor.bases.database.db.LockDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings
import java.util.concurrent.TimeUnit

/** The home screen's jobs (B1-B3): the lock list, the module order, the security scan. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val manager get() = LockManager.Holder.INSTANCE
    private val chat = "com.example.chat"

    @Before
    fun setUp() {
        ShadowSettings.setCanDrawOverlays(true)
        manager.hasSetPassword = true
        manager.setLockedApps(ArrayList())
        LockDatabase.instance = null // the app is made anew for each test, its data folder too
        install(chat, "Chat")
    }

    private fun install(pkg: String, label: String) {
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        })
        val main = ComponentName(pkg, "$pkg.Main")
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    @After
    fun settle() = Thread.sleep(300) // lets the pool tasks of this test end before the next app is made

    private fun waitFor(what: () -> Boolean) {
        for (i in 0 until 1500) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            if (what()) return
            Thread.sleep(20)
        }
        assertTrue("waited 30 s", what())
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

    private fun clickable(view: View): View {
        var v: View = view
        while (!v.hasOnClickListeners()) v = v.parent as View
        return v
    }

    @Test
    fun b1_homeListsInstalledAppsAndLocksOneOnATap() {
        manager.scanApps(app)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        var row: View? = null
        waitFor { find(home.window.decorView) { it is TextView && it.text.toString() == "Chat" }?.also { row = it } != null }
        tap(clickable(row!!))
        waitFor { manager.lockedPackages.contains(chat) }
        waitFor { LockDatabase.getInstance(app).lockStateDao().allApps.any { (it as AppInfo).packageName == chat && it.isLocked } }
    }

    @Test
    fun b2_allFeaturesSavesTheNewModuleOrder() {
        val activity = Robolectric.buildActivity(AllFeaturesActivity::class.java).setup().get()
        val binding = activity.mViewBinding
        tap(binding.root) // sort mode
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val adapter = binding.titleText.adapter as AllFeaturesAdapter
        val before = adapter.getSidebarKeys()
        adapter.moveItem(0, 1)
        activity.updateSaveButton()
        assertTrue(binding.recyclerView.isEnabled)
        tap(binding.recyclerView) // save
        val saved = ProtoFactory.getStringOrDefault("home_module_shortcut_order", "").split(",")
        assertEquals(listOf(before[1], before[0]), saved.take(2))
        assertEquals(saved, HomeModuleConfig.getModuleOrder().take(saved.size))
    }

    @Test
    fun b3_securityScanFromHomeRecommendsTheChatAppAndLocksIt() {
        manager.scanApps(app)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        tap(home.mViewBinding.breathingText)
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(SecurityScanActivity::class.java.name, intent.component!!.className)
        val scan = Robolectric.buildActivity(SecurityScanActivity::class.java, intent).setup().get()
        var name: View? = null
        waitFor { find(scan.mViewBinding.resultList) { it is TextView && it.text.toString() == "Chat" }?.also { name = it } != null }
        var row: View = name!!
        while (row.parent !== scan.mViewBinding.resultList) row = row.parent as View
        tap(find(row) { it.hasOnClickListeners() }!!)
        waitFor { manager.lockedPackages.contains(chat) }
    }

    @Test
    fun b4_appsLockedOnTheHomeAreLockedAgainWhenTheStateIsRebuiltFromTheDatabase() {
        install("com.example.mail", "Mail")
        install("com.example.notes", "Notes")
        manager.scanApps(app)
        val dao = LockDatabase.getInstance(app).lockStateDao()
        for (info in manager.getAllApps()!!.filter { it.appName != "Notes" }) {
            info.isLocked = true
            manager.setLockState(app, info, false) // as the home list's toggle does
        }
        waitFor { dao.getAppByPackage("com.example.mail")?.isLocked == true && dao.getAppByPackage(chat)?.isLocked == true }
        manager.setLockedApps(ArrayList()) // a new process: the start path rebuilds the state from the database
        LockCountReportTask(manager).run()
        assertEquals(setOf(chat, "com.example.mail"), manager.lockedPackages.toSet())
        assertEquals(3, dao.allApps.size) // the rescan adds no second row for the unlocked app
    }
}
