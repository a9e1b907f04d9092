/*
 * Sends a theme-list analytics event whenever a color tab page becomes selected, with one event
 * name for page 0 and another for every other page. Setting `skipNext` suppresses exactly one
 * report.
 */
package app.ui.listener2

import androidx.viewpager2.widget.ViewPager2
import app.analytics2.LockReporter

// 颜色主题页切换 tab 时上报；skipNext 为 true 时跳过一次上报
class ColorTabPageListener : ViewPager2.OnPageChangeCallback() {
    var skipNext: Boolean = false

    override fun onPageSelected(position: Int) {
        if (skipNext) {
            // Reset on use, so only the next selection is skipped.
            skipNext = false
        } else if (position == 0) {
            LockReporter.sendEvent("theme_list", "theme_list_color_tab_click" + "_primary")
        } else {
            LockReporter.sendEvent("theme_list", "theme_list_color_tab_click" + "_gradient")
        }
    }
}
