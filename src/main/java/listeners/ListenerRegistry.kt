package listeners

/** A registry of listeners; an Action is run with each registered listener. */
interface ListenerRegistry {
    fun interface Action {
        fun invoke(p: Any?)
    }
}
