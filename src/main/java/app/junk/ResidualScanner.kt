/*
 * Finds leftover folders of apps that are no longer installed and emits each one as a ResidualItem
 * into a flow. It first lists every first- and second-level entry on each storage volume, keyed by
 * an encoded form of its relative path. It then requires the bundled database "r" to be copied and
 * looks up which of those keys the database knows. Entries tied to any still-installed package are
 * dropped. The rest get their real path and size before being emitted, and one synthetic item
 * follows when JunkCacheData.fakeJunkFileSize is positive.
 */
package app.junk

import android.content.Context
import android.content.pm.PackageInfo
import app.R
import app.cache.PathHashUtil
import app.device.copyAssetDatabase
import app.device.getStorageVolumePaths
import app.device.scanLaunchableApps
import app.device.scannedApps
import app.locale.LocaleHelper
import app.scan.observers.SecurityScanBDispatcher
import java.io.File
import java.util.regex.Pattern
import mireria.JunkCacheData
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class ResidualScanner(private val appContext: Context) {

    suspend fun FlowCollector<ResidualItem>.getJunks() {
        val list: MutableMap<String, String>  = HashMap()
        for (volumePath in getStorageVolumePaths(appContext)) {
            try {
                val file = File(volumePath)
                if (!file.exists()) continue
                val children = file.list()
                if (children.isEmpty()) continue
                for (childIndex in children.indices) {
                    val childName = children[childIndex]
                    // Keys use the path relative to the volume, such as /DCIM or /DCIM/Camera. The
                    // same folder on two volumes therefore maps to one key, and the volume visited
                    // later supplies the absolute path.
                    list[PathHashUtil.encodePath("/$childName")] = "$volumePath/$childName"
                    val grandChildren = File("$volumePath/$childName").list()
                    // File.list returns null for plain files and unreadable entries, so those add
                    // only their own key.
                    if (grandChildren == null || grandChildren.isEmpty()) {
                        continue
                    }
                    for (grandChildIndex in grandChildren.indices) {
                        val grandChildName = grandChildren[grandChildIndex]
                        list[PathHashUtil.encodePath("/$childName/$grandChildName")] = "$volumePath/$childName/$grandChildName"
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Stops here if the collecting coroutine was cancelled, before the database copy and
        // queries.
        coroutineContext.ensureActive()
        // The class lock serialises the asset copy across concurrent scans. A false result ends
        // the whole scan without emitting anything, and scanVersionPref is set to the constant
        // only after a successful copy.
        synchronized(JunkSizeCalculator::class.java) {
            if (!copyAssetDatabase(appContext, "r", JunkCacheData.scanVersionPref ?: "", "6d8101752e56ac3bcf973e834f1f9248")) {
                return
            }
            JunkCacheData.scanVersionPref = "6d8101752e56ac3bcf973e834f1f9248"
        }

        val contextHolder = ContextHolder(appContext)
        val pathKeys = list.keys
        // All collected path keys go into one query, and each returned item carries its pathHash
        // and a comma-separated packageIndex.
        val residualItems = ResidualDatabase.getInstance(appContext.applicationContext).read(
            PackageNameQuery(
                pathKeys,
                contextHolder,
                LocaleHelper.getCurrentLocalLanguage()
            )
        )
        coroutineContext.ensureActive()
        val installedHashes = ArrayList<String>()
        try {
            val installedPackages: List<PackageInfo> = appContext.packageManager.getInstalledPackages(0)
            // A package manager listing with fewer than two entries is not used. The hashes then
            // come from scannedApps, and scanLaunchableApps is called first when that list is
            // empty.
            if (installedPackages.size < 2) {
                val scannedApps2 = scannedApps
                if (scannedApps2.isEmpty()) {
                    scanLaunchableApps(appContext)
                }
                val size = scannedApps2.size
                for (i in 0 until size) {
                    val packageName = scannedApps2[i].packageName!!
                    // Package names are hashed with md5Salted so they can be matched against the
                    // hashes stored in the database.
                    installedHashes.add(PathHashUtil.md5Salted(packageName))
                }
            } else {
                val size = installedPackages.size
                for (i in 0 until size) {
                    val packageName = installedPackages[i].packageName
                    installedHashes.add(PathHashUtil.md5Salted(packageName))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // With no hashes, the database is not queried and no item is filtered out. Otherwise the
        // ids returned are compared with each item's packageIndex entries.
        val read: List<Long> =
            if (installedHashes.isEmpty()) emptyList() else ResidualDatabase.getInstance(contextHolder.context)
                .read(SecurityScanBDispatcher(installedHashes, 1))
        val contextCompatItemList = read
        // Records path hashes already emitted, so two rows sharing one folder produce a single
        // item.
        val versionFetchTasks = HashSet<String>()
        itemLoop@ for (item in residualItems) {
            coroutineContext.ensureActive()

            val nativeCodesText: CharSequence = item.packageIndex

            // packageIndex is split on commas and empty pieces are dropped; for example, "12,,40"
            // gives 12 and 40, and a match of either one against the installed ids skips the item.
            val nameArray = nativeCodesText.split(Pattern.compile(","))

            val supportedAbisList = ArrayList<String>()
            var index = 0
            while (index < nameArray.size) {
                val s = nameArray[index]
                if (s.isNotEmpty()) {
                    supportedAbisList.add(s)
                }
                index++
            }
            if (supportedAbisList.isNotEmpty()) {
                var j = 0
                while (j < supportedAbisList.size) {
                    // the owning app is still installed, so this is not a residual
                    if (contextCompatItemList.contains(supportedAbisList[j].toLong())) {
                        continue@itemLoop
                    }
                    j++
                }
            }
            if (!versionFetchTasks.contains(item.pathHash)) {
                try {
                    versionFetchTasks.add(item.pathHash)
                    // The path comes from the map built at the start. If nothing exists there,
                    // size keeps its prior value and the item is still emitted.
                    item.path = list[item.pathHash]
                    val file = File(item.path!!)
                    if (file.exists()) {
                        item.size = JunkSizeCalculator.getDirectorySize(file)
                    }
                    emit(item)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // A positive fakeJunkFileSize adds one extra item with a fixed path and the history label,
        // after all real items. Its size is that stored value and is not measured from disk.
        if (JunkCacheData.fakeJunkFileSize > 0) {

            val residualItem = ResidualItem()
            residualItem.name = appContext.getString(R.string.browser_safe_desc_history)
            residualItem.size = JunkCacheData.fakeJunkFileSize
            residualItem.path = "/storage/emulated/0/.history/junk"

            emit(residualItem)
        }
    }
}
