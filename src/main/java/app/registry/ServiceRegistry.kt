package app.registry

/** The application-wide callback run once the ad SDK has finished initialising. */
class ServiceRegistry {
    var callback: (() -> Unit)? = null

    companion object {
        @JvmField
        val instance = ServiceRegistry()
    }
}
