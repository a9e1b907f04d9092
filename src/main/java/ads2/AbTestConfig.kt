/*
 * Reads an A/B test value from remote config by key and holds a fixed list of pipe-joined activity
 * pairs.
 */
package ads2

import android.app.Application
import app.text.crypto.RemoteConfig

object AbTestConfig {


    val abTestReader = AbTestReader()

    class AbTestReader {

        fun fetchAbTest(application: Application, key: String): String =
            RemoteConfig.getRemoteConfigABTest(key, "")
    }

    val activityPairs = listOf(
        "SplashActivity|ChooseLanguageActivity",
        "SplashFull|LanguageNative"
    )
}
