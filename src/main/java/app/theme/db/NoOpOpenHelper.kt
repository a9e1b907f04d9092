/*
 * Implements OpenHelper and OpenHelperDelegate with a null delegate, while writableDatabase,
 * setWriteAheadLoggingEnabled, close and the init block each throw NullPointerException.
 */
package app.theme.db

import app.sqlite.OpenHelper
import app.sqlite.SupportDatabase

class NoOpOpenHelper : OpenHelper, OpenHelperDelegate {
    override val delegate: OpenHelper?
        get() = null

    override val writableDatabase: SupportDatabase
        get() = throw NullPointerException()

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        throw NullPointerException()
    }

    @kotlin.Synchronized
    override fun close() {
        throw NullPointerException()
    }

    // Construction always fails.
    init {
        throw NullPointerException()
    }
}
