package app.collections

/** List helpers: a copy of a collection, and the size to reserve for an iterable's elements. */
object CollectionUtil {
    @JvmStatic
    fun <T> copyOf(items: Collection<T>): ArrayList<T> = CollectionUtil2.copyOf(items)

    @JvmStatic
    fun collectionSizeOrDefault(items: Iterable<*>, defaultSize: Int): Int =
        if (items is Collection<*>) items.size else defaultSize
}
