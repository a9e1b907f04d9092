package callbacks

/** Waits for the Dart side to finish a request: with the next URL, or closed without one. */
interface PendingCallback {
    fun onResult(nextUrl: String)

    fun onClosed()
}
