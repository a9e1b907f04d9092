package app.device

import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager
import java.lang.reflect.InvocationTargetException

/**
 * Returns the storage volume paths.
 * Below API 30 only the primary external storage directory is returned; otherwise the paths
 * come from StorageManager.getVolumePaths through reflection, or an empty list if that fails.
 */
fun getStorageVolumePaths(context: Context): List<String> {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        return listOf(Environment.getExternalStorageDirectory().absolutePath)
    }

    val storageManager = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
    var paths: List<String> = mutableListOf()
    try {
        val method = StorageManager::class.java.getMethod("getVolumePaths")
        method.isAccessible = true
        val result = method.invoke(storageManager) as Array<String>
        paths = listOf(*result)
    } catch (e: NoSuchMethodException) {
        e.printStackTrace()
    } catch (e: IllegalAccessException) {
        e.printStackTrace()
    } catch (e: InvocationTargetException) {
        e.printStackTrace()
    }
    return paths
}
