/*
 * A suspend-function contract for asking the attribution measurement status and registering
 * sources and triggers; MeasurementManagerImplCommon implements it.
 */
package measurement

import android.net.Uri
import android.view.InputEvent

abstract class MeasurementApi {
    abstract suspend fun getMeasurementApiStatus(): Int?

    abstract suspend fun registerSource(request: NativeAdItem)

    abstract suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent)

    abstract suspend fun registerTrigger(trigger: Uri)
}
