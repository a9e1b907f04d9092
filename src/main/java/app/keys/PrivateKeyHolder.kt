package app.keys

/** Holds this install's private key once KeyInitializer has loaded or made it. */
class PrivateKeyHolder {
    var key: ByteArray? = null

    companion object {
        @JvmField
        var instance: PrivateKeyHolder? = null
    }
}
