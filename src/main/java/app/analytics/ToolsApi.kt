package app.analytics

import app.flutter.channel.AdRequestParams

/** The analytics tool calls that the Dart side makes to this side: their channels' codec. */
object ToolsApi {
    val codec: AdRequestParams
        get() = ProviderContract.getClient()
}
