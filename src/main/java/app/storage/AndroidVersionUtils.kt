package app.storage

import android.os.Build

/** Checks of the running Android version. */
object AndroidVersionUtils {
    /** Android 11 (API 30) and later, where scoped storage and MANAGE_EXTERNAL_STORAGE apply. */
    @JvmStatic
    fun isAndroid11OrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
}
