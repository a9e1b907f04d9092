/*
 * Turns a JSON permission config into launchable Intents and maps database rows to string pairs.
 * parseConfig parses the text and passes its "data" object to fillConfig. fillConfig reads
 * per-kind extra values from "static_url" through readStringMap, builds numbered Intents for each
 * kind with parseIntents, and stores the first auto-start and protect Intents on the
 * PermissionResult.
 */
package app.callback

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import app.cache.PathHashUtil
import app.batch.DeleteCallback
import app.db.RowMapper
import app.media.MediaLibrary
import model.PermissionResult
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

object ShortcutConfigParser : DeleteCallback, RowMapper<Pair<String, String>> {
    /**
     * Each key of jSONObject is a page number and its value describes one Intent; the map returned
     * is keyed by that number, and a null object gives an empty map.
     */
    @JvmStatic
    fun parseIntents(context: Context, jSONObject: JSONObject?, extra: HashMap<String, String>): HashMap<Int, Intent> {
        val hashMap: HashMap<Int, Intent> = HashMap()
            if (jSONObject == null) {
                return hashMap
            }
            val it = jSONObject.keys()
            while (it.hasNext()) {
                val next = it.next()
                var intent: Intent? = null
                try {
                    val optJSONObject = jSONObject.getJSONObject(next)
                    // With no action, an empty Intent is built, and the pack/class, category or
                    // launch fields below are left to complete it.
                    intent = if (optJSONObject.has("action")) {
                        val optString = optJSONObject.optString("action")
                        val intent2 = Intent(optString)
                        if ("android.settings.APPLICATION_DETAILS_SETTINGS" == optString) {
                            // The app-details settings screen needs a package: URI, so it is
                            // pointed at this app's own package.
                            intent2.data = Uri.fromParts("package", context.packageName, null)
                        }
                        intent2
                    } else {
                        Intent()
                    }
                    if (optJSONObject.has("pack") && optJSONObject.has("class")) {
                        intent?.setClassName(optJSONObject.getString("pack"), optJSONObject.getString("class"))
                    }
                    if (optJSONObject.has("category")) {
                        intent?.addCategory(optJSONObject.getString("category"))
                    }
                    if (optJSONObject.has("launch")) {
                        // If the named package is installed, its launch Intent replaces everything
                        // built so far, including action, component and category; otherwise the
                        // built Intent is kept.
                        val launchIntentForPackage: Intent? = context.packageManager.getLaunchIntentForPackage(optJSONObject.getString("launch"))
                        if (launchIntentForPackage != null) {
                            intent = launchIntentForPackage
                        }
                    }
                    if (optJSONObject.has("tag")) {
                        val jSONArray: JSONArray = optJSONObject.getJSONArray("tag")
                        val arrayList: ArrayList<String> = ArrayList()
                        var i: Int = 0
                        while (i < jSONArray.length()) {
                            // Only non-empty tags go into the "tag" list extra, but any tag that
                            // is a key of extra also adds an extra of that name with the mapped
                            // value; a non-string element throws ClassCastException, which this
                            // JSONException catch does not handle.
                            val obj: String = jSONArray.get(i) as String
                            if (!TextUtils.isEmpty(obj)) {
                                arrayList.add(obj)
                            }
                            if (extra.containsKey(obj)) {
                                intent?.putExtra(obj, extra[obj])
                                i++
                            } else {
                                i++
                            }
                        }
                        intent?.putStringArrayListExtra("tag", arrayList)
                    }
                } catch (e: JSONException) {
                    // A JSONException keeps whatever Intent was built before it, so an entry whose
                    // "tag" is not an array is still stored without tags; a value that is not an
                    // object leaves intent null and the key is dropped.
                    e.printStackTrace()
                }
                // Keys must parse as integers: "3" is stored under 3, "abc" is logged and skipped,
                // and a literal "-1" is skipped too because -1 marks a failed parse.
                var parseInt: Int = -1
                try {
                    parseInt = java.lang.Integer.parseInt(next)
                } catch (e2: NumberFormatException) {
                    e2.printStackTrace()
                }
                if (parseInt != -1 && intent != null) {
                    hashMap[Integer.valueOf(parseInt)] = intent
                }
            }
            return hashMap
        }

    /**
     * Malformed text, or a failure further down, is logged and returns the PermissionResult with
     * whatever was set before the failure.
     */
    @JvmStatic
    fun parseConfig(context: Context, str: String): PermissionResult {
        val permissionResult: PermissionResult = PermissionResult()
        try {
            val jSONObject: JSONObject = JSONObject(str)
            jSONObject.optInt("code", -1)
            jSONObject.optString("message", "")
            fillConfig(context, permissionResult, jSONObject.optJSONObject("data"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return permissionResult
    }

    @JvmStatic
    fun fillConfig(context: Context, permissionResult: PermissionResult, jSONObject: JSONObject?) {
        if (jSONObject != null) {
            val optJSONObject: JSONObject? = jSONObject.optJSONObject("static_url")
            val readStringMap: HashMap<String, String> = readStringMap("usage", optJSONObject)
            val readStringMap2: HashMap<String, String> = readStringMap("overlay", optJSONObject)
            val readStringMap3: HashMap<String, String> = readStringMap("auto", optJSONObject)
            val readStringMap4: HashMap<String, String> = readStringMap("protect", optJSONObject)
            parseIntents(context, jSONObject.optJSONObject("usage"), readStringMap)
            parseIntents(context, jSONObject.optJSONObject("overlay"), readStringMap2)
            // The lowest-numbered page of each kind is the one the guide opens.
            permissionResult.autoStartIntent = parseIntents(context, jSONObject.optJSONObject("auto"), readStringMap3).toSortedMap().values.firstOrNull()
            // toSortedMap orders by Int key, so with keys "10" and "2" the Intent for 2 is chosen,
            // where a string sort would pick "10"; an empty map sets null.
            permissionResult.protectIntent = parseIntents(context, jSONObject.optJSONObject("protect"), readStringMap4).toSortedMap().values.firstOrNull()
            val optJSONObject2: JSONObject? = jSONObject.optJSONObject("common_url")
            if (optJSONObject2 != null) {
                try {
                    optJSONObject2.optString("protect")
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Copies every field of the nested object named str as a string, with numbers converted by
     * optString; a missing or non-object field gives an empty map.
     */
    @JvmStatic
    fun readStringMap(str: String, jSONObject: JSONObject?): HashMap<String, String> {
        val hashMap: HashMap<String, String> = HashMap()
        if (jSONObject != null) {
            try {
                if (jSONObject.has(str)) {
                    val jSONObject2: JSONObject = jSONObject.getJSONObject(str)
                    val it = jSONObject2.keys()
                    while (it.hasNext()) {
                        val next = it.next()
                        hashMap[next as String] = jSONObject2.optString(next as String)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return hashMap
    }

    override fun accept(list: List<String>) {
        MediaLibrary.getHistoryDao().countByKeys(list)
    }

    /**
     * A missing "c" or "d" column becomes the text "null", because Kotlin's toString on null
     * returns it; "d" is decrypted from hex with a fixed key string.
     */
    override fun map(hashMap: HashMap<String, Any?>): Pair<String, String> {
        return Pair(
            hashMap["c"].toString(),
            PathHashUtil.hexDecrypt(hashMap["d"].toString(), "PLACEHOLDER_KEY_") as String
        )
    }
}
