package ad.data

import android.database.Cursor
import app.sqlite2.SqliteConnection
import com.google.android.gms.internal.measurement.zzov
import com.google.android.gms.internal.measurement.zzoy
import com.google.android.gms.measurement.internal.zzfx
import dbschema.ForeignKeys
import java.util.TreeMap
import app.tasks3.p_2

class SqlMetadataReader(@JvmField val kind: Int) : p_2<Any> {

    override fun zza(): Any {
        return when (kind) {
            2 -> {
                // reading zzfx.a makes sure zzfx is initialised first
                zzfx.a
                zzoy.zzao().toInt()
            }
            else -> {
                zzfx.a
                zzov.zza()
            }
        }
    }

    companion object {
        @JvmField
        val indexFactory = SqlMetadataReader(2)

        @JvmField
        val orderFactory = SqlMetadataReader(3)

        @JvmStatic
        fun readForeignKeys(cursor: Cursor): List<ForeignKeys.Entry> {
            val idIndex = cursor.getColumnIndex("id")
            val seqIndex = cursor.getColumnIndex("seq")
            val fromIndex = cursor.getColumnIndex("from")
            val toIndex = cursor.getColumnIndex("to")

            // Iteration starts at the cursor's current position, and the cursor is left open for
            // the caller to close.
            val entries = buildList {
                while (cursor.moveToNext()) {
                    add(
                        ForeignKeys.Entry(
                            cursor.getInt(idIndex),
                            cursor.getInt(seqIndex),
                            cursor.getString(fromIndex),
                            cursor.getString(toIndex),
                        )
                    )
                }
            }
            // The order comes from Entry's own comparison, not from the cursor's row order.
            return entries.sorted()
        }

        @JvmStatic
        fun readIndexInfo(
            connection: SqliteConnection,
            indexName: String,
            unique: Boolean,
        ): ForeignKeys.IndexInfo? {
            connection.rawQuery("PRAGMA index_xinfo(`$indexName`)").use { cursor ->
                val seqIndex = cursor.getColumnIndex("seqno")
                val cidIndex = cursor.getColumnIndex("cid")
                val nameIndex = cursor.getColumnIndex("name")
                val descIndex = cursor.getColumnIndex("desc")
                if (seqIndex == -1 || cidIndex == -1) return null
                if (nameIndex == -1 || descIndex == -1) return null

                val sortedColumns = TreeMap<Int, String>()
                val sortedDirs = TreeMap<Int, String>()
                while (cursor.moveToNext()) {
                    val cid = cursor.getInt(cidIndex)
                    // SQLite reports a negative cid for the rowid and for expression columns, so
                    // those rows add no name.
                    if (cid < 0) continue
                    val seq = cursor.getInt(seqIndex)
                    // Keying both maps by seqno keeps names and directions aligned in index order;
                    // for example, rows (seqno 1, b, desc 1) then (seqno 0, a, desc 0) give
                    // columns [a, b] and orders [ASC, DESC].
                    sortedColumns[seq] = cursor.getString(nameIndex)
                    sortedDirs[seq] = if (cursor.getInt(descIndex) > 0) "DESC" else "ASC"
                }
                return ForeignKeys.IndexInfo(
                    indexName,
                    unique,
                    sortedColumns.values.toList(),
                    sortedDirs.values.toList(),
                )
            }
        }
    }
}
