/*
 * Hosts the feedback screen: it checks the app's signing signature, reads an origin code from the
 * launch intent, fills the reason list and picker config for the embedded feedback view, and
 * routes that view's submit callback to onSubmit. onSubmit reports the chosen reasons as events,
 * shows a progress dialog, appends device details to the text, gathers the log directory and
 * attachments, and runs a FeedbackEmailTask on a shared thread pool. The task's callback runs
 * completeFeedback, which stores a static completed flag and the origin and then closes the
 * screen. A later displayThanksDialog call consumes that flag and shows a thanks dialog once.
 * Origin codes 8 to 11 switch both the reason set and how events are reported.
 */
package com.talvelor.setting.feedback

import app.analytics2.LockReporter
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ActivityStackManager
import app.MainApplication
import text.StringHelper
import callbacks.FeedbackCallback
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.bases.component.activitys.BaseActivity
import com.talvelor.bases.component.dialog.AppCommonDialog
import com.talvelor.setting.R
import com.talvelor.setting.databinding.SettingActivityFeedbackBinding
import drawable.DrawableLoader
import app.bundle.BundleCodec
import model.PickerConfig
import model.ReasonItem
import app.color.FontHelper
import security.SignatureVerifier as AppGuard
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Locale
import java.util.Properties
import java.util.TimeZone
import java.util.concurrent.Executors
import listeners.DebounceClickListener
import app.locale.LocaleHelper
import app.log.AppLogger
import media.hls.NumberFormatUtils
import app.util4.ResourceUtil
import signature.SignatureCheck as SignatureChecker
import strings.ObjectStringFormatter
import app.feedback.BackgroundExecutor
import app.feedback.FeedbackEmailTask
import com.talvelor.setting.managespace.vm.ManageSpaceViewModel
import tasks.VersionCache
import app.util6.DensityUtils
import app.util6.KeyboardUtils
import app.util6.NavBarUtils

class FeedbackActivity : BaseActivity<SettingActivityFeedbackBinding>() {

    /**
     * Origin code of this launch. It stays 0 until initCreate reads the extra, which defaults to 2
     * when the intent lacks it. The range 8..11 selects the download reason set and LockReporter
     * events instead of BundleCodec events.
     */
    private var mComeFrom: Int = 0
    /**
     * The order of the items matters: onSubmit maps each item's index to an event name, and in
     * both branches "other" is appended last, at index 4.
     */
    var reasonList: MutableList<ReasonItem> = ArrayList()

    companion object {
        const val PARAMS_FROM = "params_from"

        // Static, so it outlives this activity. completeFeedback sets it, and displayThanksDialog
        // or resetState clears it. That makes the thanks dialog show at most once per completed
        // submission.
        @JvmField
        var feedbackCompleted = false
        // The origin of the last completed submission. displayThanksDialog reports it, not the
        // caller's from value.
        private var lastFrom = 0

        @JvmStatic
        fun start(context: Context, from: Int) {
            val starter = Intent(context, FeedbackActivity::class.java).apply {
                putExtra(PARAMS_FROM, from)
                // Android refuses to start an activity from a non-Activity context unless NEW_TASK
                // is set.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            context.startActivity(starter)
        }

        @JvmStatic
        fun resetState() {
            feedbackCompleted = false
        }

        @JvmStatic
        fun displayThanksDialog(context: Context, from: Int): Boolean {
            // Returns false and does nothing unless a submission has completed since the flag was
            // last cleared.
            if (!feedbackCompleted) return false
            if (from != 2) {
                BundleCodec.sendKindEvent(
                    lastFrom,
                    "feedback_success_",
                    "feedback"
                )
            }
            // The flag is cleared before the Activity check below, so a non-Activity context
            // throws and also loses the pending dialog.
            feedbackCompleted = false
            if (context !is Activity) {
                throw IllegalArgumentException("Context must be Activity!")
            }
            val buildConfig = AppCommonDialog.DialogConfig()
                .apply {
                    // Later assignments in this block override earlier ones. The dialog ends up
                    // with the thumb-up image at its default size and the secondary button hidden.
                    imageResId = -1
                    hideSecondaryButton = false
                    useOutlinedStyle = false
                    useDefaultImageSize = false
                    imageWidth = -1
                    imageHeight = -1
                    dismissOnClick = true
                    lightTheme = true
                    activity = context
                    title = ResourceUtil.getStringRes(R.string.dialog_title_feedback)
                    message = ResourceUtil.getStringRes(R.string.dialog_body_thanks_for_feedback)
                    useDefaultImageSize = true
                    imageResId = com.talvelor.setting.R.drawable.illustration_thumb_up
                    hideSecondaryButton = true
                    negativeText = ResourceUtil.getStringRes(R.string.cm_save)
                }
            if (TextUtils.isEmpty(buildConfig.title)) {
                throw IllegalArgumentException("Dialog title is empty!")
            }
            val dialog = AppCommonDialog(buildConfig.activity, buildConfig)
            // Only origin 1 posts 0 on the homeDialogDismiss bus when the dialog closes. Other
            // origins post nothing.
            if (from == 1) {
                dialog.setOnDismissListener {
                    LiveEventBus.get("homeDialogDismiss", Int::class.javaObjectType).post(0)
                }
            }
            dialog.show()
            return true
        }
    }

    override fun initCreate(savedInstanceState: Bundle?) {
        AppGuard.verifySignature(this)
        try {
            // Reads a fixed 31-character slice of the signature text and compares it as bytes with
            // the expected literal, which is also 31 characters. A slice out of range throws and
            // lands in the catch below, which also fails.
            val signaturePart = SignatureChecker.readSignature(this).substring(1773, 1804)
            val bytes = signaturePart.toByteArray()
            val expected = "1ff300d06092a864886f70d01010b05".toByteArray()
            // An even millisecond clock value takes the partial check, and an odd one takes the
            // full byte comparison.
            if (System.currentTimeMillis() % 2 == 0L) {
                // Compares only a randomly sized prefix of the signature
                val end = SignatureChecker.random.nextInt(0, bytes.size / 2)
                var index = 0
                var result = 0
                while (true) {
                    if (index > end) {
                        // 134217728 equals 0x8000000. The xor below gives 0 only when every
                        // compared byte matched, while a mismatch leaves 16 and triggers fail.
                        result = 134217728
                        break
                    }
                    if (bytes[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                if ((result xor 0x8000000) != 0) {
                    SignatureChecker.fail()
                }
            } else if (!expected.contentEquals(bytes)) {
                SignatureChecker.fail()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            SignatureChecker.fail()
        }
        intent?.let {
            // A missing extra yields 2. That value goes to the show event and, on submit, to
            // lastFrom.
            mComeFrom = it.getIntExtra(PARAMS_FROM, 2)
        }
        initFeedbackView()
        // Origins 8 to 11 are reported by initFeedbackView through LockReporter, so the generic
        // show event is skipped for them.
        if (mComeFrom !in 8..11) {
            BundleCodec.sendKindEvent(
                mComeFrom,
                "feedback_show_",
                "feedback"
            )
        }
    }
    private fun initFeedbackView() {
        // The list is rebuilt from scratch, so calling this again does not duplicate reasons.
        reasonList = ArrayList()
        if (mComeFrom in 8..11) {
            reasonList.add(ReasonItem(ResourceUtil.getStringRes(R.string.feedback_browse)))
            reasonList.add(ReasonItem(ResourceUtil.getStringRes(R.string.feedback_ad)))
            reasonList.add(ReasonItem(ResourceUtil.getStringRes(R.string.feedback_slow)))
            reasonList.add(ReasonItem(ResourceUtil.getStringRes(R.string.feedback_fail)))
            LockReporter.sendEvent(
                "download_feedback", "download_feedback_show" + when (mComeFrom) {
                    // Suffix by origin: 8 gives _resource, 9 gives _progress, 10 gives _finish,
                    // and 11 falls to the else branch and gives _set.
                    8 -> "_resource"; 9 -> "_progress"; 10 -> "_finish"; else -> "_set"
                }
            )
        } else {
            reasonList.add(ReasonItem(ResourceUtil.getStringRes(R.string.feedback_save)))
            reasonList.add(ReasonItem(ResourceUtil.getStringRes(R.string.feedback_trouble)))
            reasonList.add(ReasonItem(ResourceUtil.getStringRes(R.string.feedback_cpu_battery)))
            reasonList.add(ReasonItem(ResourceUtil.getStringRes(R.string.feedback_ads)))
        }
        reasonList.add(ReasonItem(ResourceUtil.getStringRes(R.string.feedback_other)))

        val builder = PickerConfig.Builder().apply {
            isEnabled = true

            iconRes = R.drawable.ic_sentiment_satisfied_grey

            confirmButtonId = R.id.confirm_button

            titleRes = R.string.submit

            closeIconRes = R.drawable.ic_close_date_picker

            titleIcon = FontHelper.getTypeface(
                R.font.font_path_robotomedium,
                this@FeedbackActivity
            )

            titleColor = ResourceUtil.getDimensionPixelSize(R.dimen.feedback_title_size)

            okButtonId = R.id.ok_button

            cancelButtonId = R.id.cancel_button

            backgroundRes = R.drawable.background_rv

            isDismissable = true

            maxItems = 5

            isMultiSelect = false

            message = ResourceUtil.getFormattedString(R.string.upto_reasons, 6)

            checkedRes = R.drawable.ic_checkbox_rv
            uncheckedRes = R.drawable.ic_box_rv
            reasonList.let {
                reasons.run {
                    // Clearing before addAll makes the config's reason list an exact copy of
                    // reasonList in the same order, which keeps the indexes used by onSubmit
                    // valid.
                    clear()
                    addAll(it)
                }
            }

            titleText = R.string.feedback_validation_reason

            selectionFont = FontHelper.getTypeface(
                R.font.font_path_medium,
                this@FeedbackActivity
            )

            dividerRes = R.drawable.ic_checkbox_rv

            footerRes = R.layout.feedback_action

            listId = R.id.list

            footerId = R.id.footer

            stateId = R.id.state

            hintRes = R.string.input_feedback
            hintColor = R.color.white_30
            hintFont = FontHelper.getTypeface(
                R.font.font_path_regular,
                this@FeedbackActivity
            )
            strokeWidth = DensityUtils.dp2px(1.5f).toFloat()
            strokeRes = R.drawable.edit_border_rv
        }

        mViewBinding.feedbackView.setFeedbackConfig(builder.build())
        mViewBinding.feedbackView.setFeedbackCallback(object : FeedbackCallback {
            override fun onRootClick() {
                // Tapping outside the input fields closes the soft keyboard.
                KeyboardUtils.hideKeyboard(thisActivity())
            }

            override fun onSubmit(
                content: String,
                reasons: MutableList<ReasonItem>?,
                attachments: MutableList<String>?,
                count: Int
            ) {
                this@FeedbackActivity.onSubmit(content, reasons, attachments, count)
            }
        })
        initByFindView()
    }

    private fun initByFindView() {
        val typeface =
            FontHelper.getTypeface(R.font.font_path_medium, this)
        mViewBinding.feedbackView.addPhoto.typeface = typeface
        mViewBinding.feedbackView.selectTitle.typeface = typeface
        mViewBinding.feedbackView.selectTitle.setTextColor(
            ResourceUtil.getColorRes(
                R.color.white
            )
        )
        // In right-to-left layouts the start edge is the right side, so the icon goes in the right
        // slot. That keeps it at the start of the text in both directions.
        if (LocaleHelper.isRtl()) {
            mViewBinding.feedbackView.selectTitle.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                DrawableLoader.load(MainApplication.appContext, R.drawable.ic_text_format_on), null
            )
        } else {
            mViewBinding.feedbackView.selectTitle.setCompoundDrawablesWithIntrinsicBounds(
                DrawableLoader.load(MainApplication.appContext, R.drawable.ic_text_format_on),
                null,
                null,
                null
            )
        }
    }

    override fun initEvent() {
        super.initEvent()
        mViewBinding.root.findViewById<View>(R.id.back_button)
            .setOnClickListener(object : DebounceClickListener() {
                override fun mFilterClick(v: View?) {
                    finish()
                }
            })
        window?.let { window ->
            NavBarUtils.getNavBarHeight(this).also { navBarHeight ->
                window.decorView.let {
                    ViewCompat.setOnApplyWindowInsetsListener(it, object : OnApplyWindowInsetsListener {
                        override fun onApplyWindowInsets(
                            v: View,
                            insets: WindowInsetsCompat
                        ): WindowInsetsCompat {
                            // The bottom padding follows the keyboard (IME) inset, so the content
                            // is lifted above an open keyboard and drops back to 0 when it closes.
                            // Negative values are clamped to 0.
                            var bottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                            bottom = Math.max(bottom, 0)
                            mViewBinding.root.setPadding(0, navBarHeight, 0, bottom)
                            // The insets are returned unconsumed, so child views still receive
                            // them.
                            return insets
                        }
                    })
                }
            }
        }
    }

    override fun needLockBySelf(): Boolean {
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val feedbackView = mViewBinding.feedbackView
        // Only successful results are handled. Code 1001 takes the URI the feedback view stored in
        // cameraUri, and code 1002 takes the URI from the returned intent. Any other code is
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode != 1001) {
                if (requestCode == 1002 && data != null) {
                    try {
                        val uri = data.data
                        if (uri != null) {
                            feedbackView.addImage(uri)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                val uri = feedbackView.cameraUri
                if (uri != null) {
                    feedbackView.addImage(uri)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        KeyboardUtils.hideKeyboard(thisActivity())
    }

    fun onSubmit(
        feedback: String?,
        reasons: List<ReasonItem>?,
        attachments: List<String>?,
        count: Int
    ) {
        // Each reason in reasonList that the submitted list contains sends one event, so several
        // chosen reasons send several events in list order.
        if (!reasons.isNullOrEmpty()) {
            for (i in reasonList.indices) {
                if (reasons.contains(reasonList[i])) {
                    if (mComeFrom in 8..11) {
                        LockReporter.sendEvent(
                            "download_feedback", "download_feedback_submit" + when (i) {
                                // Download origins name the event by index. Index 4 and any later
                                // index fall to _other.
                                0 -> "_browse"; 1 -> "_ad"; 2 -> "_slow"; 3 -> "_fail"; else -> "_other"
                            }
                        )
                    } else {
                        var optionType = 0
                        // For other origins the code is index+1, except that positions 4 and 5
                        // swap. For example, index 3 (ads) sends 5, index 4 (other) sends 4, and
                        // index 1 sends 2.
                        when (i + 1) {
                            4 -> optionType = 5
                            5 -> optionType = 4
                            else -> optionType = i + 1
                        }
                        BundleCodec.sendKindEvent(
                            optionType,
                            "feedback_submit_",
                            "feedback"
                        )
                    }
                }
            }
        }

        val builder = AlertDialog.Builder(this).apply {
            setView(R.layout.setting_layout_reporting)
        }
        val alertDialog = builder.create()
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The dialog is handed to the task below. This method never dismisses it, and outside taps
        // cannot close it.
        alertDialog.setCanceledOnTouchOutside(false)
        val emailSubject = ResourceUtil.getStringRes(R.string.home_title)
        val prefix = AppLogger.getLogDir(this)
        val toastInfo = ResourceUtil.getFormattedString(R.string.feedback_toast_info, emailSubject)
        alertDialog.show()
        // The device summary is appended after three line breaks, for example "(App v<version>,
        // Model <manufacturer> <model>, OS 13, Screen 1080x2400, 420Dpi, Ram 1.2 GB/4 GB, en_US,
        // GMT+02:00)". The Ram sizes come from ManageSpaceViewModel.formatSize.
        val sb = StringHelper.append(feedback, "\n\n\n(App v")
        sb.append(getVersion(count))
        sb.append(", Model ")
        var manufacturer = Build.MANUFACTURER
        // If the manufacturer reports "unknown", the brand is used instead.
        if ("unknown" == manufacturer) {
            manufacturer = Build.BRAND
        }
        // Lowercasing with Locale.ENGLISH keeps the result the same under any device locale, for
        // example the Turkish dotless i.
        manufacturer?.lowercase(Locale.ENGLISH)?.let { sb.append(it) }
        sb.append(" " + Build.MODEL + ", OS ")
        sb.append(Build.VERSION.RELEASE)
        sb.append(", Screen ")
        sb.append(resources.displayMetrics.widthPixels)
        sb.append("x")
        sb.append(resources.displayMetrics.heightPixels)
        sb.append(", ")
        sb.append(resources.displayMetrics.densityDpi)
        sb.append("Dpi, Ram ")
        val memoryInfo = ActivityManager.MemoryInfo()
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        am.getMemoryInfo(memoryInfo)
        sb.append(ManageSpaceViewModel.formatSize(memoryInfo.availMem) + "/" + ManageSpaceViewModel.formatSize(
            memoryInfo.totalMem
        ))
        sb.append(", ")
        val locale = resources.configuration.locale
        sb.append(
            locale.language + "_" + if (TextUtils.isEmpty(locale.country)) "" else locale.country
        )
        sb.append(", ")
        // Uses the short name of the default zone without daylight time, for example "GMT+02:00".
        sb.append(TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT))
        sb.append(")")
        val info = sb.toString()
        val zipPath = ObjectStringFormatter.appendAll(
            StringBuilder().append(filesDir.absolutePath),
            File.separator,
            "data.zip"
        )
        val zipFile = File(zipPath)
        // Removes any data.zip left from an earlier submission before the path is handed to the
        // task.
        if (zipFile.exists()) {
            zipFile.delete()
        }
        val sourceList = ArrayList<String>()
        // The log directory is included only when its path is non-empty and exists on disk. The
        // attachment paths follow it in their given order.
        if (!TextUtils.isEmpty(prefix) && File(prefix).exists()) {
            sourceList.add(prefix)
        }
        if (attachments != null && attachments.isNotEmpty()) {
            sourceList.addAll(attachments)
        }
        BackgroundExecutor.getInstance()
        val feedbackTask =
            FeedbackEmailTask(sourceList, zipPath, this, alertDialog, toastInfo, info, prefix) { isRefresh: Boolean ->
                completeFeedback(isRefresh)
            }
        // The shared pool is created on first use with three threads and reused by later
        // submissions.
        if (BackgroundExecutor.executorService == null) {
            BackgroundExecutor.executorService = Executors.newFixedThreadPool(3)
        }
        BackgroundExecutor.executorService.execute(feedbackTask)
    }

    // Cached "versionName(versionCode)" plus the optional "version" entry of config.properties
    private fun getVersion(count: Int): String {
        // The cache is filled only when the package info was read. If that read failed, the next
        // call tries again.
        if (VersionCache.versionText == null) {
            var packageInfo: PackageInfo?
            try {
                packageInfo = packageManager.getPackageInfo(packageName, 16384)
            } catch (e: Exception) {
                e.printStackTrace()
                packageInfo = null
            }
            if (packageInfo != null) {
                val versionName = packageInfo.versionName
                val versionCode = packageInfo.versionCode
                var property: String?
                try {
                    val properties = Properties()
                    try {
                        properties.load(assets.open("config.properties"))
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    // A missing or unreadable config.properties, or one without a version key,
                    // adds nothing. For example, 2.1.0(210) with version "b" becomes
                    // "2.1.0(210)b".
                    property = if (properties.containsKey("version")) {
                        properties.getProperty("version")
                    } else {
                        ""
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    property = ""
                }
                VersionCache.versionText = "$versionName($versionCode)$property"
            }
        }
        return StringBuilder()
            .append(VersionCache.versionText)
            .append(if (count > -1) NumberFormatUtils.format(count, "_") else "")
            .toString()
    }

    private fun completeFeedback(isRefresh: Boolean) {
        // These two static values are what displayThanksDialog later reads. They must be set
        // before finish so they are in place when the next screen checks them.
        feedbackCompleted = true
        lastFrom = mComeFrom
        if (isRefresh) {
            // When the task reports true, the next check of the activity stack's lock live data is
            // skipped.
            ActivityStackManager.instance.lockLiveData.skipNextCheck = true
        }
        finish()
    }
}
