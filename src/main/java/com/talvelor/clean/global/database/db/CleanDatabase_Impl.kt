package com.talvelor.clean.global.database.db

import M2.k_2
import M2.m_2
import M2.n_2
import app.similar.SimilarDao
import app.similar.SimilarDaoImpl
import java.util.Collections

class CleanDatabase_Impl : CleanDatabase() {
    @Volatile
    var similarDao: SimilarDaoImpl? = null

    /**
     * Only the "similar" table is tracked; there are no shadow or view tables to map.
     */
    public override fun e(): k_2 {
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewTables = HashMap<String, Set<String>>(0)
        return k_2(this,
           _shadowTablesMap, _viewTables, "similar")
    }

    public override fun f(config: M2.b_2): Q2.c_2 {
        val _openCallback = n_2(config, object :
            n_2.a_2(1) {
            public override fun a(db: R2.b_2) {
                // Keep this column list in step with the expected map in f(). Any change here that
                // is not mirrored there makes the comparison in f() report a mismatch.
                db.q("CREATE TABLE IF NOT EXISTS `similar` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT, `keyPath` TEXT, `size` INTEGER NOT NULL, `otherValueStr` TEXT, `otherValueStr1` TEXT, `otherValueStr2` TEXT, `otherValueInt` INTEGER NOT NULL, `otherValueInt1` INTEGER NOT NULL, `otherValueInt2` INTEGER NOT NULL, `otherValueLong` INTEGER NOT NULL)")
                // Allows at most one row per path. SQLite treats NULLs as distinct in a UNIQUE
                // index, so several rows may still have a NULL path.
                db.q("CREATE UNIQUE INDEX IF NOT EXISTS `index_similar_path` ON `similar` (`path`)")
                db.q("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // The fixed id 42 with INSERT OR REPLACE keeps a single row. This literal is
                // identical to the first string passed after the callback below, so change both
                // together.
                db.q("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bffad2954c38dbc340a9a75dd5d1fa0a')")
            }

            public override fun b(db: R2.b_2) {
                // Dropping the table discards every stored row. In the loop, each callback is only
                // cast, so a callback of another type throws ClassCastException.
                db.q("DROP TABLE IF EXISTS `similar`")
                val callbacks = this@CleanDatabase_Impl.g
                if (callbacks != null) {
                    for (_i in callbacks.indices) {
                        (callbacks[_i] as m_2.b_2).javaClass
                    }
                }
            }

            public override fun c(db: R2.b_2) {
                val callbacks = this@CleanDatabase_Impl.g
                if (callbacks != null) {
                    for (_i in callbacks.indices) {
                        (callbacks[_i] as m_2.b_2).javaClass
                    }
                }
            }

            public override fun d(db: R2.b_2) {
                // The field is assigned before l(db) and the callbacks run, so they already see
                // this db.
                this@CleanDatabase_Impl.a = db
                this@CleanDatabase_Impl.l(db)
                val callbacks = this@CleanDatabase_Impl.g
                if (callbacks != null) {
                    for (_i in callbacks.indices) {
                        (callbacks[_i] as m_2.b_2).a(db)
                    }
                }
            }

            public override fun e(db: R2.b_2) {
                O2.b_2.b(db)
            }

            // Builds the expected shape of "similar" and compares it with the table read from db.
            // On any difference it fails with both descriptions in the message.
            public override fun f(db: R2.b_2): n_2.b_2 {
                val _columnsSimilar = HashMap<String, O2.d_2.a_2>(11)
                // The boolean argument is true exactly for the NOT NULL columns of the CREATE
                // statement above.
                _columnsSimilar.put("id", O2.d_2.a_2(1, "id", "INTEGER", null, true, 1))
                _columnsSimilar.put("path", O2.d_2.a_2(0, "path", "TEXT", null, false, 1))
                _columnsSimilar.put("keyPath", O2.d_2.a_2(0, "keyPath", "TEXT", null, false, 1))
                _columnsSimilar.put("size", O2.d_2.a_2(0, "size", "INTEGER", null, true, 1))
                _columnsSimilar.put("otherValueStr", O2.d_2.a_2(0, "otherValueStr", "TEXT", null, false, 1))
                _columnsSimilar.put("otherValueStr1", O2.d_2.a_2(0, "otherValueStr1", "TEXT", null, false, 1))
                _columnsSimilar.put("otherValueStr2", O2.d_2.a_2(0, "otherValueStr2", "TEXT", null, false, 1))
                _columnsSimilar.put("otherValueInt", O2.d_2.a_2(0, "otherValueInt", "INTEGER", null, true, 1))
                _columnsSimilar.put("otherValueInt1", O2.d_2.a_2(0, "otherValueInt1", "INTEGER", null, true, 1))
                _columnsSimilar.put("otherValueInt2", O2.d_2.a_2(0, "otherValueInt2", "INTEGER", null, true, 1))
                _columnsSimilar.put("otherValueLong", O2.d_2.a_2(0, "otherValueLong", "INTEGER", null, true, 1))
                val _foreignKeysSimilar = HashSet<Nothing>(0)
                val _indicesSimilar = HashSet<O2.d_2.d_3>(1)
                // Mirrors the unique ascending index on path created above.
                _indicesSimilar.add(O2.d_2.d_3("index_similar_path", true, listOf("path"), listOf("ASC")))
                val _infoSimilar = O2.d_2("similar", _columnsSimilar, _foreignKeysSimilar, _indicesSimilar)
                val _existingSimilar = O2.d_2.a(db, "similar")
                if (_infoSimilar != _existingSimilar) {
                    return n_2.b_2(false, "similar(com.talvelor.clean.global.database.entites.SimilarDto).\n"
                            + " Expected:\n" + _infoSimilar + "\n"
                            + " Found:\n" + _existingSimilar)
                }
                return n_2.b_2(true, null)
            }
        }, "bffad2954c38dbc340a9a75dd5d1fa0a", "47cd9b87522696070d3b0931a8e60802")
        val _sqliteConfig = Q2.c_2.b_2(config.a, config.b, _openCallback, false, false)
        val _helper = config.c.b(_sqliteConfig)
        return _helper
    }

    public override fun g(autoMigrationSpecsMap: LinkedHashMap<Class<out C.d_2>, C.d_2>): List<N2.a_2> {
        return emptyList()
    }

    public override fun i(): Set<Class<out C.d_2>> {
        return HashSet<Class<out C.d_2>>()
    }

    public override fun j(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        // SimilarDao is registered with no type converters.
        _typeConvertersMap.put(SimilarDao::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    public override fun getJunkDao(): SimilarDao {
        if (similarDao != null) {
            return similarDao!!
        } else {
            synchronized(this) {
                if(similarDao == null) {
                    similarDao = SimilarDaoImpl(this)
                }
                return similarDao!!
            }
        }
    }
}
