package app.outline

/** Picks one ad unit out of a configured map; name labels the values for the null check. */
object MapOutline {
    @JvmStatic
    fun pickValue(map: Map<*, *>, name: String): Any? = checkNotNull(map.values) { name }.random()
}
