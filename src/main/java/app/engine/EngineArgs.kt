package app.engine

/** The arguments handed to the Dart entrypoint, and the callback run once the engine is up. */
object EngineArgs {
    @JvmField
    var args: List<String> = ArrayList()

    @JvmField
    var callback: (() -> Unit)? = null
}
