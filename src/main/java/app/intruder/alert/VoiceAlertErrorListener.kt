package app.intruder.alert

import android.media.MediaPlayer
import app.log.AppLogger

class VoiceAlertErrorListener(private val alertPlayer: AlertPlayer) :
    MediaPlayer.OnErrorListener {
    override fun onError(mediaPlayer: MediaPlayer?, i: Int, i2: Int): Boolean {
        val appLoggerInitialized = AppLogger.initialized
        mediaPlayer?.release()
        if (mediaPlayer == this.alertPlayer.player) {
            this.alertPlayer.player = null
        }
        // Returning false makes MediaPlayer call the completion listener, which may then chain the
        // sound alert.
        return false
    }
}
