package app.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * An open helper for a small app-owned database at version 1. Work runs inside one transaction on
 * the writable database, so a failure leaves the stored data as it was.
 */
abstract class DatabaseHelper(context: Context, name: String) : SQLiteOpenHelper(context, name, null, 1) {

    @Synchronized
    fun runInTransaction(block: (SQLiteDatabase) -> Any?): Any? {
        val db = writableDatabase
        db.beginTransaction()
        try {
            val result = block(db)
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
        }
    }
}
