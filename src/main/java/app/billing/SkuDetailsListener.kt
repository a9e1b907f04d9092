/*
 * Holds either a timing delegate or a product query in its one field and acts for whichever
 * constructor built it. On a product-details response with code 0, it wraps the first product and
 * its offer token in a one-element parameter list. It then stores the product in PurchaseHelper
 * and launches a purchase coroutine on the current activity. On a failed or null response it logs
 * the code and may show the lock screen with that message. The zza and zzb overrides pass the time
 * elapsed since a start timestamp to the delegate. Each path casts target to the type it needs, so
 * the wrong kind of instance throws ClassCastException.
 */
package app.billing

import android.app.Activity
import android.text.TextUtils
import ads2.PurchaseHelper
import ads2.PurchaseStartCoroutine
import app.MainApplication
import com.google.android.gms.ads.internal.zzk
import com.google.android.gms.internal.ads.zzfwf
import com.google.android.gms.internal.play_billing.zzaa
import coroutine.AppScope
import purchase.BillingLog
import purchase.ProductQuery
import tasks.DeleteTask
import java.util.ArrayList
import java.util.Objects

class SkuDetailsListener : zzfwf {
    /**
     * Either a zzk or a ProductQuery, fixed at construction; nothing else is ever stored here.
     */
    val target: Any
    constructor( delegate: zzk) {
        Objects.requireNonNull(delegate)
        this.target = delegate
    }

    constructor(query: ProductQuery) {
        target = query
    }

    fun onSkuDetailsResponse(result: com.android.billingclient.api.a_2?, productDetailsList: ArrayList<*>)
    {
        // Throws ClassCastException when this listener was built from a zzk.
        val query = this.target as ProductQuery
        // Only code 0 counts as success; a null result goes to the error branch.
        if (result != null && result.a == 0) {
            BillingLog.log(query.tag, "querySkuDetails OK")
            val manager = query.manager
            // An empty list ends handling here: "OK" is logged but no purchase starts.
            if (productDetailsList.isNotEmpty()) {
                // Only the first product is used; a null first element returns before anything is
                // stored or launched.
                val productDetails = (productDetailsList.get(0) as S3.f_2?) ?: return
                val productDetailsParamsList = ArrayList<S3.d_2.a_2>()

                val productDetailsParamsBuilder = S3.d_2.a_2.a_3()
                //值为 productDetails 的对象.
                productDetailsParamsBuilder.a = productDetails
                // The offer token is copied only when both a() and its c are non-null; otherwise b
                // keeps the builder's default.
                if (productDetails.a() != null) {
                    productDetails.a()!!::class.java
                    val offerToken = productDetails.a()!!.c
                    if (offerToken != null) {
                        productDetailsParamsBuilder.b = offerToken
                    }
                }
                zzaa.zzc(productDetailsParamsBuilder.a, "ProductDetails is required for constructing ProductDetailsParams.")
                // When h is set, the offer token also goes through zzc, with the subscription
                // message.
                if (productDetailsParamsBuilder.a.h != null) {
                    zzaa.zzc(
                        productDetailsParamsBuilder.b,
                        "offerToken is required for constructing ProductDetailsParams for subscriptions."
                    )
                }
                //列表里只有一个值.
                productDetailsParamsList.add(S3.d_2.a_2(productDetailsParamsBuilder))
                // The product is kept in shared PurchaseHelper state before the coroutine starts.
                PurchaseHelper.billingListener = productDetails
                productDetails.a()
                PurchaseHelper.lockProvider?.skipLockGPPage(MainApplication.appContext)
                (PurchaseHelper.currentActivity?.get() as Activity?)?.apply {
                    // The purchase starts only if currentActivity yields an Activity; otherwise
                    // the response is dropped without a log.
                    DeleteTask.launch(AppScope.instance, null, PurchaseStartCoroutine(manager.client, this, productDetailsParamsList, productDetails, null), 3)
                }
            }
        } else {

            val errorMsg =
                if (result == null) "querySkuDetails error:queryResult == null" else "querySkuDetails error:${result.a} # ${BillingLog.describeCode(result.a)}"
            BillingLog.log(query.tag, errorMsg)

            // Both branches above build a non-empty message, so here the decision rests on
            // settingProvider being set.
            if (!TextUtils.isEmpty(errorMsg) && PurchaseHelper.settingProvider != null) {
                (PurchaseHelper.currentActivity?.get() as Activity?)?.apply {
                    PurchaseHelper.showLockScreenIfNeeded(this, errorMsg)
                }
            }
        }
    }
    override fun zza(i: Int, j: Long) {
        // Reports now minus j, so a start stamp taken 1200 ms earlier passes 1200 with i.
        timingTarget().h.zzb(i, System.currentTimeMillis() - j)
    }

    override fun zzb(i: Int, j: Long, str: String?) {
        timingTarget().h.zzf(i, System.currentTimeMillis() - j, str)
    }
    /**
     * Throws ClassCastException when this listener was built from a ProductQuery.
     */
    private fun timingTarget(): zzk {
       return this.target as zzk
    }
}
