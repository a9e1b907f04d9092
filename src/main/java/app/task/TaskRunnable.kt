/*
 * Runs one of two jobs chosen by type. Type 0 treats target as a BaseAdView, calls zzf on its
 * manager's i handle, logs a RemoteException and reports an IllegalStateException under the
 * BaseAdView.pause tag. Any other type treats target as a vg.e_2 runner and takes tasks from it
 * until none remain, timing each one when FINE logging is on. A failing task first passes this
 * runnable to the runner's a.a, and then the error is rethrown.
 */
package app.task

import android.os.RemoteException
import com.google.android.gms.ads.BaseAdView
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.internal.ads.zzbyp
import java.util.logging.Level

class TaskRunnable(val target: Any, val type: Int): Runnable {
    override fun run() {
        when (type) {
            0 -> {
                // For type 0, a target of any other class throws ClassCastException here.
                val adView = target as BaseAdView
                try {
                    val adManager = adView.a
                    try {
                        adManager.i?.zzf()
                    } catch (e: RemoteException) {
                        zzo.g("#007 Could not call remote method.", e)
                    }
                } catch (e: IllegalStateException) {
                    zzbyp.zza(adView.getContext()).zzh(e, "BaseAdView.pause");
                }
            }
            else -> {
                while (true) {
                    val taskRunner = target as vg.e_2
                    // The runner's lock is held only while c() picks a task. A null result returns
                    // from run(), which is the loop's only normal exit.
                    val task = synchronized(taskRunner) { taskRunner.c() } ?: return
                    val taskRun = task.c!!
                    var logElapsed = -1L
                    // The logging level is checked once per task, so one task's start and end
                    // messages always match.
                    val loggingEnabled = vg.e_2.j.isLoggable(Level.FINE)
                    if (loggingEnabled) {
                        logElapsed = System.nanoTime()
                        vg.b_2.a(task, taskRun, "starting")
                    }
                    try {
                        // The task itself runs outside the runner's lock.
                        vg.e_2.a(taskRunner, task)
                    } catch (th: Throwable) {
                        // Hands this runnable back to the backend before the failure propagates.
                        val failure = try {
                            taskRunner.a.a(this)
                            th
                        } catch (bad: Throwable) {
                            // If a.a also throws, that newer throwable is rethrown in place of the
                            // task's original failure.
                            bad
                        }
                        if (loggingEnabled) {
                            vg.b_2.a(task, taskRun, "failed a run in " + vg.b_2.b(System.nanoTime() - logElapsed))
                        }
                        throw failure
                    }
                    if (loggingEnabled) {
                        vg.b_2.a(task, taskRun, "finished run in " + vg.b_2.b(System.nanoTime() - logElapsed))
                    }
                }
            }
        }
    }
}
