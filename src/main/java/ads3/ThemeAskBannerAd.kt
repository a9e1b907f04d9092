/*
 * Ad slot whose enablement combines the global ad switch with a new-user check. It then consults a
 * debug-store flag or a remote-config flag.
 */
package ads3

import android.app.Activity
import android.content.Context
import app.ads2.BaseAdManager
import ads2.AdManager
import app.util.ProtoFactory
import drawable.DrawableLoader
import app.text.crypto.RemoteConfig

/**
 * Theme-ask banner slot.
 * Disabled for new users.
 */
class ThemeAskBannerAd(
    ad: BaseAdManager,
    activity: Activity
) : AdSlotBase(ad, activity) {

    override fun isEnabled(context: Context): Boolean =
        super.isEnabled(context) && run {
            // The new-user test comes before the debug branch, so debug settings cannot turn the
            // banner on for new users. An empty or missing remote value counts as "1".
            val flag: String = if (AdManager.isNewUser(context)) {
                "0"
            } else if (DrawableLoader.isDebugMode()) {
                (ProtoFactory.store?.decodeBool("DebugThemeAskBanner", true) ?: true)
                    .let { if (it) "1" else "0" }
            } else {
                RemoteConfig.getStringOrDefault("is_enable_theme_ask_banner_ad", "1")
                    ?.ifEmpty { "1" } ?: "1"
            }
            flag == "1"
        }
}
