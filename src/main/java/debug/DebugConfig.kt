package debug

import drawable.DrawableLoader

/** Whether the debug switches apply instead of the remote settings. */
object DebugConfig {
    @JvmStatic
    fun isDebug(): Boolean = DrawableLoader.isDebugMode()
}
