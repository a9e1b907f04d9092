package app.random

import java.io.Serializable

// Seeded as kotlin.random.Random(seed): s4 = s0.inv() keeps the state from being all zero.
class XorWowRandom(seed: Long = System.nanoTime()) : RandomBase(), Serializable {
    var s0: Int = seed.toInt()
    var s1: Int = seed.shr(32).toInt()
    var s2: Int = 0
    var s3: Int = 0
    var s4: Int = seed.toInt().inv()
    var counter: Int = (seed.toInt() shl 10) xor (seed.shr(32).toInt() ushr 4)

    init {
        // Early values of simple seeds have zeros in their upper bits, so the first 64 are dropped.
        repeat(64) { nextInt2() }
    }

    override fun nextBits(bitCount: Int): Int {
        // High bitCount bits of the next int; 0 when bitCount is 0
        return nextInt2().ushr(32 - bitCount) and (-bitCount).shr(31)
    }

    override fun nextInt2(): Int {
        // xorwow step: shift the state words and add a Weyl counter
        val t = s0
        val s = s4
        s0 = s1
        s1 = s2
        s2 = s3
        s3 = s
        val v = t xor (t ushr 2)
        s4 = v xor (v shl 1) xor s xor (s shl 4)
        // Int addition wraps silently on overflow.
        counter += 362437
        return s4 + counter
    }
}
