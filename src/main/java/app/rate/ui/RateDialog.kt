/*
 * A bottom-sheet rating dialog whose star row, icon, title, message, footer and submit button are
 * refreshed by setRating for a score of 0 to 5. Nothing here assigns the view and animator fields,
 * and every use of them is null-safe, so an unset view is simply skipped. The StarScaleListener
 * classes drive the burst-star animations and call onStarAnimationUpdate on each frame. Once
 * setRating has set starsShown, that call pauses the animation and hides starViews. Icon changes
 * run through mainAnimator, whose end swaps the drawable and starts loopAnimator.
 */
package app.rate.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.dialog.ShareCallback
import app.tool360.rate.widget.StarRippleView
import applock.lockapps.fingerprint.password.applocker.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import share.ShareInfo

class RateDialog(@JvmField val act: Activity, val shareInfo: ShareInfo?,
                 @JvmField val callback: ShareCallback?) : BottomSheetDialog(act,R.style.RateBottomSheetDialogTheme) {

    var iconView: AppCompatImageView? = null
    var titleView: AppCompatTextView? = null
    var messageView: AppCompatTextView? = null
    var footerView: View? = null
    var ratingStar1: AppCompatImageView? = null
    var ratingStar2: AppCompatImageView? = null
    var ratingStar3: AppCompatImageView? = null
    var ratingStar4: AppCompatImageView? = null
    var ratingStar5: AppCompatImageView? = null
    var bottomBar: View? = null
    var submitButton: AppCompatTextView? = null

    /**
     * Becomes true on the first setRating call and is never reset here. The per-frame animation
     * path checks it to freeze the star animation.
     */
    var starsShown = false

    /**
     * Last value passed to setRating, exposed to Java as a plain field; it stays 0 until setRating
     * runs.
     */
    @JvmField
    var rating = 0
    /**
     * Burst stars scaled by StarScaleListener1 to StarScaleListener5 respectively, each made
     * visible on its listener's first frame.
     */
    var burstStar2: AppCompatImageView? = null
    var burstStar3: AppCompatImageView? = null
    var burstStar4: AppCompatImageView? = null
    var burstStar5: AppCompatImageView? = null
    var burstStar1: AppCompatImageView? = null
    /**
     * Started on each icon change; an AnimationEndListener attached to it swaps the drawable when
     * it ends.
     */
    var mainAnimator: ObjectAnimator? = null
    var loopAnimator: ObjectAnimator? = null
    var starRipple: StarRippleView? = null
    /**
     * Hidden as a group by setRating, and again on each animation frame once starsShown is true.
     */
    val starViews = ArrayList<AppCompatImageView>()

    @SuppressLint("SetTextI18n")
    override fun show() {
        // A finishing or destroyed activity gets no dialog, and callback then receives neither
        // onViewShown nor onViewError.
        if (!act.isFinishing && !act.isDestroyed) {
            super.show()
         // super.show() sits outside the try, so its failures propagate. Only sheet expansion and
         // onViewShown are guarded, catching both Error and Exception and reporting
         // onViewError(FLAG).
         try {
                val bottomSheet = findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                if(bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    // Opens the sheet fully rather than at its collapsed peek height.
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
                callback?.onViewShown()
            }catch (e: Error){
                callback?.onViewError(FLAG)
                e.printStackTrace()
            }catch (e: Exception){
                callback?.onViewError(FLAG)
                e.printStackTrace()
            }
        }

    }

    fun onStarAnimationUpdate(animator: ValueAnimator) {
        // After a rating is chosen, this pauses the calling animator at its current frame instead
        // of ending it, and keeps every star in starViews hidden.
        if (starsShown) {
            animator.pause()
            for (i in starViews.indices) {
                if (starViews[i].visibility != View.INVISIBLE) {
                    starViews[i].visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Update views to display correct `rating`.
     */
    fun setRating(rating: Int) {
        this.rating = rating
        // Values outside 0 to 5 change none of these views but still run the shared steps below.
        // For example, 3 fills stars 1 to 3, resets stars 4 and 5, shows the good icon, keeps the
        // footer and bottomBar visible, and enables submit with the later label.
        when (rating) {
            0 -> {
                ratingStar1?.let { setStarIcon(it) }
                ratingStar2?.let { setStarIcon(it) }
                ratingStar3?.let { setStarIcon(it) }
                ratingStar4?.let { setStarIcon(it) }
                ratingStar5?.let { setStarIcon(it) }
                iconView?.let { animateIconTo(it, R.drawable.lk_rate_icon_sad) }
                // Only the 0 case formats its title, using share_dialog_title with shareInfo's
                // text, or an empty string when that is null.
                titleView?.text = String.format(act.getString(R.string.share_dialog_title), shareInfo?.text ?: "")
                messageView?.setText(R.string.rate_us_lk_message)

                bottomBar?.visibility = View.VISIBLE
            }
            1 -> {
                ratingStar1?.setImageResource(R.drawable.lk_star_fill)
                ratingStar2?.let { setStarIcon(it) }
                ratingStar3?.let { setStarIcon(it) }
                ratingStar4?.let { setStarIcon(it) }
                ratingStar5?.let { setStarIcon(it) }
                iconView?.let { animateIconTo(it, R.drawable.lk_rate_icon_disapointed) }
                titleView?.setText(R.string.rate_us_lk_title_disapointed)
                messageView?.setText(R.string.rate_us_lk_message_disapointed)

                bottomBar?.visibility = View.VISIBLE
            }
            2 -> {
                ratingStar1?.setImageResource(R.drawable.lk_star_fill)
                ratingStar2?.setImageResource(R.drawable.lk_star_fill)
                ratingStar3?.let { setStarIcon(it) }
                ratingStar4?.let { setStarIcon(it) }
                ratingStar5?.let { setStarIcon(it) }
                iconView?.let { animateIconTo(it, R.drawable.lk_rate_icon_normal) }
                titleView?.setText(R.string.rate_us_lk_title_disapointed)
                messageView?.setText(R.string.rate_us_lk_message_disapointed)

                bottomBar?.visibility = View.VISIBLE
            }
            3 -> {
                ratingStar1?.setImageResource(R.drawable.lk_star_fill)
                ratingStar2?.setImageResource(R.drawable.lk_star_fill)
                ratingStar3?.setImageResource(R.drawable.lk_star_fill)
                ratingStar4?.let { setStarIcon(it) }
                ratingStar5?.let { setStarIcon(it) }
                iconView?.let { animateIconTo(it, R.drawable.lk_rate_icon_good) }
                titleView?.setText(R.string.rate_us_lk_title_done_great_help_us)
                messageView?.setText(R.string.rate_us_lk_message_done_great_help_us)

                bottomBar?.visibility = View.VISIBLE
            }
            4 -> {
                ratingStar1?.setImageResource(R.drawable.lk_star_fill)
                ratingStar2?.setImageResource(R.drawable.lk_star_fill)
                ratingStar3?.setImageResource(R.drawable.lk_star_fill)
                ratingStar4?.setImageResource(R.drawable.lk_star_fill)
                ratingStar5?.let { setStarIcon(it) }
                iconView?.let { animateIconTo(it, R.drawable.lk_rate_icon_better_btrate_to_use) }
                titleView?.setText(R.string.rate_us_lk_title_so_glad)
                messageView?.setText(R.string.rate_us_lk_message_so_glad)

                bottomBar?.visibility = View.VISIBLE
            }
            5 -> {
                ratingStar1?.setImageResource(R.drawable.lk_star_fill)
                ratingStar2?.setImageResource(R.drawable.lk_star_fill)
                ratingStar3?.setImageResource(R.drawable.lk_star_fill)
                ratingStar4?.setImageResource(R.drawable.lk_star_fill)
                ratingStar5?.setImageResource(R.drawable.lk_star_fill)
                iconView?.let { animateIconTo(it, R.drawable.lk_rate_icon_happy) }
                titleView?.setText(R.string.rate_us_lk_title_lovely_to_know)
                messageView?.setText(R.string.rate_us_lk_message_lovely_to_know)
                // INVISIBLE rather than GONE keeps the bar's layout space for a top rating.
                bottomBar?.visibility = View.INVISIBLE
            }
            else -> {}
        }

        starsShown = true
        starRipple?.running = true
        for (i in starViews.indices) {
            if (starViews[i].visibility != View.INVISIBLE) {
                starViews[i].visibility = View.INVISIBLE
            }
        }
        // Only a 5 removes the footer; any other value, including an out-of-range one, shows it.
        if (this.rating == 5) {
            footerView?.visibility = View.GONE
        } else {
            footerView?.visibility = View.VISIBLE
        }

        // Submit is disabled only at 0. It reads call for 5 and later for every other value.
        submitButton?.isEnabled = this.rating != 0
        submitButton?.setText(if (this.rating == 5) R.string.rate_us_lk_call else R.string.rate_us_lk_later)

    }

    private fun setStarIcon(view: AppCompatImageView) {
        // A reference comparison with ratingStar5 picks the big unfilled drawable for the fifth
        // star only.
        if (view == ratingStar5){
            view.setImageResource(R.drawable.lk_star_unfill_big)
        }
        else{
            view.setImageResource(R.drawable.lk_star_unfill)
        }
    }

    override fun dismiss() {
        // Exceptions from super.dismiss are printed and swallowed; Errors are not caught.
        try {
            super.dismiss();
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }
    /**
     * Animates changing `iconView` icon to `iconRes`.
     */
    private fun animateIconTo(iconView: AppCompatImageView, @DrawableRes iconRes: Int) {
        // With a null mainAnimator the icon never changes. Otherwise the new drawable appears only
        // once the animation ends.
        mainAnimator?.addListener(AnimationEndListener(iconView, iconRes, this))
        mainAnimator?.start()
    }


    /**
     * When mainAnimator ends, this sets the target drawable and starts the dialog's loopAnimator
     * if there is one.
     */
    internal class AnimationEndListener(
        private val view: AppCompatImageView,
        @DrawableRes private val iconRes: Int,
        private val dialog: RateDialog
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            view.setImageResource(iconRes)
            dialog.loopAnimator?.start()
        }
    }

    companion object {
        /**
         * Passed to callback.onViewError for any failure caught in show().
         */
        private val FLAG = 0
    }
}
