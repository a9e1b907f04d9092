/*
 * Plays the intruder alert sounds through one shared MediaPlayer at a time. playIntruderAlert
 * reads the alert settings and picks the voice or the sound alert. Each play method releases the
 * previous player, opens an asset, and prepares the new player asynchronously. The prepared
 * listeners start playback, and the completion and error listeners release the player and clear
 * the shared field if it is still the current one. The play and stop methods hold a private lock,
 * while the listeners read and clear the @Volatile player without it.
 */
package app.intruder.alert

import android.media.MediaPlayer
import app.MainApplication
import app.analytics2.LockReporter
import app.locale.LocaleHelper
import app.log.AppLogger
import app.util.ProtoFactory
import app.util4.ResourceUtil
import com.talvelor.applock.R

class AlertPlayer {
    /**
     * Listeners on other callbacks compare against this field and null it, so writes must be
     * visible across threads.
     */
    @Volatile
    var player: MediaPlayer? = null
    private val lock = Any()

    // Plays the voice alert if enabled, otherwise the sound alert if that is enabled
    fun playIntruderAlert() {
        try {
            // The voice setting wins. The sound setting is passed along so that the sound plays
            // after the voice finishes, not at the same time.
            if (ProtoFactory.store?.decodeBool("enable_intruder_voice_alert", false) == true) {
                LockReporter.sendEvent("attempts_fail", "voice_alert_trigger")
                playVoiceAlert(ProtoFactory.getInt("intruder_voice_alert_index", 0), ProtoFactory.store?.decodeBool("enable_intruder_sound_alert", false) == true)
                // Returning here keeps the sound alert from starting at once and overlapping the
                // voice.
                return
            }
            if (ProtoFactory.store?.decodeBool("enable_intruder_sound_alert", false) == true) {
                LockReporter.sendEvent("attempts_fail", "sound_alert_trigger")
                playSoundAlert(ProtoFactory.getInt("intruder_sound_alert_index", 0))
            }
        } catch (e: Exception) {
            e.message
            val appLoggerInitialized = AppLogger.initialized
            e.printStackTrace()
            // Any failure leaves no player behind, so the next alert starts from a null player.
            synchronized(lock) {
                player?.release()
                player = null
            }
        }
    }

    fun playSoundAlert(i: Int) {
        synchronized(lock) {
            try {
                val appLoggerInitialized = AppLogger.initialized

                // Only one alert plays at a time, and a new request cuts off the one in progress.
                if (player != null) {
                    player?.release()
                }
                player = MediaPlayer()
                val stringBuilder = StringBuilder()
                stringBuilder.append("warn_alarm")
                stringBuilder.append(i)
                stringBuilder.append(".mp3")
                // For example, i = 3 opens the asset "warn_alarm3.mp3".
                val openFd = MainApplication.Companion.appContext.assets.openFd(stringBuilder.toString())
                player?.setDataSource(openFd.fileDescriptor, openFd.startOffset, openFd.length)
                // Each listener holds this AlertPlayer so it can tell whether its player is still
                // the current one.
                player?.setOnCompletionListener(AlertCompletionListener(this))
                player?.setOnPreparedListener(AlertPreparedListener(this))
                player?.setOnErrorListener(AlertErrorListener(this))
                player?.prepareAsync()
            } catch (e: Exception) {
                e.message
                val appLoggerInitialized = AppLogger.initialized
                e.printStackTrace()
                player?.release()
                player = null
            }
        }
    }

    fun playVoiceAlert(i: Int, z: Boolean) {
        synchronized(lock) {
            try {
                val appLoggerInitialized = AppLogger.initialized

                if (player != null) {
                    player?.release()
                }
                player = MediaPlayer()
                // Index 0 uses the voice file of the current language
                val path: String
                // For example, if the language code is "en", index 0 opens "tts/en.mp3", and index
                // 2 opens "tts/warn_voice2.mp3".
                if (i == 0) {
                    val stringBuilder = StringBuilder()
                    stringBuilder.append("tts/")
                    stringBuilder.append(LocaleHelper.getLanguageCode())
                    stringBuilder.append(".mp3")
                    path = stringBuilder.toString()
                } else {
                    val stringBuilder2 = StringBuilder()
                    stringBuilder2.append("tts/warn_voice")
                    stringBuilder2.append(i)
                    stringBuilder2.append(".mp3")
                    path = stringBuilder2.toString()
                }
                val openFd = MainApplication.Companion.appContext.assets.openFd(path)
                player?.setDataSource(openFd.fileDescriptor, openFd.startOffset, openFd.length)
                player?.setOnPreparedListener(VoiceAlertPreparedListener(this))
                player?.prepareAsync()
                player?.setOnErrorListener(VoiceAlertErrorListener(this))
                // SoundAlertCompletionListener starts playSoundAlert after the voice ends when z
                // is true.
                player?.setOnCompletionListener(SoundAlertCompletionListener(this, z))
            } catch (e: Exception) {
                e.message
                val appLoggerInitialized = AppLogger.initialized
                e.printStackTrace()
                player?.release()
                player = null
            }
        }
    }

    fun stopAlert() {
        synchronized(lock) {
            try {
                // stop() runs only while playing, and release() always runs, so a player that is
                // still preparing is also freed.
                if (player?.isPlaying == true) {
                    player?.stop()
                }
                player?.release()
                player = null
                val appLoggerInitialized = AppLogger.initialized
            } catch (e: Exception) {
                e.printStackTrace()
                player?.release()
                player = null
                val appLoggerInitialized2 = AppLogger.initialized
            }
        }
    }

    companion object Holder {
        @Volatile
        private var instance: AlertPlayer? = null

        /** The holder itself, for Java callers (AlertPlayer.holder.getInstance()). */
        @JvmField
        val holder: Holder = this

        fun getInstance(): AlertPlayer =
            instance ?: synchronized(this) {
                instance ?: AlertPlayer().also { instance = it }
            }

        /**
         * Indexes 1 to 4 map to named sound titles. Any other index, including 0, gets the generic
         * alert description.
         */
        @JvmStatic
        fun getTitle(i: Int): String {
            val stringRes: Int
            when (i) {
                1 -> stringRes = R.string.just_do_it
                2 -> stringRes = R.string.siren
                3 -> stringRes = R.string.bzzzz
                4 -> stringRes = R.string.short_beep_beep
                else -> stringRes = R.string.sound_goes_off_when_intruder
            }
            return ResourceUtil.getStringRes(stringRes)
        }
    }
}
