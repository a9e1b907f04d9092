package drawable

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.MainApplication

/**
 * Drawables by resource id, and whether this is a debuggable build, where the local debug switches
 * replace the remote settings.
 */
object DrawableLoader {

    /** The debug switch: 1 once the hidden long click on the language screen opens the debug page, 0 after settings resets it. */
    @JvmField
    var debugMode = 0

    @JvmStatic
    fun isDebugMode(): Boolean =
        (MainApplication.appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    @JvmStatic
    fun isDebug(): Boolean = isDebugMode()

    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)

    /** 0 or a missing resource gives null. */
    @JvmStatic
    fun load(context: Context, resId: Int): Drawable? =
        if (resId == 0) null else runCatching { getDrawable(context, resId) }.getOrNull()

    @JvmStatic
    fun get(context: Context, resId: Int): Drawable? = getDrawable(context, resId)
}
