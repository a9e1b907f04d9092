/*
 * Holds a mutable shared slot for three optional reflected methods, plus an all-null set.
 */
package app.coroutine.internal

import java.lang.reflect.Method

object ReflectionCache {
    val empty = MethodSet(null, null, null)
    var cache: MethodSet? = null

    class MethodSet(
        val primary: Method?,
        val secondary: Method?,
        val tertiary: Method?,
    )
}
