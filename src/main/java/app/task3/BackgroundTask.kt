/*
 * Runs one of two jobs picked by kind, and reads its three untyped arguments through casts that
 * must match that kind. Kind 0 adds tabs to a PrivacyBrowserViewModel and publishes the tab count,
 * then the tab list paired with a selected index. Any other kind wraps a Runnable with its
 * TaskDispatcher.Callback and submits it to the executor of an ItemNode.
 */
package app.task3

import android.os.Bundle
import background.ItemNode
import background.TaskDispatcher
import app.bridge.BrowserTabFragment
import com.talvelor.browser.home.vm.PrivacyBrowserViewModel
import kotlin.Pair as Pair2
import dispatch.DispatchRunnable
import kotlin.jvm.internal.Ref

/**
 * What first, second and third hold depends on kind, and run casts them without checks, so
 * mismatched arguments throw ClassCastException only when the task runs.
 */
class BackgroundTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // Rebuilds the browser tabs from the saved bundles, or opens a blank tab when there are none
                val paramsList = first as ArrayList<Bundle>
                val viewModel = third as PrivacyBrowserViewModel
                val idxRef = second as Ref.IntRef

                if (paramsList.isNotEmpty()) {
                    for (params in paramsList) {
                        val isLauncher = viewModel.fromLauncher
                        val fragment = BrowserTabFragment()
                        val args = Bundle()
                        args.putBundle("params_bundle", params)
                        args.putBoolean("params_from_launcher", isLauncher)
                        // Each fragment gets its own args bundle holding the saved params and the
                        // launcher flag, and each is stamped with the current time in
                        // lastAccessTimes when it is added.
                        fragment.O(args)
                        viewModel.tabs.add(fragment)
                        viewModel.lastAccessTimes.put(fragment, System.currentTimeMillis())
                    }
                    // Keep the selected index inside the tab list
                    if (idxRef.element < 0 || idxRef.element >= viewModel.tabs.size) {
                        // Example: with 3 tabs and a saved index of 5 or -1, the index becomes 2,
                        // the last tab; at least one tab was just added, so the result is never
                        // negative.
                        idxRef.element = viewModel.tabs.size - 1
                    }
                    val tabs = viewModel.tabs
                    viewModel.tabCount.setValue(tabs.size)
                    val tabPair = Pair2(tabs, idxRef.element)
                    viewModel.tabPair.setValue(tabPair)
                } else {
                    // With no saved bundles, no clamping or publishing happens here; the blank tab
                    // goes through addTab instead.
                    viewModel.addTab("about:blank", true)
                }
            }

            else -> {
                // Hands the task and its callback to the executor
                val pool = first as ItemNode
                val task = second as Runnable
                val callback = third as TaskDispatcher.Callback

                val wrapper = DispatchRunnable(3, task, callback)
                pool.executor.execute(wrapper)
            }
        }
    }
}
