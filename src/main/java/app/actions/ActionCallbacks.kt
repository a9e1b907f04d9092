package app.actions

/**
 * Callbacks of an action that holds a resource.
 */
interface ActionCallbacks {
    /** Frees what the action holds; returns its result, or null. */
    interface ActionListener {
        fun release(): Any?
    }
}
