/*
 * Selects rows of table "a" in the residual database whose column "b" matches any of the given
 * path hashes. For each matched row it reads that row's entries from table "b" and picks a display
 * name. The name is looked up under a hashed key built from the current language code. If that key
 * is missing it falls back to the same key built for English, and finally to "Other". The items
 * are renamed in place and returned in query order.
 */
package app.junk

import android.database.sqlite.SQLiteDatabase
import app.callback.PrivateSupport
import app.callback.ShortcutConfigParser
import app.cache.PathHashUtil
import app.query.CursorMapper
import app.query.QueryFactory

internal class PackageNameQuery(
    val packageNames: Set<String>,
    contextHolder: ContextHolder,
    val languageCode: String
) : (SQLiteDatabase) -> ArrayList<ResidualItem> {
    override fun invoke(database: SQLiteDatabase): ArrayList<ResidualItem> {
        val query = QueryFactory.createQuery(database, "a")
        val quoteFormatter = QuotedStringFormatter()
        // Each hash is single-quoted, with inner quotes doubled, by QuotedStringFormatter before
        // being joined into the IN list.
        query.where("b in (" + packageNames.joinToString(",", transform = quoteFormatter) + ")")
        val resultSet = query.cursor().use { CursorMapper.map(it, PrivateSupport()) }
        val iterator = resultSet.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            val query2 = QueryFactory.createQuery(database, "b")
            // Rows in table "b" are linked to the item through their integer "b" column holding
            // the item's id.
            query2.where("b = ?", arrayOf("${next.id}"))
            val map = query2.cursor().use { CursorMapper.map(it, ShortcutConfigParser()) }.toMap()

            val languagesStr = "n3r%(%A3$languageCode" + "7%U[vV@9"
            val languages = PathHashUtil.md5Hex(languagesStr)
            if (map.containsKey(languages)) {
                next.name = map[languages]
            } else {
                val lang = "n3r%(%A3en" + "7%U[vV@9"
                val othes = PathHashUtil.md5Hex(lang)
                // This yields null when the English key is absent too, which the check below turns
                // into "Other".
                next.name = map[othes]
            }

            if (next.name.isNullOrEmpty()) {
                next.name = "Other"
            }
        }
        return resultSet
    }
}
