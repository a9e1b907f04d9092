/*
 * Holds a lambda that maps a MatchResult to its next(), so stepping from match to match can be
 * passed as a value.
 */
package text.regex

object MatchResultNextFunction {
    val nextFunction: (MatchResult) -> MatchResult? = { it.next() }
}
