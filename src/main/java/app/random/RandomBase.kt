/*
 * Base class for int generators. Subclasses supply raw bits through nextBits and nextInt2, and
 * nextIntInRange builds unbiased bounded values from them. DefaultRandom forwards every call to
 * one shared implementation, chosen once: ThreadLocalJavaRandom when sdkInt is known and below 34,
 * otherwise ThreadLocalRandomSource.
 */
package app.random

import app.compat.AndroidVersionHolder
import app.lock.random.ThreadLocalRandomSource
import java.io.Serializable

abstract class RandomBase {
    class DefaultRandom : RandomBase(), Serializable {
        override fun nextBits(bitCount: Int): Int {
            return implementation.nextBits(bitCount)
        }

        override fun nextInt2(): Int {
            return implementation.nextInt2()
        }

        override fun nextIntInRange(from: Int, until: Int): Int {
            return implementation.nextIntInRange(from, until)
        }
    }
    abstract fun nextBits(bitCount: Int): Int
    abstract fun nextInt2(): Int
    open fun nextIntInRange(from: Int, until: Int): Int {
        require(until > from) { "Random range is empty: [$from, $until)." }
        val fromInt: Int = until - from
        return if (fromInt > 0 || fromInt == Integer.MIN_VALUE) {
            // A span that is a power of two uses its top bits directly. For span 8, 8 and -8 is 8,
            // bitCount is 31-28=3 and the result is from+[0,7]. A span of 2^31 wraps to MIN_VALUE
            // and takes 31 bits.
            if (fromInt and -fromInt == fromInt) {
                val bitCount: Int = 31 - Integer.numberOfLeadingZeros(fromInt)
                val nextBits: Int = nextBits(bitCount)
                from + nextBits
            } else {
            var result: Int
            var value: Int
            // Reject values from the incomplete last block to avoid modulo bias
            do {
                result = nextInt2() ushr 1
                value = result % fromInt
            }
            // Values in the last, incomplete block make the sum overflow. For span 3, result
            // 2147483646 gives value 0, and 2147483646+2 wraps negative, so it is redrawn.
            while ((result - value + (fromInt - 1)).toInt() < 0)
            from + value
            }
        } else {
            // A negative span means the range is wider than Int can hold, so full ints are drawn
            // until one falls inside it.
            var result: Int;
            do {
                result = nextInt2()
            }
            while (from > result || result >= until)
            result
        }
    }
    companion object {
        val implementation: AbstractJavaRandom =
            AndroidVersionHolder.SdkIntHolder.sdkInt.let { sdkInt ->
                if (sdkInt != null && sdkInt < 34) ThreadLocalJavaRandom() else ThreadLocalRandomSource()
            }
        val defaultRandom = DefaultRandom()
    }
}
