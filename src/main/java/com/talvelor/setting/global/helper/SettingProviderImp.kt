/*
 * Routes the SettingProvider calls for rating, ask-like, feedback, purchase notices, recovery
 * screens and debug dialogs, mostly by building a dialog or an Intent and showing it. The rate-us
 * and ask-like prompts share persisted MKProto state: two boolean keys, a show counter, a
 * last-shown timestamp, and bit masks of which trigger timings have fired. The trigger and ask
 * timing methods set a boolean key, record their bit and store their number. A later
 * displayRateUsDialog or displayAskLikeDialog call checks count, language, five-star and 24-hour
 * gates before showing, and then clears the key. willShowRateUsOrAskLike runs largely the same
 * gates without showing anything.
 */
package com.talvelor.setting.global.helper

import app.analytics2.LockReporter
import app.bundle.BundleCodec
import callbacks.CamouflageResultHandler
import app.dialog.DialogHelper
import app.dialog.RateUsDialogs
import app.dialog.listener2.DialogNegativeClick
import app.dialog.listener2.DialogPositiveClick
import app.locale.LocaleHelper
import app.rate.ui.SettingsTask
import app.util.ProtoFactory as MKProto
import app.util4.ResourceUtil
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.bases.component.dialog.AppCommonDialog
import com.talvelor.bases.component.dialog.PasswordRecoveryDialog
import com.talvelor.bases.router.provider.SettingProvider
import com.talvelor.setting.R
import com.talvelor.setting.feedback.FeedbackActivity
import com.talvelor.setting.global.dialog.FaceIdCloseDialog
import com.talvelor.setting.global.dialog.FaceIdOpenDialog
import com.talvelor.setting.global.dialog.RequestFeatureDialog
import com.talvelor.setting.global.dialog.SettingWaitDialog
import com.talvelor.setting.security.FindPasswordTypeActivity
import com.talvelor.setting.security.RecoveryEmailActivity
import com.talvelor.setting.security.SetSecurityQaActivity
import com.talvelor.setting.security.dialog.ConfirmSecurityQuestionDialog
import com.talvelor.setting.security.dialog.SetRecoveryEmailSuccessDialog
import com.talvelor.setting.security.dialog.ShowForgetErrorTimesDialog
import kotlin.math.ln

class SettingProviderImp : SettingProvider {

    /**
     * Returns true only after showing the rate dialog. The gates run in this order:
     * need_show_rate_us, language, show count, five-star key and 24-hour spacing. The count and
     * five-star gates also clear need_show_rate_us so it isn't retried, while the language and
     * spacing gates leave it set for a later attempt.
     */
    override fun displayRateUsDialog(activity: Activity): Boolean {
        val needShowRate =
            MKProto.store?.a("need_show_rate_us", false) ?: false
        if (!needShowRate) {
            return false
        }
        if (LocaleHelper.isIndonesian()) {
            return false
        }
        val showCounts = MKProto.getInt("show_rate_us_counts", 0)
        // Counts 0 through 3 pass, and this method increments the counter on each show, so a fifth
        // attempt with a count of 4 clears the key here.
        if (showCounts > 3) {
            // 弹框次数大于3次不再显示
            MKProto.store?.m("need_show_rate_us", false)
            return false
        }
        val hasRated =
            MKProto.store?.a("has_rate_five_starts", false) ?: false
        if (hasRated) {
            MKProto.store?.m("need_show_rate_us", false)
            return false
        }
        if (LocaleHelper.isIndonesian()) {
            return false
        }

        // A stored 0 means nothing has been shown yet, so the spacing check is skipped. Otherwise
        // halfSec is whole elapsed hours: 30 hours ago gives 30 and passes, and 23.9 hours gives
        // 23 and returns false. The ask-like dialog writes the same key, so either prompt holds
        // the other back.
        val timeMills = MKProto.store?.d(0L, "show_rate_or_like_time") ?: 0L
        val halfSec = (System.currentTimeMillis() - timeMills) / 3600000L
        if (timeMills != 0L && halfSec < 24) { // 24小时内只显示一次
            return false
        }


        // State is committed before the dialog is shown: the key is cleared, the counter is
        // incremented and the timestamp is stored, so the next call is blocked by the 24-hour
        // gate.
        MKProto.store?.m("need_show_rate_us", false)

        MKProto.putInt(showCounts + 1, "show_rate_us_counts")

        MKProto.putLong(System.currentTimeMillis(), "show_rate_or_like_time")
        val trigger_timing_rate = MKProto.getInt("last_trigger_timing", 0)
        // 触发时机位转为序号
        val value = if (trigger_timing_rate == 0) {
            0
        } else {
            (ln(trigger_timing_rate.toDouble()) / ln(2.0)).toInt() + 1
        }
        RateUsDialogs.showRateDialog(activity, value.toString())
        return true
    }

    override fun displayNewFeatureDialog(context: Context) {
        RequestFeatureDialog(context, true).show()
    }

    override fun showCanNotPurchase1(context: Context) {
        DialogHelper.showSimpleDialog(context)
    }

    override fun showCanNotPurchase2(context: Context) {

        // Only an Activity context is accepted. Any other context throws IllegalArgumentException,
        // and so does a title string that resolves empty.
        if (context is Activity) {
            val config = AppCommonDialog.DialogConfig().apply {
                // One button that closes the notice (hideSecondaryButton hides OK).
                hideSecondaryButton = true
                useOutlinedStyle = false
                useDefaultImageSize = false
                imageWidth = -1
                imageHeight = -1
                dismissOnClick = true
                lightTheme = true
                this.activity = context
                imageResId = R.drawable.paypal_dialog
                title = ResourceUtil.getStringRes(R.string.payment_only_in_usa)
                message = ResourceUtil.getStringRes(R.string.for_test_or_gift)
                negativeText = ResourceUtil.getStringRes(R.string.ok_2)
            }
            if (TextUtils.isEmpty(config.title)) {
                throw IllegalArgumentException("Dialog title is empty!")
            }
            AppCommonDialog(context, config).show()
        } else {
            throw IllegalArgumentException("Context must be Activity!")
        }
    }

    override fun startRecoveryEmailActivity(context: Context) {
        val intent = Intent(context, RecoveryEmailActivity::class.java)
        // Both recovery screens started from this provider receive extra_come_from = 1.
        intent.putExtra("extra_come_from", 1)
        context.startActivity(intent)
    }

    override fun startRecoverySecurityQuestionActivity(context: Context) {
        val intent = Intent(context, SetSecurityQaActivity::class.java)
        intent.putExtra("extra_come_from", 1)
        context.startActivity(intent)
    }

    override fun displayFeatureSuccessDialog(context: Context): Boolean {
        return RequestFeatureDialog.PendingPromptHelper.showPendingPrompt(context, true)
    }

    /**
     * Resets FeedbackActivity state and the static shareDialogShowing and pendingPrompt flags, so
     * displayThanksDialog returns false until shareDialogShowing is set again.
     */
    override fun resetThanksState() {
        FeedbackActivity.resetState()
        RateUsDialogs.shareDialogShowing = false
        RequestFeatureDialog.pendingPrompt = false
    }

    override fun browserDisplayFeedbackSuccessDialog(context: Context): Boolean {
        // Passes mode 2, while displayFeedbackSuccessDialog passes 1 or 0.
        return FeedbackActivity.displayThanksDialog(
            context,
            2
        )
    }

    override fun displayThanksDialog(activity: Activity): Boolean {
        if (RateUsDialogs.shareDialogShowing) {
            RateUsDialogs.showRecommendDialog(activity)
            return true
        }
        return false
    }

    /**
     * Uses the same gates as displayRateUsDialog but is driven by need_show_ask_like, with the
     * language check placed after the count check. It reads show_rate_us_counts without
     * incrementing it. It writes the shared timestamp, so a shown ask-like dialog also holds back
     * the rate dialog for 24 hours.
     */
    override fun displayAskLikeDialog(activity: Activity): Boolean {
        val needShowAskLike =
            MKProto.store?.a("need_show_ask_like", false) ?: false
        if (!needShowAskLike) {
            return false
        }
        val showCounts = MKProto.getInt("show_rate_us_counts", 0)
        if (showCounts > 3) {
            MKProto.store?.m("need_show_ask_like", false)
            return false
        }
        if (LocaleHelper.isIndonesian()) {
            return false
        }
        val hasRateFive =
            MKProto.store?.a("has_rate_five_starts", false) ?: false
        if (hasRateFive) {
            MKProto.store?.m("need_show_ask_like", false)
            return false
        }
        val timeMills = MKProto.store?.d(0L, "show_rate_or_like_time") ?: 0L
        val halfSec = (System.currentTimeMillis() - timeMills) / 3600000L
        if (timeMills != 0L && halfSec < 24) { // 24小时内只显示一次
            return false
        }
        // The key is cleared before the dialog is built, so a second call won't show it again even
        // if this dialog is never dismissed.
        MKProto.store?.m("need_show_ask_like", false)


        // RatingPromptCallback receives the task's Boolean result, and HomeDismissListener posts
        // on dismissal. Both buttons pass 1 to their click handlers.
        SettingsTask(
            activity, ResourceUtil.getStringRes(R.string.app_name),
            RatingPromptCallback(activity)
        ).apply {
            setContentView(R.layout.dialog_guide_rate_notice_layout)
            findViewById<View?>(R.id.dialog_btn_start)?.setOnClickListener(
                DialogPositiveClick(
                    this, 1
                )
            )
            findViewById<View?>(R.id.tv_dialog_not_now)?.setOnClickListener(
                DialogNegativeClick(
                    this, 1
                )
            )
            findViewById<AppCompatTextView?>(R.id.tv_title)?.text =
                act.getString(R.string.rate_us_desc, appName)
            setOnDismissListener(HomeDismissListener())
            show()
        }
        MKProto.putLong(System.currentTimeMillis(), "show_rate_or_like_time")

        // A pending rate-us request is dropped because this prompt used the slot. Its trigger bit
        // is removed from trigger_timing_happened so that trigger can arm again; for example,
        // happened 0b011 with last 2 becomes 0b001.
        if (MKProto.store?.a("need_show_rate_us", false) == true) {
            MKProto.store?.m("need_show_rate_us", false)

            MKProto.putInt(
                MKProto.getInt("last_trigger_timing", 0).inv() and MKProto.getInt("trigger_timing_happened", 0),
                "trigger_timing_happened"
            )
        }

        // Zero means no ask timing has run, so no event is sent. Otherwise 1 maps to 1 and 2 maps
        // to 2, and the event is sent with the ask_show_ prefix.
        val trigger_timing_ask = MKProto.getInt("last_trigger_ask_timing", 0)
        if (trigger_timing_ask != 0) {
            val triggerAsk = (ln(trigger_timing_ask.toDouble()) / ln(2.0)).toInt() + 1
            BundleCodec.sendKindEvent(triggerAsk, "ask_show_", "ask")
        }
        return true
    }

    override fun displayFeedbackSuccessDialog(
        context: Context,
        isAboutFeedback: Boolean
    ): Boolean {
        // isAboutFeedback selects mode 1, otherwise 0.
        return FeedbackActivity.displayThanksDialog(
            context,
            if (isAboutFeedback) 1 else 0
        )
    }

    override fun debugShowThankFeedback(context: Context) {
        FeedbackActivity.displayThanksDialog(context, 0)
    }

    override fun debugShowEmailError(context: Context) {
        DialogHelper.showAgreementDialog(context)
    }

    override fun debugShowEmailSending(context: Context) {
        val dialog = SettingWaitDialog(context, 3001)
        dialog.show()
        // blockBackKey is set after show(), and an outside tap can close this dialog.
        dialog.blockBackKey = false
        dialog.setCanceledOnTouchOutside(true)
    }

    override fun debugShowEmailSuccessDialog(context: Context) {
        SetRecoveryEmailSuccessDialog(context).show()
    }

    override fun debugShowEmailNotReceive(context: Context) {
        DialogHelper.showNoticeDialog(context)
    }

    override fun debugShowQuestionSuccessDialog(context: Context) {
        DialogHelper.showPasswordErrorDialog(context)
    }

    override fun debugShowQuestionConfirmDialog(context: Context) {
        // The confirm callback does nothing and returns null.
        ConfirmSecurityQuestionDialog(
            context,
            "这是一个测试的问题啊这是一个测试的问题啊这是一个测试的问题啊这是一个测试的问题啊这是一个测试的问题啊",
            "这是一个测试的回答啊这是一个测试的回答啊这是一个测试的回答啊",
            { null }
        ).show()
    }

    override fun debugShowErrorTimesDialog(context: Context) {
        ShowForgetErrorTimesDialog(context).show()
    }

    override fun debugShowFindPasswordMethodDialog(context: Context) {
        PasswordRecoveryDialog(context).show()
    }

    override fun debugJumpFindPasswordMethodActivity(context: Context) {
        val intent = Intent(context, FindPasswordTypeActivity::class.java)
        context.startActivity(intent)
    }

    override fun debugShowNetworkError(context: Context) {
        DialogHelper.showInfoDialog(context)
    }

    override fun debugShowNoFingerprint(context: Context) {
        DialogHelper.showGravityDialog(context)
    }

    override fun debugShowLoading(context: Context) {
        val dialog = SettingWaitDialog(context, 3003)
        dialog.show()
        dialog.blockBackKey = false
        dialog.setCanceledOnTouchOutside(true)
    }

    override fun debugShowCloseFaceIdDialog(context: Context) {
        FaceIdCloseDialog(context).show()
    }

    override fun debugShowOpenFaceIdDialog(context: Context) {
        FaceIdOpenDialog(
            context
        ) { null }.show()
    }

    /**
     * Sets need_show_rate_us for timing bit 1, unless RateUsDialogs.shouldShowRate() is true or
     * bit 1 has already fired. If a request is already pending, the bit of the trigger that set it
     * is cleared so that trigger may fire again, since this one replaces it. For example, happened
     * 4 with last 4 becomes 0, then 1.
     */
    override fun triggerTiming1() {
        if (RateUsDialogs.shouldShowRate()) {
            return
        }
        val hasHappen = MKProto.getInt("trigger_timing_happened", 0)
        if ((hasHappen and 1) == 1) {
            return
        }
        var happened = hasHappen
        if (MKProto.store?.a("need_show_rate_us", false) == true) {
            happened = hasHappen and MKProto.getInt("last_trigger_timing", 0).inv()
        }
        MKProto.store?.m("need_show_rate_us", true)
        MKProto.putInt(happened or 1, "trigger_timing_happened")
        MKProto.putInt(1, "last_trigger_timing")
    }

    /**
     * Previews whether either prompt would pass its gates now and returns true if either key is
     * set. The count and five-star gates also clear need_show_ask_like as a side effect.
     */
    override fun willShowRateUsOrAskLike(): Boolean {
        val needShowRate =
            MKProto.store?.a("need_show_rate_us", false) ?: false
        val needShowAskLike = MKProto.store?.a("need_show_ask_like", false) ?: false
        if (!needShowRate && !needShowAskLike) {
            return false
        }
        val showCounts = MKProto.getInt("show_rate_us_counts", 0)
        if (showCounts > 3) {
            MKProto.store?.m("need_show_ask_like", false)
            return false
        }
        if (LocaleHelper.isIndonesian()) {
            return false
        }
        val hasRateFive =
            MKProto.store?.a("has_rate_five_starts", false) ?: false
        if (hasRateFive) {
            MKProto.store?.m("need_show_ask_like", false)
            return false
        }
        val timeMills = MKProto.store?.d(0L, "show_rate_or_like_time") ?: 0L
        val halfSec = (System.currentTimeMillis() - timeMills) / 3600000L
        if (timeMills != 0L && halfSec < 24) {
            return false
        }
        return true
    }

    /**
     * Works like triggerTiming1 for bit 2, but a pending trigger's bit is given back only when
     * that trigger was 4. For example, happened 5 with last 4 becomes 1, then 3. A pending trigger
     * 1 keeps its bit and is simply overwritten.
     */
    override fun triggerTiming2() {
        if (RateUsDialogs.shouldShowRate()) {
            return
        }
        val hasHappen = MKProto.getInt("trigger_timing_happened", 0)
        if ((hasHappen and 2) == 2) {
            return
        }
        var happened = hasHappen
        if (MKProto.store?.a("need_show_rate_us", false) == true) {
            val lastTriggerType = MKProto.getInt("last_trigger_timing", 0)
            if (lastTriggerType == 4) {
                happened = hasHappen and lastTriggerType.inv()
            }
        }
        MKProto.store?.m("need_show_rate_us", true)
        MKProto.putInt(happened or 2, "trigger_timing_happened")
        MKProto.putInt(2, "last_trigger_timing")
    }

    /**
     * Sets need_show_ask_like for ask timing 1. ask_timing_happened is tested for any bit, so once
     * either ask timing has fired, neither fires again. happened is 0 at that point, which makes
     * the stored mask 1.
     */
    override fun askTiming1() {
        if (RateUsDialogs.shouldShowRate()) {
            return
        }
        if (MKProto.store?.a("need_show_ask_like", false) == true) {
            return
        }
        val hasHappen = MKProto.getInt("ask_timing_happened", 0)
        if (hasHappen != 0) {
            return
        }
        var happened = hasHappen
        MKProto.store?.m("need_show_ask_like", true)
        MKProto.putInt(happened or 1, "ask_timing_happened")
        MKProto.putInt(1, "last_trigger_ask_timing")
    }

    /**
     * Unlike askTiming1, this doesn't consult shouldShowRate; instead it applies the five-star,
     * count and 24-hour gates up front. showCounts >= 4 matches the > 3 cutoff used elsewhere, and
     * elapsed hours are cast to Int before the comparison.
     */
    override fun askTiming2() {
        val has_rate_five =
            MKProto.store?.a("has_rate_five_starts", false) ?: false
        if (has_rate_five) {
            return
        }
        val showCounts = MKProto.getInt("show_rate_us_counts", 0)
        if (showCounts >= 4) {
            return
        }
        val timeMills = MKProto.store?.d(0L, "show_rate_or_like_time") ?: 0L
        val halfSec = ((System.currentTimeMillis() - timeMills) / 3600000L).toInt()
        if (timeMills != 0L && halfSec < 24) {
            return
        }
        if (MKProto.store?.a("need_show_ask_like", false) == true) {
            return
        }
        val hasHappen = MKProto.getInt("ask_timing_happened", 0)
        if (hasHappen != 0) {
            return
        }
        var happened = hasHappen
        MKProto.store?.m("need_show_ask_like", true)
        MKProto.putInt(happened or 2, "ask_timing_happened")
        MKProto.putInt(2, "last_trigger_ask_timing")
    }

    /**
     * Bit 4 never replaces a pending request. If need_show_rate_us is already true nothing is
     * written, and bit 4 stays clear so a later call can try again.
     */
    override fun triggerTiming3() {
        if (RateUsDialogs.shouldShowRate()) {
            return
        }
        val hasHappen = MKProto.getInt("trigger_timing_happened", 0)
        if ((hasHappen and 4) == 4) {
            return
        }
        if (MKProto.store?.a("need_show_rate_us", false) != true) {
            MKProto.store?.m("need_show_rate_us", true)
            MKProto.putInt(hasHappen or 4, "trigger_timing_happened")
            MKProto.putInt(4, "last_trigger_timing")
        }
    }

    override fun showDisableUninstallDialog(
        context: Context,
        dialogResultHandler: CamouflageResultHandler
    ) {
        DialogHelper.showConfirmDialog(context, dialogResultHandler)
    }


    /**
     * Receives a Boolean from SettingsTask. True reopens the rate dialog tagged "ask", false
     * starts FeedbackActivity with mode 5, and the return value is always null.
     */
    internal class RatingPromptCallback(private val activity: Activity) :
        (Boolean) -> Any? {
        override fun invoke(isFeedback: Boolean): Any? {
            if (isFeedback) {
                RateUsDialogs.showRateDialog(activity, "ask")
            } else {

                FeedbackActivity.start(
                    activity,
                    5
                )
            }
            return null
        }
    }

    /**
     * Posts 0 on the homeDialogDismiss LiveEventBus channel every time the dialog it is attached
     * to closes, so observers of that key are notified.
     */
    internal class HomeDismissListener : DialogInterface.OnDismissListener {
        override fun onDismiss(dialog: DialogInterface) {
            LiveEventBus.get("homeDialogDismiss", Int::class.javaObjectType)
                .post(0)
        }
    }


}
