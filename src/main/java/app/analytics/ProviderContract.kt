package app.analytics

import app.flutter.channel.AdRequestParams

interface ProviderContract {
    companion object {
        val lazyClient: Lazy<AdRequestParams> = lazy(SwitchFactory(0))

        fun getClient(): AdRequestParams {
            return lazyClient.value
        }
    }
}
