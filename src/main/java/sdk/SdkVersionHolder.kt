package sdk

import android.content.Context
import app.outline.MapOutline
import app.text.crypto.RemoteConfig
import util.CursorUtil

/** Ad unit of the self-unlock full-screen ad; empty when ads are hidden. */
object SdkVersionHolder {

    @JvmStatic
    fun unlockFullId(context: Context?): String {
        if (CursorUtil.shouldHideAds(context)) return ""
        val map = RemoteConfig.loadConfig(context, "I_SfUo01")
        return if (map.isNotEmpty()) MapOutline.pickValue(map, "<get-values>(...)") as String
        else "ca-app-pub-0000000000000000/0000000031"
    }

    @JvmStatic
    fun getVersion(context: Context?): String = unlockFullId(context)
}
