/*
 * Sets out how a database gets opened. A Factory builds an OpenHelper from a Configuration2, whose
 * Callback carries the schema version and the open, create, upgrade, configure and downgrade
 * hooks, and the helper then hands out a writable SupportDatabase.
 */
package app.sqlite

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.sqlite.framework.FrameworkDatabase
import java.io.Closeable
import java.io.File

interface OpenHelper : Closeable {
    val writableDatabase: SupportDatabase
    fun setWriteAheadLoggingEnabled(enabled: Boolean)

    abstract class Callback(val version: Int) {
        abstract fun onOpen(db: FrameworkDatabase)
        abstract fun onCreate(db: FrameworkDatabase)
        abstract fun onUpgrade(db: FrameworkDatabase, oldVersion: Int, newVersion: Int)
        abstract fun onConfigure(db: FrameworkDatabase)
        abstract fun onDowngrade(db: FrameworkDatabase, oldVersion: Int, newVersion: Int)

        companion object {
            @JvmStatic
            fun deleteDatabase(path: String) {
                // An in-memory database has no file, so the name ":memory:" is skipped in any
                // letter case.
                if (path.equals(":memory:", ignoreCase = true)) return
                // Paths that are empty or made only of spaces and control characters are skipped
                // too, since trim drops every char up to ' '.
                if (path.trim { it <= ' ' }.isEmpty()) return
                try {
                    val file = File(path)
                    SQLiteDatabase.deleteDatabase(file)
                } catch (e: Exception) {
                    // Deletion failures are ignored.
                }
            }
        }
    }

    interface Factory {
        fun create(configuration: Configuration2): OpenHelper
    }

    class Configuration2(
        val context: Context,
        val name: String?,
        val callback: Callback,
        val useNoBackup: Boolean,
        val allowDataLossOnRecovery: Boolean
    )
}
