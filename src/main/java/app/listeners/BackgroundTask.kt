/*
 * A Runnable whose work is chosen by id. With id 0 it sets up how the junk-removal screen's list
 * and content collapse as the user scrolls. With id 1 it cancels a scheduled future. With any
 * other id it reads the saved browser tabs from SAVED_TABS.parcel in filesDir, deletes that file
 * and posts the restored tabs to the main thread. The owner must match the type its branch casts
 * to, or run throws ClassCastException.
 */
package app.listeners

import android.os.BaseBundle
import android.os.Bundle
import android.os.Parcel
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.talvelor.bases.global.behavior.CardStackBehavior
import com.talvelor.browser.home.vm.PrivacyBrowserViewModel
import com.talvelor.clean.R
import com.talvelor.clean.removejunk.RemoveJunkActivity
import com.talvelor.clean.removejunk.behavior.RemoveJunkScanBehavior
import app.MainApplication
import app.util4.ResourceUtil
import app.util6.NavBarUtils
import app.util6.ThreadUtils
import browser.ArrayAddRunnable
import java.io.File
import java.io.FileInputStream
import java.util.ArrayList
import java.util.concurrent.ScheduledFuture

class BackgroundTask(private val owner: Any, private val id: Int) : Runnable {
    override fun run() {
        // The id chosen at construction fixes which owner type is cast below; a mismatched pair
        // only fails here, not when the task is built.
        when (id) {
            0 -> {
                val activity = owner as RemoveJunkActivity
                val statusBarHeight = NavBarUtils.getStatusBarHeight(activity)

                // Both top offsets add the status bar height, but bottomMax does not; e.g. a 168px
                // dimension with a 72px status bar gives 240.
                val topMinWithToolbar = ResourceUtil.getDimensionPixelSize(
                    R.dimen.material_design_list_page_toolbar_top_min_size) +
                            statusBarHeight

                val topMin = ResourceUtil.getDimensionPixelSize(
                    R.dimen.material_design_list_page_top_min_size
                ) + statusBarHeight

                val bottomMax = ResourceUtil.getDimensionPixelSize(R.dimen.material_design_list_page_top_max_size)

                (activity.mViewBinding.recyclerView.layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
                    behavior = CardStackBehavior(
                        topMinWithToolbar,
                        topMin
                    )
                    // Assigning layoutParams back requests a new layout so the new behavior is
                    // used; a non-Coordinator params object skips this block through as?.
                    activity.mViewBinding.recyclerView.layoutParams = this
                }

                (activity.mViewBinding.contentLayout.layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
                    // CollapseOffsetAnimator takes topMin before topMinWithToolbar, the reverse of
                    // CardStackBehavior, and is cast to the (CoordinatorLayout, View, View) ->
                    // Unit type that RemoveJunkScanBehavior takes.
                    behavior = RemoveJunkScanBehavior(
                        CollapseOffsetAnimator(
                            topMin,
                            topMinWithToolbar,
                            activity,
                            bottomMax
                        ) as (CoordinatorLayout, View, View) -> Unit
                    )
                    activity.mViewBinding.contentLayout.layoutParams = this
                }
            }
            // cancel(true) also interrupts the future's task if it is already running.
            1 -> (owner as ScheduledFuture<*>).cancel(true)
            else -> {
                val context = MainApplication.appContext

                // read the saved tabs
                val coldRestartFile = File(context.filesDir, "SAVED_TABS.parcel")
                // Declared outside the try, so the null check below can tell whether the read
                // succeeded.
                var onStartUpBundleLocal: Bundle? = null
                // Kept outside the try so every catch branch can close it.
                var stream: FileInputStream? = null
                try {
                    stream = FileInputStream(coldRestartFile)
                    val parcel = Parcel.obtain()
                    // The whole file is read into a single array sized from the channel.
                    val size = stream.channel.size().toInt()
                    val dataBytes = ByteArray(size)
                    stream.read(dataBytes, 0, size)
                    parcel.unmarshall(dataBytes, 0, size)
                    // unmarshall leaves the parcel's position at the end of the data, so it must
                    // be rewound before readBundle.
                    parcel.setDataPosition(0)
                    // A null bundle throws here and is handled by the Exception branch, which
                    // deletes the file.
                    onStartUpBundleLocal = parcel.readBundle(ClassLoader.getSystemClassLoader())!!
                    onStartUpBundleLocal.putAll(onStartUpBundleLocal)
                    parcel.recycle()
                    // The file is deleted after a successful read, so saved tabs are restored only
                    // once.
                    coldRestartFile.delete()
                    try {
                        stream.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } catch (e: Exception) {
                    // On any read failure the file is still deleted, so a bad parcel is not read
                    // again on the next start; the bundle stays null.
                    e.printStackTrace()
                    coldRestartFile.delete()
                    if (stream != null) {
                        try {
                            stream.close()
                        } catch (e2: Exception) {
                            e2.printStackTrace()
                        }
                    }
                } catch (e: Throwable) {
                    // Non-Exception throwables still delete the file and close the stream before
                    // being rethrown.
                    coldRestartFile.delete()
                    if (stream != null) {
                        try {
                            stream.close()
                        } catch (e2: Exception) {
                            e2.printStackTrace()
                        }
                    }
                    throw e
                }


                // Only logged; restoring goes on with an empty tab list and currentTab -1.
                if (onStartUpBundleLocal == null) {
                    Log.e("Utils", "Unable to read bundle from storage")
                }
                // Stays -1 when the bundle has no "current" key.
                var currentTab = -1
                val webTabs: MutableList<BaseBundle?> = ArrayList()
                if (onStartUpBundleLocal != null) {
                    for (key in onStartUpBundleLocal.keySet().orEmpty()) {
                        // Only "WebView_" entries with a non-empty web_url become tabs, in keySet
                        // iteration order.
                        if (key.startsWith("WebView_")) {
                            val webBundle = onStartUpBundleLocal.getBundle(key)
                            if (webBundle != null && !TextUtils.isEmpty(
                                    webBundle.getString(
                                        "web_url",
                                        ""
                                    )
                                )
                            ) webTabs.add(webBundle)
                        } else if (key == "current") {
                            currentTab = onStartUpBundleLocal.getInt(key)
                        }
                    }
                }


                val sw = MainApplication.appContext
                val toSave = File(sw.filesDir, "SAVED_TABS.parcel")
                // Makes sure no saved-tabs file is left in filesDir before the tabs are passed on.
                if (toSave.exists()) {
                    toSave.delete()
                }


                // The tab list, which may be empty, and the index go to ArrayAddRunnable, run on
                // the main thread; here owner must be a PrivacyBrowserViewModel.
                val addTabsRunnable = ArrayAddRunnable(webTabs, currentTab, owner as PrivacyBrowserViewModel, 0)
                ThreadUtils.runOnMainThread(addTabsRunnable)
            }
        }
    }
}
