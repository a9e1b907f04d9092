package com.talvelor.browser.database.db

import M2.k_2
import M2.m_2
import M2.n_2
import browser.dao.BookmarkDao
import browser.dao.BookmarkDaoImpl
import browser.dao.HistoryDao
import browser.dao.HistoryDaoImpl
import java.util.Arrays
import java.util.Collections

/**
 * Two tables with identical column layouts are created and then checked against expected
 * definitions on open. DAOs are created lazily, one per database instance.
 */
class BrowserDatabase_Impl : BrowserDatabase() {
    /**
     * Volatile so the unlocked read in the DAO getters sees a fully assigned instance.
     */
    @Volatile
    var _historyDao: HistoryDaoImpl? = null

    @Volatile
    var _bookmarkDao: BookmarkDaoImpl? = null

    /**
     * These table names must match the ones created and dropped below.
     */
    override fun e(): k_2 {
        return k_2(
            this,
            HashMap(0),
            HashMap(0),
            "browser_history",
            "browser_bookmark"
        )
    }

    override fun f(databaseConfiguration: M2.b_2): Q2.c_2 {
        // The first string passed after the callback must equal the identity_hash inserted into
        // room_master_table. Change both together.
        val openCallback = n_2(
            databaseConfiguration,
            object : n_2.a_2(1) {
            override fun a(sQLiteDatabase: R2.b_2) {
                // Integer columns are NOT NULL, so every insert must supply them. Text columns may
                // be null.
                sQLiteDatabase.q("CREATE TABLE IF NOT EXISTS `browser_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `title` TEXT, `time` INTEGER NOT NULL, `extendStr1` TEXT, `extendStr2` TEXT, `extendStr3` TEXT, `extendInt1` INTEGER NOT NULL, `extendInt2` INTEGER NOT NULL, `extendInt3` INTEGER NOT NULL, `extendLong1` INTEGER NOT NULL)")
                sQLiteDatabase.q("CREATE TABLE IF NOT EXISTS `browser_bookmark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `title` TEXT, `time` INTEGER NOT NULL, `extendStr1` TEXT, `extendStr2` TEXT, `extendStr3` TEXT, `extendInt1` INTEGER NOT NULL, `extendInt2` INTEGER NOT NULL, `extendInt3` INTEGER NOT NULL, `extendLong1` INTEGER NOT NULL)")
                sQLiteDatabase.q("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE on a fixed primary key keeps exactly one row, overwritten on
                // every create.
                sQLiteDatabase.q("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '47893eeda8da7ed6f17d4723b4b7ccd1')")
            }

            override fun b(sQLiteDatabase: R2.b_2) {
                // Every table created above must also be dropped here.
                sQLiteDatabase.q("DROP TABLE IF EXISTS `browser_history`")
                sQLiteDatabase.q("DROP TABLE IF EXISTS `browser_bookmark`")
                val callbacks = this@BrowserDatabase_Impl.g
                if (callbacks != null) {
                    val size = callbacks.size
                    for (i in 0 until size) {
                        // registered callbacks are only checked to be present here
                        (callbacks[i] as m_2.b_2).javaClass
                    }
                }
            }

            override fun c(supportSQLiteDatabase: R2.b_2) {
                val callbacks = this@BrowserDatabase_Impl.g
                if (callbacks != null) {
                    val size = callbacks.size
                    for (i in 0 until size) {
                        // registered callbacks are only checked to be present here
                        (callbacks[i] as m_2.b_2).javaClass
                    }
                }
            }

            override fun d(supportSQLiteDatabase: R2.b_2) {
                // The database is stored before l and the callbacks run, so both see it as the
                // current connection.
                this@BrowserDatabase_Impl.a = supportSQLiteDatabase
                this@BrowserDatabase_Impl.l(supportSQLiteDatabase)
                val callbacks = this@BrowserDatabase_Impl.g
                if (callbacks != null) {
                    val size = callbacks.size
                    for (i in 0 until size) {
                        (callbacks[i] as m_2.b_2).a(supportSQLiteDatabase)
                    }
                }
            }

            override fun e(sQLiteDatabase: R2.b_2) {
                O2.b_2.b(sQLiteDatabase)
            }

            override fun f(supportSQLiteDatabase: R2.b_2): n_2.b_2 {
                // Expected columns must mirror the CREATE statements exactly. The first argument
                // is 1 only for id, the primary key. The boolean is true exactly for columns
                // declared NOT NULL.
                val hashMap = HashMap<String, O2.d_2.a_2>(11)
                hashMap["id"] = O2.d_2.a_2(1, "id", "INTEGER", null, true, 1)
                hashMap["url"] = O2.d_2.a_2(0, "url", "TEXT", null, false, 1)
                hashMap["title"] = O2.d_2.a_2(0, "title", "TEXT", null, false, 1)
                hashMap["time"] = O2.d_2.a_2(0, "time", "INTEGER", null, true, 1)
                hashMap["extendStr1"] = O2.d_2.a_2(0, "extendStr1", "TEXT", null, false, 1)
                hashMap["extendStr2"] = O2.d_2.a_2(0, "extendStr2", "TEXT", null, false, 1)
                hashMap["extendStr3"] = O2.d_2.a_2(0, "extendStr3", "TEXT", null, false, 1)
                hashMap["extendInt1"] = O2.d_2.a_2(0, "extendInt1", "INTEGER", null, true, 1)
                hashMap["extendInt2"] = O2.d_2.a_2(0, "extendInt2", "INTEGER", null, true, 1)
                hashMap["extendInt3"] = O2.d_2.a_2(0, "extendInt3", "INTEGER", null, true, 1)
                hashMap["extendLong1"] = O2.d_2.a_2(0, "extendLong1", "INTEGER", null, true, 1)
                val hashSet = HashSet<Nothing>(0)
                val hashSet2 = HashSet<Nothing>(0)
                val tableInfo = O2.d_2(
                    "browser_history",
                    hashMap,
                    hashSet,
                    hashSet2
                )
                val read = O2.d_2.a(supportSQLiteDatabase, "browser_history")
                // Checking stops at the first mismatch, so browser_bookmark is not checked when
                // browser_history differs. The message carries both the expected and the found
                // definitions.
                if (tableInfo != read) {
                    return n_2.b_2(
                        false,
                        "browser_history(com.talvelor.browser.database.entity.HistoryItem).\n Expected:\n$tableInfo\n Found:\n$read"
                    )
                }
                val hashMap2 = HashMap<String, O2.d_2.a_2>(11)
                hashMap2["id"] = O2.d_2.a_2(1, "id", "INTEGER", null, true, 1)
                hashMap2["url"] = O2.d_2.a_2(0, "url", "TEXT", null, false, 1)
                hashMap2["title"] = O2.d_2.a_2(0, "title", "TEXT", null, false, 1)
                hashMap2["time"] = O2.d_2.a_2(0, "time", "INTEGER", null, true, 1)
                hashMap2["extendStr1"] = O2.d_2.a_2(0, "extendStr1", "TEXT", null, false, 1)
                hashMap2["extendStr2"] = O2.d_2.a_2(0, "extendStr2", "TEXT", null, false, 1)
                hashMap2["extendStr3"] = O2.d_2.a_2(0, "extendStr3", "TEXT", null, false, 1)
                hashMap2["extendInt1"] = O2.d_2.a_2(0, "extendInt1", "INTEGER", null, true, 1)
                hashMap2["extendInt2"] = O2.d_2.a_2(0, "extendInt2", "INTEGER", null, true, 1)
                hashMap2["extendInt3"] = O2.d_2.a_2(0, "extendInt3", "INTEGER", null, true, 1)
                hashMap2["extendLong1"] = O2.d_2.a_2(0, "extendLong1", "INTEGER", null, true, 1)
                val hashSet3 = HashSet<Nothing>(0)
                val hashSet4 = HashSet<Nothing>(0)
                val tableInfo2 = O2.d_2(
                    "browser_bookmark",
                    hashMap2,
                    hashSet3,
                    hashSet4
                )
                val read2 = O2.d_2.a(supportSQLiteDatabase, "browser_bookmark")
                // Success, with a null message, is returned only when both tables match.
                return if (tableInfo2 == read2) {
                    n_2.b_2(true, null)
                } else n_2.b_2(
                    false,
                    "browser_bookmark(com.talvelor.browser.database.entity.BookmarkItem).\n Expected:\n$tableInfo2\n Found:\n$read2"
                )
            }
            }, "47893eeda8da7ed6f17d4723b4b7ccd1", "6dbcff775a946b7eb461d9f9bce5387f")
        return databaseConfiguration.c.b(
            Q2.c_2.b_2(databaseConfiguration.a, databaseConfiguration.b, openCallback, false, false)
        )
    }

    override fun g(linkedHashMap: LinkedHashMap<Class<*>, Any>): List<N2.a_2> =
        Arrays.asList<N2.a_2>(*arrayOfNulls<N2.a_2>(0))

    override fun i(): Set<Class<out C.d_2>> = HashSet()
    override fun j(): Map<Class<*>, List<Class<*>>> {
        val hashMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
        hashMap[HistoryDao::class.java] = Collections.emptyList<Class<*>>()
        hashMap[BookmarkDao::class.java] = Collections.emptyList<Class<*>>()
        return hashMap
    }

    /**
     * Double-checked creation: the fast path reads without locking, and the re-check inside
     * synchronized ensures concurrent first calls build only one instance.
     */
    override val bookmarkDao: BookmarkDao
        get() {
            if (_bookmarkDao != null) {
                return _bookmarkDao!!
            }
            synchronized(this) {
                if (_bookmarkDao == null) {
                    _bookmarkDao = BookmarkDaoImpl(this)
                }
                return _bookmarkDao!!
            }
        }

    /**
     * Same double-checked pattern as bookmarkDao.
     */
    override val historyDao: HistoryDao
        get() {
            if (_historyDao != null) {
                return _historyDao!!
            }
            synchronized(this) {
                if (_historyDao == null) {
                    _historyDao = HistoryDaoImpl(this)
                }
                return _historyDao!!
            }
        }
}
