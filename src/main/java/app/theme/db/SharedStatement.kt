/*
 * Hands out one lazily compiled statement from createQuery while inUse is false; a caller arriving
 * while it is taken gets a fresh compile, and release frees only the shared one.
 */
package app.theme.db

import app.sqlite.SqlStatement
import java.util.concurrent.atomic.AtomicBoolean

abstract class SharedStatement(val database: RoomDatabase) {

    val statement = lazy { createQuery().let(database::compileStatement) }
    val inUse: AtomicBoolean = AtomicBoolean(false)

    abstract fun createQuery(): String

    fun acquire(): SqlStatement {
        database.assertNotMainThread()
        return if (inUse.compareAndSet(false, true)) statement.value
        else createQuery().let(database::compileStatement)
    }

    fun release(statement: SqlStatement) {
        if (statement === this.statement.value) inUse.set(false)
    }
}
