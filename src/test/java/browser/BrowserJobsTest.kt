package browser

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import com.liulishuo.filedownloader.services.FileDownloadService
import android.view.View
import android.view.inputmethod.EditorInfo
import org.robolectric.RuntimeEnvironment
import app.common.UserProfile
import app.download2.VideoTaskInfo
import app.util.ProtoFactory
import com.talvelor.bases.component.dialog.AppCommonDialog
import com.talvelor.browser.bookmark.BookmarkActivity
import com.talvelor.browser.bookmark.dialog.BookmarkDialog
import com.talvelor.browser.database.db.BrowserDatabase
import com.talvelor.browser.download.BrowserDownloadActivity
import com.talvelor.browser.download.DownloadSettingActivity
import com.talvelor.browser.history.HistoryActivity
import com.talvelor.browser.home.PrivacyBrowserActivity
import com.talvelor.browser.setting.BrowserSettingActivity
import com.talvelor.browser.setting.dialog.SearchEngineChooseDialog
import download.db.DownloadRecords
import java.util.concurrent.TimeUnit
import model.HistoryItem
import model.ListAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** M1, M2, M4, M5: the private browser and its downloads, settings, history and bookmarks, as the browser opens them. */
@RunWith(RobolectricTestRunner::class)
class BrowserJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Each test gets a fresh app directory; the static database handles would keep the last test's. */
    @Before
    fun freshDatabases() {
        BrowserDatabase.instance = null
    }

    /** Runs the main looper until the background work that the screen started has delivered. */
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

    @Test
    fun searchBoxLoadsAddressesAndSearchesWithTheChosenEngine() {
        // M5: the browser settings pick the engine (row 0 opens the chooser; its first row is Bing).
        val settings = Robolectric.buildActivity(BrowserSettingActivity::class.java).setup().get()
        val list = settings.mViewBinding.settingsList
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        click(list.getChildAt(0))
        val chooser = ShadowDialog.getLatestDialog() as SearchEngineChooseDialog
        click(chooser.binding.llSelectGoogleSearch)
        assertEquals(1, ProtoFactory.getInt("browser_search_choice", 0))
        assertEquals("Bing", settings.searchEngine)
        // M1: the browser searches words with that engine and opens a bare host as an address.
        val browser = Robolectric.buildActivity(PrivacyBrowserActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val search = browser.mViewBinding.searchView
        val web = browser.mViewModel.currentTab!!.binding!!.webView
        search.setText("red cats")
        search.onEditorAction(EditorInfo.IME_ACTION_GO)
        assertEquals("https://www.bing.com/search?q=red+cats", shadowOf(web).lastLoadedUrl)
        search.setText("example.com")
        search.onEditorAction(EditorInfo.IME_ACTION_GO)
        assertEquals("http://example.com/", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun historyListsVisitedPagesAndDeletesThemAll() {
        val dao = BrowserDatabase.getInstance(app).historyDao
        for (i in 1..2) dao.insert(HistoryItem().apply { url = "https://site$i.test/"; title = "Site $i"; time = i * 1000L })
        val history = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        waitFor { (history.adapter?.baseList?.size ?: 0) == 2 }
        assertEquals(2, history.adapter!!.baseList.size)
        click(history.mViewBinding.clearIcon)
        click((ShadowDialog.getLatestDialog() as AppCommonDialog).binding.btnOK)
        waitFor { dao.count() == 0 && history.adapter!!.baseList.isEmpty() }
        assertEquals(0, dao.count())
        assertEquals(View.VISIBLE, history.mViewBinding.emptyView.root.visibility)
    }

    @Test
    fun bookmarksAreListedEditedAndDeleted() {
        val dao = BrowserDatabase.getInstance(app).bookmarkDao
        for (i in 1..2) dao.insert(ListAdapter().apply { url = "https://news$i.test/"; title = "News $i"; time = i * 1000L })
        val bookmarks = Robolectric.buildActivity(BookmarkActivity::class.java).setup().get()
        waitFor { bookmarks.adapter!!.baseList.size == 2 }
        assertEquals(2, bookmarks.adapter!!.baseList.size)
        click(bookmarks.mViewBinding.selectIcon)
        // Edit: the dialog opens on the first selected bookmark; its add button stores the new title.
        click(bookmarks.mViewBinding.editIcon)
        val dialog = ShadowDialog.getLatestDialog() as BookmarkDialog
        dialog.binding!!.titleInput.setText("Daily news")
        click(dialog.binding!!.cancelButton)
        waitFor { dao.all.any { (it as ListAdapter).title == "Daily news" } }
        assertEquals(listOf("Daily news", "News 2"), dao.all.map { (it as ListAdapter).title }.sorted())
        // Saving ends the edit mode; select all again (the icon may still show the last state).
        repeat(2) { if (bookmarks.mViewModel.bookmarks.isNullOrEmpty()) click(bookmarks.mViewBinding.selectIcon) }
        click(bookmarks.mViewBinding.deleteIcon)
        waitFor { dao.all.isEmpty() && bookmarks.adapter!!.baseList.isEmpty() }
        assertTrue(dao.all.isEmpty())
        assertTrue(bookmarks.adapter!!.baseList.isEmpty())
    }

    @Test
    fun downloadsPageShowsFinishedDownloadsFromTheRecords() {
        val task = VideoTaskInfo().apply {
            fileName = "clip.mp4"; status = 2; createTime = 5000L; defaultReferUrl = ""
        }
        DownloadRecords.insertRecord(app, task)
        // The download engine's service, bound the way the system would bind it in the app's process.
        val engine = Robolectric.buildService(FileDownloadService.SeparateProcessService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, engine.javaClass), engine.onBind(Intent()))
        val downloads = Robolectric.buildActivity(BrowserDownloadActivity::class.java).setup().get()
        waitFor { (downloads.mAdapter?.finishedAdapter?.baseList?.size ?: 0) == 1 }
        assertEquals("clip.mp4", (downloads.mAdapter!!.finishedAdapter!!.baseList[0] as VideoTaskInfo).fileName)
    }

    @Test
    fun wifiOnlySwitchIsStoredInTheProfile() {
        UserProfile.load(app).useMobileData = true
        val settings = Robolectric.buildActivity(DownloadSettingActivity::class.java).setup().get()
        val list = settings.mViewBinding.settingList
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        click(list.getChildAt(1))
        assertFalse(UserProfile.load(app).useMobileData)
        click(list.getChildAt(1))
        assertTrue(UserProfile.load(app).useMobileData)
    }

    @Test
    fun tabListNewTabAddsATabAndItsBackButtonClosesTheList() {
        val browser = Robolectric.buildActivity(PrivacyBrowserActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val tabs = browser.mViewModel.tabs.size
        val tabList = browser.mViewBinding.tabListView
        click(browser.mViewBinding.tabsLayout)
        assertEquals(View.VISIBLE, tabList.visibility)
        click(tabList.binding.addTabButton)
        assertEquals(tabs + 1, browser.mViewModel.tabs.size)
        assertEquals(View.GONE, tabList.visibility)
        click(browser.mViewBinding.tabsLayout)
        click(tabList.binding.menuButton)
        assertEquals(View.GONE, tabList.visibility)
        assertEquals(tabs + 1, browser.mViewModel.tabs.size)
    }
}
