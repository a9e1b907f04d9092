package app.sqlite.framework

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteDatabase
import app.sqlite.SqlQuery
import app.sqlite.SqlStatement
import app.sqlite.SupportDatabase
import app.sqlite2.SqliteProgramWrapper
import app.sqlite2.SqliteStatementWrapper

/**
 * The platform SQLiteDatabase seen through SupportDatabase; every call goes to [database].
 */
class FrameworkDatabase(val database: SQLiteDatabase) : SupportDatabase {

    override fun compileStatement(statement: String): SqlStatement =
        SqliteStatementWrapper(database.compileStatement(statement))

    override fun beginTransaction() = database.beginTransaction()

    override fun endTransaction() = database.endTransaction()

    override fun setTransactionSuccessful() = database.setTransactionSuccessful()

    override fun inTransaction(): Boolean = database.inTransaction()

    override fun isOpen(): Boolean = database.isOpen

    override fun isWriteAheadLoggingEnabled(): Boolean = database.isWriteAheadLoggingEnabled

    /** The query's arguments are bound by the query itself before the cursor runs it. */
    override fun rawQuery(query: SqlQuery): Cursor =
        database.rawQueryWithFactory({ _, driver, editTable, sqliteQuery ->
            query.bindTo(SqliteProgramWrapper(sqliteQuery))
            SQLiteCursor(driver, editTable, sqliteQuery)
        }, query.getSql(), arrayOf(), null)

    override fun execSql(sql: String) = database.execSQL(sql)

    /** Frees the memory SQLite holds without needing it. */
    override fun releaseConnection() {
        SQLiteDatabase.releaseMemory()
    }

    override fun close() = database.close()
}
