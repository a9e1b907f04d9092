package app.observer

import android.app.Activity
import ads2.PurchaseHelper

/** Runs on the UI thread after a billing failure: kind 1 tells the user the purchase can't start. */
class ObserverTask(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) {
            PurchaseHelper.settingProvider?.showCanNotPurchase1(target as Activity)
        }
    }
}
