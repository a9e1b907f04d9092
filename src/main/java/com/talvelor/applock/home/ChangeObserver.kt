/*
 * An observer that ignores the posted string and starts an async app scan on every change.
 */
package com.talvelor.applock.home

import androidx.lifecycle.Observer
import app.lock2.LockManager

class ChangeObserver : Observer<String?> {
    override fun onChanged(value: String?) {
        val initApps = LockManager.Holder.INSTANCE
        initApps.scanAppsAsync()
    }
}
