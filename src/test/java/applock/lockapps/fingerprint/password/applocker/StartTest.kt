package applock.lockapps.fingerprint.password.applocker

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The program's start as the system makes it: AppApplication, then the launcher's SplashActivity. Prints the screen reached. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun startReachesAScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val next = shadowOf(splash.application).nextStartedActivity
        println("screen: " + splash.javaClass.name + (if (next != null) " -> " + next.component?.className else ""))
        println("texts: " + texts(splash.window.decorView))
        assertNotNull(splash.window.decorView)
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
