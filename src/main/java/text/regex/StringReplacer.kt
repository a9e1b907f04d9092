package text.regex

/**
 * Prefix, suffix and replace checks on plain strings, optionally ignoring case.
 */
object StringReplacer {

    @JvmStatic
    fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean =
        text.startsWith(prefix, ignoreCase)

    @JvmStatic
    fun endsWith(text: String, suffix: String, ignoreCase: Boolean): Boolean =
        text.endsWith(suffix, ignoreCase)

    /** Every occurrence of [oldValue] replaced by [newValue]. */
    @JvmStatic
    fun replace(text: String, oldValue: String, newValue: String): String =
        text.replace(oldValue, newValue)
}
