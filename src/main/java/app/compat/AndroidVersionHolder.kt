package app.compat

import app.suppress.AddSuppressedStrategy

class AndroidVersionHolder : AddSuppressedStrategy() {

    object SdkVersion {
        // SDK_INT read by reflection; null when unavailable or not positive
        @JvmField
        val sdkInt: Int? = runCatching {
            // Read once when SdkVersion is first accessed; never refreshed afterwards.
            val cls = Class.forName("android.os.Build\$VERSION")
            val field = cls.getField("SDK_INT")
            val value = field.get(null)
            (value as? Int)?.takeIf { it > 0 }
        }.getOrNull()
    }
}
