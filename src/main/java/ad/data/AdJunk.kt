/*
 * Record that getJunks fills for each directory it finds: the path, the total size and a display
 * name.
 */
package ad.data

data class AdJunk(
    var path: String = "",
    var size: Long = 0,
    var name: String = "",
)
