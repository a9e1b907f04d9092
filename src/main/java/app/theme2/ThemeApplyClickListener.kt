/*
 * The apply button handler for a theme preview page. It logs an analytics event, asks the
 * adapter's clickCallback to apply state at position, and swaps header for iconView when that call
 * returns true.
 */
package app.theme2

import android.view.View
import androidx.core.view.isVisible
import app.analytics2.LockReporter
import app.db.entity.ThemeLockItem
import com.talvelor.applock.databinding.LockItemLockThemeTopBinding
import com.talvelor.applock.theme.adapter.ThemeDetailVpAdapter
import listeners.DebounceClickListener

class ThemeApplyClickListener(
    private val position: Int,
    private val binding: LockItemLockThemeTopBinding,
    private val adapter: ThemeDetailVpAdapter,
    private val state: ThemeLockItem
) : DebounceClickListener() {
    override fun mFilterClick(v: View) {
        // The event is logged before the callback runs, so it is sent even when the callback
        // returns false.
        LockReporter.sendEvent("theme_preview", "theme_preview_apply_click")
        val result = adapter.clickCallback.invoke(state, position)

        if (result) {
            binding.header.isVisible = false
            binding.iconView.isVisible = true
        }
    }
}
