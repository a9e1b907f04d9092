package app

/** Where KeyInitializer keeps the private key, and its length in bytes. */
class KeyInitConfig(val storeKey: String = "private_key", val keyBytes: Int = 32)
