package app.util3

import android.annotation.SuppressLint
import android.os.Build
import android.os.ext.SdkExtensions

/** The S extension version of the platform (the AdServices level that Android 12 devices carry). */
object ValueSource {
    @SuppressLint("NewApi")
    fun read(): Int = SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S)
}
