/*
 * Function with no arguments that finds the first match of regex in input by calling
 * FindFirstAction.findMatchFrom from index 0.
 */
package text.regex

import text.regex.FindFirstAction

internal class FirstMatchFunction(private val regex: Regex, private val input: String) : () -> MatchResult? {
    override fun invoke(): MatchResult? {
        val matcher = regex.toPattern().matcher(input)
        return FindFirstAction.findMatchFrom(matcher, 0, input)
    }
}
