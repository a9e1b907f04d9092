package app.referrer

import android.content.Context
import android.content.SharedPreferences
import app.MainApplication

/**
 * Where the install came from, as the referrer checks find out: flag is the install source
 * (0 organic, 1 Google ad, 2 pre-installed, 3 Meta) and -1 while unknown; it is kept under
 * "bu_flag". code is the location code once known, else empty.
 */
object LocationHolder {

    /** App id whose install referrer the Meta apps' providers are asked for. */
    @JvmField
    var referrerKey: String = ""

    @JvmField
    var referrer: String = ""

    @JvmField
    var flag: Int = -1

    @JvmField
    var code: String = ""

    @JvmStatic
    fun preferences(context: Context): SharedPreferences.Editor = ReferrerInitializer.prefs(context).edit()

    /** The install source, read back from storage the first time; -1 while unknown. */
    @JvmStatic
    fun getState(): Int {
        if (flag == -1) {
            val context = MainApplication.appContext
            flag = ReferrerInitializer.prefs(context).getInt("bu_flag", -1)
        }
        return flag
    }

    @JvmStatic
    fun getInstallSource(): Int = getState()
}
