package app.common

import android.content.Context
import download.db.DownloadRecords
import app.download2.VideoTaskInfo
import app.download3.DownloadServiceHolder
import app.m3u8.CryptoUtils
import app.download3.SiteResolver
import app.sqlite.OpenHelper
import app.sqlite.OpenHelper.Configuration2
import app.sqlite.OpenHelper.Factory
import app.sqlite2.SqliteOpenHelper
import app.tasks3.Supplier
import com.google.android.gms.internal.measurement.zzoy
import com.google.android.gms.measurement.internal.zzfx
import functional.Transform
import plugins.PluginHooks
import text.regex.StringUtils

object DatabaseFactory : Factory, Transform, Supplier<Any?> {

    @JvmStatic
    fun <T : M2.m_2> databaseBuilder(context: Context, kclass: Class<T>, name: String?): M2.m_2.a_2<T> {
        if (StringUtils.isBlankText(name)) {
            throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
        } else {
            return M2.m_2.a_2<T>(context, kclass, name)
        }
    }

    override fun zza(): Any? {
        // reading the flag list makes sure its holder class is initialised
        zzfx.a
        return zzoy.zzav()
    }

    /**
     * Marks a retryable task for retry when its file and site qualify, then queues it.
     */
    @JvmStatic
    fun adjustPriority(context: Context?, mTask: VideoTaskInfo?) {
        if (context == null || mTask == null) {
            return
        }
        try {
            if (mTask.retryCount <= AppSettings.getRetryTimes(context) && mTask.retryCount != 10000 && mTask.retryCount != 1000 && AppSettings.isRetryFailedTaskSupported() && FileDeleteTask.accepts(
                    mTask.getFilePath(context)
                )
            ) {
                if (SiteResolver.isSupportedUrl(context, mTask.defaultReferUrl)) {
                    mTask.retryCount = 1000
                    DownloadRecords.getInstance().updateExtras(context, mTask)
                }
            }

        } catch (e: Exception) {
            ErrorLogger.log(e, e)
        }
        val priority = DownloadServiceHolder.Holder.instance
        val crypt = CryptoUtils.encrypt(mTask.jsonString, mTask.getFilePath(context))
        priority.enqueue(crypt)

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

    override fun apply(input: Any?): Any? {

        val error = input as Throwable
        PluginHooks.instance.getErrorHandler()!!
        return error
    }

    override fun create(configuration: Configuration2): OpenHelper {

        val name = configuration.name
        val callback = configuration.callback
        val context = configuration.context
        val useNoBackup = configuration.useNoBackup
        val allowDataLoss = configuration.allowDataLossOnRecovery
        return SqliteOpenHelper(context, name, callback, useNoBackup, allowDataLoss)

    }
}
