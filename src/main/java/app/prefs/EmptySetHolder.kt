package app.prefs

// Sentinel compared by identity: when passed as the keys to migrate, the migration always runs.
object EmptySetHolder {
    /**
     * Only this instance triggers the rule. An equal empty set does not.
     */
    @JvmField
    val EMPTY_SET: LinkedHashSet<String> = LinkedHashSet()
}
