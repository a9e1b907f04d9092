package app.sqlite2

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery

/** Hands each query, wrapped as a program, to the hook's listener before creating the cursor. */
class QueryLoggingCursorFactory(
        val hook: SqliteDatabaseWrapper.QueryHook) : SQLiteDatabase.CursorFactory {

    override fun newCursor(db: SQLiteDatabase?,
                           masterQuery: SQLiteCursorDriver?,
                           editTable: String?,
                           query: SQLiteQuery?): Cursor {
        // A null query throws here. The listener sees the same query the cursor then runs, so its
        // binds take effect.
        val program = SqliteProgramWrapper(query!!)
        hook.listener.onCursor(program)
        return SQLiteCursor(masterQuery, editTable, query)
    }
}
