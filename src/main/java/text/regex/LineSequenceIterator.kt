/*
 * Splits a string into lines lazily, treating LF, CR and CR LF each as a single break. hasNext
 * scans to the next break and caches the line's bounds. next returns that slice and moves past the
 * break, so repeated or interleaved calls stay consistent.
 */
package text.regex

internal class LineSequenceIterator(private val input: String) : Iterator<String> {
    // 0 = next line not computed, 1 = next line ready, 2 = done
    private var state: Int = 0
    private var nextStartIndex = 0
    private var nextEndIndex = 0
    /**
     * Length of the break after the cached line, which is 1 or 2. It is -1 once the last line,
     * which has no break after it, has been cached, and the next hasNext then ends iteration.
     */
    private var nextDelimiterLength = 0


    override fun hasNext(): Boolean {
        if (state == 1) return true
        if (state == 2) return false
        if (nextDelimiterLength < 0) {
            state = 2
            return false
        }
        var delimIndex = -1

        var i = nextStartIndex
        while (i < input.length) {
            val char = input[i]
            if (char == '\n' || char == '\r') {
                delimIndex = i
                break
            }
            i++

        }
        // Text that ends in a break yields a final empty line: "a\n" gives "a" and then "", and
        // empty input gives a single empty line.
        if (delimIndex == -1) {
            delimIndex = input.length
            nextDelimiterLength = -1
        } else {
            // CR followed by LF counts as one two-character break, so in "a\r\nb" the line "a"
            // ends at 1 and the next line starts at 3.
            nextDelimiterLength = if (input[delimIndex] == '\r' && delimIndex + 1 < input.length && input[delimIndex + 1] == '\n') 2 else 1
        }
        state = 1
        nextEndIndex = delimIndex
        return true
    }

    override fun next(): String {
        if (!hasNext()) throw NoSuchElementException()
        state = 0
        val result = input.substring(nextStartIndex, nextEndIndex)
        nextStartIndex = nextEndIndex + nextDelimiterLength
        return result
    }
}
