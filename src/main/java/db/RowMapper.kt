package db

import org.jetbrains.anko.db.RowParser

/** A row of the residual database's package table "c" (a: index, b: package-name hash, ...) as its index. */
class RowMapper : RowParser<Long> {
    override fun parseRow(columns: Array<Any?>): Long = (columns[0] as Number).toLong()
}
