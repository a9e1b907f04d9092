/*
 * Builds a MeasurementManagerPrimary around the platform MeasurementManager, which it gets from
 * the context given at construction.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context

class MeasurementManagerFactory(private val context: Context) :
    Function1<Context, MeasurementManagerPrimary> {
    override fun invoke(ctx: Context): MeasurementManagerPrimary {
        val manager = MeasurementManager.get(context)
        return MeasurementManagerPrimary(manager)
    }
}
