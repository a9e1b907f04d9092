/*
 * Runs the query QueryFactory builds for "a" on the given database and maps every cursor row to
 * AdPathData; use closes the cursor.
 */
package ad.data

import android.database.sqlite.SQLiteDatabase
import dbquery.CursorMapper
import dbquery.QueryFactory

class ForeignKeyLoader : (SQLiteDatabase) -> ArrayList<AdPathData> {

    override fun invoke(db: SQLiteDatabase): ArrayList<AdPathData> {
        val query = QueryFactory.create(db, "a")
        val parser = AdPathDataParser()
        return query.query().use { cursor -> CursorMapper.map(cursor, parser) as ArrayList<AdPathData> }
    }
}
