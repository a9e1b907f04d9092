/*
 * Lists a directory into a name-to-path map that JunkScanner uses to find subfolders, and forwards
 * analytics events to Firebase. Event logging is gated by a flag that is read once from the remote
 * config JSON and then kept for the life of the object.
 */
package app.cache

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import app.text.crypto.RemoteConfig
import app.text.crypto.StringCipher
import java.io.File
import java.util.HashMap
import org.json.JSONObject

object EventReporter {

    /**
     * Stays null until the first logEvent call with a context; after that it is fixed, so later
     * config changes are not seen.
     */
    private var enabled: Boolean? = null

    /**
     * 映射文件夹下所有的文件和文件夹。
     */
    fun mapFilesByName(path: String): HashMap<String, String> {
        val result = HashMap<String, String>()
        try {
            val dir = File(path)
            if (!dir.exists()) {
                return result
            }
            // Each listed entry is keyed by StringCipher.wrapPath of its name, and its value is
            // the joined path, e.g. path /s and child x give /s/x; a missing directory or a null
            // listing returns an empty map.
            val files = dir.listFiles(SubdirectoryFilter()) ?: return result
            for (file in files) {
                val name = file.name
                result.put(StringCipher.wrapPath(name), path + "/" +  name)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }


    fun logEvent(context: Context?, event: String?, keys: Array<String>?, values: Array<Any>?) {
        if (context == null) {
            return
        }

        // Logging is enabled when the config is empty, lacks enable_FBA, or fails to parse; a
        // present enable_FBA enables only when it is exactly 1.
        if (enabled == null) {
            val json = RemoteConfig.getConfigJson(context)
            enabled = if (json == "") {
                true
            } else {
                try {
                    val obj = JSONObject(json)
                    if (obj.has("enable_FBA")) {
                        val b = obj.getInt("enable_FBA")
                        b == 1
                    } else {
                        true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    true
                }
            }
        }
        if (enabled !== true) {
            return
        }

        try {
            val bundle = Bundle()
            // Keys and values are read in parallel, and only String and Long values reach the
            // bundle, so an Int 5 is dropped; null keys or a shorter values array fall into the
            // catch, and nothing is logged.
            for (i in keys!!.indices) {
                val xv1: Any = values!![i]
                val ss = keys[i]
                if (xv1 is String) {
                    bundle.putString(ss, xv1)
                } else if (xv1 is Long) {
                    bundle.putLong(ss, xv1)
                }
            }
            FirebaseAnalytics.getInstance(context).logEvent(event!!, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
