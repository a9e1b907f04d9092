/*
 * Runs one of several background jobs chosen by taskType, casting target and extra to what that
 * job expects, so a wrong pairing fails with ClassCastException. Type 0 plays an alarm sound from
 * the assets through the adapter's shared MediaPlayer, wiring the Sound* listeners that start,
 * release or clear that player. Type 2 deletes the chosen apps' rows from the lock database, then
 * posts true to the view model's loading LiveData. Type 3 stores a browser history entry and trims
 * the table; any other taskType does nothing.
 */
package app.dispatch

import android.content.Context
import android.database.sqlite.SQLiteFullException
import android.media.MediaPlayer
import app.MainApplication
import app.db.entity.AppInfo
import app.util.ProtoFactory
import com.talvelor.applock.hidenotification.vm.HideNotificationSelectViewModel
import com.talvelor.applock.intruder.adapter.UnlockLimitsRvAdapter
import com.talvelor.bases.database.db.LockDatabase
import com.talvelor.browser.database.db.BrowserDatabase
import model.HistoryItem
import java.lang.ref.WeakReference

class IntruderTaskRunnable(
    val taskType: Int,
    val target: Any?,
    val extra: Any?
) : Runnable {
    
    override fun run() {
        when (taskType) {
            0 -> {
                // Plays the selected intruder alarm sound from the assets
                val rvAdapter = target as UnlockLimitsRvAdapter
                val activityRef = extra as WeakReference<*>
                // The adapter's player is released once before the lock and again inside it, so
                // whatever player is set at that moment is discarded before the new one replaces
                // it.
                rvAdapter.releaseMediaPlayer()
                val selectedSound = ProtoFactory.getInt("intruder_sound_alert_index", 0)
                // The adapter's lock serializes player replacement; the listeners compare the
                // player they get against adapter.mediaPlayer, so a player replaced meanwhile is
                // released rather than started.
                synchronized(rvAdapter.lock) {
                    try {
                        rvAdapter.mediaPlayer?.release()
                        rvAdapter.mediaPlayer = MediaPlayer()
                        // The stored index picks the file: index 2 loads warn_alarm2.mp3, and the
                        // default 0 loads warn_alarm0.mp3.
                        val assetPath = "warn_alarm${selectedSound}.mp3"
                        val assetFd = MainApplication.appContext.assets.openFd(assetPath)
                        rvAdapter.mediaPlayer?.setDataSource(
                            assetFd.fileDescriptor, 
                            assetFd.startOffset, 
                            assetFd.length
                        )
                        rvAdapter.mediaPlayer?.setOnCompletionListener(
                            SoundCompletionListener(rvAdapter, activityRef)
                        )
                        rvAdapter.mediaPlayer?.setOnPreparedListener(
                            SoundPreparedListener(rvAdapter)
                        )
                        rvAdapter.mediaPlayer?.setOnErrorListener(
                            SoundErrorListener(rvAdapter)
                        )
                        // prepareAsync returns at once; playback starts later in
                        // SoundPreparedListener, and only if this player is still the adapter's
                        // current one.
                        rvAdapter.mediaPlayer?.prepareAsync()
                    } catch (e: Exception) {
                        // A missing asset or any setup failure leaves mediaPlayer null, so later
                        // identity checks find no current player.
                        e.printStackTrace()
                        rvAdapter.mediaPlayer?.release()
                        rvAdapter.mediaPlayer = null
                    }
                    Unit
                }
            }
            2 -> {
                val context = MainApplication.appContext
                @Suppress("UNCHECKED_CAST")
                val selectedApps = target as ArrayList<AppInfo>
                // Sized to the selection; an empty list passes an empty name list to deleteApps.
                val packageNames = ArrayList<String>(selectedApps.size)
                for (appInfo in selectedApps) {
                    packageNames.add(appInfo.packageName)
                }
                try {
                    LockDatabase.getInstance(context).lockStateDao().deleteApps(packageNames)
                } catch (e: SQLiteFullException) {
                    e.printStackTrace()
                }
                val viewModel = extra as HideNotificationSelectViewModel
                // postValue can be called from any thread and delivers the value to observers on
                // the main thread.
                viewModel.loadingLiveData.postValue(true)
            }
            3 -> {
                val context = target as Context
                val historyItem = extra as HistoryItem
                BrowserDatabase.getInstance(context).getHistoryDao().insert(historyItem)
                // deleteOldest() is only called once the row count exceeds 100, and the count is checked
                // after every insert.
                if (BrowserDatabase.getInstance(context).getHistoryDao().count() > 100) {
                    // Example: 100 rows before the insert become 101, the count exceeds 100, so
                    // deleteOldest runs once.
                    BrowserDatabase.getInstance(context).getHistoryDao().deleteOldest()
                }
            }
        }
    }
}
