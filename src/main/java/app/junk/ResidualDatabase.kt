/*
 * Defines the SQLite schema of the residual database and hands out one shared helper for it.
 * onCreate builds three tables, each with an autoincrement integer key "a". Tables "c" and "a"
 * each keep a unique text column "b". Table "b" links back through an integer "b" column that
 * PackageNameQuery matches against an item's id. getInstance lazily creates the helper on the
 * application context under the name "r", the same name the scanner passes to copyAssetDatabase.
 */
package app.junk

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.query.ColumnTypes
import app.query.DatabaseHelper
import app.query.QueryFactory

class ResidualDatabase(context: Context, name: String) : DatabaseHelper(context, name) {
    public override fun onCreate(db: SQLiteDatabase) {
        QueryFactory.createTable(
            db,
            "c",
            Pair(
                "a",
                ColumnTypes.INTEGER.constrain(ColumnTypes.PRIMARY_KEY).constrain(ColumnTypes.AUTOINCREMENT)
            ),
            Pair("b", ColumnTypes.TEXT.constrain(ColumnTypes.UNIQUE)),
            Pair("c", ColumnTypes.TEXT),
            Pair("d", ColumnTypes.TEXT),
            Pair("e", ColumnTypes.TEXT)
        )
        // Column "c" here is the only NOT NULL column across the three tables, so inserts into "a"
        // without it fail.
        QueryFactory.createTable(
            db,
            "a",
            Pair(
                "a",
                ColumnTypes.INTEGER.constrain(ColumnTypes.PRIMARY_KEY).constrain(ColumnTypes.AUTOINCREMENT)
            ),
            Pair("b", ColumnTypes.TEXT.constrain(ColumnTypes.UNIQUE)),
            Pair("c", ColumnTypes.TEXT.constrain(ColumnTypes.NOT_NULL)),
            Pair("d", ColumnTypes.TEXT),
            Pair("e", ColumnTypes.TEXT),
            Pair("f", ColumnTypes.TEXT)
        )
        // Column "b" of this table is an integer, unlike the unique text "b" columns of the other
        // two tables.
        QueryFactory.createTable(
            db,
            "b",
            Pair(
                "a",
                ColumnTypes.INTEGER.constrain(ColumnTypes.PRIMARY_KEY).constrain(ColumnTypes.AUTOINCREMENT)
            ),
            Pair("b", ColumnTypes.INTEGER),
            Pair("c", ColumnTypes.TEXT),
            Pair("d", ColumnTypes.TEXT),
            Pair("e", ColumnTypes.TEXT),
            Pair("f", ColumnTypes.TEXT),
            Pair("g", ColumnTypes.TEXT)
        )
    }

    /**
     * Version changes leave existing tables and rows untouched.
     */
    override fun onUpgrade(db: SQLiteDatabase, i: Int, i1: Int) {
    }

    companion object {
        private var instance: ResidualDatabase? = null
        /**
         * Synchronized on the companion, so concurrent first calls create only one helper. Using
         * applicationContext keeps the singleton from holding an Activity.
         */
        @Synchronized
        fun getInstance(ctx: Context): ResidualDatabase {
            instance?.let { return it }
            instance = ResidualDatabase(ctx.applicationContext, "r")
            return instance!!
        }
    }
}
