package app.channel

/**
 * Requests answered through a [ListCallback].
 */
interface AdRequest2 {
    interface Callback {
        /** Answers with the app's files directory path. */
        fun queryFilesDir(request: Any?, callback: ListCallback)
    }
}
