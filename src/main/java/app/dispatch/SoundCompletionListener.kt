/*
 * Releases the finished player, clears the adapter's field only if it still holds that player,
 * then posts SearchScrollRunnable with action 0 to the main thread.
 */
package app.dispatch

import android.media.MediaPlayer
import app.util6.ThreadUtils
import com.talvelor.applock.intruder.adapter.UnlockLimitsRvAdapter
import java.lang.ref.WeakReference

class SoundCompletionListener(
    val adapter: UnlockLimitsRvAdapter,
    val activityRef: WeakReference<*>
) : MediaPlayer.OnCompletionListener {
    
    override fun onCompletion(mp: MediaPlayer?) {
        mp?.release()
        if (mp == adapter.mediaPlayer) {
            adapter.mediaPlayer = null
        }
        ThreadUtils.runOnMainThread(SearchScrollRunnable(activityRef, 0))
    }
}
