/*
 * Builds and shows the rating dialog and a share confirmation dialog, and decides from stored
 * values and the locale what shouldShowRate returns. showRateDialog reports the show, attaches a
 * listener to every star and to the submit button, sets up the icon fades, queues a delayed task
 * on the dialog and then shows it. showRecommendDialog clears shareDialogShowing and posts on the
 * homeDialogDismiss bus channel when its dialog closes.
 */
package app.dialog

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.util.Log
import android.os.Handler
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.actions.DialogOkAction
import app.analytics2.LockReporter
import app.bridge.ActionClickListener
import app.events.ClickDispatcher
import app.hideapp.anim.DialogClickAction
import app.hideapp.anim.MultiTaskRunnable
import app.lock.listeners.DispatchClickListener
import app.locale.LocaleHelper
import app.rate.ui.DialogButtonListener
import app.rate.ui.DialogCancelListener
import app.rate.ui.DialogCloseListener
import app.rate.ui.DialogDismissListener
import app.rate.ui.RateDialog
import app.rate.ui.ShareTask
import share.ShareInfo
import app.util.ProtoFactory
import app.util4.ResourceUtil
import applock.lockapps.fingerprint.password.applocker.R
import com.jeremyliao.liveeventbus.LiveEventBus

object RateUsDialogs {
    /**
     * Exposed to Java as a plain static field; showRecommendDialog resets it to false each time it
     * runs.
     */
    @JvmField
    var shareDialogShowing = false

    /**
     * Owner of a shown rate dialog: where it was opened from, for the reports, and the context
     * that opens the store or the FAQ after a rating. Shows are counted by
     * SettingProviderImp.displayRateUsDialog alone, before the dialog opens.
     */
    class ShareCallback(val context: Context, val source: String) : app.dialog.ShareCallback {
        override fun onViewShown() {
            Log.d("RateUsDialogs", "rate dialog shown from $source")
        }

        override fun onViewError(flag: Int) {
            Log.w("RateUsDialogs", "rate dialog not shown, flag $flag")
        }
    }

    @JvmStatic
    fun showRateDialog(context: Activity, from: String) {
        // The show is reported before the dialog is built, so it is counted even if building or
        // showing fails later.
        LockReporter.sendEvent("rate", "rate_show_$from")
        val share = ShareInfo().apply { appName = "" }
        share.appName = ResourceUtil.getStringRes(R.string.app_name)
        val dialog = RateDialog(
            context,
            share,
            ShareCallback(context, from))
        dialog.apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            setOnCancelListener(DialogCancelListener(this))
            setOnDismissListener(DialogDismissListener(this))
            // The lookups below only find views from this layout, so it has to be set before them.
            setContentView(R.layout.dialog_material_rate_us)

            iconView = findViewById(R.id.app_icon)
            titleView = findViewById(R.id.dialog_title_text)
            messageView = findViewById(R.id.dialog_message_text)
            findViewById<AppCompatTextView>(2131297262)
            footerView = findViewById(R.id.footer_view)
            ratingStar1 = findViewById(R.id.ico_rating_star_1)
            ratingStar2 = findViewById(R.id.ico_rating_star_2)
            ratingStar3 = findViewById(R.id.ico_rating_star_3)
            ratingStar4 = findViewById(R.id.ico_rating_star_4)
            ratingStar5 = findViewById(R.id.ico_rating_star_5)
            bottomBar = findViewById<View>(R.id.bottom_bar)
            submitButton = findViewById(R.id.btn_submit_rating)
            burstStar2 = findViewById(R.id.star_2)
            burstStar3 = findViewById(R.id.star_3)
            burstStar4 = findViewById(R.id.star_4)
            burstStar5 = findViewById(R.id.star_5)
            burstStar1 = findViewById(R.id.star_1)
            starRipple = findViewById(R.id.star_ripple)

            titleView?.apply {
                text = String.format(act.getString(R.string.share_dialog_title), shareInfo?.appName ?: "")
            }

            // Burst stars are collected in the order 2, 3, 4, 5, 1, and any missing from the
            // layout is skipped, so the list can hold fewer than five views.
            starViews.apply {
                burstStar2?.let { add(it) }
                burstStar3?.let { add(it) }
                burstStar4?.let { add(it) }
                burstStar5?.let { add(it) }
                burstStar1?.let { add(it) }
            }

            // Submit starts disabled, so it can't be pressed until something enables it. Each
            // rating star gets a different listener class bound to this dialog.
            submitButton?.isEnabled = false
            ratingStar1?.setOnClickListener(DialogButtonListener(this))

            ratingStar2?.setOnClickListener(ClickDispatcher(this, 3))

            ratingStar3?.setOnClickListener(DialogClickAction(this, 2))

            ratingStar4?.setOnClickListener(DialogCloseListener(this))

            ratingStar5?.setOnClickListener(DispatchClickListener(this, 1))

            submitButton?.setOnClickListener(ActionClickListener(this, 1))

            // Two 100 ms linear alpha animators: mainAnimator fades the icon from 1 to 0.4 and
            // loopAnimator brings it back. They are only created here, not started.
            iconView?.apply {
                mainAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.4f)
                mainAnimator?.run {
                    duration = 100
                    interpolator = LinearInterpolator()
                }

                loopAnimator = ObjectAnimator.ofFloat(this, "alpha", 0.4f, 1f)
                loopAnimator?.run {
                    duration = 100
                    interpolator = LinearInterpolator()
                }
            }
        }

        // Handler() binds to the calling thread's looper, so the task runs 500 ms later on that
        // thread, after show() below has returned.
        Handler().postDelayed(MultiTaskRunnable(dialog, 2), 500)
        dialog.show()
    }

    @JvmStatic
    fun showRecommendDialog(activity: Activity) {
        shareDialogShowing = false
        ShareTask(activity, ResourceUtil.getStringRes(R.string.app_name)).apply {
            setContentView(R.layout.share_rate_one_toast_dialog)
            findViewById<View>(R.id.btn_ok)?.setOnClickListener(DialogOkAction(this, 1))
            findViewById<TextView>(R.id.share_title)?.apply {
                text = activity.getString(R.string.already_shared_to, title)
            }
            // Posts 0 on every dismiss. The boxed Integer class is passed because the channel is
            // typed by a Java class, and Int::class.java would be the primitive int.
            setOnDismissListener {
                LiveEventBus.get("homeDialogDismiss", Int::class.javaObjectType).post(0)
            }
        }.show()
    }

    @JvmStatic
    fun shouldShowRate(): Boolean {
        // Any one of these three checks returns true at once: a stored five-star flag, four or
        // more recorded shows, or an Indonesian locale. A null store counts as the flag being
        // unset.
        if (ProtoFactory.store?.a("has_rate_five_starts", false) == true) {
            return true
        }

        if (ProtoFactory.getInt("show_rate_us_counts", 0) >= 4) {
            return true
        }

        if (LocaleHelper.isIndonesian()) {
            return true
        }

        val showRateOrLikeTime = ProtoFactory.store?.d(0, "show_rate_or_like_time") ?: 0L
        val timeNow = System.currentTimeMillis()

        // elapsed whole hours since the last rate or like prompt
        val hoursPassed = ((timeNow - showRateOrLikeTime) / 3600000L).toInt()
        // A zero time, including the value used when the store is null, means no prompt is
        // recorded and gives false. Otherwise the result is true only within 24 whole hours: 23.9
        // hours ago truncates to 23 and gives true, while 30 hours ago gives false.
        return showRateOrLikeTime != 0L && hoursPassed < 24
    }
}
