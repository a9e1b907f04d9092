package callbacks

/** The requests that wait for the Dart side, by request id. */
object PendingCallbacks {
    @JvmField
    val pendingValues = HashMap<String, PendingCallback>()
}
