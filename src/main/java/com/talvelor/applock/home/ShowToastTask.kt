/*
 * A Runnable that shows the lock_uninstall_toast string resource as a toast each time it runs.
 */
package com.talvelor.applock.home

import com.talvelor.applock.R
import app.toast.ToastUtils

class ShowToastTask : Runnable {

    override fun run() {
        ToastUtils.showRes(R.string.lock_uninstall_toast)
    }
}
