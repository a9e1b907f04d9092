/*
 * Draws every value from the calling thread's ThreadLocalRandom. nextIntInRange includes from and
 * excludes until, and it throws unless from < until.
 */
package app.lock.random

import app.random.AbstractJavaRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class ThreadLocalRandomSource : AbstractJavaRandom() {
    override fun random(): Random = ThreadLocalRandom.current()
    override fun nextIntInRange(from: Int, until: Int): Int =
        ThreadLocalRandom.current().nextInt(from, until)
}
