package app.dispatch

import app.locale.LocaleHelper
import com.talvelor.applock.intruder.adapter.IntruderAlertRvAdapter
import java.lang.ref.WeakReference

/**
 * Previews the spoken alert at position in the intruder alert list: position 0 is the clip of the
 * app's language (tts/en.mp3), the others tts/warn_voiceN.mp3.
 */
class TtsAlertRunnable(
    val adapter: IntruderAlertRvAdapter,
    val position: Int,
    val viewRef: WeakReference<*>
) : Runnable {
    override fun run() {
        val assetPath = if (position == 0) "tts/${LocaleHelper.getLanguageCode()}.mp3" else "tts/warn_voice$position.mp3"
        playAlertAsset(adapter, position, assetPath, viewRef)
    }
}
