/*
 * Meant to run off the main thread, it sets extendInt1 to 1 in the lock database for each listed
 * package. A full disk is logged, and that package is skipped.
 */
package com.talvelor.applock.provider

import android.database.sqlite.SQLiteFullException

import app.MainApplication
import com.talvelor.bases.database.db.LockDatabase

class HiddenPackagesSaver(private val list: ArrayList<String>) : Runnable {
    override fun run() {
        for (pkg in list) {
            try {
                LockDatabase.getInstance(MainApplication.getAppContext()).lockStateDao().updateExtendInt1(1, pkg)
            } catch (e: SQLiteFullException) {
                e.printStackTrace()
            }
        }
    }
}
