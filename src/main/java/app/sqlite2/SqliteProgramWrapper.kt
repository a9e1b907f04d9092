/*
 * Adapts an Android SQLiteProgram to the app's SqlProgram interface by passing each bind call and
 * close straight to the wrapped delegate, with index and value unchanged.
 */
package app.sqlite2

import android.database.sqlite.SQLiteProgram
import app.sqlite.SqlProgram

/**
 * Forwarding methods are final, so subclasses can add calls but cannot change binding or closing.
 */
open class SqliteProgramWrapper(val delegate: SQLiteProgram) : SqlProgram {
    final override fun bindDouble(index: Int, value: Double) {
        delegate.bindDouble(index, value)
    }

    final override fun bindLong(index: Int, value: Long) {
        delegate.bindLong(index, value)
    }

    final override fun bindBlob(index: Int, value: ByteArray?) {
        delegate.bindBlob(index, value)
    }

    final override fun close() {
        delegate.close()
    }

    final override fun bindString(index: Int, value: String?) {
        delegate.bindString(index, value)
    }

    final override fun bindNull(index: Int) {
        delegate.bindNull(index)
    }

}
