package vault

import android.app.Activity
import android.app.AppOpsManager
import android.app.admin.DevicePolicyManager
import com.talvelor.setting.uninstall.UninstallProtectionActivity
import android.os.Process
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration
import org.robolectric.shadows.ShadowSystemClock
import android.app.Application
import android.content.Intent
import android.graphics.SurfaceTexture
import android.os.Environment
import android.view.View
import android.view.MotionEvent
import android.os.SystemClock
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.download4.DownloadTaskHelper
import app.entity.FolderEntry
import app.entity.MediaEntity
import app.media.MediaLibrary
import app.util.ProtoFactory
import com.selvovan.room.AppDatabase
import app.dao.DirectoryDeletionAdapter
import app.dao.DirectoryUpdateAdapter
import app.entity.MediaFolder
import app.util6.ThreadUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selvovan.service.CompareDataWorker
import com.talvelor.bases.router.provider.GalleryProvider
import app.callback.PrivateFolderViewModel
import com.talvelor.gallery.details.AudioPlayActivity
import com.talvelor.gallery.details.FileDetailsActivity
import com.talvelor.gallery.vault.dialog.CreateAlbumDialog
import gallery.audio.AudioDetailsFragment
import com.talvelor.gallery.details.VideoPlayActivity
import com.talvelor.gallery.fileimport.FileImportBOrCActivity
import com.talvelor.gallery.recycle.RecycleBinActivity
import com.talvelor.gallery.recycle.RecycleSearchActivity
import com.talvelor.gallery.vault.GalleryHomeActivity
import com.talvelor.gallery.vault.GallerySubActivity
import com.talvelor.gallery.R
import com.talvelor.gallery.vault.GallerySubFileActivity
import com.talvelor.gallery.vault.MoveToActivity
import com.talvelor.gallery.vault.adapter.VaultSubAdapter
import com.talvelor.gallery.vault.dialog.UnHideDialog
import com.talvelor.gallery.details.dialog.VideoPlayListDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import android.net.Uri
import java.io.File
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowChoreographer
import androidx.appcompat.widget.AppCompatImageView
import router.provider.ServiceLocator

/**
 * Section G: the private vault, driven through its screens as the program starts them. The folder screen
 * (GallerySubFileActivity) and MoveToActivity run the app's signature check, which ends the process off a signed
 * install, so those two jobs are followed up to the screen's start.
 */
@RunWith(RobolectricTestRunner::class)
class VaultJobsTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val dao get() = MediaLibrary.getMediaDao()
    private val camera get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera")

    @Before
    fun grantStorageAndFreshDatabase() {
        // A mounted primary volume, and all-files access (API 30+) allowed for the app as the system grants it.
        ShadowEnvironment.addExternalDir("primary")
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        // The screens' DebounceClickListener drops clicks in the first 500 ms of uptime.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        AppDatabase.instance = null
        MediaLibrary.mediaDao = null
        MediaLibrary.historyDao = null
        // A scan that an earlier test's home screen queued and its WorkManager never ran leaves the flag set, and no rescan is queued.
        CompareDataWorker.isRunning = false
        // The host leaves the app's process name unset once the manifest carries meta-data (the Glide module), and
        // WorkManager then takes this for a secondary process and runs no work; the system sets it to the package.
        app.applicationInfo.processName = app.packageName
        listOf("already_check_restore_data" to true, "need_show_gallery_home_guide" to false,
            "need_show_create_folder_guide" to false, "is_first_load_medium" to false, "is_had_insert_db" to true)
            .forEach { ProtoFactory.store?.encode(it.first, it.second) }
    }

    // The screens' pool work outlives a test; left running, it writes into the next test's database and files.
    @After
    fun letPoolWorkFinish() {
        until("pool work done") { pools().all { it.activeCount == 0 && it.queue.isEmpty() } }
    }

    // The app's thread pools, each started on its first task.
    private fun pools() = (0 until ThreadUtils.executors.size()).map { ThreadUtils.executors.valueAt(it) as ThreadPoolExecutor }

    @Test
    fun vaultHomeCountsHiddenFilesAndOpensPhotos() {
        hide("a.jpg", 1); hide("b.jpg", 1); hide("c.mp4", 2)
        val home = Robolectric.buildActivity(GalleryHomeActivity::class.java).setup().get()
        until("counts shown") { home.mViewBinding.textThree.text.toString() == "2" }
        assertEquals("1", home.mViewBinding.textSix.text.toString())
        assertEquals("0", home.mViewBinding.textOne.text.toString())
        home.mViewBinding.frameSecond.performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(GallerySubActivity::class.java.name, next.component?.className)
        assertEquals(1, next.getIntExtra("type", -1))
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        home.mViewBinding.bottomLayout.performClick()
        assertEquals(RecycleBinActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun photosScreenListsTheFolderAndOpensIt() {
        hide("a.jpg", 1); hide("b.jpg", 1); hide("c.mp4", 2)
        val sub = photos()
        val folders = sub.adapter!!.homeAdapter!!
        until("folders loaded") { folders.itemCount == 1 }
        assertEquals("Trip", folders.baseList[0].directoryBean.folderName)
        assertEquals(2, folders.baseList[0].directoryBean.count)
        recyclerOf(sub.window.decorView, folders)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val open = shadowOf(app).nextStartedActivity
        assertEquals(GallerySubFileActivity::class.java.name, open.component?.className)
        assertEquals("Trip", (open.getSerializableExtra("info_directory") as gallery.bean.ImageBean).directoryBean.folderName)
        // G2: A long press on the album opens select mode with it ticked: Unhide, Delete and More take it.
        recyclerOf(sub.window.decorView, folders)!!.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick(); ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, sub.mViewBinding.clSelectBar.visibility)
        assertTrue(listOf(R.id.first_action_tv, R.id.second_action_tv, R.id.fourth_action_tv).all { sub.mViewBinding.bottomEditView.findViewById<View>(it)!!.isEnabled })
    }

    @Test
    fun importFromVaultHomeHidesThePickedPhoto() {
        val photo = cameraPhoto("p.jpg")
        val home = Robolectric.buildActivity(GalleryHomeActivity::class.java).setup().get()
        home.mViewBinding.iconFour.performClick()
        val open = shadowOf(app).nextStartedActivity
        assertEquals(FileImportBOrCActivity::class.java.name, open.component?.className)
        val import = Robolectric.buildActivity(FileImportBOrCActivity::class.java, open).setup().get()
        until("pickable photos listed") { import.adapter?.itemCount == 1 }
        import.adapter!!.toggleItem(0)
        import.mViewBinding.titleText.performClick()
        until("photo hidden") { dao.getPhotoCount() == 1 }
        assertFalse(photo.exists())
        val row = dao.findByTypeName("select * from media where isPrivate=1").single() as MediaEntity
        assertTrue(File(row.path).exists())
        assertEquals(photo.path, row.originalPath)
        assertEquals("Default", row.folderName)
    }

    // The import screen's first-time slide guide (six or more photos): its finish button takes the guide off the
    // screen, and its endless pointer animation stops with it.
    @Test
    fun importSlideGuideStopsItsAnimationWhenFinished() {
        (1..6).forEach { cameraPhoto("p$it.jpg") }
        // Frames (and so the animation) advance only with the clock, a frame at a time, as on a device.
        ShadowChoreographer.setPaused(true)
        val import = Robolectric.buildActivity(FileImportBOrCActivity::class.java, Intent(app, FileImportBOrCActivity::class.java)
            .putExtra("p_file_type", 0).putExtra("p_come_from", 3).putExtra("p_position", 0)).setup().get()
        until("slide guide shown") { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); import.guideDialog?.let { it.parent != null && it.stage == 2 } == true }
        val guide = import.guideDialog!!
        val pointer = (0 until guide.childCount).map { guide.getChildAt(it) }.single { it.javaClass == AppCompatImageView::class.java }
        guide.getChildAt(guide.childCount - 1).performClick()
        assertNull(import.guideDialog)
        assertNull(guide.parent)
        val at = pointer.translationX to pointer.translationY
        repeat(3) { ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS) }
        assertEquals(at, pointer.translationX to pointer.translationY)
    }

    // The import screen reloads when a rescan posts "refresh_all": its folder list then holds only what is there now.
    @Test
    fun importScreenReloadListsOnlyTheAlbumsPresentContent() {
        val old = cameraPhoto("old.jpg")
        val import = Robolectric.buildActivity(FileImportBOrCActivity::class.java, Intent(app, FileImportBOrCActivity::class.java)
            .putExtra("p_file_type", 0).putExtra("p_come_from", 3).putExtra("p_position", 0)).setup().get()
        until("pickable photos listed") { import.adapter?.itemCount == 1 }
        // A rescan finds old.jpg gone and new.jpg added in the same album, and tells the screen.
        old.delete(); dao.deleteByPaths(listOf(old.path))
        val new = cameraPhoto("new.jpg")
        LiveEventBus.get("refresh_all", String::class.java).post("refresh_all")
        until("reloaded") { import.adapter?.baseList?.map { it.imageBean.path } == listOf(new.path) }
        assertEquals(import.mViewModel.directories.size, import.mViewModel.paths.size)
        // The user opens the folder list and picks Camera: only new.jpg is in it.
        import.mViewBinding.subtitleText.performClick(); ShadowLooper.idleMainLooper()
        recyclerOf(import.window.decorView, import.folderPopup!!.adapter)!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("Camera", import.mViewBinding.subtitleText.text.toString())
        assertEquals(listOf(new.path), import.adapter!!.baseList.map { it.imageBean.path })
    }

    @Test
    fun tappingAHiddenPhotoShowsItAndUnhideRestoresIt() {
        hide("a.jpg", 1); val b = hide("b.jpg", 1)
        val files = filesTab(1, 2)
        files.openFileDetails(files.baseList.indexOfFirst { it.imageBean.path == b.path }, 1051)
        val details = Robolectric.buildActivity(FileDetailsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals("b.jpg", details.mViewBinding.statusText.text.toString())
        details.mViewBinding.bottomColumnBinding.fifthLayout.performClick()
        (ShadowDialog.getLatestDialog() as UnHideDialog).binding.secondButton.performClick()
        until("unhidden") { dao.findByPath(b.originalPath)?.isPrivate == false }
        assertTrue(File(b.originalPath).exists())
        assertFalse(File(b.path).exists())
    }

    @Test
    fun hiddenVideoPlaysFromTheChosenOne() {
        for (video in listOf(hide("a.mp4", 2), hide("b.mp4", 2))) ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.path), ShadowMediaPlayer.MediaInfo(60_000, 0))
        val list = filesTab(2, 2).baseList
        ServiceLocator.get(GalleryProvider::class.java)!!.startVideoPlayerActivity(app, list, list[1])
        val open = shadowOf(app).nextStartedActivity
        assertEquals(1, open.getIntExtra("p_position", -1))
        val player = Robolectric.buildActivity(VideoPlayActivity::class.java, open).setup().get()
        player.onSurfaceTextureAvailable(SurfaceTexture(false), 1080, 1920) // the system hands the view its surface
        assertEquals(File(list[1].imageBean.originalPath).name, player.mViewBinding.tvTitle.text.toString())
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS) // it plays, and the controls hide without locking the player
        assertTrue(player.mViewBinding.controlMedia.isSelected && !player.mViewModel.isLocked() && player.mViewBinding.controlsGroup.visibility == View.GONE)
        val picture = player.mViewBinding.viewClickable; val at = IntArray(2).also { picture.getLocationInWindow(it) }
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) // a finger's tap on the picture shows them
            player.window.decorView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, at[0] + picture.width / 2f, at[1] + picture.height / 2f, 0))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, player.mViewBinding.controlsGroup.visibility)
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS) // the last video ends with the paused look
        assertFalse(player.mViewBinding.controlMedia.isSelected)
    }

    @Test
    fun folderRowsAreUpdatedAndDeletedByTheirId() {
        val db = AppDatabase.getInstance(app)
        db.getDirectoryDao().insertAll(listOf(MediaFolder().apply { directoryPath = "/a" }, MediaFolder().apply { directoryPath = "/b" }))
        DirectoryUpdateAdapter(db).handle(MediaFolder().apply { id = 1; directoryPath = "/c" })
        DirectoryDeletionAdapter(db).handle(MediaFolder().apply { id = 2 })
        db.query("SELECT directoryPath FROM directories", null).use { assertTrue(it.moveToFirst() && it.getString(0) == "/c" && it.count == 1) }
    }

    @Test
    fun moveFromDetailsHandsTheItemToTheAlbumPicker() {
        val a = hide("a.jpg", 1)
        filesTab(1, 1).openFileDetails(0, 1051)
        val details = Robolectric.buildActivity(FileDetailsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        details.mViewBinding.bottomColumnBinding.secondLayout.performClick()
        val open = shadowOf(app).nextStartedActivity
        assertEquals(MoveToActivity::class.java.name, open?.component?.className)
        assertEquals(listOf(a.path), MoveToActivity.selectedItems.map { it.imageBean.path })
    }

    // G6: "move" on the details page hands the photo's own album to the picker, which lists the other albums by the
    // name the move writes; the photo moves into a non-empty and into an empty album. Behind the picker's signature
    // check, its set-up (loadSelection, confirm) runs on the program's view model as the screen runs it.
    @Test
    fun moveFromDetailsIntoANonEmptyAndAnEmptyAlbum() {
        val a = hide("a.jpg", 1)
        hide("c.jpg", 1).also { it.folderName = "Beach"; dao.update(it) }
        listOf("Beach", "Summer").forEach { n -> MediaLibrary.getHistoryDao().insert(FolderEntry().apply { name = n; path = n }) }
        val files = filesTab(1, 2)
        files.openFileDetails(files.baseList.indexOfFirst { it.imageBean.path == a.path }, 1051)
        val details = Robolectric.buildActivity(FileDetailsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        details.mViewBinding.bottomColumnBinding.secondLayout.performClick()
        val open = shadowOf(app).nextStartedActivity
        assertEquals("Trip", MoveToActivity.sFilePath)
        val picker = PrivateFolderViewModel().also { it.filePath = MoveToActivity.sFilePath }
        picker.submitMove(arrayListOf(MoveToActivity.sFilePath))
        until("albums listed") { picker.liveFolders.value != null }
        val albums = picker.liveFolders.value!!.associateBy { it.directoryBean.folderName }
        assertEquals(setOf("Beach", "Summer"), albums.keys) // its own album is not offered
        assertEquals(64L, albums["Beach"]!!.directoryBean.dateAdded) // the size the album row shows
        for (album in listOf("Beach", "Summer")) {
            picker.setSelection(MoveToActivity.selectedItems)
            picker.startTask(open.getIntExtra("p_file_type", -1), albums[album]!!.directoryBean.path)
            until("moved into $album") { dao.findByPath(a.path)?.folderName == album }
        }
    }

    @Test
    fun recycleBinRestoresTrashedFiles() {
        val trashed = hide("a.jpg", 1)
        trashed.deleteTS = System.currentTimeMillis(); dao.update(trashed)
        val bin = Robolectric.buildActivity(RecycleBinActivity::class.java).setup().get()
        until("trash listed") { bin.adapter.baseList.any { it.imageBean?.path == trashed.path } }
        RecycleBinActivity.onMoreMenuItem(bin, 1)
        until("restored") { dao.getPhotoCount() == 1 }
        assertEquals(0L, dao.findByPath(trashed.path).deleteTS)
    }

    @Test
    fun recycleBinDropsFilesTrashedThirtyDaysAgo() {
        val day = 86_400_000L
        val (old, edge, recent) = listOf("old.jpg" to 31, "edge.jpg" to 30, "recent.jpg" to 29).map { (name, days) ->
            hide(name, 1).also { it.deleteTS = System.currentTimeMillis() - days * day - 60_000; dao.update(it) }
        }
        val bin = Robolectric.buildActivity(RecycleBinActivity::class.java).setup().get()
        until("trash listed") { bin.mViewModel.selectedItems.isNotEmpty() }
        assertEquals(listOf(recent.path), bin.mViewModel.selectedItems.map { it.imageBean.path })
        // the records go first, then the files, on the loading thread
        until("expired deleted") { dao.findByPath(old.path) == null && dao.findByPath(edge.path) == null && !File(old.path).exists() && !File(edge.path).exists() }
        assertFalse(File(old.path).exists() || File(edge.path).exists())
        assertTrue(File(recent.path).exists())
    }

    // The user types in the recycle-bin search and clears the field while that search is still out: the cleared
    // field keeps showing the whole bin, not the earlier search's matches.
    @Test
    fun recycleSearchClearedFieldKeepsTheBinOverAnEarlierSearch() {
        listOf(hide("a.jpg", 1), hide("b.jpg", 1)).forEach { it.deleteTS = System.currentTimeMillis(); dao.update(it) }
        val search = Robolectric.buildActivity(RecycleSearchActivity::class.java).setup().get()
        until("bin listed") { search.adapter.baseList.size == 2 }
        // the search's pool may start only when the search does
        fun finished() = pools().sumOf { it.completedTaskCount }
        letPoolWorkFinish()
        val done = finished()
        search.mViewBinding!!.searchEditText.setText("a.")
        // the search has posted its result, which the screen has not handled yet, when the field is cleared
        val end = System.currentTimeMillis() + 60_000
        while (finished() == done) { check(System.currentTimeMillis() < end) { "search not run" }; Thread.sleep(5) }
        search.mViewBinding!!.searchEditText.setText("")
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("a.jpg", "b.jpg"), search.adapter.baseList.map { it.imageBean.fileName }.sorted())
    }

    @Test
    fun vaultHomeRescanIndexesNewFilesAndDropsVanishedOnes() {
        camera.mkdirs()
        val fresh = File(camera, "new.jpg").apply { writeBytes(ByteArray(64)) }
        val gone = File(camera, "gone.jpg").path
        dao.insert(MediaEntity().apply { filename = "gone.jpg"; path = gone; originalPath = gone; parentPath = camera.path; type = 1 })
        Robolectric.buildActivity(GalleryHomeActivity::class.java).setup()
        until("scan finished") { dao.findByPath(fresh.path) != null && dao.findByPath(gone) == null }
        assertEquals(1, dao.findByPath(fresh.path).type)
        assertNull(dao.findByPath(gone))
    }

    @Test
    fun newAlbumRefusesATakenOrEmptyNameAndTakesAMovedPhoto() {
        hide("a.jpg", 1); hide("b.jpg", 1)
        val sub = photos()
        sub.mViewBinding.ivAdd.performClick()
        val dialog = ShadowDialog.getLatestDialog() as CreateAlbumDialog
        dialog.binding.etName.setText("Trip")
        dialog.binding.btnDone.performClick()
        until("taken name refused") { dialog.binding.tvName.visibility == View.VISIBLE }
        assertEquals("This name already exists", dialog.binding.tvName.text.toString())
        dialog.binding.etName.setText(" ")
        dialog.binding.btnDone.performClick()
        dialog.binding.etName.setText("Summer")
        dialog.binding.btnDone.performClick()
        until("album created") { !dialog.isShowing }
        assertEquals(listOf("Summer", "Trip"), MediaLibrary.getHistoryDao().getAll().map { (it as FolderEntry).name }.sorted())
        // Moved in as the album picker does it, behind its signature check.
        sub.mViewBinding.viewPager.currentItem = 1
        until("files listed") { sub.adapter?.subAdapter?.itemCount == 2 }
        val photo = sub.adapter!!.subAdapter!!.baseList[0]
        PrivateFolderViewModel().apply { setSelection(hashSetOf(photo)); startTask(1, "Summer") }
        until("moved") { dao.findByPath(photo.imageBean.path)?.folderName == "Summer" }
    }

    @Test
    fun hiddenAudioPlaysFromItsDetailsPage() {
        hide("a.mp3", 32); val b = hide("b.mp3", 32)
        // The device's decoder takes the hidden file as a 60 s track (still preparing: the shadow player has no PlaybackParams).
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.fromFile(File(b.path))), ShadowMediaPlayer.MediaInfo(60_000, -1))
        val files = filesTab(32, 2)
        files.openFileDetails(files.baseList.indexOfFirst { it.imageBean.path == b.path }, 1051)
        val details = Robolectric.buildActivity(FileDetailsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val page = { details.supportFragmentManager.fragments.filterIsInstance<AudioDetailsFragment>().find { it.audioItem?.imageBean?.path == b.path } }
        until("page shown") { page() != null }
        page()!!.binding.thirdImage.performClick()
        val open = shadowOf(app).nextStartedActivity
        assertEquals(AudioPlayActivity::class.java.name, open?.component?.className)
        val player = Robolectric.buildActivity(AudioPlayActivity::class.java, open).setup().get()
        assertEquals(listOf("a.mp3", "b.mp3"), player.player!!.playlist.map { it.imageBean.fileName }.sorted())
        ShadowLooper.idleMainLooper()
        assertEquals("b.mp3", player.mViewBinding.totalTimeText.text.toString())
        assertEquals(ShadowMediaPlayer.State.PREPARING, shadowOf(player.player!!.core).state)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        player.mViewBinding.ivAnim5.performClick() // its list (R.id.imageViewFour)
        val list = ShadowDialog.getLatestDialog() as VideoPlayListDialog
        ShadowLooper.idleMainLooper()
        assertEquals(2, list.adapter.itemCount)
    }

    private fun photos() = Robolectric.buildActivity(GallerySubActivity::class.java,
        Intent(app, GallerySubActivity::class.java).putExtra("type", 1)).setup().get()

    /** The files tab of the vault screen of one type, as the user swipes to it, once it lists [count] items. */
    private fun filesTab(type: Int, count: Int): VaultSubAdapter {
        val sub = Robolectric.buildActivity(GallerySubActivity::class.java,
            Intent(app, GallerySubActivity::class.java).putExtra("type", type)).setup().get()
        sub.mViewBinding.viewPager.currentItem = 1
        until("files listed") { sub.adapter?.subAdapter?.itemCount == count }
        return sub.adapter!!.subAdapter!!
    }

    /** A hidden file as an import leaves it: moved into the private folder, its row marked private, in album "Trip". */
    /** A 64-byte photo in DCIM/Camera with its public media row, as a scan stores it. */
    private fun cameraPhoto(name: String) = File(camera.apply { mkdirs() }, name).apply { writeBytes(ByteArray(64)) }.also { photo ->
        dao.insert(MediaEntity().apply {
            filename = name; path = photo.path; originalPath = photo.path; parentPath = camera.path; parentName = "Camera"
            folderName = "Camera"; type = 1; size = 64; lastModified = photo.lastModified(); lastModifiedDay = "2026-12-14"
        })
    }

    private fun hide(name: String, type: Int): MediaEntity {
        if (MediaLibrary.getHistoryDao().findByKey("Trip") == null) {
            MediaLibrary.getHistoryDao().insert(FolderEntry().apply { this.name = "Trip"; path = "Trip" })
        }
        val file = File(DownloadTaskHelper.getPrivateDir(), (name + "0000000000000000").take(16)).apply { writeBytes(ByteArray(64)) }
        val row = MediaEntity().apply {
            filename = name; path = file.path; parentPath = camera.path; originalPath = File(camera, name).path
            folderName = "Trip"; this.type = type; isPrivate = true; size = 64
            lastModified = System.currentTimeMillis(); lastModifiedDay = "2026-12-14"
        }
        dao.insert(row)
        return dao.findByPath(file.path)
    }

    private fun recyclerOf(view: View, adapter: Any?): RecyclerView? {
        if (view is RecyclerView && view.adapter === adapter) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) recyclerOf(view.getChildAt(i), adapter)?.let { return it }
        return null
    }

    private fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting: $what" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    // F2: the folder screen's menu item "uninstall protection" opens a screen that asks for device admin and returns.
    @Test
    fun menuUninstallProtectionAsksForDeviceAdmin() {
        val sub = photos()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        sub.mViewBinding.ivMore.performClick()
        ShadowLooper.idleMainLooper()
        val menu = (shadowOf(app).latestPopupWindow.contentView as ViewGroup).getChildAt(0) as RecyclerView
        menu.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val open = shadowOf(app).nextStartedActivity
        assertEquals(UninstallProtectionActivity::class.java.name, open.component?.className)
        val screen = Robolectric.buildActivity(UninstallProtectionActivity::class.java, open).setup().get()
        screen.mViewBinding.confirmButton.performClick()
        val ask = shadowOf(screen).nextStartedActivityForResult
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, ask.intent.action)
        shadowOf(screen).receiveResult(ask.intent, Activity.RESULT_OK, null)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun recycleBinSelectModeClosesAndRestoresTheCheckedFiles() {
        val files = listOf(hide("a.jpg", 1), hide("b.jpg", 1))
        files.forEach { it.deleteTS = System.currentTimeMillis(); dao.update(it) }
        val bin = Robolectric.buildActivity(RecycleBinActivity::class.java).setup().get()
        until("trash listed") { bin.mViewModel.selectedItems.size == 2 }
        RecycleBinActivity.onMoreMenuItem(bin, 0)
        bin.mViewBinding.iconFour.performClick()
        assertFalse(bin.adapter.selectMode)
        RecycleBinActivity.onMoreMenuItem(bin, 0)
        bin.mViewBinding.iconFive.performClick()
        assertEquals(2, bin.mViewModel.itemList.size)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        bin.mViewBinding.iconTwo.performClick()
        until("restored") { dao.getPhotoCount() == 2 }
        assertEquals(listOf(0L, 0L), files.map { dao.findByPath(it.path).deleteTS })
    }
}
