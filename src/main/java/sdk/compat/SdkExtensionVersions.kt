/*
 * The init block sets BASE to 0 through also, so BASE is 0 on every device. Inside that block,
 * each extension lookup runs only on API R or later, where SdkExtensions exists, and the versions
 * it returns are not stored.
 */
package sdk.compat

import android.os.Build
import android.os.ext.SdkExtensions

object SdkExtensionVersions {
    val BASE: Int

    init {
        BASE = 0.also {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Extensions.extensionVersion(Build.VERSION_CODES.R)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Extensions.extensionVersion(Build.VERSION_CODES.S)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Extensions.extensionVersion(Build.VERSION_CODES.TIRAMISU)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Extensions.extensionVersion(1_000_000)
            }
        }
    }

    object Extensions {
        /**
         * Wrapper over SdkExtensions.getExtensionVersion. Callers must first check that SDK_INT is
         * at least R, as the init block does.
         */
        fun extensionVersion(i: Int): Int {
            return SdkExtensions.getExtensionVersion(i)
        }
    }
}
