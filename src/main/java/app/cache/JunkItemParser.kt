/*
 * Maps a stored row into a PathBean by decrypting the pattern, copying the language and parsing
 * the depth flag and type as integers; any failure is logged and the partly filled bean still
 * returned.
 */
package app.cache

import app.listing.PathBean
import mapper.RowMapper

class JunkItemParser(private val errorLogger: CacheErrorLogger) : RowMapper<PathBean> {
    override fun mapRow(map: HashMap<*, *>): PathBean {
        val type = PathBean()

        try {
            // The stored path pattern is kept encrypted
            val pattern = PathHashUtil.hexDecrypt(map["b"].toString(), "42W#RE>KWDRMaFy;")
            val language = map["c"].toString()

            // Only the value 1 sets deep; any other integer gives false, and non-numeric text
            // throws.
            type.isDeep = map["e"].toString().toInt() == 1
            type.type = map["d"].toString().toInt()
            type.language = language
            type.pattern = pattern
        } catch (e: Exception) {
            errorLogger.logException(e)
        }

        return type
    }

}
