package app.event

/** A source of events; its listeners hear each event. */
interface EventSource {
    fun interface Listener {
        fun invoke(event: Any?)
    }
}
