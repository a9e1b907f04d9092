package maputil

import app.outline.MapOutline

/** Picks one ad unit out of a configured map. */
object MapValues {
    @JvmStatic
    fun pick(map: Map<*, *>, name: String): Any? = MapOutline.pickValue(map, name)
}
