package ads2

import android.app.Activity
import billing.BillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener

/**
 * Answer to the remove-ads product query: opens Play's purchase sheet on the activity, or, when
 * Play can't sell it, shows the matching tip (PurchaseHelper.showLockScreenIfNeeded).
 */
class TipShower(val activity: Activity) : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(result: BillingResult, details: MutableList<ProductDetails>) {
        val manager = BillingManager.getInstance()
        manager.log("querySkuDetails: " + BillingManager.responseCodeName(result.responseCode))
        if (result.responseCode != BillingClient.BillingResponseCode.OK || details.isEmpty()) {
            PurchaseHelper.showLockScreenIfNeeded(activity, "querySkuDetails " + BillingManager.responseCodeName(result.responseCode))
            return
        }
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(
            listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details[0]).build())
        ).build()
        activity.runOnUiThread { manager.client.launchBillingFlow(activity, params) }
    }
}
