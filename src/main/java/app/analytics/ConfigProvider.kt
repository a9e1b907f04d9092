/*
 * Interface holding a shared PurchaseStore slot and a lazily built value.
 */
package app.analytics

import ads2.PurchaseStore

interface ConfigProvider {

    object ConfigProviderHolder {
        @JvmField
        var config: PurchaseStore? = null
    }

    companion object {
        val lazyInstance: Lazy<Any?> = lazy(DefaultFactory())
    }

}
