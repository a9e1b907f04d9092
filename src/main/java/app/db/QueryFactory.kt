package app.db

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/** Creates tables and row queries on a database; values always go in as bound arguments. */
object QueryFactory {

    @JvmStatic
    fun createTable(db: SQLiteDatabase, table: String, vararg columns: Pair<String, ColumnType>) {
        val definition = columns.joinToString(", ") { (name, type) -> "`$name` $type" }
        db.execSQL("CREATE TABLE IF NOT EXISTS `$table`($definition)")
    }

    @JvmStatic
    fun select(db: SQLiteDatabase, table: String): SelectQuery = SelectQuery(db, table)

    /** All columns of a table's rows, optionally filtered by a WHERE clause with bound arguments. */
    class SelectQuery(private val db: SQLiteDatabase, private val table: String) {
        private var selection: String? = null
        private var arguments: Array<out String>? = null

        fun where(selection: String, vararg arguments: String): SelectQuery {
            this.selection = selection
            this.arguments = arguments
            return this
        }

        fun query(): Cursor = db.query(table, null, selection, arguments, null, null, null)
    }
}
