/*
 * Runs one of four deferred jobs picked by kind, casting target and args to the types that kind
 * expects. Kind 0 forwards a pair's parts to a period-event dispatcher, 1 closes out the
 * similar-items screen, 2 passes a camera request to its handler, and any other value fulfils a
 * one-shot holder. A mismatched cast throws ClassCastException when run.
 */
package app.tasks2

import android.util.Pair
import app.lock.camera.CameraRequest
import app.media.ProgressEvent
import com.talvelor.clean.removejunk.CleanCompletedActivity
import com.talvelor.clean.similar.SimilarActivity
import com.talvelor.clean.similar.vm.SimilarViewModel
import components.Holder
import handlers.RequestHandler
import inject.Deferred
import inject.Provider
import source.MediaSource.MediaPeriodId

class DispatchRunnable(val kind: Int, val target: Any?, val args: Any?) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> (target as SourceRegistry.Host).outer.dispatcher.onPeriodEvent(
                (args as Pair<Int, MediaPeriodId>).first,
                (args as Pair<Int, MediaPeriodId>).second
            )
            1 -> {
                val similarActivity: SimilarActivity = target as SimilarActivity
                val event: ProgressEvent = args as ProgressEvent
                // Skips everything once the activity is finishing or destroyed, so no new screen
                // is launched from a dead one.
                if (!similarActivity.isDestroyed && !similarActivity.isFinishing) {
                    CleanCompletedActivity.Companion.start(similarActivity.thisActivity(), 3,
                        (similarActivity.viewModel as SimilarViewModel).totalSize, event.value,
                        similarActivity.fromThird
                    )
                    if (similarActivity.progressDialog != null && similarActivity.progressDialog?.isShowing == true) {
                        similarActivity.progressDialog?.dismiss()
                    }
                    similarActivity.finish()
                }
            }

            2 -> (target as RequestHandler).handle(args as CameraRequest)
            else -> {
                val holder = target as Holder
                val provider = args as Provider
                // Providing twice is rejected; otherwise the pending callback is taken and cleared
                // and the provider stored in one synchronized step.
                if (holder.state !== Holder.UNSET) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                var callback: Deferred.Callback? = null
                synchronized(holder) {
                    callback = holder.callback
                    holder.callback = null
                    holder.state = provider
                }

                // Deliver the state without holding the lock.
                callback!!.deliver(provider)
            }
        }
    }
}
