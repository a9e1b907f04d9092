package app.device

import android.os.Environment
import android.os.StatFs

/**
 * Get the available external storage space in bytes
 * @return the number of available bytes, or 0 when external storage is not mounted
 */
@JvmName("getAvailableStorageBytes")
fun getAvailableStorageBytes(): Long {
    val result: Long
    val state = Environment.getExternalStorageState()
    result = if (Environment.MEDIA_MOUNTED.equals(state, ignoreCase = true)) {
        val path = Environment.getExternalStorageDirectory().toString()
        val stat = StatFs(path)
        stat.availableBlocks.toLong() * stat.blockSize
    } else {
        0L
    }
    return result
}
