package app

import app.analytics.AnalyticsBridge
import app.strings.ConstHelper
import org.json.JSONObject

class JsonTimestampLogger : Function1<JSONObject, Unit> {
    override fun invoke(json: JSONObject) {
        json.apply {
            put(ConstHelper.getString("", ""), ConstHelper.getString("", ""))
            put(ConstHelper.getString("", ""), System.currentTimeMillis())

            val event = ConstHelper.getString("", "")
            val params = json.toString()
            AnalyticsBridge.postEvent(event, params)
        }
    }
}
