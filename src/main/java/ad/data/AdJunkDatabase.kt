/*
 * Opens a database named "a" through Tg.c_2 and keeps one shared instance of it. onCreate calls
 * Tg.b_2.a twice, once with five name/definition pairs and once with seven. Callers reach the
 * database through holder.get. On the first call it builds the instance from the application
 * context, and later calls return that same instance.
 */
package ad.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase

class AdJunkDatabase constructor(
    context: Context,
    dbName: String,
) : Tg.c_2(context, dbName) {

    override fun onCreate(db: SQLiteDatabase) {
        Tg.b_2.a(db, "a",
            Pair("a", Tg.i_2.a.b(Tg.i_2.c).b(Tg.i_2.e)),
            Pair("b", Tg.i_2.b.b(Tg.i_2.f)),
            Pair("c", Tg.i_2.b),
            Pair("d", Tg.i_2.b),
            Pair("e", Tg.i_2.b),
        )

        Tg.b_2.a(db, "b",
            Pair("a", Tg.i_2.a.b(Tg.i_2.c).b(Tg.i_2.e)),
            Pair("b", Tg.i_2.b),
            Pair("c", Tg.i_2.b),
            Pair("d", Tg.i_2.b),
            Pair("e", Tg.i_2.b),
            Pair("f", Tg.i_2.b),
            Pair("g", Tg.i_2.b),
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    class Holder {
        /**
         * The method locks this Holder object. Callers that all use the companion's single holder
         * can therefore never build two instances when their first calls overlap.
         */
        @Synchronized
        fun get(context: Context): AdJunkDatabase {
            var d = instance
            if (d == null) {
                // The application context keeps the cached instance from holding on to a
                // shorter-lived context. Once the instance exists, later calls ignore their
                // context argument.
                d = AdJunkDatabase(context.getApplicationContext(), "a")
                instance = d
            }
            return d
        }
    }

    companion object {
        private var instance: AdJunkDatabase? = null

        val holder: Holder = Holder()
    }
}
