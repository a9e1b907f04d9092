package home

import android.app.Activity
import com.talvelor.applock.customlock.CustomUnlockTimeEditActivity
import com.talvelor.applock.customlock.CustomUnlockTimeMainActivity
import com.talvelor.applock.customlock.CustomUnlockTimeSelectAppActivity
import com.talvelor.applock.customlock.dialog.CustomTimeDialog
import com.talvelor.setting.settings.SettingActivity
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar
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
import com.talvelor.applock.securityscan.SecurityScanBActivity
import app.text.crypto.RemoteConfig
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
import app.db.entity.LayoutConfig
import com.talvelor.bases.component.dialog.AppCommonDialog
import com.talvelor.bases.database.db.CustomUnlockTimeDatabase
import org.robolectric.util.ReflectionHelpers
import androidx.recyclerview.widget.ItemTouchHelper
import java.util.concurrent.TimeUnit
import ads2.AdManager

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
        ProtoFactory.store!!.m("support_prevent_uninstall", true); manager.scanApps(app) // a rescan rebuilds the home, now with its prevent-uninstall row
        waitFor { home.mViewModel.uninstallItemAdded }
        assertEquals(listOf(chat), manager.allApps.map { it.packageName }) // the rows the home adds stay out of the scanned list
        ProtoFactory.store!!.m("support_prevent_uninstall", false)
    }

    @Test
    fun b2_allFeaturesSavesTheNewModuleOrder() {
        val activity = Robolectric.buildActivity(AllFeaturesActivity::class.java).setup().get()
        val binding = activity.mViewBinding
        tap(binding.root) // sort mode
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val adapter = binding.titleText.adapter as AllFeaturesAdapter
        val before = adapter.getSidebarKeys()
        assertFalse(binding.recyclerView.isEnabled)
        // A drag of the first module onto the second, as the list's touch helper runs it: a move, then the drop.
        val list = binding.titleText
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val drag = ReflectionHelpers.getField<ItemTouchHelper.Callback>(ReflectionHelpers.getField(activity, "itemTouchHelper"), "mCallback")
        val first = list.findViewHolderForAdapterPosition(0)!!
        drag.onMove(list, first, list.findViewHolderForAdapterPosition(1)!!)
        drag.clearView(list, first)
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
        RemoteConfig.values["security_scan_plan"] = "1" // plan B's first scan puts the unlocked chat app at risk
        tap(home.mViewBinding.breathingText)
        RemoteConfig.values.remove("security_scan_plan")
        val planB = Robolectric.buildActivity(SecurityScanBActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        waitFor { planB.mViewBinding.statusText.text.toString() == "1" }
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

    // B1, B2, F1: the home's toolbar icons open the settings hub (signature-checked, so only its start is seen) and All features.
    @Test
    fun b1_homeIconsOpenTheSettingsHubAndAllFeatures() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        tap(home.mViewBinding.iconFirst)
        assertEquals(SettingActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        tap(home.mViewBinding.iconSecond)
        val features = shadowOf(home).nextStartedActivity
        assertEquals(AllFeaturesActivity::class.java.name, features.component!!.className)
        Robolectric.buildActivity(AllFeaturesActivity::class.java, features).setup()
    }

    // C7: a custom unlock time for two apps on two chosen days, added from its list screen, is listed and keeps both apps open.
    @Test
    fun c7_customUnlockTimeForTwoAppsIsAddedListedAndHonoured() {
        val mail = "com.example.mail"
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = mail
            applicationInfo = ApplicationInfo().apply { packageName = mail; nonLocalizedLabel = "Mail" }
        })
        val main = ComponentName(mail, "$mail.Main")
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        manager.scanApps(app)
        val apps = LockDatabase.getInstance(app).lockStateDao()
        for (pkg in listOf(chat, mail)) manager.setLockState(app, apps.getAppByPackage(pkg).apply { isLocked = true }, true)
        waitFor { apps.getAppByPackage(mail)?.isLocked == true && apps.getAppByPackage(chat)?.isLocked == true }
        ProtoFactory.store!!.m("has_set_custom_unlock_time", true) // a user who has set one before: the add opens the editor
        val list = Robolectric.buildActivity(CustomUnlockTimeMainActivity::class.java).setup().get()
        waitFor { list.mViewBinding.shapeLinearLayout.isShown }
        tap(list.mViewBinding.shapeLinearLayout)
        val edit = Robolectric.buildActivity(CustomUnlockTimeEditActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        val b = edit.mViewBinding
        val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1
        tap(b.shapeContainerA.getChildAt(today))
        assertFalse("no apps picked, nothing to save", b.frameContainer.isShown)
        tap(b.linearLayoutOne)
        val pick = shadowOf(edit).nextStartedActivityForResult.intent
        val select = Robolectric.buildActivity(CustomUnlockTimeSelectAppActivity::class.java, pick).setup().get()
        for (name in listOf("Chat", "Mail")) {
            var row: View? = null
            waitFor { find(select.mViewBinding.languageList) { it is TextView && it.text.toString() == name }?.also { row = it } != null }
            tap(clickable(row!!))
        }
        tap(select.mViewBinding.confirmText)
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).resultIntent)
        waitFor { b.shapeLinearLayout.isShown && b.frameContainer.isShown }
        for ((time, minutes) in listOf(b.textViewSeven to 0, b.textViewSix to 1439)) {
            tap(time)
            val dialog = ShadowDialog.getLatestDialog() as CustomTimeDialog
            dialog.totalMinutes = minutes
            tap(dialog.binding.secondButton)
        }
        tap(b.shapeContainerA.getChildAt((today + 3) % 7))
        tap(b.textViewFour)
        var row: View? = null
        waitFor { find(list.mViewBinding.recyclerView) { it is TextView && it.text.toString() == "00:00 - 23:59" }?.also { row = it } != null }
        val days = listOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")
        val shown = listOf(today, (today + 3) % 7).sorted().joinToString(", ") { days[it] }
        assertTrue(find(row!!.parent as View) { it is TextView && it.text.toString() == shown } != null)
        waitFor { manager.isInCustomUnlockTime(chat) && manager.isInCustomUnlockTime(mail) }
    }

    // C7: deleting a rule from its editor closes the editor and takes the rule off the list.
    @Test
    fun c7_deletingACustomUnlockTimeClosesTheEditorAndListsItNoMore() {
        manager.scanApps(app)
        val rules = CustomUnlockTimeDatabase.getInstance(app).customUnlockTimeDao()
        rules.insert(LayoutConfig().apply { tags = arrayListOf(chat); count = 127; maxWidth = 0; maxHeight = 1439 })
        ProtoFactory.store!!.m("has_set_custom_unlock_time", true)
        val list = Robolectric.buildActivity(CustomUnlockTimeMainActivity::class.java).setup().get()
        var row: View? = null
        waitFor { find(list.mViewBinding.recyclerView) { it is TextView && it.text.toString() == "00:00 - 23:59" }?.also { row = it } != null }
        tap(clickable(row!!))
        val edit = Robolectric.buildActivity(CustomUnlockTimeEditActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        waitFor { edit.mViewBinding.imageViewTwo.isShown && (edit.mViewBinding.recyclerView.adapter?.itemCount ?: 0) > 0 }
        tap(edit.mViewBinding.imageViewTwo)
        tap((ShadowDialog.getLatestDialog() as AppCommonDialog).binding.btnOK)
        waitFor { edit.isFinishing }
        assertTrue(rules.all.isEmpty())
        waitFor { find(list.mViewBinding.recyclerView) { it is TextView && it.text.toString() == "00:00 - 23:59" } == null }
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
        shadowOf(app.packageManager).deletePackage("com.example.mail") // C5: a locked app is uninstalled
        manager.setLockedApps(ArrayList())
        LockCountReportTask(manager).run()
        assertEquals(setOf(chat), manager.lockedPackages.toSet())
    }

    @Test
    fun fullAdReportsNotShownWhenNoAdIsReady() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertFalse(AdManager.hasReadyFullAd())
        assertFalse(AdManager.showFullAdIfReady(activity, 19)) // nothing shown, so the caller unlocks at once
    }
}
