package app.dialog

/** Told whether the rate-and-share sheet could be shown. */
interface ShareCallback {
    fun onViewShown()

    fun onViewError(flag: Int)
}
