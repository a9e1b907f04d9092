package keys

/** Builds a lookup key from a number and two names. */
interface KeyFormatter {
    fun formatKey(value: Long, first: String, second: String): String
}
