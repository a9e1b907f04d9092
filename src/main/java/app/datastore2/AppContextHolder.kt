package app.datastore2

import android.content.Context

/**
 * 全局持有 Application Context
 */
object AppContextHolder {

    /**
     * This must be assigned before any DataStoreHolder store is first used, because readers
     * dereference it with !!.
     */
    var context: Context? = null

}
