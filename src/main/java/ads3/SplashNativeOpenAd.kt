/*
 * Splash native open-ad slot gated by the global ad switch plus a flag: from the debug store in
 * debug mode, or from remote config otherwise.
 */
package ads3

import android.app.Activity
import android.content.Context
import app.ads2.BaseAdManager
import app.util.ProtoFactory
import drawable.DrawableLoader
import app.text.crypto.RemoteConfig
import app.adconfig.AdConfig

class SplashNativeOpenAd(
    ad: BaseAdManager,
    activity: Activity
) : AdSlotBase(ad, activity) {

    override fun isEnabled(context: Context): Boolean =
        AdConfig.isAdAllEnabled() && run {
            val flag: String = if (DrawableLoader.isDebugMode()) {
                (ProtoFactory.store?.decodeBool("DebugSplashNativeOpenAd", true) ?: true)
                    .let { if (it) "1" else "0" }
            } else {
                RemoteConfig.getStringOrDefault("is_enable_splash_native_open_ad", "1")
                    ?.ifEmpty { "1" } ?: "1"
            }
            flag == "1"
        }
}
