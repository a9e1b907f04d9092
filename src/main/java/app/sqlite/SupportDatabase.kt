/*
 * Closeable database handle that compiles statements, runs SqlQuery reads into a Cursor and runs
 * plain SQL, with begin, mark-successful and end transaction calls.
 */
package app.sqlite

import android.database.Cursor
import java.io.Closeable

interface SupportDatabase : Closeable {
    fun compileStatement(statement: String): SqlStatement
    fun beginTransaction()
    fun endTransaction()
    fun setTransactionSuccessful()
    fun inTransaction(): Boolean
    fun isOpen(): Boolean
    fun isWriteAheadLoggingEnabled(): Boolean
    fun rawQuery(query: SqlQuery): Cursor
    fun execSql(sql: String)
    fun releaseConnection()
}
