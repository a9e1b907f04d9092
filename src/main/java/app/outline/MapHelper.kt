package app.outline

/** The first configured value of a map; name labels the values for the null check. */
object MapHelper {
    @JvmStatic
    fun firstValue(map: Map<*, *>, name: String): Any? = checkNotNull(map.values) { name }.first()
}
