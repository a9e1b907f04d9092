/*
 * Presents a java.util.regex.Matcher positioned on one match as a MatchResult. range, value,
 * groups and groupValues read the matcher afresh on every access. next() searches with a new
 * matcher built from the same pattern, so it does not move this result's matcher.
 */
package text.regex

import text.regex.FindFirstAction
import java.util.regex.Matcher

internal class MatchResultImpl(private val matcher: Matcher, private val input: CharSequence): MatchResult {
    private var cachedGroupValues: List<String>? = null
    val groups = Groups()

    inner class Groups : AbstractCollection<MatchGroup?>() {

        // Group 0, the whole match, is counted, so size is groupCount + 1 and the collection is
        // never empty.
        override val size: Int
            get() = matcher.groupCount() + 1

        operator fun get(index: Int): MatchGroup? {
            // A group that did not take part has start and end of -1, which gives the range -1..-2
            // and a null entry.
            val intRange = IntRange(matcher.start(index), matcher.end(index) - 1)
            if (intRange.start >= 0)
                return MatchGroup(matcher.group(index), intRange)
            else
                return null
        }

        override fun isEmpty(): Boolean = false


        override fun iterator(): Iterator<MatchGroup?> = indices.asSequence().map { this[it] }.iterator()
    }

    override val groupValues: List<String>
        get() {
            if (cachedGroupValues == null) {
                cachedGroupValues = object : AbstractList<String>() {
                    override val size: Int
                        get() = matcher.groupCount() + 1


                    // Groups that did not take part read as empty strings rather than null.
                    override fun get(index: Int): String = matcher.group(index) ?: ""
                }
            }
            return cachedGroupValues!!
        }


    override val range: IntRange
        get() = IntRange(start = matcher.start(), endInclusive = matcher.end() - 1)

    override val value: String
        get() = matcher.group()

    override fun next(): MatchResult? {
        // After an empty match the search starts one past it so that the same empty match is not
        // found again; start = end = 3 searches from 4.
        val nextIndex = matcher.end() + if (matcher.end() == matcher.start()) 1 else 0
        // A start beyond the end of the input means there is no further match.
        if (nextIndex > input.length) return null

        val newMatcher = matcher.pattern().matcher(input)
        return FindFirstAction.findMatchFrom(newMatcher, nextIndex, input)
    }
}
