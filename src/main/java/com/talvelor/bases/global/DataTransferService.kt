/*
 * Serves lock and launcher state to bound clients through the one DataTransferBinder made with the
 * service, which onBind always returns. Its methods read a proto-backed store, the ad manager or
 * the icon-disguise helper, or forward to a LockProvider fetched from ServiceLocator at
 * construction. With no provider registered, the forwarding calls do nothing, getHiddenPackages
 * yields null and isDefaultLauncherAtLast yields true.
 */
package com.talvelor.bases.global

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.ActivityStackManager
import app.analytics2.LockReporter
import app.util.ProtoFactory
import app.util2.IconDisguise
import com.google.android.gms.ads.AdActivity
import com.talvelor.bases.router.provider.LockProvider
import datatransfer.DataTransfer
import ads2.AdManager
import router.provider.ServiceLocator

class DataTransferService : Service() {
    val lockProvider: LockProvider? = ServiceLocator.get(
        LockProvider::class.java
    )

    val binder: IBinder = DataTransferBinder()

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    private inner class DataTransferBinder : DataTransfer.Stub() {
        override fun isLockScreenShowing(): Boolean {
            val store = ProtoFactory.store
            // A null store also gives true.
            return store?.a("do_not_show_launcher_guide", true) ?: true
        }

        override fun resetLockState() {
            if (AdManager.adShown) {
                val currentAdScene: Int = AdManager.currentAdScene
                // Only ads shown in scene 21 or 32 are closed, but the event below is sent in
                // every case.
                if (currentAdScene == 21 || currentAdScene == 32) {
                    // Close any open ad screen for these scenes
                    ActivityStackManager.instance
                        .finishActivitiesOf(AdActivity::class.java)
                }
            }
            LockReporter.sendEvent("desktop2", "desktop2_show")
        }

        override fun getLockedPackageName(): String {
            // getInstance runs first and its result is discarded before the static label is read.
            IconDisguise.getInstance()
            return IconDisguise.getFakeIconLabel()
        }

        override fun getHiddenPackages(): List<String>? {
            return lockProvider?.getHiddenPackages()
        }

        override fun isDefaultLauncherAtLast(): Boolean {
            return lockProvider?.isDefaultLauncherAtLast() ?: true
        }

        override fun onLauncherFakeChanged() {
            lockProvider?.onLauncherFakeChanged()
        }

        override fun onLauncherServiceConnected() {
            lockProvider?.onLauncherServiceConnected()
        }

        override fun skipLockTemp(packageName: String) {
            lockProvider?.skipLockTemp(packageName)
        }

        init {
            // Registers this binder under that descriptor, so in-process callers that query it get
            // this object directly.
            this.attachInterface(this, "com.google.android.libraries.connection.IDataTransfer")
        }
    }
}
