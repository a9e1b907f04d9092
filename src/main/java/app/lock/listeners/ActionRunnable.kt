/*
 * Runs one of several UI or data actions chosen by kind. Kind 1 fills the AldaZaDialog indicator
 * content and plays a timed set of animations, each with its own listener on the dialog. Kinds 0,
 * 2 and 3 make single calls on their targets. Any other kind reads five counts from MediaLibrary
 * and posts them to GalleryHomeViewModel.
 */
package app.lock.listeners

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import app.hideapp.anim.EndHideFooterLayoutListener
import app.hideapp.anim.HideViewOnEndListener
import app.hideapp.anim.RippleEndListener
import app.hideapp.anim.ShowViewOnStartListener
import app.hideapp.anim.StartShowFooterLayoutListener
import app.hideapp.anim.SwapViewsListener
import app.media.MediaLibrary
import app.util2.TextStyles
import app.util4.ResourceUtil
import app.util6.ScreenUtils
import com.inmobi.media.xa_2
import com.talvelor.applock.customlock.CustomUnlockTimeEditActivity
import com.talvelor.applock.hideapp.dialog.AldaZaDialog
import com.talvelor.gallery.vault.vm.GalleryHomeViewModel

class ActionRunnable(target: Any, kind: Int) : Runnable {
    private val target: Any
    private val kind: Int

    init {
        this.target = target
        this.kind = kind
    }

    override fun run() {
        when(kind)
        {
            0-> (target as CustomUnlockTimeEditActivity).triggerStartTimeClick()
            1-> {
                val dialog = target as AldaZaDialog
                dialog.binding.viewIndicatorImage.visibility = View.INVISIBLE
                // A null appName falls back to "System Launcher" for both the caption and the
                // formatted tip.
                val app = dialog.appName ?: "System Launcher"
                dialog.binding.viewTxtCaption.text = app

                val text = ResourceUtil.getFormattedString(2131821683, app)
                dialog.binding.viewTipSlConnectedText.text = TextStyles.styleBoldTagsWithOptions(dialog.context, text, false, 2131165391)
                dialog.binding.viewCenterImage.setImageDrawable(dialog.appIcon)

                val layoutParams2 = dialog.binding.viewIndicatorImage.layoutParams
                // Gravity and margin change only for FrameLayout params; other params leave the
                // indicator where it was.
                if (layoutParams2 is FrameLayout.LayoutParams) {
                    layoutParams2.gravity = Gravity.START
                    layoutParams2.marginStart = ResourceUtil.getDimensionPixelSize(2131100399)
                    dialog.binding.viewIndicatorImage.layoutParams = layoutParams2
                }

                // Slides the content in from the right edge to 0: with a screen 1080 wide and a
                // dimension of 120 it starts at 960.
                val contentSlideAnim = ObjectAnimator.ofFloat(
                    dialog.binding.viewBottomRight,
                    "translationX",
                    ScreenUtils.getScreenRealWidth(dialog.context).toFloat() -
                        ResourceUtil.getDimensionPixelSize(2131100346),
                    0f
                ).apply {
                    addListener(SwapViewsListener(dialog))
                    duration = 350
                }

                // The footer height is read when run() executes; if the footer has not been laid
                // out yet, height is 0 and the slide covers no distance.
                val footerShowAnim = ObjectAnimator.ofFloat(
                    dialog.binding.viewTipLlBg,
                    "translationY",
                    dialog.binding.viewTipLlBg.height.toFloat(),
                    0f
                ).apply {
                    addListener(StartShowFooterLayoutListener(dialog))
                    duration = 400
                }

                val separatorShowAnim = ObjectAnimator.ofFloat(
                    dialog.binding.viewTipLine,
                    "alpha",
                    0f,
                    1f
                ).apply {
                    addListener(ShowViewOnStartListener(dialog))
                    duration = 400
                }

                // Reverses the footer slide so it leaves the way it came.
                val footerHideAnim = ObjectAnimator.ofFloat(
                    dialog.binding.viewTipLlBg,
                    "translationY",
                    0f,
                    dialog.binding.viewTipLlBg.height.toFloat()
                ).apply {
                    addListener(EndHideFooterLayoutListener(dialog))
                    duration = 400
                }

                val separatorHideAnim = ObjectAnimator.ofFloat(
                    dialog.binding.viewTipLine,
                    "alpha",
                    1f,
                    0f
                ).apply {
                    addListener(HideViewOnEndListener(dialog))
                    duration = 400
                }

                val badgeSlideAnim = ObjectAnimator.ofFloat(
                    dialog.binding.viewIndicatorImage,
                    "translationY",
                    ResourceUtil.getDimensionPixelSize(2131100292).toFloat(),
                    ResourceUtil.getDimensionPixelSize(2131100404).toFloat()
                ).apply {
                    addListener(RippleEndListener(dialog))
                    duration = 500
                }

                // Timeline from start: content slide 0–350 ms, footer and separator show 600–1000
                // ms, their hides 2500–2900 ms, and the badge slide 3000–3500 ms.
                AnimatorSet().apply {
                    play(contentSlideAnim)
                    play(footerShowAnim).with(separatorShowAnim).after(600)
                    play(footerHideAnim).with(separatorHideAnim).after(2500)
                    play(badgeSlideAnim).after(3000)
                    start()
                }
            }
            2->xa_2.c(target as xa_2)
            3->{
                (target as AppCompatImageView).visibility = View.INVISIBLE
            }
            else->{
                // These DAO reads run on the calling thread. postValue delivers the result to
                // observers on the main thread, so this branch can run off it.
                val n = MediaLibrary.getHistoryDao().countEntries()
                val m = MediaLibrary.getMediaDao().getPhotoCount()
                val t = MediaLibrary.getMediaDao().getVideoCount()
                val f = MediaLibrary.getMediaDao().getAudioCount()
                val r = MediaLibrary.getMediaDao().getFileCount()
                (target as GalleryHomeViewModel).selectedIds.postValue(arrayOf(n, m, t, f, r))
            }
        }

    }
}
