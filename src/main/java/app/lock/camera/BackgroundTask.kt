package app.lock.camera

import android.app.Activity
import androidx.work.ListenableWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.background2.DispatchTask
import app.core.AsyncTaskHolder
import ads2.AdManager
import com.inmobi.media.gi
import com.talvelor.browser.home.dialog.DownloadDialog
import constraints.ConstraintsTracker
import futures.CancellableFuture
import worklog.WorkLog
import workruntime.WorkRuntime
import worktags.WorkerTags

/**
 * kind picks the action; any kind above 3 treats target as a DownloadDialog.
 */
class BackgroundTask(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as CameraStateUpdater).update()
            1 -> {
                val holder = (target as AsyncTaskHolder.StateCallback).holder
                // Opens only from PENDING_OPEN or OPENING_WITH_ERROR; every other state returns
                // without acting.
                if (holder.state != AsyncTaskHolder.State.PENDING_OPEN && holder.state != AsyncTaskHolder.State.OPENING_WITH_ERROR) return
                holder.tryOpen(false)
            }
            2 -> {
                val worker = target as ConstraintTrackingWorker
                // A cancelled worker is never delegated.
                if (worker.future.value is CancellableFuture.Cancelled) return
                val logger = WorkLog.get()
                val className = worker.inputData.b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                // A missing or empty class name ends in Failure, not Retry.
                if (className == null || className.isEmpty()) {
                    logger.debug(WorkerTags.TAG, "No worker to delegate to.")
                    worker.future.set(ListenableWorker.Result.Failure())
                    return
                }
                val delegate = worker.workerFactory.a(worker.applicationContext, className, worker.e)
                // Stored before the null check, so the field is set even when creation fails.
                worker.delegate = delegate
                if (delegate == null) {
                    worker.future.set(ListenableWorker.Result.Failure())
                    return
                }
                val workManager = WorkRuntime.getInstance(worker.applicationContext)
                val dao = workManager.database.workSpecDao()
                val workSpec = dao.getWorkSpec(worker.id.toString())
                if (workSpec == null) {
                    worker.future.set(ListenableWorker.Result.Failure())
                    return
                }
                val tracker = ConstraintsTracker(workManager.trackers, worker)
                tracker.replace(listOf(workSpec))
                // Unmet constraints end in Retry rather than Failure.
                if (!tracker.allConstraintsMet(worker.id.toString())) {
                    worker.future.set(ListenableWorker.Result.Retry())
                    return
                }
                try {
                    val delegateFuture = worker.delegate!!.startWork()
                    // The delegate's result is handled by DispatchTask on the worker's background
                    // executor.
                    delegateFuture.addListener(DispatchTask(2, worker, delegateFuture), worker.backgroundExecutor)
                } catch (th: Throwable) {
                    // Retry when constraints became unmet meanwhile, otherwise fail
                    synchronized(worker.f) {
                        if (worker.g) {
                            worker.future.set(ListenableWorker.Result.Retry())
                        } else {
                            worker.future.set(ListenableWorker.Result.Failure())
                        }
                    }
                }
            }
            3 -> gi.a(target as gi)
            else -> {
                // A non-Activity context skips the ad load.
                val activity = (target as DownloadDialog).context as? Activity ?: return
                AdManager.loadCleanAd(activity)
            }
        }
    }
}
