package app.itemsupplier

import android.content.Context
import android.graphics.drawable.Drawable
import app.MainApplication
import app.device.getDrawable
import app.listing.ListItem
import app.listing.SelectionList
import app.listing.SimpleItem
import junk.item.ApkFileJunk
import junk.item.EmptyFolderJunk
import junk.item.JunkItem
import junk.item.LogFileJunk
import junk.item.TempFileJunk

/**
 * Maps one scan entry to the list it belongs in plus its row item. Log, temp and empty-folder rows
 * start checked; an APK starts checked only when its app is already installed.
 */
class JunkScanGetJunksFlow(private val model: JunkScanner) {

	operator fun invoke(entry: JunkItem): Pair<SelectionList, ListItem> {
		val item = SimpleItem(entry.name)
		item.summary = entry.path
		item.size = entry.size
		item.state = true
		item.icon = getDrawable(2131362396, MainApplication.appContext)
		val group = when (entry) {
			is ApkFileJunk -> {
				apkRow(entry, item)
				model.apkFiles
			}
			is LogFileJunk -> model.logFiles
			is TempFileJunk -> model.tempFiles
			is EmptyFolderJunk -> model.emptyFolders
			else -> model.tempFiles
		}
		return Pair(group, item)
	}

	private fun apkRow(entry: ApkFileJunk, item: SimpleItem) {
		val appContext: Context = MainApplication.appContext
		val packageManager = appContext.packageManager
		// Null when the archive cannot be parsed or the lookup throws; such entries get the
		// fixed icon instead.
		val info = try {
			packageManager.getPackageArchiveInfo(entry.path, 1)
		} catch (e: Exception) {
			e.printStackTrace()
			null
		}
		val packageName = info?.packageName
		if (packageName == null) {
			// Stays unchecked when the archive cannot be parsed.
			item.state = false
			item.icon = getDrawable(2131362386, appContext)
			return
		}
		var icon: Drawable? = null
		try {
			info.applicationInfo?.let { app ->
				// The icon of an archive only loads once its source paths point at the file
				app.sourceDir = entry.path
				app.publicSourceDir = entry.path
				icon = app.loadIcon(packageManager)
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
		item.icon = icon
		// APKs whose app is already installed start checked
		item.state = try {
			// Throws when the package is not installed, which clears the flag.
			packageManager.getApplicationInfo(packageName, 0)
			true
		} catch (e: Exception) {
			false
		}
	}
}
