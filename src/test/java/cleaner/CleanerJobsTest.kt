package cleaner

import android.app.AppOpsManager
import app.listing.AppInfo
import applock.lockapps.fingerprint.password.applocker.R
import com.talvelor.clean.other.vm.OtherFileDealViewModel
import gallery.bean.MediumBean
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone
import android.os.Process
import android.os.storage.StorageManager
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.StorageVolumeBuilder
import java.time.Duration
import org.robolectric.shadows.ShadowSystemClock
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Environment
import android.view.View.MeasureSpec
import androidx.recyclerview.widget.RecyclerView
import app.adapter.click.JunkGroupViewHolder
import app.adapter.click.JunkItemViewHolder
import app.device.formatSizeText
import app.entity.MediaEntity
import app.media.MediaLibrary
import app.util.ProtoFactory
import com.selvovan.room.AppDatabase
import com.talvelor.bases.component.dialog.AppCommonDialog
import com.talvelor.clean.home.CleanHomeActivity
import com.talvelor.clean.other.OtherFileDealActivity
import com.talvelor.clean.removejunk.CleanCompletedActivity
import com.talvelor.clean.removejunk.CleanLoadingActivity
import java.util.concurrent.TimeUnit
import com.talvelor.clean.removejunk.RemoveJunkActivity
import com.talvelor.clean.similar.SimilarActivity
import com.talvelor.clean.global.database.db.CleanDatabase
import app.similar.entity.SimilarItem
import app.image.hash.ImageItem
import com.talvelor.clean.similar.helper.SimilarModel
import java.util.concurrent.CopyOnWriteArrayList
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import app.device.copyAssetDatabase

/** Section L: the cleaner, driven through its screens as the program starts them. */
@RunWith(RobolectricTestRunner::class)
class CleanerJobsTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val dao get() = MediaLibrary.getMediaDao()

    @Before
    fun grantStorageAndFreshDatabase() {
        // A mounted primary volume, and all-files access (API 30+) allowed for the app as the system grants it.
        ShadowEnvironment.addExternalDir("primary")
        shadowOf(app.getSystemService(StorageManager::class.java)!!).addStorageVolume(StorageVolumeBuilder("primary",
            Environment.getExternalStorageDirectory(), "Internal", Process.myUserHandle(), Environment.MEDIA_MOUNTED).build())
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        // The screens' DebounceClickListener drops clicks in the first 500 ms of uptime.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        AppDatabase.instance = null
        MediaLibrary.mediaDao = null
        MediaLibrary.historyDao = null
    }

    @Test
    fun cleanerHomeRowsOpenTheirScreens() {
        val home = Robolectric.buildActivity(CleanHomeActivity::class.java,
            Intent(app, CleanHomeActivity::class.java).putExtra("from_third", false)).setup().get()
        val rows = home.mViewBinding.recyclerView
        assertEquals(4, rows.adapter!!.itemCount)
        val opened = (listOf(0, 2, 3)).map { position ->
            row(rows, position).performClick()
            shadowOf(app).nextStartedActivity
        }
        assertEquals(RemoveJunkActivity::class.java.name, opened[0].component?.className)
        assertFalse(opened[0].getBooleanExtra("from_third", true))
        assertEquals(OtherFileDealActivity::class.java.name, opened[1].component?.className)
        assertTrue(opened[1].getBooleanExtra("is_large_file", false))
        assertFalse(opened[2].getBooleanExtra("is_large_file", true))
    }

    @Test
    fun junkScanThenCleanDeletesTheJunk() {
        val dir = File(Environment.getExternalStorageDirectory(), "JunkDemo").apply { mkdirs() }
        val log = File(dir, "trace.log").apply { writeBytes(ByteArray(4096)) }
        val keep = File(dir, "photo.jpg").apply { writeBytes(ByteArray(4096)) }
        val scan = Robolectric.buildActivity(RemoveJunkActivity::class.java).setup().get()
        until("junk found and selected") { (scan.mViewModel.selectedSizeData.value ?: 0L) >= 4096L }
        // The scan ends as its screen shows it: the staged bar runs on the clock, then the end-of-scan task flags it.
        until("scan ended") { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); scan.scanFinished }
        // The expanded group's header checkbox clears the group, and its row reads unselected; a second tap selects it again.
        val rows = scan.mViewBinding.recyclerView
        fun logChecked() = (rows.findViewHolderForAdapterPosition(1) as JunkItemViewHolder).binding.actionView.isSelected
        assertTrue(logChecked())
        (rows.findViewHolderForAdapterPosition(0) as JunkGroupViewHolder).binding.layout.performClick()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertFalse(logChecked())
        (rows.findViewHolderForAdapterPosition(0) as JunkGroupViewHolder).binding.layout.performClick()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertTrue(logChecked())
        scan.mViewBinding.primaryText.performClick()
        until("clean started") { shadowOf(app).peekNextStartedActivity() != null }
        // The scan's locked cache group is cleaned by the system's clear-cache screen first; the user confirms it.
        val cache = shadowOf(app).nextStartedActivity
        assertEquals("android.os.storage.action.CLEAR_APP_CACHE", cache.action)
        shadowOf(scan).receiveResult(cache, Activity.RESULT_OK, null)
        val open = shadowOf(app).nextStartedActivity
        assertEquals(CleanLoadingActivity::class.java.name, open.component?.className)
        Robolectric.buildActivity(CleanLoadingActivity::class.java, open).setup()
        until("junk deleted") { !log.exists() }
        assertTrue(keep.exists())
        // The result screen lays out (its guideline centres the cleaned size) and shows what was cleaned.
        until("result opened") { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            shadowOf(app).peekNextStartedActivity()?.component?.className == CleanCompletedActivity::class.java.name }
        val done = Robolectric.buildActivity(CleanCompletedActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        done.mViewBinding.root.apply { measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) }
        assertTrue(done.mViewBinding.tertiaryText.isShown && done.mViewBinding.tertiaryText.width > 0)
    }

    @Test
    fun similarPhotosDeletesAllButTheFirstOfAGroup() {
        val camera = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").apply { mkdirs() }
        val shots = listOf("s1.jpg", "s2.jpg").map { File(camera, it).apply { writeBytes(ByteArray(2048)) } }
        // The rows the similar scan of the cleaner home stores: one group (keyPath), nothing checked yet.
        CleanDatabase.instance = null
        CleanDatabase.getInstance(app).getJunkDao().insertAll(ArrayList(shots.mapIndexed { i, f ->
            SimilarItem().apply { id = i + 1L; path = f.path; keyPath = shots[0].path; size = 2048; otherValueLong = f.lastModified() }
        }))
        val screen = Robolectric.buildActivity(SimilarActivity::class.java).setup().get()
        until("group shown") { screen.mAdapter.itemCount == 1 }
        screen.mViewBinding.textTitle.performClick()
        (ShadowDialog.getLatestDialog() as AppCommonDialog).binding.btnOK.performClick()
        until("duplicate deleted") { !shots[1].exists() }
        assertTrue(shots[0].exists())
    }

    @Test
    fun largeFilesListsPublicVideosAndDeletesTheChosen() {
        val video = publicVideo("big.mp4", 8192)
        val screen = largeFilesScreen()
        until("videos listed") { screen.adapter.baseList.any { it.position == 1 } }
        assertEquals(8192L, ProtoFactory.store!!.decodeLong("large_file_size", 0L))
        screen.mViewBinding.secondaryText.performClick()
        (ShadowDialog.getLatestDialog() as AppCommonDialog).binding.btnOK.performClick()
        until("video deleted") { !video.exists() }
        until("row removed") { dao.findByPath(video.path) == null }
        assertNull(dao.findByPath(video.path))
    }

    @Test
    fun largeFilesSelectedOverTwoGigabytesShowTheirSize() {
        publicVideo("long.mp4", 3L * 1073741824) // the size the media index recorded for a 3 GB video
        val screen = largeFilesScreen()
        until("summary shown") { screen.mViewBinding.secondaryText.text.isNotEmpty() }
        assertEquals("Selected: 3.00 GB", screen.mViewBinding.secondaryText.text.toString())
    }

    @Test
    fun junkSizesReadInTheirUnits() {
        // The formatter the junk rows show their sizes with: a 3,000-byte file reads in kilobytes.
        assertEquals("2.9 KB", formatSizeText(3000L))
        assertEquals("1.50 MB", formatSizeText(1572864L))
        assertEquals("3.00 GB", formatSizeText(3L * 1073741824))
    }

    @Test
    fun similarRowOpensAtFirstVisitThenGroupsNearIdenticalCameraShots() {
        // First visit: the media index has not run yet, so no scan starts and the row opens the screen.
        val first = Robolectric.buildActivity(CleanHomeActivity::class.java,
            Intent(app, CleanHomeActivity::class.java).putExtra("from_third", false)).setup().get()
        row(first.mViewBinding.recyclerView, 1).performClick()
        assertEquals(SimilarActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        // Three indexed camera shots, two of them near-identical: the scan groups those two, and the row shows them.
        val camera = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").apply { mkdirs() }
        val shots = (0..2).map { i -> File(camera, "p$i.jpg").also { jpeg(it, i) } }
        for (f in shots) dao.insert(MediaEntity().apply {
            filename = f.name; path = f.path; originalPath = f.path; parentPath = camera.path
            type = 1; size = f.length(); lastModified = f.lastModified(); lastModifiedDay = "2026-12-14"
        })
        ProtoFactory.mmkv!!.m("is_first_load_medium", false)
        val home = Robolectric.buildActivity(CleanHomeActivity::class.java,
            Intent(app, CleanHomeActivity::class.java).putExtra("from_third", false)).setup().get()
        until("similar scan ended") { !CleanHomeActivity.isSimilarScanning }
        row(home.mViewBinding.recyclerView, 1).performClick()
        val screen = Robolectric.buildActivity(SimilarActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        until("group shown") { screen.mAdapter.itemCount == 1 }
        screen.mViewBinding.textTitle.performClick()
        (ShadowDialog.getLatestDialog() as AppCommonDialog).binding.btnOK.performClick()
        until("duplicate deleted") { shots.count { it.exists() } == 2 }
        assertTrue(shots[2].exists())
    }

    @Test
    fun similarGroupingPutsAnImageInOneGroupOnly() {
        // The scan's grouping step on three hashes: a~b and b~c differ in 4 places, a~c in 8 (not similar).
        val hashes = listOf("0".repeat(64), "1111" + "0".repeat(60), "11111111" + "0".repeat(56))
        val shots = hashes.mapIndexed { i, h -> ImageItem().apply { path = "/shots/p$i.jpg"; name = h } }
        val model = SimilarModel()
        model.findSimilarGroups(CopyOnWriteArrayList(shots))
        // b joined a's group, so it does not start a group of its own with c.
        assertEquals(mapOf("/shots/p0.jpg" to setOf("/shots/p0.jpg", "/shots/p1.jpg")), model.similarGroups.toMap())
    }

    /** A 256x256 grey JPEG: kind 0 and 1 the same gradient a shade apart, kind 2 a checkerboard. */
    @Test
    fun fileDayTitlesFollowLocalMidnight() {
        val zone = TimeZone.getDefault()
        try {
            // A zone where it is now about noon, so local 00:30 or 23:30 of today lies on another UTC day.
            val hours = 12 - ((System.currentTimeMillis() / 3_600_000) % 24).toInt()
            TimeZone.setDefault(SimpleTimeZone((if (hours == 0) 1 else hours) * 3_600_000, "noon"))
            val early = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 30) }.timeInMillis
            val files = listOf(early, early + 23 * 3_600_000L).map { MediumBean().apply { lastModified = it } }
            val rows = OtherFileDealViewModel.buildItemList(files.toMutableList(), false)
            assertEquals(listOf(app.getString(R.string.today)), rows.filter { it.position == -1 }.map { it.imageBean.lastModifiedDay })
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun appWithoutPackageNameGoesInASet() {
        assertTrue(hashSetOf(AppInfo()).contains(AppInfo()))
    }

    /** An 8 KB video in the public Movies folder, indexed with the given size. */
    private fun publicVideo(name: String, indexedSize: Long): File {
        val movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).apply { mkdirs() }
        val video = File(movies, name).apply { writeBytes(ByteArray(8192)) }
        dao.insert(MediaEntity().apply {
            filename = name; path = video.path; originalPath = video.path; parentPath = movies.path
            type = 2; size = indexedSize; lastModified = System.currentTimeMillis(); lastModifiedDay = "2026-12-14"
        })
        return video
    }

    private fun largeFilesScreen() = Robolectric.buildActivity(OtherFileDealActivity::class.java,
        Intent(app, OtherFileDealActivity::class.java).putExtra("is_large_file", true)).setup().get()

    private fun jpeg(file: File, kind: Int) {
        val image = BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until 256) for (x in 0 until 256) {
            val v = if (kind == 2) (if ((x / 32 + y / 32) % 2 == 0) 230 else 20) else (x + y) / 2 + kind * 3
            image.setRGB(x, y, v * 0x010101)
        }
        ImageIO.write(image, "jpg", file)
    }

    private fun row(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    private fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting: $what" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    // The ad-junk scan's database "a" has no asset in this build, so its copy fails: the scan is told so, and no
    // empty file is kept that later calls would take as the current copy.
    @Test
    fun assetDatabaseThatCannotBeCopiedReportsFailure() {
        assertFalse(copyAssetDatabase(app, "a", "", "9f528292ac46c186e67fe3aec764376c"))
        assertFalse(app.getDatabasePath("a").exists())
    }
}
