package browser

import android.os.BaseBundle
import com.talvelor.browser.home.vm.PrivacyBrowserViewModel

/**
 * Reopens the tabs saved at the browser's last exit, on the main thread: one tab a saved page (its
 * "web_url"), in the saved order, then the tab that was current. kind 0 is the only kind.
 */
class ArrayAddRunnable(
    private val savedTabs: List<BaseBundle?>,
    private val currentTab: Int,
    private val viewModel: PrivacyBrowserViewModel,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : Runnable {
    override fun run() {
        for (tab in savedTabs) {
            viewModel.addTab(tab?.getString("web_url"), false)
        }
        viewModel.switchToTab(currentTab)
    }
}
