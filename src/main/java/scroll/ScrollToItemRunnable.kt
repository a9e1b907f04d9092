package scroll

import androidx.recyclerview.widget.RecyclerView
import com.talvelor.setting.settings.SettingActivity
import kotlin.jvm.internal.Ref

/**
 * Scrolls a settings group's list to the found row, then, once the scroll has settled, blinks that
 * row and hands the blink to callback so the screen can stop it on the next tap.
 */
class ScrollToItemRunnable(
    private val recyclerView: RecyclerView,
    private val position: Ref.IntRef,
    private val callback: ((SettingActivity.PressFeedbackRunnable) -> Unit)?,
) : Runnable {
    override fun run() {
        val target = position.element
        recyclerView.smoothScrollToPosition(target)
        recyclerView.postDelayed({
            val view = recyclerView.layoutManager?.findViewByPosition(target) ?: return@postDelayed
            val blink = SettingActivity.PressFeedbackRunnable(view)
            callback?.invoke(blink)
            view.post(blink)
        }, 500L)
    }
}
