package screen

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat

/** For screens that fit the system bars themselves: content is drawn under clear system bars. */
object WindowSetup {
    @JvmStatic
    fun setup(activity: Activity) {
        val window = activity.window
        WindowCompat.setDecorFitsSystemWindows(window, false)
        @Suppress("DEPRECATION")
        window.statusBarColor = Color.TRANSPARENT
        @Suppress("DEPRECATION")
        window.navigationBarColor = Color.TRANSPARENT
    }
}
