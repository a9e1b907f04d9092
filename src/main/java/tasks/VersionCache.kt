package tasks

/** The app's "versionName(versionCode)" text, read once a process by the feedback screen. */
object VersionCache {
    @JvmField
    var versionText: String? = null
}
