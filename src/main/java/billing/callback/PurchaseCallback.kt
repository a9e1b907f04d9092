package billing.callback

import com.android.billingclient.api.Purchase

/** Result of a purchase flow: the bought items, or a reset when it failed or was cancelled. */
interface PurchaseCallback {
    fun onPurchaseSuccess(purchases: MutableList<Purchase>?)
    fun onReset()
}
