package app.service

import android.content.SharedPreferences

/** The "sp_tai_chi" store of the ad revenue totals, and its pro flag once read. */
object TaiChiConfig {
    @JvmField
    var preferences: SharedPreferences? = null

    @JvmField
    var proEnabled: Boolean? = null
}
