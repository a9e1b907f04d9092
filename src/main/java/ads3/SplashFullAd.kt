/*
 * Splash full-screen slot that builds its own ads4.SplashFullAd from isManualMode. It is enabled
 * only when all ads are on and a debug-store flag or a remote flag allows it.
 */
package ads3

import android.app.Activity
import android.content.Context
import app.util.ProtoFactory
import drawable.DrawableLoader
import app.text.crypto.RemoteConfig

class SplashFullAd(
    val isManualMode: Boolean,
    activity: Activity
) : AdSlotBase(ads4.SplashFullAd(isManualMode), activity) {

    override fun isEnabled(context: Context): Boolean =
        super.isEnabled(context) && run {
            val flag: String = if (DrawableLoader.isDebugMode()) {
                (ProtoFactory.store?.decodeBool("DebugSplashFull", true) ?: true)
                    .let { if (it) "1" else "0" }
            } else {
                // A null or empty remote value defaults to "1", so the splash stays on unless it
                // is configured off.
                RemoteConfig.getStringOrDefault("is_enable_splash_ad", "1")
                    ?.ifEmpty { "1" } ?: "1"
            }
            flag == "1"
        }
}
