package app.datastore2

import android.content.Context
import app.core.App

/**
 * 全局持有 Application Context
 */
object AppContextHolder {

    /**
     * Readers dereference it with !!; until the app assigns it, the running application's context
     * is used.
     */
    var context: Context? = null
        get() = field ?: App.getContext()

}
