package app.collections

/** Sets built from the given elements. */
object SetUtils {
    @JvmStatic
    fun <T> setOf(vararg elements: T): Set<T> = elements.toSet()

    @JvmStatic
    fun <T> hashSetOf(elements: Array<T>): HashSet<T> = elements.toHashSet()
}
