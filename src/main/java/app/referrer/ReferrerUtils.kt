package app.referrer

import android.content.Context
import org.json.JSONObject

/** The install-referrer facts that the Dart side asks for. */
object ReferrerUtils {

    /** 1 once an install referrer was read, else 0. */
    @JvmStatic
    fun getStatus(): Int = if (LocationHolder.referrer.isEmpty()) 0 else 1

    /** The stored install referrer, or "" before one was read. */
    @JvmStatic
    fun getSource(context: Context): String =
        ReferrerInitializer.prefs(context).getString("fl_meta_referrer", "") ?: ""

    /** The given source when it has one, else the stored install referrer. */
    @JvmStatic
    fun resolveSource(context: Context, source: String?): String =
        if (source.isNullOrEmpty()) getSource(context) else source

    @JvmStatic
    fun getSummary(): String = JSONObject()
        .put("referrer", LocationHolder.referrer)
        .put("source", LocationHolder.getState())
        .put("code", LocationHolder.code)
        .toString()
}
