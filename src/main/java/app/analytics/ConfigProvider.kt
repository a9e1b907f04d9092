package app.analytics

import ads2.PurchaseStore

interface ConfigProvider {

    companion object {
        var config: PurchaseStore? = null
        val lazyInstance: Lazy<ConfigProvider> = lazy(DefaultFactory())
    }

}
