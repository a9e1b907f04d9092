package app.intruder.alert

import android.media.MediaPlayer
import app.analytics2.LockReporter

class AlertPreparedListener(private val alertPlayer: AlertPlayer) :
    MediaPlayer.OnPreparedListener {
    /**
     * A later playSoundAlert call may have replaced the player while this one was preparing.
     */
    override fun onPrepared(mediaPlayer: MediaPlayer?) {
        // A player that is no longer the current one is discarded
        if (mediaPlayer != this.alertPlayer.player) {
            mediaPlayer!!.release()
            return
        }
        mediaPlayer?.start()
        LockReporter.sendEvent("attempts_fail", "sound_alert_ok")
    }
}
