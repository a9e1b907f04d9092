package billing

import android.content.Context
import ads2.PurchaseHelper
import ads2.QueryCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

/**
 * Answer to the owned-products query. When Play reports no purchased remove-ads item, a stored
 * premium state is dropped; the query never grants premium itself.
 */
class BillingQueryListener(
    val manager: BillingManager,
    val context: Context,
    val callback: QueryCallback,
) : PurchasesResponseListener {

    override fun onQueryPurchasesResponse(result: BillingResult, purchases: MutableList<Purchase>) {
        manager.log("queryPurchase: " + BillingManager.responseCodeName(result.responseCode))
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            callback.onError(result.debugMessage)
            return
        }
        val owned = purchases.any {
            it.purchaseState == Purchase.PurchaseState.PURCHASED && it.products.contains(REMOVE_ADS)
        }
        if (!owned && PurchaseHelper.premiumUserType != 0) {
            PurchaseHelper.premiumUserType = 0
            PurchaseHelper.savePremiumUserType()
        }
        callback.onSuccess(purchases.joinToString(",") { it.orderId.orEmpty() })
    }

    companion object {
        const val REMOVE_ADS = "applock.lockapps.fingerprint.password.applocker.removeads"
    }
}
