package billing

import billing.callback.PurchaseCallback

/** Once billing is connected: purchase results go to listener. */
class SetBillingListenerTask(val manager: BillingManager, val listener: PurchaseCallback) : Runnable {
    override fun run() {
        manager.purchaseCallback = listener
    }
}
