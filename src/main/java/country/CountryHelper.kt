package country

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

/**
 * The user's country as an upper-case ISO code: the SIM's country when a SIM reports one,
 * else the country of the default locale.
 */
object CountryHelper {

    @JvmStatic
    fun getCountryCode(context: Context?): String {
        try {
            val manager = context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            val sim = manager?.simCountryIso
            if (!sim.isNullOrEmpty()) return sim.uppercase(Locale.US)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Locale.getDefault().country.uppercase(Locale.US)
    }

    @JvmStatic
    fun countryCode(context: Context?): String = getCountryCode(context)

    @JvmStatic
    fun getCountry(context: Context?): String = getCountryCode(context)
}
