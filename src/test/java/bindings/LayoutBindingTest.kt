package bindings

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Every screen, dialog and list item inflates through its view binding, which finds each view it names by id and
 * casts it to its class: each binding that the build compiles must inflate its layout under the app's theme.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {
    @Test
    fun everyBindingInflatesItsLayout() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        activity.setTheme(activity.resources.getIdentifier("AppTheme", "style", activity.packageName))
        val inflater = LayoutInflater.from(activity)
        val classes = File("target/classes")
        val bindings = classes.walk()
            .filter { it.path.contains("/databinding/") && it.name.endsWith("Binding.class") }
            .map { it.relativeTo(classes).path.removeSuffix(".class").replace('/', '.') }
            .toList()
        val failures = bindings.mapNotNull { name ->
            try {
                Class.forName(name).getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    .invoke(null, inflater, FrameLayout(activity), false)
                null
            } catch (e: Throwable) {
                val cause = generateSequence(e) { it.cause }.last()
                "$name: ${cause.javaClass.simpleName}: ${cause.message}"
            }
        }
        println("${bindings.size} bindings inflated, ${failures.size} failed")
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }
}
