/*
 * Defines the app's cache SQLite database, reached through getInstance as one shared object per
 * process under the file name "c". onCreate lays out four tables, "c", "a", "b" and "d", each
 * keyed by an integer primary key column "a". Other classes in this package query tables "b" and
 * "a" by these single-letter column names, so renaming a column here breaks those queries.
 */
package app.cache

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.db.ColumnTypes.INTEGER
import app.db.ColumnTypes.NOT_NULL
import app.db.ColumnTypes.PRIMARY_KEY
import app.db.ColumnTypes.TEXT
import app.db.ColumnTypes.UNIQUE
import app.db.DatabaseHelper
import app.db.QueryFactory

/**
 * 缓存数据库 - SQLite缓存数据库封装
 */
class CacheDatabase(context: Context, name: String) : DatabaseHelper(context, name) {
    public override fun onCreate(db: SQLiteDatabase) {
        // Only in table "c" is column "b" declared UNIQUE, so SQLite rejects a second row with the
        // same text there.
        QueryFactory.createTable(
            db, "c", 
            "a" to INTEGER + PRIMARY_KEY + NOT_NULL, 
            "b" to (TEXT + UNIQUE), 
            "d" to TEXT, 
            "e" to TEXT, 
            "f" to TEXT
        ) 
        QueryFactory.createTable(
            db, "a", 
            "a" to INTEGER + PRIMARY_KEY + NOT_NULL, 
            "b" to TEXT, 
            "c" to INTEGER, 
            "f" to INTEGER, 
            "d" to INTEGER, 
            "e" to INTEGER, 
            "g" to TEXT, 
            "h" to TEXT, 
            "i" to TEXT)
        QueryFactory.createTable(
            db, "b", 
            "a" to INTEGER + PRIMARY_KEY + NOT_NULL, 
            "b" to INTEGER, 
            "c" to TEXT, 
            "d" to TEXT, 
            "e" to TEXT, 
            "f" to TEXT, 
            "g" to TEXT
        )
        QueryFactory.createTable(
            db, "d", 
            "a" to (INTEGER + PRIMARY_KEY + NOT_NULL), 
            "b" to TEXT, 
            "c" to TEXT, 
            "d" to TEXT, 
            "e" to TEXT
        )
    }

    public override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Empty implementation
    }

    companion object {
        private var instance: CacheDatabase? = null

        /**
         * 获取CacheDatabase单例实例
         */
        @Synchronized
        fun getInstance(ctx: Context): CacheDatabase {
            // @Synchronized makes concurrent first calls build only one instance.
            return instance ?: run {
                // The application context is stored rather than the caller's context, so the
                // long-lived singleton does not hold on to an Activity.
                val database = CacheDatabase(ctx.applicationContext, "c")
                instance = database
                database
            }
        }
    }
}
