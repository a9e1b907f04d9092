package ads2

import android.content.Context

object AdSettings {
    /** Looks up an ad or attribution setting by key for the Dart side; null when it has none. */
    interface AdProvider {
        fun resolve(context: Context?, key: String): String?
    }
}
