package app.launcher

/** Called when the user comes back to the launcher set-up guide, to check the home app again. */
fun interface LauncherGuideHelper {
    fun invoke()
}
