package app.random

import java.io.Serializable

class XorWowRandom : RandomBase(), Serializable {
    var s0: Int = 0
    var s1: Int = 0
    var s2: Int = 0
    var s3: Int = 0
    var s4: Int = 0
    var counter: Int = 0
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
