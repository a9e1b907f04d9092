package app.service

import android.content.Context
import app.JsonTimestampLogger

/** Starts the ad SDK, and holds the logger that passes ad revenue on to the Dart side. */
object ServiceRegistry {

    class LoggerHolder(@JvmField var holder: Any?)

    @JvmField
    val loggerHolder = LoggerHolder(JsonTimestampLogger())

    @JvmStatic
    fun initialize(context: Context, callback: Function0<*>) {
        registry.ServiceRegistry.register(context, callback)
    }
}
