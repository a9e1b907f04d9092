package providers

import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Intent
import com.liulishuo.filedownloader.services.FileDownloadService
import android.os.Environment
import android.os.Process
import androidx.appcompat.app.AppCompatActivity
import app.callback.DispatchRunnable
import app.callback.PrivateFolderViewModel
import app.media.AppFlags
import com.talvelor.browser.download.BrowserDownloadActivity
import com.talvelor.gallery.vault.MoveToActivity
import java.io.File
import org.robolectric.shadows.ShadowEnvironment
import app.download2.VideoTaskInfo
import com.talvelor.bases.router.provider.GalleryProvider
import com.talvelor.gallery.details.VideoPlayActivity
import gallery.bean.ImageBean
import gallery.bean.MediumBean
import playlist.PlaylistManager
import app.lock2.LockManager
import app.m3u8.AppRouter
import app.util.ProtoFactory
import com.talvelor.applock.startup.password.LockSetPasswordActivity
import com.talvelor.bases.router.provider.LockProvider
import download.db.DownloadRecords
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import router.provider.ServiceLocator

/** Router providers (O) as the program calls them through ServiceLocator / AppRouter. */
@RunWith(RobolectricTestRunner::class)
class ProviderJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    // O1: the settings toggles reach the lock manager that the lock screen reads, and the store that the next start loads.
    @Test
    fun lockSettingsReachTheLockScreenAndTheStore() {
        val lock = ServiceLocator.get(LockProvider::class.java)
        val vibration = !lock.isVibrationOnInput()
        lock.setVibrationOnInput(vibration)
        lock.randomKeyboard(true)
        lock.setLockNewApp(false)
        val manager = LockManager.getInstance()
        assertEquals(vibration, manager.inputVibration)
        assertEquals(vibration, ProtoFactory.store!!.decodeBool("enable_input_vibration", !vibration))
        assertEquals(true, manager.randomKeyboard && ProtoFactory.store!!.decodeBool("random_keyboard", false))
        assertEquals(false, manager.lockNewApp || ProtoFactory.store!!.decodeBool("enable_lock_new_app", true))
    }

    // O1 rule: "change password" opens the set-password screen in the mode of the current kind: PIN 4 -> 18, PIN 6 -> 36, pattern -> 9.
    @Test
    fun changePasswordOpensTheModeOfTheCurrentKind() {
        val lock = ServiceLocator.get(LockProvider::class.java)
        val manager = LockManager.getInstance()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        for ((type, mode) in listOf(1 to 18, 2 to 36, 0 to 9)) {
            manager.passwordType = type
            lock.changePassword(activity, false, false)
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(LockSetPasswordActivity::class.java.name, started.component?.className)
            assertEquals(mode, started.getIntExtra("intentParams", -1))
        }
    }

    // O5: finished downloads moved to the vault from the downloads page leave the download records: the page hands its
    // records to the album picker, whose confirm for downloads (behind its signature check) moves them and hands the
    // moved files' names to the browser.
    @Test
    fun movingVideosToTheVaultDropsTheirDownloadRecords() {
        ShadowEnvironment.addExternalDir("primary")
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        ProtoFactory.store?.encode("already_check_restore_data", true)
        val dir = File(Environment.getExternalStorageDirectory(), "Download").apply { mkdirs() }
        val records = listOf("clip.mp4", "talk.mp4").map { name ->
            File(dir, name).writeBytes(ByteArray(1024))
            VideoTaskInfo().apply { fileName = name; fileDir = dir.path; status = 2 }.also { DownloadRecords.insertRecord(app, it) }
        }
        // The download engine's service, bound the way the system would bind it in the app's process.
        val engine = Robolectric.buildService(FileDownloadService.SeparateProcessService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, engine.javaClass), engine.onBind(Intent()))
        val downloads = Robolectric.buildActivity(BrowserDownloadActivity::class.java).setup().get()
        downloads.permissionCheckThenMove(records)
        assertEquals(MoveToActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        val picker = PrivateFolderViewModel().apply { setSelection(HashSet(MoveToActivity.selectedItems)) }
        AppFlags.INSTANCE.busy = true
        DispatchRunnable(0, picker, "Videos").run()
        assertNull(DownloadRecords.findByFileName(app, "clip.mp4"))
        assertNull(DownloadRecords.findByFileName(app, "talk.mp4"))
    }

    // O4: playing a downloaded video hands the whole list to the player and opens it at the chosen item (0 when absent).
    @Test
    fun videoPlayerOpensAtTheChosenItem() {
        val gallery = ServiceLocator.get(GalleryProvider::class.java)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val videos = listOf("a.mp4", "b.mp4").map { name -> ImageBean().apply { imageBean = MediumBean().apply { path = "/sdcard/$name" } } }
        for ((chosen, position) in listOf(videos[1] to 1, ImageBean().apply { imageBean = MediumBean().apply { path = "/sdcard/c.mp4" } } to 0)) {
            gallery.startVideoPlayerActivity(activity, videos, chosen)
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(VideoPlayActivity::class.java.name, started.component?.className)
            assertEquals(position, started.getIntExtra("p_position", -1))
            assertEquals(videos, PlaylistManager.instance.videoList)
        }
    }

    // O2: the "more permissions" dialog lists only missing permissions: with all of them granted none opens and the self-lock is free.
    @Test
    fun morePermissionsDialogStaysAwayWhenNothingIsMissing() {
        val permissions = ServiceLocator.getPermissionProvider()!!
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        assertNull(permissions.showMorePermissionDialog(activity))
        ShadowLooper.idleMainLooper()
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(true, permissions.activityCanLock())
    }
}
