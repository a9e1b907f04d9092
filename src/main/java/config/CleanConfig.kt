package config

/**
 * Remote switches of the junk-clean entry on the home feature list.
 */
object CleanConfig {

    /**
     * Whether the feature list shows the estimated junk size on the remove_junk entry
     * (remote "1" on, "0" off; on when unset).
     */
    @JvmStatic
    fun isFakeSizeEnabled(): Boolean =
        app.text.crypto.RemoteConfig.getString("home_clean_fake_size_switch", "1").ifEmpty { "1" } == "1"
}
