/*
 * Implements O_2 with two unrelated shapes selected by constructor. The first constructor stores a
 * WorkDatabase_Impl and a P_2 built from it, and the second stores a file name and a g_2. Methods
 * cast owner and insertionAdapter to the types their shape expects, so a tag method called on a
 * file-based instance throws ClassCastException, and the reverse also holds.
 */
package app.background

import I8.g_2
import M2.o_2
import O2.b_2
import android.database.Cursor
import android.util.Log
import androidx.work.impl.WorkDatabase_Impl
import app.similar.SimilarDeleteStatement
import m3.N_2
import m3.O_2
import m3.P_2
import java.io.File
import java.io.IOException

class WorkTagDaoImpl : O_2 {

    val owner: Any?
    val insertionAdapter: Any?
    constructor(database: WorkDatabase_Impl) {
        this.owner = database
        this.insertionAdapter = P_2(database)
        SimilarDeleteStatement(database, 1)

    }
    constructor(prefsFile: String, tagDirectory: g_2) {
        this.owner = prefsFile
        this.insertionAdapter = tagDirectory
    }

    /**
     * Each tag is inserted in its own b, c, e, o, k sequence. k runs in finally even when e or o
     * throws, so a failure stops the loop after the tags already handled.
     */
    override fun a(workSpecId: String, tags: LinkedHashSet<String>) {
        for (item in tags) {
            val worktag = N_2(item, workSpecId)
            val db = (this.owner as WorkDatabase_Impl)
            db.b()
            db.c()
            try {
                (this.insertionAdapter as P_2).e(worktag)
                db.o()
            } finally {
                db.k()
            }
        }
    }

    override fun b(workSpecId: String?): ArrayList<String?> {
        val _statement = o_2.g(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        // A null id takes the s0 call for parameter 1; otherwise the id goes through r.
        if (workSpecId == null) _statement.s0(1)
        else _statement.r(1, workSpecId)
        val _db = owner as WorkDatabase_Impl
        _db.b()
        val _cursor: Cursor = b_2.g(_db, _statement, false)
        try {
            // The list is presized to the cursor's row count. DISTINCT means a tag repeated for
            // the same work spec appears once.
            val _result_size = _cursor.getCount()
            val _result: ArrayList<String?> = ArrayList<String?>(_result_size)
            while (_cursor.moveToNext()) {
                val _item: String?
                _item = if (_cursor.isNull(0)) null else _cursor.getString(0)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.n()
        }
    }

    /**
     * Creates the marker file in the file store's directory.
     */
    fun createMarkerFile() {
        val db = owner as String
        try {
            val fileStore = insertionAdapter as g_2
            // createNewFile returns false without throwing when the file already exists. An
            // IOException is logged and not rethrown.
            File(fileStore.c, db).createNewFile()
        } catch (ex: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: $db", ex)
        }
    }

}
