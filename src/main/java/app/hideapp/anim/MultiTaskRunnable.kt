/*
 * Runs one of three jobs, chosen by kind. Kind 0 plays the next hide-app guide step on an
 * AldaZaDialog through one AnimatorSet. RippleOnEndListener posts this kind 700 ms after the
 * indicator move ends. Kind 1 loads trash items into a RecycleSearchViewModel, fills album
 * metadata for some of them and publishes the list. Any other kind plays a chain of five
 * star-scale animators on a RateDialog.
 */
package app.hideapp.anim

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import app.rate.ui.RateDialog
import app.rate.ui.StarAnimationEndListener
import app.rate.ui.StarScaleListener1
import app.rate.ui.StarScaleListener2
import app.rate.ui.StarScaleListener3
import app.rate.ui.StarScaleListener4
import app.rate.ui.StarScaleListener5
import app.util4.ResourceUtil
import app.video.MediaJsonCodec
import com.talvelor.applock.R
import com.talvelor.applock.hideapp.dialog.AldaZaDialog
import com.talvelor.gallery.recycle.vm.RecycleSearchViewModel
import gallery.bean.ImageBean

/**
 * kind 0 expects a AldaZaDialog, 1 a RecycleSearchViewModel, any other kind a RateDialog; a
 * wrong target throws ClassCastException.
 */
class MultiTaskRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                (target as AldaZaDialog).run {
                    // The indicator is hidden before it is shifted to half a margin from the start
                    // edge and moved by imageMove.
                    binding.viewIndicatorImage.visibility = View.INVISIBLE
                    val secondImage = binding.viewIndicatorImage
                    (secondImage.layoutParams as? FrameLayout.LayoutParams)?.also {
                        it.marginStart = ResourceUtil.getDimensionPixelSize(R.dimen.lock_margin_half)
                        secondImage.layoutParams = it
                    }
                    val contentFadeOut = ObjectAnimator.ofFloat(binding.viewBottomRight, "alpha", 1f, 0f).also {
                        it.addListener(KeyFadeListener(this))
                        it.duration = 250L
                    }
                    // Only the X scale carries the end listener. The Y scale has the same 250 ms
                    // duration and plays with() it, so the two finish together.
                    val panelShrinkX = ObjectAnimator.ofFloat(binding.imgAppInfoIcon, "scaleX", 1f, 0f).also {
                        it.duration = 250L
                        it.addListener(EndHidePanelImageListener(this))
                    }
                    val panelShrinkY = ObjectAnimator.ofFloat(binding.imgAppInfoIcon, "scaleY", 1f, 0f)
                        .also {
                            it.duration = 250L
                        }
                    val panelTextFadeIn = ObjectAnimator.ofFloat(binding.tvStep2Bottom, "alpha", 0f, 1f).also {
                        it.addListener(StartShowPanelTextListener(this))
                        it.duration = 250L
                    }
                    val panelTextFadeOut = ObjectAnimator.ofFloat(binding.tvStep2Bottom,
                        "alpha",
                        1f,
                        0f).also {
                        it.addListener(EndHidePanelTextListener(this))
                        it.duration = 250L
                    }
                    val imageMove = ObjectAnimator.ofFloat(
                        binding.viewIndicatorImage,
                        "translationY",
                        ResourceUtil.getDimensionPixelSize(R.dimen.lock_mt3_headline_categoty_tab_text_size).toFloat(),
                        ResourceUtil.getDimensionPixelSize(R.dimen.lock_icon_size).toFloat()
                    ).also {
                        it.addListener(EndShowSecondImagePostListener(this))
                        it.duration = 500L
                    }
                    // The delays count from the start of the set. The content fades over 0–250 ms
                    // and the panel icon shrinks at 1000–1250 ms. The text fades in at 1750–2000
                    // ms and out at 3500–3750 ms, and the indicator moves at 4250–4750 ms.
                    AnimatorSet().also {
                        it.play(contentFadeOut)
                        it.play(panelShrinkX).with(panelShrinkY)
                            .after(1000L)
                        it.play(panelTextFadeIn).after(1750L)
                        it.play(panelTextFadeOut).after(3500L)
                        it.play(imageMove).after(4_250L)
                        it.start()
                    }
                }
            }

            1 -> {
                (target as RecycleSearchViewModel).run {
                    // The loaded list is cast to ArrayList<ImageBean>, so loadTrashItems must
                    // return one or this throws ClassCastException.
                    searchHistory = loadingState.loadTrashItems() as ArrayList<ImageBean>
                    searchHistory.forEach { item ->
                        (item as ImageBean).run {
                            // Only items whose nested imageBean has type 32 get pathPair, parsed
                            // from their hash; all other items are left as loaded.
                            if (imageBean.type == 32) {
                                imageBean.pathPair =
                                    MediaJsonCodec.parseAlbumMetadata(imageBean.hash)
                            }
                        }
                    }
                    val h = searchHistory
                    // postValue may be called from any thread and delivers on the main thread; if
                    // several posts come before dispatch, only the last is seen.
                    searchResultsLive.postValue(h)
                }
            }

            else -> {

                (target as RateDialog).run {
                    // Each star scales from 0.4 up to 1.4 and settles at 1.0 over 500 ms, slowing
                    // toward the end.
                    val starAnim1 = ValueAnimator.ofFloat(0.4f, 1.4f, 1.0f)
                    val decelerate = DecelerateInterpolator()
                    starAnim1.interpolator = decelerate
                    starAnim1.duration = 500L
                    // Android's clone copies listeners, so the clones are made before any listener
                    // is added; each copy then starts with none.
                    val clone = starAnim1.clone()
                    val clone2 = starAnim1.clone()
                    val clone3 = starAnim1.clone()
                    val clone4 = starAnim1.clone()
                    // Each update listener is given the next clone in order, linking five
                    // animators. Only clone4 gets an end listener, and only starAnim1 is started
                    // here.
                    starAnim1.addUpdateListener(StarScaleListener2(this@run, clone))
                    clone.addUpdateListener(StarScaleListener3(this@run, clone2))
                    clone2.addUpdateListener(StarScaleListener4(this@run, clone3))
                    clone3.addUpdateListener(StarScaleListener5(this@run, clone4))
                    clone4.addUpdateListener(StarScaleListener1(this@run))
                    clone4.addListener(StarAnimationEndListener(this@run))
                    starAnim1.start()
                }
            }
        }
    }

}
