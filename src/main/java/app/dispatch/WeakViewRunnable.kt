/*
 * Runs a UI action chosen by actionType, with target cast to what that action needs. Action 0
 * finishes a Lottie animation held through a WeakReference, as posted by
 * AlertSoundCompletionListener. Action 1 opens the clean-completed screen from
 * CleanLoadingActivity, then dismisses its dialog and finishes it. Action 2 caps a theme-list
 * label's width, and any other value calls setStepThree on a JsBridge's player callbacks when they
 * are present.
 */
package app.dispatch

import mireria.JunkSelection
import app.lock.listeners.HapticUtils
import app.video2.JsBridge
import com.airbnb.lottie.LottieAnimationView
import com.talvelor.applock.databinding.LockItemThemeListBinding
import com.talvelor.clean.removejunk.CleanCompletedActivity
import com.talvelor.clean.removejunk.CleanLoadingActivity
import java.lang.ref.WeakReference

class WeakViewRunnable(val target: Any?, val actionType: Int) : Runnable {

    override fun run() {
        when (actionType) {
            0 -> {
                val ref = target as WeakReference<*>
                // The weak reference may already be cleared; a null or detached view is skipped.
                val view = ref.get() as LottieAnimationView?
                if (view != null && view.isAttachedToWindow) {
                    view.cancelAnimation()
                    // Cancelling and then setting progress to 1.0 leaves the animation on its last
                    // frame.
                    view.setProgress(1.0f)
                }
            }
            1 -> {
                val activity = target as CleanLoadingActivity
                // Nothing is launched or finished from an activity that is already finishing or
                // destroyed.
                if (!activity.isDestroyed && !activity.isFinishing) {
                    val selectedCount = JunkSelection.countSelectedFiles()
                    // Example: 4 selected files with a positive temporaryCleanedSize give 5 items;
                    // with temporaryCleanedSize at 0 the count stays 4.
                    val itemCount = if (activity.temporaryCleanedSize > 0) selectedCount + 1 else selectedCount

                    CleanCompletedActivity.Launcher.start(
                        activity.thisActivity(),
                        6,
                        activity.temporaryCleanedSize + activity.cleanSize,
                        itemCount,
                        activity.fromThird
                    )

                    val dialog = activity.commonDialog
                    if (dialog != null && dialog.isShowing) {
                        activity.commonDialog?.dismiss()
                    }
                    activity.finish()
                }
            }
            2 -> {
                val binding = target as LockItemThemeListBinding
                // Uses the root's current width, which reads 0 before layout, minus a scaled
                // margin.
                val maxWidth = binding.rootView.width - HapticUtils.scaledDimension(2131100183, 20f, 0.5f).toInt()
                binding.textView.setMaxWidth(maxWidth)
            }
            else -> {
                val callbacks = (target as JsBridge).playerCallbacks
                // Does nothing when playerCallbacks is null.
                callbacks?.setStepThree()
            }
        }
    }
}
