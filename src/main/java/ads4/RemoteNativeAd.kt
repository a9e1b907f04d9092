/*
 * Native banner ad with a layout id whose name, unit id and limit flag come from fields a caller
 * must assign before use.
 */
package ads4

import android.content.Context
import app.ads2.NativeBannerAdController

class RemoteNativeAd(layoutId: Int) : NativeBannerAdController(layoutId) {

    lateinit var unitId: String
    lateinit var placementName: String
    var enabled: Boolean = false

    override fun getAdName(): String = placementName
    override fun adUnitId(context: Context): String = unitId
    override fun enableLimit(): Boolean = enabled

}
