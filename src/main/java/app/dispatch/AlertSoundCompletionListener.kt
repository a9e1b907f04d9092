/*
 * Releases a finished MediaPlayer, clears the adapter's field only if it still holds that player
 * so a newer one is kept, then posts WeakViewRunnable action 0 to the main thread to finish the
 * referenced Lottie animation.
 */
package app.dispatch

import android.media.MediaPlayer
import app.util6.ThreadUtils
import com.talvelor.applock.intruder.adapter.IntruderAlertRvAdapter
import java.lang.ref.WeakReference

class AlertSoundCompletionListener(
    val adapter: IntruderAlertRvAdapter,
    val activityRef: WeakReference<*>
) : MediaPlayer.OnCompletionListener {
    
    override fun onCompletion(mp: MediaPlayer?) {
        mp?.release()
        if (mp == adapter.mediaPlayer) {
            adapter.mediaPlayer = null
        }
        ThreadUtils.runOnMainThread(WeakViewRunnable(activityRef, 0))
    }
}
