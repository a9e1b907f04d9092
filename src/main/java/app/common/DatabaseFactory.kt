package app.common

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import download.db.DownloadRecords
import app.download2.VideoTaskInfo
import com.liulishuo.filedownloader.FileDownloader
import app.m3u8.CryptoUtils
import app.download3.SiteResolver
import text.regex.StringUtils

object DatabaseFactory {

    @JvmStatic
    fun <T : RoomDatabase> databaseBuilder(context: Context, kclass: Class<T>, name: String?): RoomDatabase.Builder<T> {
        if (StringUtils.isBlankText(name)) {
            throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
        } else {
            return Room.databaseBuilder(context, kclass, name)
        }
    }

    /**
     * Marks a retryable task (retryCount 1000) when its file and site qualify, then pauses it in the
     * download engine.
     */
    @JvmStatic
    fun adjustPriority(context: Context?, mTask: VideoTaskInfo?) {
        if (context == null || mTask == null) {
            return
        }
        try {
            if (mTask.retryCount <= AppSettings.getRetryTimes(context) && mTask.retryCount != 10000 && mTask.retryCount != 1000 && AppSettings.isRetryFailedTaskSupported() && java.io.File(
                    mTask.getFilePath(context)
                ).exists()
            ) {
                if (SiteResolver.isSupportedUrl(context, mTask.defaultReferUrl)) {
                    mTask.retryCount = 1000
                    DownloadRecords.updateExtras(context, mTask)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // the download engine is FileDownloader: the running task is paused by its id
        val crypt = CryptoUtils.encrypt(mTask.jsonString, mTask.getFilePath(context))
        FileDownloader.getImpl().pause(crypt)

    }

    /**
     * Adds [right] to [left]: returns [right] alone, appends to an existing list,
     * or starts a new list holding both.
     */
    @JvmStatic
    fun appendValue(left: Any?, right: Any?): Any? {
        return when {
            left === null -> right
            left is ArrayList<*> -> {
                (left as ArrayList<Any?>).apply { add(right) }
            }

            else -> {
                ArrayList<Any?>(4).apply {
                    add(left)
                    add(right)
                }
            }
        }
    }
}
