/*
 * Turns a status code into a delayed message on the handler of the host's dialog. Code 1 queues
 * message 1000 after 1 s. Code 2 first starts the dialog's op-change watcher, when one exists,
 * then queues 1002 after 1 s. Other codes do nothing; code must be non-null, because the
 * comparisons unbox it.
 */
package com.talvelor.applock.home.dialog;

import app.dialog.callbacks.PermissionStateObserver;
import app.log.AppLogger;

public final class FingerprintStatusRunnable implements Runnable {
    public final PermissionStateObserver host;
    public final Integer code;

    public FingerprintStatusRunnable(PermissionStateObserver host, Integer code) {
        this.host = host;
        this.code = code;
    }

    @Override
    public final void run() {
        if (code == 1) {
            boolean debug = AppLogger.initialized;
            host.dialog.mainHandler.sendEmptyMessageDelayed(1000, 1000);
        } else if (code == 2) {
            boolean debug = AppLogger.initialized;
            if (host.dialog.stateListener != null) {
                host.dialog.stateListener.startWatchingOpChanges();
            }
            host.dialog.mainHandler.sendEmptyMessageDelayed(1002, 1000);
        }
    }
}
