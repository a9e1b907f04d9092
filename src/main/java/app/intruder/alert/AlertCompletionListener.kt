/*
 * Releases the player that finished, and clears AlertPlayer's current player only when it is that
 * same player.
 */
package app.intruder.alert

import android.media.MediaPlayer

class AlertCompletionListener(private val alertPlayer: AlertPlayer) :
    MediaPlayer.OnCompletionListener {
    override fun onCompletion(mediaPlayer: MediaPlayer?) {
        mediaPlayer?.release()
        if (mediaPlayer == this.alertPlayer.player) {
            this.alertPlayer.player = null
        }
    }
}
