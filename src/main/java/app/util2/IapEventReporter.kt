/*
 * Builds a JSON description of a purchase and sends it, encrypted and URL-encoded, as a form body
 * through DomainUtils.postRequest. sendIapEvent checks the purchase and calls buildRequestJson,
 * which suspends while Firebase supplies the app instance id. It then encrypts the JSON with
 * CryptoUtils, posts it and decrypts the reply. Any throwable on that path is caught and written
 * through logError, so callers get no exception.
 */
package app.util2

import android.content.Context
import android.text.TextUtils
import android.util.Log
import app.referrer.LocationHolder
import country.CountryHelper
import crypto.CryptoUtils
import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONObject
import java.net.URLEncoder
import kotlin.coroutines.suspendCoroutine

object IapEventReporter {

    @JvmStatic
    fun logError(msg: String) {
        Log.e("IapServerLog", msg)
    }

    suspend fun buildRequestJson(context: Context, type: String, purchase: Purchase, price: Long?, currencyCode: String): String? {
        // A purchase with no product id yields null, which sendIapEvent turns into a caught
        // RuntimeException.
        val sku=purchase.products.firstOrNull()?:return null
        val json =JSONObject()
        val originJson= JSONObject(purchase.originalJson)
        json.put("packageName", originJson.optString("packageName"))
        json.put("subscriptionId", sku)
        json.put("token", purchase.purchaseToken)
        val rawOrderId = originJson.optString("orderId")
        // Putting null removes the key, so an empty or missing orderId is left out of the JSON
        // entirely.
        json.put("orderId", if (TextUtils.isEmpty(rawOrderId)) null else rawOrderId)
        // Suspends until the Firebase task completes; a failed task resumes the coroutine with
        // that exception, which then propagates out of this method.
        json.put("appInstanceId", suspendCoroutine<String?> { cont->
            FirebaseAnalytics.getInstance(context).appInstanceId.addOnCompleteListener { task -> cont.resumeWith(runCatching { task.result }) }
        })
        // A null price likewise removes the value key.
        json.put("value", price)
        json.put("currency", currencyCode)
        // isFree is 1 only for a price of exactly 0; a null price gives 0.
        json.put("isFree", if (price == 0L) 1 else 0)
        json.put("type",type)
        // Install source: 0 organic, 1 google ad, 2 pre-installed, 3 meta
        json.put("tag", when(LocationHolder.getInstallSource()){
            0->"organic"
            1->"google_ad"
            2->"pre_inst"
            3->"meta"
            else -> "others"
        })
        val applicationContext = context.applicationContext
        var info: AdvertisingIdClient.Info? = null
        // Failure to read the advertising id is only printed, and g_ad_id is then sent as an empty
        // string.
        try {
            info = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext.applicationContext)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        json.put("g_ad_id", info?.id ?: "")
        json.put("campaign", "")
        json.put("country",CountryHelper.getCountryCode(context) )
        return json.toString()
    }

    suspend fun sendIapEvent(context: Context, modeType:Int,type: String,purchase: Purchase?, price: Long?, currencyCode: String) {
        try {
            // A null purchase is turned into an exception so it reaches the shared catch below.
            if (purchase == null) throw NullPointerException("purchase is null")
            val data = buildRequestJson(context, type,purchase,price, currencyCode) ?: throw RuntimeException("retrofit request data some value error")
            // The encrypted text is URL-encoded because it is placed inside a key=value form body.
            val encryptData = URLEncoder.encode(CryptoUtils.encrypt(context, data), "UTF-8")
            val requestData = "modetype=$modeType&data=$encryptData&pkg=${context.packageName}&version=1.4.3.0"
            // A null response throws here and ends in the catch below.
            val responseData = DomainUtils.postRequest(context, requestData)!!
            val decryptResponseData = CryptoUtils.decrypt(context, responseData)
            // The request and response are written to the error log for every mode except 1.
            if (modeType != 1) {
                logError("****************************************** Iap Server Log Begin ****************************************************")
                logError( "data: $data")
                logError( "encryptData: $encryptData")
                logError( "requestData: $requestData")
                logError( "responseData: $responseData")
                logError( "decryptResponseData: $decryptResponseData")
                logError( "****************************************** Iap Server Log End *******************************************************")
            }
        } catch (t: Throwable) {
            logError("sendIapEvent error:$t")
        }
    }

}
