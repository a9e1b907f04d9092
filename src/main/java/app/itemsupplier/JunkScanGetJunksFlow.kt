package app.itemsupplier

import android.content.Context
import android.graphics.drawable.Drawable
import app.MainApplication
import app.cache.AppCacheBean
import app.device.getDrawable
import app.junk.ResidualJunk
import app.listing.AppItem
import app.listing.CheckableItem
import app.listing.SelectionList
import app.listing.SimpleItem
import ad.data.AdJunk
import scan.ApkJunk
import scan.BundleJunk
import scan.CacheJunk
import scan.ServiceJunk
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Maps one scan entry to the list it belongs in plus its row item; an entry of any other type, or
 * null, emits nothing.
 */
class JunkScanGetJunksFlow(private val model: JunkScanner) {

	suspend operator fun invoke(entry: Any?): Flow<Pair<SelectionList, AppItem>> = flow {
		// Throws if the collector is already cancelled, so no package lookups run for a dropped
		// collection.
		coroutineContext.ensureActive()
		if (entry is AppCacheBean) {
			// App caches are handed to the model along with this collector, so the model decides
			// what gets emitted for them.
			model.onAppCache(entry, this)
		} else if (entry is ApkJunk) {
			val item = CheckableItem(entry.name)
			// Stays unchecked when the archive cannot be parsed.
			item.checked = false
			val appContext: Context = MainApplication.appContext
			val path = entry.path
			val packageManager = appContext.packageManager
			// Null when the archive cannot be parsed or the lookup throws; such entries get the
			// fixed icon instead.
			val packageName: String? = try {
				packageManager.getPackageArchiveInfo(path, 1)?.packageName
			} catch (e: Exception) {
				e.printStackTrace()
				null
			}
			val context = model.context
			if (packageName != null) {
				val appContext2: Context = MainApplication.appContext
				val archivePath = entry.path
				val packageManager2 = appContext2.packageManager
				// Stays null if loading fails, leaving the item without an icon.
				var icon: Drawable? = null
				try {
					packageManager2.getPackageArchiveInfo(archivePath, 1)?.applicationInfo?.let { info ->
						// The icon of an archive only loads once its source paths point at the file
						info.sourceDir = archivePath
						info.publicSourceDir = archivePath
						icon = info.loadIcon(packageManager2)
					}
				} catch (e: Exception) {
					e.printStackTrace()
				}
				item.icon = icon
				// APKs whose app is already installed start checked
				var installed = true
				try {
					// Throws when the package is not installed, which clears the flag.
					context.packageManager.getApplicationInfo(packageName, 0)
				} catch (e: Exception) {
					e.printStackTrace()
					installed = false
				}
				item.checked = installed
			} else {
				item.icon = getDrawable(2131362386, context)
			}

			item.summary = entry.path
			item.size = entry.size
			// State mirrors checked: 1 when checked, 0 otherwise.
			item.state = if (item.checked) 1 else 0
			emit(Pair(model.selectedSize, item))
		} else if (entry is BundleJunk) {
			val path = entry.path
			val item = SimpleItem(path)
			item.summary = path
			item.size = entry.size
			item.icon = getDrawable(2131362396, model.context)
			item.isEnabled = true
			emit(Pair(model.detailJunk, item))
		} else if (entry is ServiceJunk) {
			val item = SimpleItem(entry.name)
			item.summary = entry.path
			item.size = entry.size
			item.icon = getDrawable(2131362396, model.context)
			item.isEnabled = true
			emit(Pair(model.detailJunk, item))
		} else if (entry is CacheJunk) {
			val item = SimpleItem(entry.name)
			item.isEnabled = true
			item.size = entry.size
			item.icon = getDrawable(2131362396, model.context)
			item.summary = entry.path
			emit(Pair(model.detailJunk, item))
		} else if (entry is ResidualJunk) {
			val item = SimpleItem(entry.packageName)
			item.summary = entry.appName
			item.size = entry.size
			item.icon = getDrawable(2131362396, model.context)
			item.isEnabled = true
			emit(Pair(model.locked, item))
		} else if (entry is AdJunk) {
			val item = SimpleItem(entry.name)
			item.icon = getDrawable(2131362396, model.context)
			item.size = entry.size
			item.summary = entry.path
			item.isEnabled = true
			emit(Pair(model.mode, item))
		}
	}
}
