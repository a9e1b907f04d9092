/*
 * Banner ad that only returns caller-set fields; unitId and placementName are lateinit and throw
 * if read before assignment.
 */
package ads4

import android.content.Context
import app.ads2.BannerAd

class ConfigurableAd2 : BannerAd() {

    lateinit var unitId: String
    lateinit var placementName: String
    var enabled: Boolean = false

    override fun getAdName(): String = placementName
    override fun adUnitId(context: Context): String = unitId
    override fun enableLimit(): Boolean = enabled

}
