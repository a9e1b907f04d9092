package browser

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import com.liulishuo.filedownloader.services.FileDownloadService
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.inputmethod.EditorInfo
import org.robolectric.RuntimeEnvironment
import app.common.UserProfile
import app.download2.VideoTaskInfo
import app.util.ProtoFactory
import app.video.CommonWebExtractor
import app.video.PageVarExtractor
import app.video.InitialsParser
import com.talvelor.bases.component.dialog.AppCommonDialog
import com.talvelor.browser.bookmark.BookmarkActivity
import com.talvelor.browser.bookmark.dialog.BookmarkDialog
import com.talvelor.browser.database.db.BrowserDatabase
import com.talvelor.browser.download.BrowserDownloadActivity
import com.talvelor.browser.download.DownloadGuideActivity
import com.talvelor.browser.download.DownloadSettingActivity
import com.talvelor.browser.history.HistoryActivity
import com.talvelor.browser.home.PrivacyBrowserActivity
import com.talvelor.browser.home.dialog.DownloadDialog
import com.talvelor.browser.home.dialog.ManualVideoDialog
import com.talvelor.browser.home.dialog.VideoRenameDialog
import com.talvelor.browser.download.adapter.DownloadFinishedRvAdapter
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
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
import org.robolectric.shadows.ShadowNetworkCapabilities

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
    private fun onlineWithMobileData() {
        val network = app.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, online)
        UserProfile.load(app).useMobileData = true
    }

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
        // M5: a long press ticks one; select-all ticks both (edit waits for one pick), and again after an untick.
        fun row(i: Int) = bookmarks.mViewBinding.bookmarkList.findViewHolderForAdapterPosition(i)!!.itemView
        row(0).performLongClick()
        click(bookmarks.mViewBinding.selectIcon)
        assertTrue(bookmarks.mViewBinding.selectIcon.isEnabled && !bookmarks.mViewBinding.editIcon.isEnabled)
        click(row(1)); click(bookmarks.mViewBinding.selectIcon); assertEquals(2, bookmarks.mViewModel.bookmarks!!.size)
        click(row(1)); assertTrue(bookmarks.mViewBinding.editIcon.isEnabled)
        // Edit: the dialog opens on the first selected bookmark; its add button stores the new title.
        click(bookmarks.mViewBinding.editIcon)
        val dialog = ShadowDialog.getLatestDialog() as BookmarkDialog
        dialog.binding!!.titleInput.setText("Daily news")
        click(dialog.binding!!.cancelButton)
        waitFor { dao.all.any { (it as ListAdapter).title == "Daily news" } }
        assertEquals(listOf("Daily news", "News 2"), dao.all.map { (it as ListAdapter).title }.sorted())
        // Saving ends the edit mode; a long press and select-all tick both again.
        row(0).performLongClick(); click(bookmarks.mViewBinding.selectIcon)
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
    fun renamingADownloadRefusesATakenNameThenRenamesTheFile() {
        val dir = java.io.File(app.filesDir, "Download").apply { mkdirs() }
        for (name in listOf("a.mp4", "b.mp4")) {
            java.io.File(dir, name).writeBytes(ByteArray(1024))
            DownloadRecords.insertRecord(app, VideoTaskInfo().apply { fileName = name; fileDir = dir.path; status = 2; defaultReferUrl = "" })
        }
        val engine = Robolectric.buildService(FileDownloadService.SeparateProcessService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, engine.javaClass), engine.onBind(Intent()))
        val downloads = Robolectric.buildActivity(BrowserDownloadActivity::class.java).setup().get()
        waitFor { (downloads.mAdapter?.finishedAdapter?.baseList?.size ?: 0) == 2 }
        val finished = downloads.mAdapter!!.finishedAdapter!!
        val a = finished.baseList.first { (it as VideoTaskInfo).fileName == "a.mp4" } as VideoTaskInfo
        // The row's more menu, "Rename": the dialog opens on the name without its extension.
        DownloadFinishedRvAdapter.handleMoreMenuItem(finished, a, 1)
        val dialog = ShadowDialog.getLatestDialog() as VideoRenameDialog
        assertEquals("a", dialog.binding.etName.text.toString())
        dialog.binding.etName.setText("b")
        click(dialog.binding.tvConfirm)
        assertEquals(View.VISIBLE, dialog.binding.tvTitle.visibility)
        dialog.binding.etName.setText("c")
        assertEquals(View.GONE, dialog.binding.tvTitle.visibility)
        click(dialog.binding.tvConfirm)
        assertTrue(java.io.File(dir, "c.mp4").exists() && java.io.File(dir, "b.mp4").exists())
        assertFalse(java.io.File(dir, "a.mp4").exists())
        // A file gone from the disk keeps its name, and the dialog stays open.
        java.io.File(dir, "c.mp4").delete()
        DownloadFinishedRvAdapter.handleMoreMenuItem(finished, a, 1)
        val again = ShadowDialog.getLatestDialog() as VideoRenameDialog
        again.binding.etName.setText("d")
        click(again.binding.tvConfirm)
        assertTrue(again.isShowing)
        assertEquals("c.mp4", a.fileName)
    }

    @Test
    fun manualVideoSheetDownloadsTheVideoUnderTheNewName() {
        onlineWithMobileData()
        val host = Robolectric.buildActivity(DownloadGuideActivity::class.java).setup().get()
        var picked: VideoTaskInfo? = null
        val sheet = ManualVideoDialog(host, true, listOf(VideoTaskInfo().apply { fileName = "film.mp4"; videoQuality = 720 })) { info, _ -> picked = info }
        sheet.show()
        ShadowLooper.idleMainLooper()
        click(sheet.binding.titleText)
        val rename = ShadowDialog.getLatestDialog() as VideoRenameDialog
        rename.binding.etName.setText("holiday")
        click(rename.binding.tvConfirm)
        assertEquals("holiday.mp4", sheet.binding.videoName.text.toString())
        click(sheet.binding.selectButton)
        assertEquals("holiday.mp4", picked!!.fileName)
    }

    @Test
    fun downloadSettingsLastRowsOpenFeedbackAndTheGuide() {
        val settings = Robolectric.buildActivity(DownloadSettingActivity::class.java).setup().get()
        val list = settings.mViewBinding.settingList
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        click(list.getChildAt(2))
        assertEquals("com.talvelor.setting.feedback.FeedbackActivity", shadowOf(app).nextStartedActivity.component?.className)
        click(list.getChildAt(3))
        assertEquals(DownloadGuideActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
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

    @Test
    fun aVideoLinkOnAPageOpensTheDownloadDialogAndDownloadsTheFile() {
        val video = ByteArray(50_000) { (it % 251).toByte() }
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val page = exchange.requestURI.path == "/"
            val bytes = if (page) "<a href=\"/film.mp4\">film</a>".toByteArray() else video
            exchange.responseHeaders.add("Content-Type", if (page) "text/html" else "video/mp4")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.write(bytes)
            exchange.close()
        }
        server.start()
        val base = "http://127.0.0.1:${server.address.port}"
        try {
            // Online, mobile data allowed, and the download engine's service bound as the system would bind it.
            onlineWithMobileData()
            val engine = Robolectric.buildService(FileDownloadService.SeparateProcessService::class.java).create().get()
            shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, engine.javaClass), engine.onBind(Intent()))
            val browser = Robolectric.buildActivity(PrivacyBrowserActivity::class.java).setup().get()
            ShadowLooper.idleMainLooper()
            browser.mViewBinding.searchView.setText("$base/")
            browser.mViewBinding.searchView.onEditorAction(EditorInfo.IME_ACTION_GO)
            // The page's video link, tapped: the tab's WebView hands it to its download listener.
            val web = browser.mViewModel.currentTab!!.binding!!.webView
            shadowOf(web).downloadListener.onDownloadStart("$base/film.mp4", "test", "", "video/mp4", video.size.toLong())
            waitFor { ShadowDialog.getLatestDialog() is DownloadDialog }
            val dialog = ShadowDialog.getLatestDialog() as DownloadDialog
            assertEquals("film.mp4", (dialog.adapter!!.baseList[0] as VideoTaskInfo).fileName)
            click(dialog.binding.downloadInfo)
            // FileDownloader reports the end through delayed messages, so the clock moves on while waiting.
            waitFor { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); DownloadRecords.queryRecordsInState(app, 2).isNotEmpty() }
            val record = DownloadRecords.queryRecordsInState(app, 2).single()
            assertTrue(video.contentEquals(record.getFile(app)!!.readBytes()))
            val downloads = Robolectric.buildActivity(BrowserDownloadActivity::class.java).setup().get()
            waitFor { (downloads.mAdapter?.finishedAdapter?.baseList?.size ?: 0) == 1 }
            assertEquals("film.mp4", (downloads.mAdapter!!.finishedAdapter!!.baseList[0] as VideoTaskInfo).fileName)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun pageExtractorsFindScriptVideosAndKeepThemWhenARemoteListFails() {
        // A page with no video tag or og:video meta: the address written in its script is the video.
        val page = "<html><head><title>Clip</title></head><body><script>var u=\"https://host.test/clip.mp4\"</script></body></html>"
        val found = CommonWebExtractor().parse(app, "Clip", "https://host.test/watch", page)
        assertEquals(listOf("https://host.test/clip.mp4"), found.map { it.url })
        // A player with a local mp4 and a remote source list that can't be fetched keeps the local one.
        val player = """<script>var pageVar = {"playerObjList":[{"playerDiv":{"videoVars":{"mediaDefinitions":[
            {"format":"mp4","quality":"720","videoUrl":"https://x.test/local.mp4"},
            {"format":"mp4","remote":true,"videoUrl":"http://127.0.0.1:1/sources"}]}}}]};</script>"""
        val items = PageVarExtractor().parse(app, "Clip", "https://x.test/watch", player)
        assertEquals(listOf("https://x.test/local.mp4"), items.map { it.url })
    }

    @Test
    fun initialsPageWithAModelButNoEntityKeepsItsDirectSources() {
        // The host answers the parser's size probe with a length, so the source counts as usable.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            exchange.responseHeaders.add("Content-Length", "5000")
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        val clip = "http://127.0.0.1:${server.address.port}/clip.mp4"
        try {
            // videoModel has no duration and the page has no videoEntity.
            val page = """<script>window.initials = {"xplayerSettings":{"sources":{"standard":{"":[
                {"url":"$clip","quality":"720p"}]}}},"videoModel":{"title":"Clip"}};</script>"""
            val items = InitialsParser().parse(app, "Clip", "https://x.test/watch", page)
            assertEquals(listOf(clip), items.map { it.url })
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun downloadGuidePagesToItsEndWithItsIndicators() {
        val guide = Robolectric.buildActivity(DownloadGuideActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val dots = guide.mViewBinding.contentLayout
        assertTrue(dots.getChildAt(0).isSelected)
        repeat(3) { click(guide.mViewBinding.titleText) }
        assertEquals(3, guide.mViewBinding.guideViewPager.currentItem)
        assertTrue(dots.getChildAt(3).isSelected)
        assertFalse(dots.getChildAt(0).isSelected)
        click(guide.mViewBinding.titleText)
        assertTrue(guide.isFinishing)
    }
}
