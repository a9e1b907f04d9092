package loader

import android.graphics.drawable.Drawable
import android.util.SparseArray
import app.db.entity.AppInfo
import app.lock2.AppNameComparator
import app.lock2.LockManager
import com.talvelor.applock.hideapp.main.HideAppMainActivity
import com.talvelor.applock.hideapp.main.vm.HideAppMainViewModel

/**
 * Lists the installed apps for the hide-apps screen from LockManager's in-memory list. While this app is the home app (enabled),
 * it posts the hidden apps and both tabs (0: apps shown, 1: apps hidden); otherwise it posts the
 * icons of the first apps for the set-up panel.
 */
class LoadAppsTask(
    private val viewModel: HideAppMainViewModel,
    private val enabled: Boolean,
    private val activity: HideAppMainActivity
) : Runnable {

    override fun run() {
        // The entries of the in-memory list that MediaSaveTask and the launcher bridge read, so a toggle
        // reaches them all; the first visit before any scan scans once. The copy is sorted, not the list.
        val manager = LockManager.getInstance()
        val all = ArrayList(manager.getAllApps() ?: manager.run { scanApps(activity); getAllApps() } ?: ArrayList())
        @Suppress("UNCHECKED_CAST")
        all.sortWith(AppNameComparator() as Comparator<in AppInfo>)
        val hidden = ArrayList(all.filter { it.isHidden() })
        if (enabled) {
            viewModel.apps.postValue(hidden)
            val groups = SparseArray<ArrayList<AppInfo>>(2)
            groups.put(0, ArrayList(all.filter { !it.isHidden() }))
            groups.put(1, hidden)
            viewModel.groupedApps.postValue(groups)
        } else {
            val icons = ArrayList<Drawable>()
            val pm = activity.packageManager
            for (app in all) {
                if (icons.size >= MAX_PANEL_ICONS) break
                runCatching { pm.getApplicationIcon(app.packageName) }.getOrNull()?.let { icons.add(it) }
            }
            viewModel.icons.postValue(icons)
        }
    }

    companion object {
        private const val MAX_PANEL_ICONS = 4
    }
}
