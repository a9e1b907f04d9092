/*
 * Keeps the app-wide premium state as an integer, where 2 means premium. The value is restored
 * from saved JSON when the object is first used and written back by savePremiumUserType. Shared
 * mutable fields let purchase callbacks track the current activity, the billing listener and
 * whether a purchase was already handled. queryPurchase starts a billing query whose completion
 * reaches the caller through QueryCallback.
 */
package ads2

import android.app.Activity
import android.text.TextUtils
import app.MainApplication
import app.util.ProtoFactory
import app.observer.ObserverTask
import billing.BillingManager
import billing.BillingQueryListener
import checkout.BillingListener
import com.talvelor.bases.router.provider.LockProvider
import com.talvelor.bases.router.provider.SettingProvider
import org.json.JSONObject
import router.provider.ServiceLocator
import web.DispatchRunnable
import java.lang.ref.WeakReference

object PurchaseHelper {

    /**
     * Read and written from callbacks, so it is volatile. It stays 0 when nothing was saved or the
     * saved JSON cannot be parsed.
     */
    @Volatile
    var premiumUserType: Int = 0

    var currentActivity: WeakReference<Activity>? = null

    var billingListener: BillingListener? = null

    // 标志位防止重复执行
    @Volatile
    var purchaseHandled = false



    @JvmField
    val settingProvider = ServiceLocator.get(SettingProvider::class.java)
    val lockProvider = ServiceLocator.get(LockProvider::class.java)


    /**
     * Runs once, on first access to the object. Malformed saved JSON is caught, which leaves the
     * type at its default.
     */
    init {
        try {
            val cacheUserPurchase =
                ProtoFactory.getStringOrDefault("setting_user_purchase", "")
            val isHavePurchase = !TextUtils.isEmpty(cacheUserPurchase)
            if (isHavePurchase) {
                //解析历史数据
                val jsonObject = JSONObject(cacheUserPurchase)
                premiumUserType = jsonObject.optInt("premium_user_type", 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    fun showLockScreenIfNeeded(
        activity: Activity,
        callerName: String
    ) {
        if (activity.isFinishing || activity.isDestroyed) return

        // The first branch wins. A caller name containing any of the four listed code names runs
        // ObserverTask with 1, and only otherwise does the name for code 3 select DispatchRunnable
        // with 3. Both checks are case-sensitive, and a name matching neither branch does nothing.
        if (callerName.contains(BillingManager.responseCodeName(-2), false) ||
            callerName.contains(BillingManager.responseCodeName(2), false) ||
            callerName.contains(BillingManager.responseCodeName(-3), false) ||
            callerName.contains(BillingManager.responseCodeName(-1), false)
        ) {
            activity.runOnUiThread(ObserverTask(activity, 1))

        } else if (callerName.contains(BillingManager.responseCodeName(3), false)) {
            activity.runOnUiThread(DispatchRunnable(activity, 3))
        }

    }


    fun savePremiumUserType(){
        val jsonObject = JSONObject()
        try {
            jsonObject.put("premium_user_type", premiumUserType)
            ProtoFactory.putString("setting_user_purchase", jsonObject.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun isPremiumUser(): Boolean{
        return premiumUserType == 2
    }

    /**
     * Prepares the billing manager and starts the query while holding its lock, so concurrent
     * calls cannot interleave prepare and query on the same instance. QueryCallback posts
     * onComplete to the main thread on both success and error.
     */
    fun queryPurchase(onComplete: () -> Unit) {
        val billingManager = BillingManager.getInstance()
        val cxt = MainApplication.appContext
        val tag = "queryPurchase"
        val callback =  QueryCallback(onComplete)

        synchronized(billingManager) {
            val context = cxt.applicationContext
            BillingManager.prepare(context, tag)

            // 组装 Listener 并调用 query
            billingManager.query(context,
                BillingQueryListener(billingManager, context, callback))
        }
    }
}
