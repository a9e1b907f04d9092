package ads4

import android.content.Context
import app.ads2.InterstitialAdController
import app.outline.MapOutline as MapValueReader
import remoteconfig.RemoteConfigStore
import util.CursorUtil

/**
 * Intruder full screen ad. The ad unit id is read from remote config and falls back
 * to a built-in id; it is empty when ads are hidden.
 */
class IntruderFullAd : InterstitialAdController() {

    /**
     * Fixed true, so enableLimit() always returns true.
     */
    val enabled: Boolean = true

    override fun getAdName(): String = "IntruderFull"

    override fun adUnitId(context: Context): String {
        if (CursorUtil.shouldHideAds(context)) return ""
        val map = RemoteConfigStore.getAdUnitMap(context, "I_rIoh01")
        // An empty map falls back to the built-in id; the picked value must be a String or the
        // cast throws.
        return if (map.isNotEmpty()) MapValueReader.pickValue(map, "<get-values>(...)") as String
        else "ca-app-pub-0000000000000000/0000000005"
    }

    override fun enableLimit(): Boolean = enabled
}
