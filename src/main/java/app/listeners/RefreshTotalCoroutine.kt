/*
 * Moves the junk-scan display forward as junkSize crosses size thresholds. Above 100 MB it fades
 * the first overlay while the second appears. Above 500 MB it hides the first overlay, resets the
 * second to full opacity and fades it while the third appears.
 */
package app.listeners

import android.animation.ValueAnimator
import android.view.View
import com.talvelor.clean.removejunk.RemoveJunkActivity

/**
 * progressStage records which stage has run, so each branch fires at most once. Both bounds are
 * exclusive, so exactly 524288000 bytes (500 × 1024 × 1024) starts neither stage.
 */
fun refreshTotal(binder: RemoveJunkActivity) {
    when {
        // progressStage is set before animating, so later calls in the same range do nothing; e.g.
        // 200 MB at stage 0 runs once and sets stage 2.
        binder.junkSize > 104857600L && binder.junkSize < 524288000L && binder.progressStage < 2 -> {
            // between 100 MB and 500 MB
            binder.progressStage = 2
            val tmpAnim = ValueAnimator.ofFloat(
                1.0f,
                0.0f
            )

            tmpAnim.duration = 600L
            tmpAnim.startDelay = 300L

            tmpAnim.addUpdateListener(
                IconFadeListener(
                    binder
                )
            )

            tmpAnim.addListener(ScanViewAnimListener(binder))
            tmpAnim.start()
            // Stored so the 500 MB branch can stop this fade if it is still running.
            binder.progressAnimator = tmpAnim
        }
        // Stage 3 can be reached straight from stage 0 if junkSize jumps past 500 MB between
        // calls.
        binder.junkSize > 524288000L && binder.progressStage < 3 -> {
            // over 500 MB
            binder.progressStage = 3
            binder.progressAnimator?.let {
                if (it.isRunning) {
                    // On cancel, Animator also calls onAnimationEnd, so ScanViewAnimListener still
                    // sets the first overlay to GONE.
                    binder.progressAnimator?.cancel()
                }
            }

            binder.mViewBinding.firstOverlayView.visibility = View.GONE

            binder.mViewBinding.secondOverlayView.apply {
                visibility = View.VISIBLE
                alpha = 1.0f
            }

            val tmpAnim = ValueAnimator.ofFloat(
                1.0f,
                0.0f
            ).apply {
                duration = 600L
                startDelay = 300L
                addUpdateListener(
                    TotalFadeListener(
                        binder
                    )
                )
                addListener(TotalViewAnimListener(binder))
            }
            tmpAnim.start()
        }
        else -> {
            // do nothing
        }
    }
}
