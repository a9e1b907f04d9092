package features

import android.app.Application
import android.app.Notification
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherApps
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Process
import android.os.UserHandle
import android.provider.Settings
import android.service.notification.StatusBarNotification
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import androidx.recyclerview.widget.RecyclerView
import app.db.entity.AppInfo
import app.db.entity.IntruderInfo
import app.db.entity.ThemeLockItem
import app.intent.IntentActions
import app.recycler.GenericViewHolder
import com.talvelor.applock.databinding.LockItemLockThemeTopBinding
import org.json.JSONObject
import app.lock2.LockManager
import app.util.ProtoFactory
import com.talvelor.applock.hideapp.main.HideAppMainActivity
import com.talvelor.applock.hideapp.guide.AldaZaActivity
import com.talvelor.applock.hideapp.dialog.UnHideAppConfirmDialog
import com.talvelor.applock.hidenotification.HideNotificationSelectActivity
import intruder.IntruderCleanupRunnable
import android.widget.ImageView
import com.talvelor.applock.hidenotification.HideNotificationMainActivity
import com.talvelor.applock.hidenotification.HideNotificationHelpActivity
import com.talvelor.applock.hidenotification.service.MyNotificationCatchService
import com.talvelor.applock.hidenotification.service.NotificationHandlerWorker
import androidx.work.WorkManager
import com.talvelor.applock.intruder.IntruderEmailSetActivity
import com.talvelor.applock.intruder.IntruderHomeActivity
import com.talvelor.applock.intruder.UnlockLimitsActivity
import com.talvelor.applock.intruder.dialog.IntruderTimesSettingDialog
import com.talvelor.applock.intruder.vm.IntruderViewModel
import com.talvelor.bases.database.db.LockDatabase
import com.talvelor.bases.database.db.NotificationDatabase
import com.talvelor.bases.database.db.ThemeDatabase
import com.talvelor.applock.theme.ThemeCustomActivity
import com.talvelor.applock.theme.ThemeDetailActivity
import com.talvelor.applock.theme.ThemeDownloadActivity
import com.talvelor.bases.global.DataTransferService
import com.talvelor.launcher.fakeapp.FakeAppActivity
import datatransfer.DataTransfer
import intruder.IntruderListResult
import intruder.IntruderRunnable
import java.io.File
import java.util.concurrent.TimeUnit
import model.IntruderItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import android.content.ContextWrapper
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.lock.callbacks2.LockWindow
import app.theme.model.ThemeSection
import appserver.AppServer
import com.talvelor.applock.databinding.LockItemThemeHomeListBinding
import com.talvelor.applock.theme.ThemeHomeActivity
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.util.ReflectionHelpers.ClassParameter
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvelor.applock.databinding.LockItemUnlockLimitsChildBinding
import com.talvelor.applock.intruder.adapter.UnlockLimitsChildRvAdapter
import model.UnlockLimitItem

/** H hide apps, I hide notifications, J intruder protection: each job started the way the program starts it. */
@RunWith(RobolectricTestRunner::class)
class FeatureJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val notes = "com.example.notes"

    /** Each test gets a fresh app directory; the static database handles would keep the last test's. */
    @Before
    fun freshDatabases() {
        LockDatabase.instance = null
        NotificationDatabase.instance = null
        ThemeDatabase.instance = null
        // The host leaves the app's process name unset once the manifest carries meta-data (the Glide module), and
        // WorkManager then takes this for a secondary process and runs no work; the system sets it to the package.
        app.applicationInfo.processName = app.packageName
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(1500) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** A click past the 500 ms debounce that the screens' listeners keep. */
    private fun click(view: View) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(view.performClick())
        ShadowLooper.idleMainLooper()
    }

    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /** Another app with a launcher entry, as the package manager and LauncherApps list it. */
    private fun installNotes(): ComponentName {
        val component = ComponentName(notes, "$notes.Main")
        val appInfo = ApplicationInfo().apply { packageName = notes; nonLocalizedLabel = "Notes" }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = notes; applicationInfo = appInfo })
        shadowOf(app.packageManager).addActivityIfNotPresent(component)
        shadowOf(app.packageManager).addIntentFilterForActivity(component,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val info = ActivityInfo().apply { packageName = notes; name = component.className; applicationInfo = appInfo; nonLocalizedLabel = "Notes" }
        val internalClass = Class.forName("android.content.pm.LauncherActivityInfoInternal")
        val internal = ReflectionHelpers.callConstructor(internalClass, ClassParameter(ActivityInfo::class.java, info),
            ClassParameter(Class.forName("android.content.pm.IncrementalStatesInfo"), null), ClassParameter(UserHandle::class.java, Process.myUserHandle()))
        val launcherInfo = ReflectionHelpers.callConstructor(LauncherActivityInfo::class.java,
            ClassParameter(Context::class.java, app), ClassParameter(internalClass, internal))
        shadowOf(app.getSystemService(LauncherApps::class.java)).addActivity(Process.myUserHandle(), launcherInfo)
        shadowOf(app.packageManager).setApplicationIcon(notes, ColorDrawable(Color.GREEN))
        return component
    }

    @Test
    fun hidingAnAppStoresItAndTellsTheLauncher() {
        installNotes()
        ProtoFactory.store!!.encode("has_selected_hide_app", true)
        val controller = Robolectric.buildActivity(HideAppMainActivity::class.java).setup()
        val screen = controller.get()
        assertFalse(screen.mViewBinding.enableSwitch.isChecked)
        // The set-up link enables the built-in launcher and sends the user to choose it as home.
        click(screen.mViewBinding.titleText)
        controller.pause().resume()
        assertTrue(screen.mViewBinding.enableSwitch.isChecked)
        waitFor { findText(screen.mViewBinding.pagerSecond, "Notes") != null }
        var row = findText(screen.mViewBinding.pagerSecond, "Notes")!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        click(row)
        waitFor { LockDatabase.getInstance(app).lockStateDao().getAppByPackage(notes)?.isHidden() == true }
        assertTrue(LockDatabase.getInstance(app).lockStateDao().getAppByPackage(notes).isHidden())
        // H2: the in-memory list that the launcher bridge reads knows it at once.
        assertTrue(LockManager.getInstance().getAllApps()!!.single { it.packageName == notes }.isHidden())
        // Its row in the hidden tab, with the icon that Glide loaded, asks before showing the app again.
        val pager = screen.mViewBinding.pagerSecond
        pager.currentItem = 1
        val hiddenTab = {
            pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            pager.layout(0, 0, 1080, 1920)
            (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)?.itemView
        }
        waitFor { hiddenTab()?.let { findText(it, "Notes") } != null }
        var hiddenRow = findText(hiddenTab()!!, "Notes")!!
        while (!hiddenRow.hasOnClickListeners()) hiddenRow = hiddenRow.parent as View
        waitFor { hiddenRow.findViewById<ImageView>(com.talvelor.applock.R.id.icon_025e)!!.drawable != null }
        click(hiddenRow)
        assertTrue((ShadowDialog.getLatestDialog() as UnHideAppConfirmDialog).binding.closeIcon.drawable != null)
        controller.pause()
        val sent = shadowOf(app).broadcastIntents.last { it.action == IntentActions.hideAppChangeAction }
        assertEquals(arrayListOf(notes), sent.getStringArrayListExtra("extra_hide_apps_packages"))
        // H3: the launcher asks the bridge service which packages to leave out.
    }

    @Test
    fun hideAppsWelcomePageOpensWithItsAnimation() {
        val screen = Robolectric.buildActivity(AldaZaActivity::class.java).setup().get()
        waitFor { screen.mViewBinding.animationView.composition != null }
        assertTrue(screen.mViewBinding.animationView.composition != null)
    }

    @Test
    fun launcherBridgeHandsOverTheAppsChosenInTheHideGuide() {
        // The guide's picker hands its choice to LockManager and its set-up step asks for hiding; then the launcher binds.
        LockManager.getInstance().setSavedApps(arrayListOf(AppInfo(notes).apply { appName = "Notes" }))
        LockManager.getInstance().needHideApps = true
        val binder = Robolectric.buildService(DataTransferService::class.java).create().get().onBind(Intent())
        val bridge = DataTransfer.Stub.Proxy().apply { remote = binder }
        assertEquals(listOf(notes), bridge.hiddenPackages)
        assertTrue(ProtoFactory.store!!.decodeBool("has_selected_hide_app", false))
        assertFalse(LockManager.getInstance().needHideApps)
    }

    @Test
    fun fakeNameIsSavedAndServedToTheLockByTheProvider() {
        val component = installNotes()
        val intent = Intent(app, FakeAppActivity::class.java)
            .putExtra("extra_component_name", component).putExtra("extra_user", Process.myUserHandle())
        val screen = Robolectric.buildActivity(FakeAppActivity::class.java, intent).setup().get()
        waitFor { false } // lets the screen load the real entry in the background first
        screen.findViewById<EditText>(com.talvelor.launcher.R.id.etAppName)!!.setText("Calculator")
        click(screen.findViewById<View>(com.talvelor.launcher.R.id.e_ke_confirm)!!)
        assertTrue(screen.isFinishing)
        val uri = Uri.parse("content://applock.lockapps.fingerprint.password.applocker.fakeapp.provider/fake_icons")
        app.contentResolver.query(uri, arrayOf("label"), "packageName=?", arrayOf(notes), null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals("Calculator", it.getString(0))
        }
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == IntentActions.launcherFakeChangedAction })
    }

    @Test
    fun fakeAppScreenWithoutItsAppClosesQuietly() {
        // Started without the app to disguise, the screen finishes in onCreate and the system then destroys it.
        val controller = Robolectric.buildActivity(FakeAppActivity::class.java, Intent(app, FakeAppActivity::class.java)).create()
        assertTrue(controller.get().isFinishing)
        controller.destroy()
        assertTrue(controller.get().isDestroyed)
    }

    @Test
    fun myThemesListsBuiltInAndDownloadedThemesAndOpensTheirPreview() {
        ThemeDatabase.getInstance(app).themeDao().insertTheme(ThemeLockItem().apply {
            index = 501; fileType = 4; folderName = "neon_1"; isActive = true; lastUpdated = 1000L
        })
        val screen = Robolectric.buildActivity(ThemeDownloadActivity::class.java).setup().get()
        waitFor { screen.themeAdapter.baseList.size == 4 }
        // Three built-in themes come first; downloaded ones follow.
        assertEquals(listOf(0, 1, 2, 501), screen.themeAdapter.baseList.map { (it as ThemeLockItem).index })
        val list = screen.mViewBinding.downloadList
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        click(list.getChildAt(3))
        val preview = shadowOf(screen).nextStartedActivity
        assertEquals(ThemeDetailActivity::class.java.name, preview.component!!.className)
        assertEquals("Download", preview.getStringExtra("extra_group"))
        assertEquals(3, preview.getIntExtra("extra_position", -1))
    }

    @Test
    fun themePreviewAppliesTheChosenTheme() {
        // K2 as "My themes" opens it for its third built-in theme (a plain colour).
        val intent = Intent(app, ThemeDetailActivity::class.java).putExtra("extra_group", "Download")
            .putExtra("extra_position", 2).putExtra("extra_package_name", app.packageName)
        val screen = Robolectric.buildActivity(ThemeDetailActivity::class.java, intent).setup().get()
        val pages = screen.mViewBinding.pager.getChildAt(0) as RecyclerView
        waitFor { pages.findViewHolderForAdapterPosition(2) != null }
        val page = pages.findViewHolderForAdapterPosition(2) as GenericViewHolder<*>
        click((page.binding as LockItemLockThemeTopBinding).header)
        assertEquals(2, JSONObject(ProtoFactory.getString("current_theme_info")).getInt("themeId"))
        assertEquals(2, LockManager.getInstance().currentTheme.index)
    }

    @Test
    fun customPhotoThemeIsSavedAsAnOwnTheme() {
        val photo = Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        ThemeCustomActivity.ThemeCustomLauncher.launch(app, photo, app.packageName)
        val screen = Robolectric.buildActivity(ThemeCustomActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        click(screen.mViewBinding.sampleImage)
        val dao = ThemeDatabase.getInstance(app).themeDao()
        waitFor { dao.themesOfTypeOne.isNotEmpty() }
        val saved = dao.themesOfTypeOne.single()
        assertEquals(1, saved.fileType)
        assertTrue(File(app.getDir("theme_lock", 0), saved.configFileName).length() > 0)
    }

    @Test
    fun hideNotificationSwitchNeedsListenerAccessThenTurnsOn() {
        val screen = Robolectric.buildActivity(HideNotificationMainActivity::class.java).setup().get()
        click(screen.mViewBinding.imageSecond) // I1: its help opens and lays out its rows
        Robolectric.buildActivity(HideNotificationHelpActivity::class.java, shadowOf(screen).nextStartedActivity).setup()
        click(screen.mViewBinding.imageThird)
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(screen).nextStartedActivity.action)
        assertFalse(ProtoFactory.store!!.decodeBool("is_enable_hide_notification", false))
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, MyNotificationCatchService::class.java).flattenToString())
        click(screen.mViewBinding.imageThird)
        assertTrue(screen.mViewBinding.imageThird.isSelected)
        assertTrue(ProtoFactory.store!!.decodeBool("is_enable_hide_notification", false))
    }

    @Test
    fun catcherHidesAndStoresNotificationsOfThePickedAppsOnly() {
        ProtoFactory.store!!.encode("is_enable_hide_notification", true)
        ProtoFactory.store!!.encode("show_hide_notification_module", true)
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, MyNotificationCatchService::class.java).flattenToString())
        installNotes() // an installed app: the catcher's rescan forgets the locks of apps that are gone
        LockDatabase.getInstance(app).lockStateDao().insertApps(arrayListOf(
            AppInfo(notes).apply { appName = "Notes" },
            AppInfo("com.example.open").apply { appName = "Open"; isLocked = true }))
        // I1: the user picks Notes in the picker; the locked app is not picked.
        val picker = Robolectric.buildActivity(HideNotificationSelectActivity::class.java).setup().get()
        waitFor { findText(picker.mViewBinding.pager, "Notes") != null }
        var row = findText(picker.mViewBinding.pager, "Notes")!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        click(row)
        waitFor { LockDatabase.getInstance(app).lockStateDao().getAppByPackage(notes)?.extendInt2 == 1 }
        // I2: the catcher hides and stores what the picked app posts, and not the locked, unpicked app's.
        val controller = Robolectric.buildService(MyNotificationCatchService::class.java).create()
        val service = controller.get()
        service.onListenerConnected()
        fun post(pkg: String, id: Int): StatusBarNotification {
            val notification = Notification.Builder(app, "c").setContentTitle("Ann").setContentText("hello $id").build()
            val sbn = StatusBarNotification(pkg, pkg, id, null, 0, 0, notification, Process.myUserHandle(), null, 1000L)
            shadowOf(service).addActiveNotification(sbn)
            service.onNotificationPosted(sbn)
            return sbn
        }
        val hidden = post(notes, 1)
        post("com.example.open", 2)
        val dao = NotificationDatabase.getInstance().notificationDao()!!
        waitFor { dao.allNotifications.size == 1 && hidden.key !in service.activeNotifications.map { it.key } }
        assertFalse(hidden.key in service.activeNotifications.map { it.key })
        val stored = dao.allNotifications.single() as app.db.entity.NotificationEntity
        assertEquals(notes, stored.appPkgName)
        assertEquals("hello 1", stored.content)
    }

    @Test
    fun wrongTriesBeforeSelfieAreChosenWithinOneToSix() {
        val screen = Robolectric.buildActivity(UnlockLimitsActivity::class.java).setup().get()
        click(screen.mViewBinding.textView)
        val dialog = ShadowDialog.getLatestDialog() as IntruderTimesSettingDialog
        repeat(10) { dialog.binding.firstIcon.performClick() }
        assertEquals(6, dialog.times)
        assertFalse(dialog.binding.firstIcon.isEnabled)
        repeat(10) { dialog.binding.secondIcon.performClick() }
        assertEquals(1, dialog.times)
        dialog.binding.firstIcon.performClick()
        click(dialog.binding.secondButton)
        assertEquals(2, ProtoFactory.getInt("intruder_chance", 3))
        assertEquals(2, LockManager.getInstance().intruderChance)
        assertTrue(screen.mViewBinding.textView.text.toString().contains("2"))
    }

    @Test
    fun intruderRecordsScreenStaysBehindTheSignatureCheckAndLoadsRecordsByDay() {
        // The unsigned test build does not pass the screen's tamper check, so the screen does not open.
        assertThrows(NullPointerException::class.java) {
            Robolectric.buildActivity(IntruderHomeActivity::class.java).setup()
        }
        // As far as the program goes: its records, grouped under day headers, newest day first.
        val dao = LockDatabase.getInstance(app).lockDao()
        val now = System.currentTimeMillis()
        dao.insert(IntruderInfo().apply { packageName = notes; filePath = "/tmp/a.jpg"; timestamp = now; isChecked = true })
        dao.insert(IntruderInfo().apply { packageName = notes; filePath = "/tmp/b.jpg"; timestamp = now - 3 * 86400000L; isChecked = false })
        val model = IntruderViewModel()
        var result: IntruderListResult? = null
        var lastItems: List<IntruderItem> = emptyList()
        model.liveData.observeForever { result = it }
        // The screen's loader, on a worker thread as the screen runs it; a second visit shows the same records.
        repeat(2) {
            result = null
            Thread(IntruderRunnable(model, 0)).apply { start(); join() }
            waitFor { result != null }
            val items = result!!.items.map { it as IntruderItem }
            assertEquals(listOf(null, "/tmp/a.jpg", null, "/tmp/b.jpg"), items.map { it.info?.filePath })
            lastItems = items
        }
        // Seen now: no record is left for the new-intruder notice.
        assertTrue(dao.getAll().isEmpty())
        // J2: the screen's delete of every record, as its confirm runs it; a later visit lists none.
        result = null
        Thread(IntruderCleanupRunnable(model, ArrayList(lastItems), 0)).apply { start(); join() }
        Thread(IntruderRunnable(model, 0)).apply { start(); join() }
        waitFor { result?.items != null }
        assertTrue(result!!.items.none { (it as IntruderItem).info != null })
    }

    @Test
    fun intruderEmailIsSavedOnlyWhenTheSecondEntryMatches() {
        val controller = Robolectric.buildActivity(IntruderEmailSetActivity::class.java).setup()
        val screen = controller.get()
        screen.mViewBinding.emailInput.setText("not an address")
        click(screen.mViewBinding.saveButton)
        assertEquals(View.VISIBLE, screen.mViewBinding.textFirst.visibility)
        screen.mViewBinding.emailInput.setText("owner@example.com")
        click(screen.mViewBinding.saveButton)
        assertTrue(screen.awaitingVerify)
        screen.mViewBinding.emailInput.setText("other@example.com")
        click(screen.mViewBinding.saveButton)
        assertEquals("", ProtoFactory.getString("intruder_receive_email_address"))
        screen.mViewBinding.emailInput.setText("owner@example.com")
        click(screen.mViewBinding.saveButton)
        assertEquals("owner@example.com", ProtoFactory.getString("intruder_receive_email_address"))
        assertTrue(screen.isFinishing)
    }

    /** A device with storage to spare and a validated connection, as the theme screens check before they load. */
    private fun roomyOnlineDevice() {
        ShadowStatFs.registerStats(android.os.Environment.getDataDirectory(), 100000, 50000, 50000)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().apply {
            shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
    }

    /** The theme detail page's header (apply) or action (download) button on the pager's page at position. */
    private fun detailPage(screen: ThemeDetailActivity, position: Int): LockItemLockThemeTopBinding {
        val pages = screen.mViewBinding.pager.getChildAt(0) as RecyclerView
        waitFor { pages.findViewHolderForAdapterPosition(position) != null }
        return (pages.findViewHolderForAdapterPosition(position) as GenericViewHolder<*>).binding as LockItemLockThemeTopBinding
    }

    @Test
    fun themeStoreListsTheShippedGroupsAndAColourThemeAppliesWithoutMarkingABuiltIn() {
        roomyOnlineDevice()
        val store = Robolectric.buildActivity(ThemeHomeActivity::class.java,
            Intent(app, ThemeHomeActivity::class.java).putExtra("package_name", app.packageName)).setup().get()
        waitFor { store.adapter?.baseList?.size == 4 }
        val sections = store.adapter!!.baseList.map { it as ThemeSection }
        assertEquals(listOf("Custom", "Color", "Landscape", "Dark"), sections.map { it.category })
        assertEquals(listOf(101, 102, 201, 202, 301), sections.drop(1).flatMap { section -> section.items.map { it.index } })
        // The user scrolls the store's Color row to its second colour theme, taps it, then applies it on its page.
        val list = store.mViewBinding.themeList
        val layOut = {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
        }
        layOut()
        val row = LockItemThemeHomeListBinding.bind(list.findViewHolderForAdapterPosition(1)!!.itemView).recyclerView
        row.scrollToPosition(1)
        layOut()
        click(row.findViewHolderForAdapterPosition(1)!!.itemView)
        val detail = Robolectric.buildActivity(ThemeDetailActivity::class.java, shadowOf(store).nextStartedActivity).setup().get()
        click(detailPage(detail, 1).header)
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS) // no ad fills, so the theme applies when the wait for one ends
        assertEquals(102, JSONObject(ProtoFactory.getString("current_theme_info")).getInt("themeId"))
        val window = LockWindow(ContextWrapper(app), 0, 0)
        assertEquals(Color.parseColor("#43A047"), (window.binding!!.imageFilter.drawable as ColorDrawable).color)
        val mine = Robolectric.buildActivity(ThemeDownloadActivity::class.java).setup().get()
        waitFor { mine.themeAdapter.baseList.size == 3 }
        assertTrue(mine.themeAdapter.baseList.none { (it as ThemeLockItem).isDefault })
    }

    @Test
    fun imageThemeDownloadsFromTheThemeServerAppliesAndIsCurrentInMyThemes() {
        roomyOnlineDevice()
        val server = AppServer.start(0, System.out) // the stand-in server, serving stubs/appserver/files
        try {
            // First a mistyped setting: the download fails and the page offers it again.
            ProtoFactory.putString("theme_domain", "http://127.0.0.1:${server.address.port}/missing/")
            val intent = Intent(app, ThemeDetailActivity::class.java).putExtra("extra_group", "Landscape")
                .putExtra("extra_position", 0).putExtra("extra_package_name", app.packageName)
            val detail = Robolectric.buildActivity(ThemeDetailActivity::class.java, intent).setup().get()
            val page = detailPage(detail, 0)
            click(page.actionButton)
            waitFor { page.actionButton.visibility == View.VISIBLE }
            assertEquals(View.VISIBLE, page.actionButton.visibility)
            ProtoFactory.putString("theme_domain", "http://127.0.0.1:${server.address.port}/")
            click(page.actionButton)
            waitFor { page.header.visibility == View.VISIBLE }
            assertEquals(269L, File(app.getDir("theme_lock", 0), "landscape_sea.png").length())
            click(page.header)
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
            assertEquals(201, LockManager.getInstance().currentTheme.index)
            val window = LockWindow(ContextWrapper(app), 0, 0)
            waitFor { window.binding!!.imageFilter.drawable is BitmapDrawable }
            val mine = Robolectric.buildActivity(ThemeDownloadActivity::class.java).setup().get()
            waitFor { mine.themeAdapter.baseList.size == 4 }
            assertEquals(listOf(201), mine.themeAdapter.baseList.map { it as ThemeLockItem }.filter { it.isDefault }.map { it.index })
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun firstRowAddedToAnEmptyListReplacesItsEmptyView() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list, FrameLayout.LayoutParams(-1, -1))
        val adapter = UnlockLimitsChildRvAdapter(activity, null)
        adapter.setEmptyView(TextView(activity).apply { text = "No rows" })
        list.adapter = adapter
        ShadowLooper.idleMainLooper()
        adapter.addItem(UnlockLimitItem(2131362788, "Shutter sound", true))
        ShadowLooper.idleMainLooper() // laid out anew: an insertion beside the empty row broke the list
        assertEquals(1, list.childCount)
        val row = list.getChildViewHolder(list.getChildAt(0)) as GenericViewHolder<*>
        assertEquals("Shutter sound", (row.binding as LockItemUnlockLimitsChildBinding).valueText.text.toString())
    }
}
