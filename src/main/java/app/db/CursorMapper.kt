package app.db

import android.database.Cursor

/** Reads query results row by row into objects. */
object CursorMapper {

    /** Every row of [cursor], each handed to [mapper] as a column-name map. */
    @JvmStatic
    fun <T> mapAll(cursor: Cursor, mapper: RowMapper<T>): List<T> {
        val rows = ArrayList<T>(cursor.count)
        while (cursor.moveToNext()) {
            val row = HashMap<String, Any?>()
            for (i in 0 until cursor.columnCount) {
                row[cursor.getColumnName(i)] = when (cursor.getType(i)) {
                    Cursor.FIELD_TYPE_INTEGER -> cursor.getLong(i)
                    Cursor.FIELD_TYPE_FLOAT -> cursor.getDouble(i)
                    Cursor.FIELD_TYPE_STRING -> cursor.getString(i)
                    Cursor.FIELD_TYPE_BLOB -> cursor.getBlob(i)
                    else -> null
                }
            }
            rows.add(mapper.map(row))
        }
        return rows
    }
}
