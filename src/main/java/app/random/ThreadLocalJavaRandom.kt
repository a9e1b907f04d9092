/*
 * Gives each thread its own java.util.Random, created when that thread first asks for it.
 */
package app.random

import java.util.Random

class ThreadLocalJavaRandom : AbstractJavaRandom() {
    val holder = RandomHolder()
    override fun random(): Random = holder.get()
    class RandomHolder : ThreadLocal<Random>() {
        override fun initialValue() = Random()
    }
}
