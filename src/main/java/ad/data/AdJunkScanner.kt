/*
 * Holds the shared state for resolvePath: a cache from code to relative path, the set of folders
 * already listed, and the storage volume roots to search. The roots are filled once, on first
 * access. getJunks clears the cache and the visited set before each scan.
 */
package ad.data

import app.MainApplication
import app.device.getStorageVolumePaths

internal object AdJunkScanner {
    val pathCache = HashMap<String, String>()
    val visited = HashSet<String>()
    val searchDirs = ArrayList<String>()

    init {
        searchDirs.addAll(getStorageVolumePaths(MainApplication.appContext))
    }

    fun resolvePath(pathCode: String): String? {
        return ad.data.resolvePath(pathCode, pathCache, visited, searchDirs)
    }
}
