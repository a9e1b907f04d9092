/*
 * Yields the ranges of input that lie between delimiter matches, in the manner of a split.
 * getNextMatch receives a position and returns the next match as its start and length, or null
 * when none is left. A positive limit caps the number of ranges, and the last range then takes the
 * rest of the input.
 */
package text.regex

internal class MatchSequence(
        private val input: CharSequence,
        private val limit: Int,
        private val getNextMatch: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {

    override fun iterator(): Iterator<IntRange> = MatchSequenceIterator(this)

    class MatchSequenceIterator(private val owner: MatchSequence) : Iterator<IntRange> {

        // -1 means the next range is not computed yet, 0 means finished, 1 means nextItem is
        // ready.
        private var nextState: Int = -1
        private var nextItem: IntRange? = null

        // nextSearchPos is where the next range begins; nextStart is where the next search begins,
        // and it becomes -1 once the last range has been produced.
        private var nextSearchPos = 0
        private var nextStart = 0

        private var matchCount = 0

        init {
            nextSearchPos = 0
            nextStart = nextSearchPos
        }

        private fun calculateNext() {
            val found = nextStart

            if (found < 0) {
                nextState = 0
                nextItem = null
            } else if ((owner.limit > 0 && ++matchCount >= owner.limit) || found > owner.input.length)
            {
                // Reaching the limit, or a search start past the input, ends with the rest as one
                // range; limit 2 on "a,b,c" gives 0..0 and then 2..4.
                nextItem = IntRange(nextSearchPos, owner.input.length - 1)
                nextStart = -1
                nextState = 1
            } else {
                val nextMatch = owner.getNextMatch(owner.input, nextStart)

                if (nextMatch == null) {
                    nextItem = IntRange(nextSearchPos, owner.input.length - 1)
                    nextStart = -1
                } else {
                    // With input "a,b" and a match at (1, 1), this gives 0..0 and moves both
                    // positions to 2.
                    nextItem = IntRange(nextSearchPos, nextMatch.first - 1)
                    nextSearchPos = nextMatch.first + nextMatch.second

                    // an empty match must still move the search forward
                    nextStart = nextSearchPos + if (nextMatch.second == 0) 1 else 0
                }
                nextState = 1
            }
        }

        override fun hasNext(): Boolean {
            if (nextState == -1) calculateNext()
            return nextState == 1
        }

        override fun next(): IntRange {
            if (nextState == -1) calculateNext()
            if (nextState == 0) throw NoSuchElementException()

            // Hands out the cached range and resets the state, so the following call computes a
            // new one.
            return (nextItem as IntRange).also {
                nextItem = null
                nextState = -1
            }
        }
    }
}
