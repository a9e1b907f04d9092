package app.applock.unlock

import android.content.Context
import android.database.sqlite.SQLiteFullException
import android.graphics.drawable.Drawable
import app.db.entity.LayoutConfig
import app.icon.loader.AppIconModel
import com.talvelor.applock.customlock.vm.CustomUnLockTimeViewModel
import com.talvelor.bases.database.db.CustomUnlockTimeDatabase

/**
 * Loads every stored custom unlock time for the list screen, each with the icons of its apps in
 * items (apps no longer installed have none), and posts them to timeListLiveData. A full database
 * gives an empty list.
 */
class UnlockAppsLoader(
    val context: Context,
    val viewModel: CustomUnLockTimeViewModel
) : Runnable {
    override fun run() {
        val list: MutableList<LayoutConfig> = try {
            CustomUnlockTimeDatabase.getInstance(context).customUnlockTimeDao().all
        } catch (e: SQLiteFullException) {
            e.printStackTrace()
            ArrayList()
        }
        for (config in list) {
            val icons = ArrayList<Drawable>()
            for (packageName in config.tags ?: emptyList()) {
                AppIconModel.loadIcon(packageName)?.let { icons.add(it) }
            }
            config.items = icons
        }
        viewModel.timeListLiveData.postValue(list)
    }
}
