package app.clean.other

import adimage.MapValueLookup
import android.graphics.Bitmap
import android.widget.ImageView
import app.media.ProgressEvent
import com.talvelor.clean.other.OtherFileDealActivity
import com.talvelor.clean.removejunk.CleanCompletedActivity

/**
 * Kind 0 (activity, ProgressEvent): the removal finished; opens the cleaner's result page (type 4
 * large files, 5 screenshots) with the removed size and count, then closes the screen.
 * Kind 1 (MapValueLookup, Bitmap): puts a downloaded ad image into the holder's ImageView.
 */
class OtherFileDealRunnable(private val kind: Int, private val target: Any, private val value: Any) : Runnable {
    override fun run() {
        if (kind == 0) {
            val activity = target as OtherFileDealActivity
            if (activity.isFinishing || activity.isDestroyed) return
            val progress = value as ProgressEvent
            // The summary still holds the selection that was deleted (selected bytes).
            val size = activity.mViewModel.summaryLiveData.value?.lastAttemptTime?.toLong() ?: 0L
            CleanCompletedActivity.Launcher.start(
                activity, if (activity.mViewModel.isLargeFileMode) 4 else 5, size, progress.total, activity.fromThirdParty
            )
            activity.finish()
        } else {
            ((target as MapValueLookup).source as? ImageView)?.setImageBitmap(value as Bitmap)
        }
    }
}
