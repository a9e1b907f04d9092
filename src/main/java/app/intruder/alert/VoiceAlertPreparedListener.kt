package app.intruder.alert

import android.media.MediaPlayer
import app.analytics2.LockReporter

class VoiceAlertPreparedListener(private val alertPlayer: AlertPlayer) :
    MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer?) {
        // A player that is no longer the current one is discarded
        if (mediaPlayer != this.alertPlayer.player) {
            mediaPlayer!!.release()
            return
        }
        // Exceptions from start are caught, so voice_alert_ok is sent only after a successful
        // start.
        try {
            mediaPlayer?.start()
            LockReporter.sendEvent("attempts_fail", "voice_alert_ok")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
