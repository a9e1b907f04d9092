/*
 * Holds one config key, built from the CaptureRequestConfigurator class and a string identifier.
 */
package app.camera

import h0.c0_2
import h0.i_2

object CameraConfigKeys {
    val captureRequestConfiguratorKey: i_2 =
        c0_2.a_2.a(
            CaptureRequestConfigurator::class.java,
            "camerax.core.appConfig.captureRequestConfigurator"
        )
}
