package app.suppress

import app.util.files.SuppressionHelper

open class AddSuppressedStrategy : SuppressionHelper() {

    /**
     * Attaches [exception] to [cause] as a suppressed exception.
     * Falls back to the base implementation when the Android API level is known and below 19.
     */
    final override fun addSuppressedException(cause: Throwable, exception: Throwable) {

        // A null level (not on Android, or unreadable) also uses addSuppressed.
        // Throwable.addSuppressed exists only from API 19.
        if (SdkIntHolder.sdkInt.let { it != null && it < 19 }) {
            super.addSuppressedException(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }


    /**
     * Reads [android.os.Build.VERSION.SDK_INT] reflectively; null when it cannot be read
     * or is not positive.
     */
    object SdkIntHolder {
        private fun readSdkInt(): Int? {
            return try {
                Class.forName("android.os.Build\$VERSION")
                    .getField("SDK_INT").get(null) as? Int
            } catch (ignored: Throwable) {
                null
            }
        }

        /**
         * Read once when the holder is first used, then reused for every call.
         */
        @JvmStatic
        val sdkInt = readSdkInt().let { if (it != null && it > 0) it else null }
    }
}
