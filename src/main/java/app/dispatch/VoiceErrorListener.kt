/*
 * Error handler for voice playback: releases the failing player, clears the adapter's field only
 * when it is that same player, and returns false so MediaPlayer treats the error as unhandled and
 * calls the completion listener.
 */
package app.dispatch

import android.media.MediaPlayer
import com.talvelor.applock.intruder.adapter.UnlockLimitsRvAdapter

class VoiceErrorListener(
    val adapter: UnlockLimitsRvAdapter
) : MediaPlayer.OnErrorListener {
    
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        mp?.release()
        if (mp == adapter.mediaPlayer) {
            adapter.mediaPlayer = null
        }
        return false
    }
}
