/*
 * One regex match: its range, text and group texts, plus next() for the following match or null.
 */
package text.regex

interface MatchResult {
    val range: IntRange
    val value: String
    val groupValues: List<String>
    fun next(): MatchResult?
}
