/*
 * Handles a finished purchase by marking the user premium, broadcasting the change, releasing ads
 * on the main thread, saving the state and reporting the purchase. Later successes return early
 * once PurchaseHelper.purchaseHandled is set. That flag is set only after a non-empty purchase
 * list is processed.
 */
package ads2

import app.MainApplication
import app.analytics.AnalyticsBridge
import app.log.AppLogger
import app.util2.IapEventReporter
import app.util6.ThreadUtils
import billing.callback.PurchaseCallback
import com.android.billingclient.api.Purchase
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class PurchaseUpdateListener(
    val startTime: Long,
    val source: String,
) : PurchaseCallback {
    override fun onPurchaseSuccess(purchases: MutableList<Purchase>?) {
        val userType = PurchaseHelper.premiumUserType
            if (PurchaseHelper.purchaseHandled) return

        AppLogger.log("Purchase:startBilling onPurchaseSuccess")
        PurchaseHelper.premiumUserType = 2
        LiveEventBus.get<Boolean>("user_purchase_changed").post(true)
        ThreadUtils.runOnMainThread { AdManager.releaseAll() }
        PurchaseHelper.savePremiumUserType()

        // 上报购买成功
        purchases?.let {
            // This returns from onPurchaseSuccess itself. On an empty list the handled flag stays
            // false and the billing listener is kept, so a later success repeats the premium
            // steps.
            if (it.isEmpty()) return
            // Reporting is launched on the IO dispatcher and is not awaited, so the code below
            // continues at once.
            MainScope().launch(Dispatchers.IO) {
            IapEventReporter.sendIapEvent(MainApplication.appContext, 1,"remove_ad", it[0], startTime, source)
            }

            // 使用 Kotlin 的 filter + maxByOrNull 来简洁地找出目标 Purchase
            val targetPurchase = it.filter { purchase ->
                purchase?.products?.contains("applock.lockapps.fingerprint.password.applocker.removeads") == true
            }.maxByOrNull { purchase ->
                purchase.purchaseTime
            }

            if (targetPurchase != null) {
                val oid = targetPurchase.orderId.orEmpty()
                val purchaseToken = targetPurchase.purchaseToken
                val purchaseTime = targetPurchase.purchaseTime

                AnalyticsBridge.sendEventLog(purchaseTime, oid, purchaseToken)
            }

            val currentUserType = PurchaseHelper.premiumUserType
            PurchaseHelper.purchaseHandled = true
            PurchaseHelper.billingListener = null
        }
    }

    /**
     * Clears the skipped third-party lock state through the lock provider, if one is registered,
     * and drops the shared listener.
     */
    override fun onReset() {
        PurchaseHelper.lockProvider?.clearSkipThirdLock(MainApplication.appContext)
        PurchaseHelper.billingListener = null
    }
}
