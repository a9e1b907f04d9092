/*
 * A concrete MeasurementManagerImplCommon with nothing added; MeasurementManagerFactory returns
 * this type.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint

@SuppressLint(value = ["NewApi", "ClassVerificationFailure"])
class MeasurementManagerPrimary constructor(measurementManager: MeasurementManager) :
    MeasurementManagerImplCommon(measurementManager)
