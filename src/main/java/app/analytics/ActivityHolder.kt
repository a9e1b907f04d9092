/*
 * Process-wide mutable slot holding one Activity reference, or null when none is set.
 */
package app.analytics

import android.annotation.SuppressLint
import android.app.Activity

@SuppressLint("StaticFieldLeak")
object ActivityHolder {
    @JvmField
    var currentActivity: Activity? = null
}
