/*
 * Welcome screen of the hide-app guide: it shows a highlighted bottom text and a localized Lottie
 * animation, then hides the apps that LockManager holds as saved apps once this app is the default
 * launcher. Tapping start either hides those apps at once or, through enablePmsGuide, sends the
 * user to the home settings and sets clickStartHideApp. When the user comes back, checkGuideState
 * reads that flag and either finishes into HideAppMainActivity or shows SetLauncherGuideDialog
 * once. clickStartHideApp and guideSetDialogShown are saved across recreation so this check gives
 * the same result after a configuration change.
 */
package com.talvelor.applock.hideapp.guide

import app.analytics2.LockReporter
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import callbacks.MeizuLauncherCallback
import com.airbnb.lottie.FontAssetDelegate
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockActivityAldaZaBinding
import com.talvelor.applock.hideapp.dialog.AldaZaDialog
import com.talvelor.applock.hideapp.dialog.SetLauncherGuideDialog
import com.talvelor.applock.hideapp.guide.vm.AldaZaViewModel
import com.talvelor.applock.hideapp.main.HideAppMainActivity
import com.talvelor.bases.component.activitys.ViewModelActivity
import app.lock.listeners.DispatchFunction
import app.util2.TextStyles
import app.hide.HideGuideHandler
import app.intent.IntentActions
import app.intruder.alert.LauncherHelper
import listeners.DebounceClickListener
import app.locale.LocaleHelper
import app.lock2.LockManager
import app.lock2.BackgroundTask as LockManagerTask
import com.airbnb.lottie.value.LottieValueCallback as TextValueCallback
import app.util4.ResourceUtil
import app.util.ProtoFactory
import tasks.HideAppsTask
import app.util6.ScreenUtils
import app.util6.ThreadUtils
import java.util.regex.Pattern

class AldaZaActivity : ViewModelActivity<LockActivityAldaZaBinding, AldaZaViewModel>() {

    /**
     * Created on first use by enablePmsGuide; onDestroy and checkGuideState clear its pending
     * messages.
     */
    var handler: Handler? = null

    var guideDialog: SetLauncherGuideDialog? = null

    /**
     * Stops SetLauncherGuideDialog from being shown more than once, even after recreation.
     */
    var guideSetDialogShown = false

    /**
     * Set only by enablePmsGuide; until it is true, checkGuideState neither finishes the screen
     * nor shows the dialog.
     */
    var clickStartHideApp = false

    override fun initCreate(savedInstanceState: Bundle?) {
        val highlightColor = getColor(R.color.mainColorPink)
        var plainText = ResourceUtil.getStringRes(R.string.hide_app_welcome_bottom_text)
        // Any exception while building spans, such as a span range falling outside the stripped
        // text, falls back to the unstyled text.
        val styledText: CharSequence? = try {
            // An empty string or a color value of 0 skips the highlighting, and the stripped text
            // is not used.
            if (!TextUtils.isEmpty(plainText) && highlightColor != 0) {
                // The matcher runs on the string as it was before the tags were removed, so its
                // offsets must be shifted onto the stripped text.
                val matcher = Pattern.compile("<b>(.*?)</b>").matcher(plainText)
                plainText = plainText.replace("<b>", "").replace("</b>", "")
                val spannable = SpannableString(plainText)
                var index = 1
                while (matcher.find()) {
                    // the current "<b>" and every earlier "<b></b>" pair have been stripped before this match
                    val offset = index * 3 + (index - 1) * 4
                    spannable.setSpan(
                        ForegroundColorSpan(highlightColor),
                        matcher.start(1) - offset,
                        matcher.end(1) - offset,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    index++
                }
                spannable
            } else {
                plainText
            }
        } catch (e: Exception) {
            plainText
        }
        mViewBinding.textViewFour.text = styledText

        mViewBinding.textViewOne.text = ResourceUtil.getFormattedString(R.string.hide_app_welcome_hide_text, ResourceUtil.getStringRes(R.string.app_name))
        mViewBinding.textViewTwo.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        val screenWidth = ScreenUtils.getScreenWidth(this@AldaZaActivity)
        // Expected animation width taken from the real screen height. For a 2400 px height this
        // gives 2400*0.375*375/250 = 1350; on a 1080 px wide screen the width is capped to 1080.
        val lottieH = ScreenUtils.getScreenRealHeight(this) * 0.375F * 375 / 250
        if (lottieH > screenWidth) {
            val layoutParams = mViewBinding.animationView.layoutParams
            layoutParams.width = screenWidth
            mViewBinding.animationView.layoutParams = layoutParams
        }
        // Restores the flow state after recreation so the next onResume or focus check takes the
        // same branch.
        savedInstanceState?.let {
            clickStartHideApp = savedInstanceState.getBoolean("isClickStartHideApp")
        }
        savedInstanceState?.let {
            guideSetDialogShown = savedInstanceState.getBoolean("isGuideSetDialogShown")
        }
        /** 引导页面曝光 */
        LockReporter.sendEvent("guide_hide", "hide_welcome_show")
    }

    override fun initEvent() {
        super.initEvent()
        val font = TextStyles.getTypeface(1)
        // The delegate returns one typeface for every font family the animation asks for.
        mViewBinding.animationView.setFontAssetDelegate(WelcomeFontDelegate(font))
        // The RTL asset gets no text overrides. In LTR the Text1 and Text2 layers are replaced
        // with localized strings, and the callbacks are registered before the composition is set.
        if (LocaleHelper.isRtl()) {
            mViewBinding.animationView.setAnimation("lottie_hide_app_welcome_rtl.json")
        } else {
            mViewBinding.animationView.addValueCallback(KeyPath("Text1"), LottieProperty.TEXT, TextValueCallback(ResourceUtil.getStringRes(R.string.single_tag_app_locker)))
            mViewBinding.animationView.addValueCallback(KeyPath("Text2"), LottieProperty.TEXT, TextValueCallback(ResourceUtil.getStringRes(R.string.secret_place_for_privacy)))
            mViewBinding.animationView.setAnimation("lottie_hide_app_welcome.json")
        }
        mViewBinding.animationView.playAnimation()
    }

    override fun initListener() {
        super.initListener()
        mViewBinding.imageView.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(v: View?) {
                finish()
            }
        })
        mViewBinding.textViewThree.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(v: View?) {
                /** 点击开启按钮上报 */
                LockReporter.sendEvent("guide_hide", "hide_welcome_start")
                // If this app is already the default launcher, the apps are hidden right away.
                // Otherwise the launcher-settings guide starts.
                if (LauncherHelper.isDefaultLauncher(this@AldaZaActivity)) {
                    // toCollection copies into a new list, so appList still holds the apps after
                    // setSavedApps(null) below.
                    val appList = LockManager.getInstance().savedApps?.toCollection(arrayListOf())
                    if (appList != null && appList.isNotEmpty()) {
                        // Each saved app is marked with extendInt1 = 1 before the list goes to
                        // HideAppsTask on a background thread.
                        appList.forEach { it.extendInt1 = 1 }
                        ThreadUtils.executeBackground(HideAppsTask(appList, 1))
                    }
                    LiveEventBus.get<Boolean>("hide_apps_changed").post(true)
                    startActivity(Intent(this@AldaZaActivity, HideAppMainActivity::class.java))
                    // The broadcast carries package names only and is skipped when there are no
                    // saved apps.
                    if (appList?.isNotEmpty() == true) {
                        val intent = Intent()
                        intent.action = IntentActions.hideAppChangeAction
                        intent.putStringArrayListExtra("extra_hide_apps_packages",
                            ArrayList(appList.map { it.packageName }))
                        sendBroadcast(intent)
                    }
                    ProtoFactory.store?.apply {
                        encode("has_selected_hide_app", true)
                    }
                    // Clears the saved apps once they are used, so a later visit does not hide
                    // them again.
                    LockManager.getInstance().setSavedApps(null)
                    finish()
                } else {
                    enablePmsGuide()
                }
            }
        })
        mViewBinding.textViewTwo.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(v: View?) {
                /** 点击FAQ */
                LockReporter.sendEvent("guide_hide", "hide_welcome_faq")
                AldaZaDialog(this@AldaZaActivity).show()
            }
        })
    }

    override fun isStatusLightMode(): Boolean = false

    /**
     * Dismisses the dialog and drops pending handler messages so that nothing runs against this
     * destroyed activity.
     */
    override fun onDestroy() {
        guideDialog?.dismiss()
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // On Meizu OS the check runs on window focus instead; elsewhere it runs on each resume.
        if (!LauncherHelper.isMeizuOs()) {
            checkGuideState()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isClickStartHideApp", clickStartHideApp)
        outState.putBoolean("isGuideSetDialogShown", guideSetDialogShown)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && LauncherHelper.isMeizuOs()) {
            checkGuideState()
        }
    }

    /**
     * Records that the user asked to start, opens the home settings, and after 200 ms sends
     * message 13 to HideGuideHandler on the main looper. The same handler is reused across calls.
     */
    fun enablePmsGuide() {
        clickStartHideApp = true
        LockManager.getInstance().needHideApps = true
        LauncherHelper.openHomeSettings(this@AldaZaActivity, false)
        sendBroadcast(Intent().apply {
            action = IntentActions.unbindLauncherConnectAction
        })
        LockReporter.sendEvent("guide_hide", "guide_hide_pms_enable")
        if (null == handler) {
            handler = Handler(Looper.getMainLooper(), HideGuideHandler(this))
        }
        handler?.sendEmptyMessageDelayed(13, 200)
    }

    /** 检查页面状态，根据状态判斷是否弹出对应的弹窗 */
    fun checkGuideState() {
        // The user set this app as default launcher after tapping start. If needHideApps is still
        // set and saved apps exist, they are hidden in the background, and the screen then moves
        // on to HideAppMainActivity.
        if (LauncherHelper.isDefaultLauncher(this@AldaZaActivity) && clickStartHideApp) {
            val lockManager = LockManager.getInstance()
            if (lockManager.needHideApps && lockManager.savedApps?.isNotEmpty() == true) {
                ThreadUtils.executeBackground(LockManagerTask(lockManager, 0))
            }
            ProtoFactory.store?.apply {
                encode("has_selected_hide_app", true)
            }
            lockManager.needHideApps = false
            guideDialog?.dismiss()
            startActivity(Intent(this@AldaZaActivity, HideAppMainActivity::class.java))
            finish()
            return
        }
        // Tapped start but the launcher is not yet the default: the guide dialog is shown once,
        // and on Meizu it gets a Meizu-specific launcher callback.
        if (clickStartHideApp && !guideSetDialogShown) {
            guideDialog = SetLauncherGuideDialog(this) { DispatchFunction(this, 1).invoke(it) }
            if (LauncherHelper.isMeizuOs()) {
                guideDialog?.launcherHelper = MeizuLauncherCallback(this, 1)
            }
            guideDialog?.show()
            LockReporter.sendEvent("guide_hide", "guide_hide_pms_show")
            guideSetDialogShown = true
        }
        // Both branches that do not finish clear the pending-hide flag and the delayed messages,
        // even when start was never tapped.
        LockManager.getInstance().needHideApps = false
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * Ignores fontFamily and always returns the typeface given at construction.
     */
    class WelcomeFontDelegate(private val newFont: Typeface?) : FontAssetDelegate() {
        override fun fetchFont(fontFamily: String?): Typeface {
            return newFont!!
        }
    }
}
