/*
 * Dispatches a background job by taskType, casting target and extra to what each job needs. Type 0
 * plays the chosen voice alert from assets through the adapter's shared MediaPlayer under its
 * lock, using the Voice* listeners for prepare and error and SoundCompletionListener for
 * completion. If setup throws, the player is cleared and ViewActionRunnable action 0 is posted to
 * the main thread. Type 3 shows FileImportBOrCActivity's slide guide with the given pages, and
 * every other type goes to mh_2.a.
 */
package app.dispatch

import android.media.MediaPlayer
import app.MainApplication
import app.locale.LocaleHelper
import app.util.ProtoFactory
import app.util6.ThreadUtils
import com.inmobi.media.mh_2
import com.talvelor.applock.intruder.adapter.UnlockLimitsRvAdapter
import com.talvelor.gallery.fileimport.FileImportBOrCActivity
import gallery.bean.ImageBean
import java.lang.ref.WeakReference

class VoiceTaskRunnable(
    val taskType: Int,
    val target: Any?,
    val extra: Any?
) : Runnable {
    
    override fun run() {
        when (taskType) {
            0 -> {
                // Plays the selected intruder voice alert from the assets
                val rvAdapter = target as UnlockLimitsRvAdapter
                val viewRef = extra as WeakReference<*>
                rvAdapter.releaseMediaPlayer()
                val selectedSound = ProtoFactory.getInt("intruder_voice_alert_index", 0)
                synchronized(rvAdapter.lock) {
                    try {
                        rvAdapter.mediaPlayer?.release()
                        rvAdapter.mediaPlayer = MediaPlayer()
                        // Index 0 picks a per-language file: if getLanguageCode returns "en", the
                        // path is tts/en.mp3. Index 3 picks tts/warn_voice3.mp3.
                        val assetPath = if (selectedSound == 0) 
                            "tts/${LocaleHelper.getLanguageCode()}.mp3"
                        else 
                            "tts/warn_voice${selectedSound}.mp3"
                        val assetFd = MainApplication.appContext.assets.openFd(assetPath)
                        rvAdapter.mediaPlayer?.setDataSource(
                            assetFd.fileDescriptor,
                            assetFd.startOffset,
                            assetFd.length
                        )
                        // VoicePreparedListener starts playback only if this player is still the
                        // adapter's current one.
                        rvAdapter.mediaPlayer?.setOnPreparedListener(
                            VoicePreparedListener(rvAdapter)
                        )
                        rvAdapter.mediaPlayer?.prepareAsync()
                        rvAdapter.mediaPlayer?.setOnErrorListener(
                            VoiceErrorListener(rvAdapter)
                        )
                        rvAdapter.mediaPlayer?.setOnCompletionListener(
                            SoundCompletionListener(rvAdapter, viewRef)
                        )
                    } catch (e: Exception) {
                        // On failure the player is dropped and ViewActionRunnable action 0 is
                        // posted, so the main thread still gets a follow-up even though no
                        // playback starts.
                        e.printStackTrace()
                        rvAdapter.mediaPlayer?.release()
                        rvAdapter.mediaPlayer = null
                        ThreadUtils.runOnMainThread(ViewActionRunnable(viewRef, 0))
                    }
                    Unit
                }
            }
            3 -> {
                val activity = target as FileImportBOrCActivity
                @Suppress("UNCHECKED_CAST")
                val guidePages = extra as List<ImageBean>
                FileImportBOrCActivity.showSlideGuide(activity, guidePages)
            }
            else -> {
                // Any taskType other than 0 and 3 lands here, including unknown ones, and needs
                // target to be a Function1 and extra an mh_2.
                mh_2.a(target as Function1<*, *>, extra as mh_2)
            }
        }
    }
}
