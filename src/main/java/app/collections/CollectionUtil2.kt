package app.collections

/**
 * Small list helpers; each returns a new list and leaves its argument unchanged.
 */
object CollectionUtil2 {

    @JvmStatic
    fun <T> toArrayList(items: Collection<T>): ArrayList<T> = ArrayList(items)

    @JvmStatic
    fun <T> toItemList(items: Iterable<T>): MutableList<T> = items.toMutableList()

    @JvmStatic
    fun <T> copyOf(items: Collection<T>): ArrayList<T> = ArrayList(items)

    /** A list holding just [item], or an empty list when it is null. */
    @JvmStatic
    fun <T : Any> toList(item: T?): List<T> = listOfNotNull(item)

    /** The items written one after another, separated by ", ". */
    @JvmStatic
    fun joinToString(
        items: Iterable<*>,
        separator: CharSequence?,
        prefix: CharSequence?,
        postfix: CharSequence?,
        transform: ((Any?) -> CharSequence)?,
        defaults: Int
    ): String = items.joinToString(
        if (defaults and 1 != 0 || separator == null) ", " else separator,
        if (defaults and 2 != 0 || prefix == null) "" else prefix,
        if (defaults and 4 != 0 || postfix == null) "" else postfix,
        transform = transform
    )

    /** A new list with [item] added at the end. */
    @JvmStatic
    fun plus(items: Collection<*>, item: Any?): List<Any?> = items + item

    /** The item at [index], or null when the index is outside the list. */
    @JvmStatic
    fun <T> getOrNull(index: Int, items: List<T>?): T? = items?.getOrNull(index)
}
