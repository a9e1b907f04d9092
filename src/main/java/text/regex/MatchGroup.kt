/*
 * Data class that pairs a group's text with its inclusive index range.
 */
package text.regex

import kotlin.ranges.IntRange

data class MatchGroup(val value: String, val range: IntRange)
