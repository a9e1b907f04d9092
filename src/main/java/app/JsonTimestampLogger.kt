/*
 * Adds two entries to the given JSON object, one holding the current epoch milliseconds, then
 * posts the whole object as a string to AnalyticsBridge under a decoded event name.
 */
package app

import app.analytics.AnalyticsBridge
import app.callback.PrivateHelper
import org.json.JSONObject

class JsonTimestampLogger : Function1<JSONObject, Unit> {
    override fun invoke(json: JSONObject) {
        json.apply {
            put(PrivateHelper.decodeString("", ""), PrivateHelper.decodeString("", ""))
            put(PrivateHelper.decodeString("", ""), System.currentTimeMillis())

            val event = PrivateHelper.decodeString("", "")
            // Serialized after both puts, so the posted params include the added entries.
            val params = json.toString()
            AnalyticsBridge.postEvent(event, params)
        }
    }
}
