package app.core

import com.talvelor.gallery.details.AudioPlayActivity
import com.talvelor.gallery.details.dialog.VideoPlaySpeedDialog

/** Hands the speed picked in the audio player's speed dialog to the player screen. */
class SpeedChangeListener(private val activity: AudioPlayActivity) : VideoPlaySpeedDialog.SpeedChangeListener {
    override fun onSpeedChanged(newSpeed: Float, fixRatio: Boolean) {
        AudioPlayActivity.applySpeed(activity, true, newSpeed)
    }
}
