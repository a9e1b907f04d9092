/*
 * Holds one AdRequestParams, built lazily by SwitchFactory(0) on the first getClient call and
 * shared by all later callers.
 */
package app.analytics

import app.flutter.channel.AdRequestParams

interface ProviderContract {
    companion object {
        @Suppress("UNCHECKED_CAST")
        val lazyClient: Lazy<AdRequestParams> = lazy(SwitchFactory(0)) as Lazy<AdRequestParams>

        fun getClient(): AdRequestParams {
            return lazyClient.value
        }
    }
}
