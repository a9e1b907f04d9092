package app.analytics

import app.flutter.channel.AdRequestParams

/** The host calls that the Dart side makes to this side (ProviderContract): their channels' codec. */
object HostApi {
    val codec: AdRequestParams
        get() = ProviderContract.getClient()
}
