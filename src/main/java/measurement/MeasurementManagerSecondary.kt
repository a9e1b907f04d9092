/*
 * Another concrete MeasurementManagerImplCommon subclass with no overrides, built around the same
 * platform MeasurementManager type.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint

@SuppressLint(value = ["NewApi", "ClassVerificationFailure"])
class MeasurementManagerSecondary constructor(measurementManager: MeasurementManager) :
    MeasurementManagerImplCommon(measurementManager)
