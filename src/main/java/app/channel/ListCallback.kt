package app.channel

/**
 * Receives a reply as a list: the values, or the error list when the request failed.
 */
interface ListCallback {
    fun onResult(result: List<Any?>)
}
