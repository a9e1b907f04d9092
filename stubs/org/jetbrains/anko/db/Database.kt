// Stand-in for anko-sqlite (not served): select/whereArgs/exec and parseList, run for real on the SQLiteDatabase given.
package org.jetbrains.anko.db

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/** Turns one row, its column values in order, into a T. */
interface RowParser<out T> {
    fun parseRow(columns: Array<Any?>): T
}

class SelectQueryBuilder(private val db: SQLiteDatabase, private val tableName: String) {
    private var selection: String? = null

    /** Sets the WHERE clause, taken as written. */
    fun whereArgs(select: String): SelectQueryBuilder {
        selection = select
        return this
    }

    /** Runs the query and hands its cursor to f; the cursor is closed afterwards. */
    fun <T> exec(f: Cursor.() -> T): T =
        db.query(tableName, null, selection, null, null, null, null).use { it.f() }
}

fun SQLiteDatabase.select(tableName: String): SelectQueryBuilder = SelectQueryBuilder(this, tableName)

fun <T : Any> Cursor.parseList(parser: RowParser<T>): List<T> {
    val list = ArrayList<T>(count)
    while (moveToNext()) {
        val columns = arrayOfNulls<Any?>(columnCount)
        for (i in 0 until columnCount) {
            columns[i] = when (getType(i)) {
                Cursor.FIELD_TYPE_INTEGER -> getLong(i)
                Cursor.FIELD_TYPE_FLOAT -> getDouble(i)
                Cursor.FIELD_TYPE_STRING -> getString(i)
                Cursor.FIELD_TYPE_BLOB -> getBlob(i)
                else -> null
            }
        }
        list.add(parser.parseRow(columns))
    }
    return list
}
