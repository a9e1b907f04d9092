package sdkinfo

import android.os.Build

/** The platform SDK level the ad providers run on. */
object SdkVersionHolder {
    @JvmField
    val version: Int = Build.VERSION.SDK_INT
}
