package app.intruder.alert

import android.media.MediaPlayer
import app.analytics2.LockReporter
import app.util.ProtoFactory

/**
 * Completion listener for the voice alert. playSoundAfter holds whether the sound alert was
 * enabled when the voice alert began.
 */
class SoundAlertCompletionListener(private val alertPlayer: AlertPlayer, private val playSoundAfter: Boolean) :
    MediaPlayer.OnCompletionListener {
    override fun onCompletion(mediaPlayer: MediaPlayer?) {
        mediaPlayer?.release()
        if (mediaPlayer == this.alertPlayer.player) {
            this.alertPlayer.player = null
        }
        // Once the voice alert has finished, the sound alert follows if it is enabled too
        if (this.playSoundAfter) {
            LockReporter.sendEvent("attempts_fail", "sound_alert_trigger")
            this.alertPlayer.playSoundAlert(ProtoFactory.getInt("intruder_sound_alert_index", 0))
        }
    }
}
