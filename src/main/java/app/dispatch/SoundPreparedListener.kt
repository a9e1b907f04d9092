/*
 * Starts the prepared player only while it is still the adapter's current one; a player replaced
 * during preparation is released instead.
 */
package app.dispatch

import android.media.MediaPlayer
import com.talvelor.applock.intruder.adapter.UnlockLimitsRvAdapter

class SoundPreparedListener(
    val adapter: UnlockLimitsRvAdapter
) : MediaPlayer.OnPreparedListener {
    
    override fun onPrepared(mp: MediaPlayer?) {
        if (mp != adapter.mediaPlayer) {
            mp?.release()
        } else {
            mp?.start()
        }
    }
}
