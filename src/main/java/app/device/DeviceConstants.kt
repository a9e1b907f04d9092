package app.device

/** Digits for writing bytes as lowercase hex, two per byte. */
object DeviceConstants {
    @JvmField
    val HEX_DIGITS: CharArray = "0123456789abcdef".toCharArray()
}
