package app.referrer

/** The install referrers the Dart side reads: Play's and Meta's. The listener hears each change. */
object ReferrerStore {
    var referrer: String = ""
        private set
    var metaReferrer: String = ""
        private set
    var listener: ((String, String) -> Unit)? = null

    fun update(referrer: String, metaReferrer: String) {
        this.referrer = referrer
        this.metaReferrer = metaReferrer
        listener?.invoke(referrer, metaReferrer)
    }
}
