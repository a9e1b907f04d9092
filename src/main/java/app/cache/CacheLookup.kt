/*
 * Packs two unrelated callbacks into one Function1 chosen by kind: kind 0 looks a value up in
 * cache table "b", and any other kind shows a progress number on a TextView and a
 * SecurityScanBActivity. p1, arg1 and arg2 are cast per kind, so a mismatched combination fails
 * with ClassCastException only when invoked.
 */
package app.cache

import android.database.sqlite.SQLiteDatabase
import android.widget.TextView
import app.db.CursorMapper
import app.db.QueryFactory
import com.talvelor.applock.securityscan.SecurityScanBActivity

class CacheLookup(private val kind: Int, private val arg1: Any?, private val arg2: Any?) : Function1<Any?, Any?> {
    
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val database = p1 as SQLiteDatabase
                val tableName = arg1 as String
                val keysArray = arg2 as Array<String>
                
                val selectQuery = QueryFactory.select(database, "b")
                selectQuery.where("b = ?", tableName)
                
                // Rows of "b" become pairs of column c to decrypted column d through
                // PathHashUtil.map; if two rows share a c value, the later one wins in toMap.
                val dataMap = selectQuery.query().use { cursor ->
                    CursorMapper.mapAll(cursor, PathHashUtil)
                }.toMap()
                
                // Keys are tried in array order and the first whose encrypted form is present
                // wins; with no match the result is an empty string.
                keysArray.forEach { key ->
                    val hashedKey = PathHashUtil.hexEncrypt(key, "PLACEHOLDER_KEY1")
                    if (dataMap.containsKey(hashedKey)) {
                        return dataMap[hashedKey] as String
                    }
                }
                return ""
            }
            else -> {
                val size = p1 as Int
                val tv = arg1 as? TextView
                tv?.text = size.toString()
                val activity = arg2 as SecurityScanBActivity
                activity.progressValue = size
            }
        }
        return Unit
    }
}
