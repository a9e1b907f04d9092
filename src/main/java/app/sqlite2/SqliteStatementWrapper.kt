/*
 * Adds insert and update/delete execution to the program wrapper, using one SQLiteStatement for
 * both binding and executing.
 */
package app.sqlite2

import android.database.sqlite.SQLiteStatement
import app.sqlite.SqlStatement

class SqliteStatementWrapper(val statement: SQLiteStatement) : SqliteProgramWrapper(statement), SqlStatement {

    override fun executeInsert(): Long {
        return statement.executeInsert();
    }

    override fun executeUpdateDelete(): Int {
        return statement.executeUpdateDelete();
    }
}
