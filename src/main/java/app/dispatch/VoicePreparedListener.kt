/*
 * Starts the prepared player only if the adapter still holds it, and releases it otherwise; an
 * exception from start is printed and ignored, and the player stays assigned.
 */
package app.dispatch

import android.media.MediaPlayer
import com.talvelor.applock.intruder.adapter.UnlockLimitsRvAdapter

class VoicePreparedListener(
    val adapter: UnlockLimitsRvAdapter
) : MediaPlayer.OnPreparedListener {
    
    override fun onPrepared(mp: MediaPlayer?) {
        if (mp != adapter.mediaPlayer) {
            mp?.release()
        } else {
            try {
                mp?.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
