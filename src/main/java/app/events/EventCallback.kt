package app.events

import app.analytics.AnalyticsBridge
import org.json.JSONObject

/**
 * Passes a change on to the Dart side as an event; kind 1 is the install referrers' change, sent
 * with both referrers.
 */
class EventCallback(val kind: Int) : (String, String) -> Unit {
    override fun invoke(referrer: String, metaReferrer: String) {
        val payload = JSONObject().put("kind", kind).put("referrer", referrer).put("meta_referrer", metaReferrer)
        AnalyticsBridge.postEvent("referrer_changed", payload.toString())
    }
}
