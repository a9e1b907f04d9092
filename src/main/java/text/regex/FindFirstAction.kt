package text.regex

import java.util.regex.Matcher

/**
 * Finds the first match at or after a given index.
 */
internal object FindFirstAction {
    /** The match found from [from] on, or null when the rest of [input] holds none. */
    fun findMatchFrom(matcher: Matcher, from: Int, input: CharSequence): MatchResult? =
        if (!matcher.find(from)) null else MatchResultImpl(matcher, input)
}
