package billing

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsParams

/** Once billing is connected: asks Play for the one-time products' details; the answer goes to listener. */
class QuerySkuDetailsTask(
    val manager: BillingManager,
    val skuList: List<String>,
    val context: Context,
    val listener: ProductDetailsResponseListener,
) : Runnable {
    override fun run() {
        val products = skuList.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it)
                .setProductType(BillingClient.ProductType.INAPP).build()
        }
        manager.log("querySkuDetails " + skuList + " from " + context.packageName)
        manager.client.queryProductDetailsAsync(
            QueryProductDetailsParams.newBuilder().setProductList(products).build(), listener
        )
    }
}
