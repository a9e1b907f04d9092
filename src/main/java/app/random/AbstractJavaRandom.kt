package app.random

import java.util.Random

/**
 * Adapts a java.util.Random, fetched anew on every call through random(), to RandomBase.
 */
abstract class AbstractJavaRandom : RandomBase() {
    abstract fun random(): Random
    override fun nextBits(bitCount: Int): Int {
        // High bitCount bits of the next int; 0 when bitCount is 0
        return random().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)
    }

    override fun nextInt2(): Int {
        return random().nextInt()
    }
}
