package app.analytics

import app.flutter.channel.AdRequestParams

/** The feature calls that the Dart side makes to this side: their channels' codec. */
object FeatureApi {
    val codec: AdRequestParams
        get() = ProviderContract.getClient()
}
