package app.dispatch

import android.media.MediaPlayer
import app.MainApplication
import app.util6.ThreadUtils
import com.talvelor.applock.intruder.adapter.IntruderAlertRvAdapter
import java.lang.ref.WeakReference

/**
 * Previews the alarm sound at position in the intruder alert list: assets warn_alarmN.mp3. The
 * row's animation stops when the sound ends.
 */
class AlarmSoundRunnable(
    val adapter: IntruderAlertRvAdapter,
    val position: Int,
    val viewRef: WeakReference<*>
) : Runnable {
    override fun run() {
        playAlertAsset(adapter, position, "warn_alarm$position.mp3", viewRef)
    }
}

/**
 * Replaces the adapter's player with one for the asset. Playback starts once prepared, and only if
 * that player is still the adapter's; a failed set-up stops the row's animation at once.
 */
fun playAlertAsset(adapter: IntruderAlertRvAdapter, position: Int, assetPath: String, viewRef: WeakReference<*>) {
    adapter.stopMediaPlayer()
    synchronized(adapter.playerLock) {
        try {
            val player = MediaPlayer()
            adapter.mediaPlayer = player
            adapter.playingPosition = position
            val assetFd = MainApplication.appContext.assets.openFd(assetPath)
            player.setDataSource(assetFd.fileDescriptor, assetFd.startOffset, assetFd.length)
            player.setOnCompletionListener(AlertSoundCompletionListener(adapter, viewRef))
            player.setOnPreparedListener { mp -> if (mp == adapter.mediaPlayer) mp.start() else mp.release() }
            player.setOnErrorListener { mp, _, _ ->
                mp.release()
                if (mp == adapter.mediaPlayer) adapter.mediaPlayer = null
                false
            }
            player.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
            adapter.mediaPlayer?.release()
            adapter.mediaPlayer = null
            ThreadUtils.runOnMainThread(WeakViewRunnable(viewRef, 0))
        }
    }
}
