/*
 * Click handler that, when mFilterClick runs, passes its stored millis value to the edit adapter's
 * listener.
 */
package app.ui.time

import android.view.View
import com.talvelor.applock.customlock.adapter.CustomUnlockTimeEditRvAdapter
import listeners.DebounceClickListener

class EditTimeClickListener(
    val adapter: CustomUnlockTimeEditRvAdapter,
    val millis: Int
) : DebounceClickListener() {
    override fun mFilterClick(view: View?) {
        adapter.listener.invoke(millis)
    }
}
