/*
 * Shows a bottom sheet of six selectable feature requests, opened either from home or from
 * settings as isHome says, and turns a submission into analytics events plus either a pre-filled
 * email or a follow-up AppCommonDialog. Row taps come back through onItemClick, which toggles the
 * bean, reorders the rows and switches layout managers when the last feature changes, and
 * recomputes whether submit is enabled. The submit listener in afterSetup reads the same features
 * list to report selections, stores a flag and, when the last feature is chosen, starts a mail
 * app. A successful start arms the companion pendingPrompt flag, which
 * PendingPromptHelper.showPendingPrompt later consumes once.
 */
package com.talvelor.setting.global.dialog

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.ActivityStackManager
import app.MainApplication
import app.analytics2.LockReporter
import tasks.HostMatcher
import app.locale.LocaleHelper
import app.setting.dialogs.DialogActionRunnable
import app.setting.dialogs.FlexboxLayoutManagerFactory
import app.setting.dialogs.HomeDialogDismissListener
import app.setting.dialogs.HomeDialogDismissNotifier
import app.setting.dialogs.LinearLayoutManagerFactory
import app.setting.dialogs.RequestFeatureCancelListener
import app.setting.dialogs.RequestFeatureInsetsListener
import app.storage.model.FeatureTypeBean
import app.util.ProtoFactory
import app.util4.ResourceUtil
import app.util6.KeyboardUtils
import app.util6.MediaPublisher
import app.util6.NavBarUtils
import app.util6.ScreenUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.bases.component.dialog.AppCommonDialog
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog
import com.talvelor.setting.databinding.SettingDialogRequestFeatureBinding
import com.talvelor.setting.settings.adapter.RequestFeatureRvAdapter
import listeners.DebounceClickListener
import listeners.OnItemClickListener
import java.util.Locale
import java.util.TimeZone

/**
 * isHome decides whether a tap outside cancels the sheet, the _home or _set ending of the show,
 * submit1 and close events, and whether the close button posts to the homeDialogDismiss channel.
 */
class RequestFeatureDialog(context: Context, @JvmField val isHome: Boolean) :
    BaseBottomSheetDialog<SettingDialogRequestFeatureBinding>(context), OnItemClickListener<FeatureTypeBean> {

    companion object {
        /**
         * A single flag shared by every instance. It is set to true only after submit has started
         * a mail app, and the next showPendingPrompt call clears it.
         */
        @JvmField
        var pendingPrompt: Boolean = false
    }

    /**
     * The adapter gets this dialog as its OnItemClickListener, so row taps arrive in onItemClick.
     */
    internal val adapter = RequestFeatureRvAdapter(mContext, this)
    /**
     * Built on first use, which only happens when the last feature is selected in onItemClick.
     */
    private val linearLayoutManager = lazy(LinearLayoutManagerFactory(this, 0))
    internal val flexboxLayoutManager = lazy(FlexboxLayoutManagerFactory(this, 0))
    /**
     * The order matters: submit derives its report numbers from positions here, and onItemClick
     * treats the last entry as the one that opens the text field. This list is never reordered;
     * only the adapter receives new orderings.
     */
    internal val features = arrayListOf(
        FeatureTypeBean(2131820977),
        FeatureTypeBean(2131820790),
        FeatureTypeBean(2131820836),
        FeatureTypeBean(2131821161),
        FeatureTypeBean(2131820910),
        FeatureTypeBean(2131821522)
    )

    override fun setupViews() {
        val lifecycle = mContext
        // From home a tap outside does not cancel the sheet; from settings it does.
        if (isHome) {
            setCanceledOnTouchOutside(false)
        } else {
            setCanceledOnTouchOutside(true)
        }
        val dimensionRes = 2131100325
        // Caps the list so the sheet fits on screen: real height minus the navigation bar minus a
        // fixed dimension, for example 2400 - 126 - 300 = 1974 px.
        val availableHeight = ScreenUtils.getScreenRealHeight(lifecycle) - NavBarUtils.getNavBarHeight(lifecycle) -
            ResourceUtil.getDimensionPixelSize(dimensionRes)
        binding.recyclerView.setMaxHeight(availableHeight.toFloat())
        // Starts with the flexbox manager; onItemClick swaps in the linear manager once the last
        // feature is selected.
        binding.recyclerView.setLayoutManager(flexboxLayoutManager.value as RecyclerView.LayoutManager)
        binding.recyclerView.setAdapter(adapter)
        adapter.refreshAllData(features)
        binding.view1.setBackground(
            ContextCompat.getDrawable(
                MainApplication.appContext,
                if (LocaleHelper.isRtl()) 2131362163 else 2131362162
            )
        )
        setOnCancelListener(RequestFeatureCancelListener(this))
        val prefix = "new_feature_"
        val suffix = "_set"
        // Logs new_feature_show_home or new_feature_show_set once per setup.
        if (isHome) {
            LockReporter.sendEvent("new_feature", prefix + "show" + "_home")
        } else {
            LockReporter.sendEvent("new_feature", prefix + "show" + suffix)
        }
    }

    override fun afterSetup() {
        binding.textView2.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(view: View) {
                val prefix = "new_feature_"
                val suffix = "_set"
                if (isHome) {
                    LockReporter.sendEvent("new_feature", prefix + "submit1" + "_home")
                } else {
                    LockReporter.sendEvent("new_feature", prefix + "submit1" + suffix)
                }
                // Positions 0 to 3 report 1 to 4, while positions 4 and 5 report 6 and 7, so
                // selecting the fifth and sixth entries sends submit2_6 and submit2_7.
                // selectedIndex is reset to position + 1 at the end of every pass, so the += 2
                // changes only the reported number.
                var selectedIndex = 0
                for (feature in features) {
                    val index = selectedIndex + 1
                    if (feature.select) {
                        // report numbers after the fourth item skip one
                        if (selectedIndex > 3) selectedIndex += 2 else selectedIndex = index
                        LockReporter.sendEvent("new_feature", prefix + "submit2_" + selectedIndex)
                    }
                    selectedIndex = index
                }
                val flagStore = ProtoFactory.getStore()
                // When the store is null, the has_show_new_feature flag is simply not written.
                if (flagStore != null) {
                    flagStore.encode("has_show_new_feature", true)
                }

                // Only when the last feature is checked does submit compose an email, and the
                // user's typed text goes into it.
                if (features.last().select) {
                    val appContext = mContext
                    // Without an Activity the email step is skipped, but the homeDialogDismiss
                    // event below is still posted.
                    if (appContext is Activity) {
                        val appName = ResourceUtil.getStringRes(2131820678)
                        val emailSubject = ResourceUtil.getFormattedString(2131821880, appName)
                        val emailBody = StringBuilder()
                        emailBody.append(ResourceUtil.getStringRes(2131821030))
                        // The typed text is trimmed, and an absent Editable becomes an empty
                        // string.
                        val userMessage = binding.editText.text?.trim()?.toString() ?: ""
                        emailBody.append(userMessage)
                        emailBody.append("\n\nType:New Feature\n\n(App v")
                        val flags = 16384
                        val packageInfo: PackageInfo? = try {
                            mContext.packageManager.getPackageInfo(mContext.packageName, flags)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        var versionText = ""
                        if (packageInfo != null) {
                            val versionName = packageInfo.versionName
                            val versionCode = "${packageInfo.versionCode}"
                            // Gives versionName(versionCode), for example 2.5.1(251).
                            versionText = "$versionName($versionCode)"
                        }
                        emailBody.append(versionText)
                        emailBody.append(", Brand ")
                        // A manufacturer of "unknown" falls back to the brand, and lowercasing
                        // with Locale.ROOT keeps the result independent of the device language.
                        val manufacturer = if ("unknown" == Build.MANUFACTURER) Build.BRAND else Build.MANUFACTURER
                        val brand = if (manufacturer != null) {
                            manufacturer.lowercase(Locale.ROOT)
                        } else {
                            ""
                        }
                        emailBody.append(brand)
                        emailBody.append(", Model ")
                        emailBody.append(Build.MODEL)
                        emailBody.append(", OS v")
                        emailBody.append(Build.VERSION.RELEASE)
                        emailBody.append(", Screen ")
                        emailBody.append(mContext.resources.displayMetrics.widthPixels)
                        emailBody.append("x")
                        emailBody.append(mContext.resources.displayMetrics.heightPixels)
                        emailBody.append(", ")
                        emailBody.append(mContext.resources.displayMetrics.densityDpi)
                        emailBody.append("Dpi, ")
                        val locale = mContext.resources.configuration.locale
                        emailBody.append(locale.language)
                        // The country is added only when present, giving either "en _ US" or just
                        // "en".
                        if (!TextUtils.isEmpty(locale.country)) {
                            emailBody.append(" _ ")
                            emailBody.append(locale.country)
                        }
                        emailBody.append(", ")
                        emailBody.append(TimeZone.getDefault().getDisplayName(false, 0))
                        // A finished device line looks like (App v2.5.1(251), Brand abc, Model X1,
                        // OS v14, Screen 1080x2400, 420Dpi, en _ US, then the time zone name).
                        emailBody.append(")")
                        val emailAddress = "contact@mail.example"
                        var opened = false

                        try {
                            // First attempt: recipient, subject and body plus flag 1, optionally
                            // pinned to a mail package below.
                            val sendIntent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                                setType("application/octet-stream")
                                putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
                                putExtra(Intent.EXTRA_SUBJECT, emailSubject)
                                putExtra(Intent.EXTRA_TEXT, emailBody.toString())
                                addFlags(1)
                            }

                            // prefer Gmail, then the stock mail app
                            val gmailPackage = "com.google.android.gm"
                            var gmailInstalled = false
                            try {
                                gmailInstalled = MediaPublisher.isAppInstalled(gmailPackage)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            if (gmailInstalled) {
                                sendIntent.setPackage(gmailPackage)
                            } else {
                                val emailPackage = "com.android.email"
                                var emailInstalled = false
                                try {
                                    emailInstalled = MediaPublisher.isAppInstalled(emailPackage)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                // If neither package is installed the intent keeps no package, and
                                // any app that handles it may receive it.
                                if (emailInstalled) {
                                    sendIntent.setPackage(emailPackage)
                                }
                            }

                            try {
                                appContext.startActivity(sendIntent)
                                opened = true
                            } catch (e: ActivityNotFoundException) {
                                e.printStackTrace()
                                val fallbackIntent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                                    setType("application/octet-stream")
                                    putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
                                    putExtra(Intent.EXTRA_SUBJECT, emailSubject)
                                    putExtra(Intent.EXTRA_TEXT, emailBody.toString())
                                }

                                try {
                                    appContext.startActivity(fallbackIntent)
                                    opened = true
                                } catch (e: ActivityNotFoundException) {
                                    e.printStackTrace()
                                    opened = false
                                }
                            }
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                        }

                        // Only a successful launch arms the prompt. Coming back from the mail app
                        // skips the lock once.
                        if (opened) {
                            pendingPrompt = true
                            ActivityStackManager.instance.lockLiveData.skipNextCheck = true
                        }
                    }

                    // Posted whether or not the sheet came from home, and even when the email step
                    // was skipped. The close button, by contrast, posts only for home.
                    LiveEventBus.get("homeDialogDismiss", Int::class.java).post(0)
                } else {
                    // Without the last feature, submit shows a follow-up dialog instead. The
                    // events and the stored flag are already sent by then, and a non-Activity
                    // context throws before anything is shown.
                    val activityContext = mContext
                    if (activityContext !is Activity) {
                        throw IllegalArgumentException("Context must be Activity!")
                    }
                    // Several fields are set twice and the later assignments win, so the dialog
                    // ends with image 2131362969 at default size and the secondary button hidden.
                    val dialogConfig = AppCommonDialog.DialogConfig()
                    dialogConfig.imageResId = -1
                    dialogConfig.hideSecondaryButton = false
                    dialogConfig.useOutlinedStyle = false
                    dialogConfig.useDefaultImageSize = false
                    dialogConfig.imageWidth = -1
                    dialogConfig.imageHeight = -1
                    dialogConfig.dismissOnClick = true
                    dialogConfig.lightTheme = true
                    dialogConfig.activity = activityContext
                    dialogConfig.title = ResourceUtil.getStringRes(2131820693)
                    dialogConfig.message = ResourceUtil.getStringRes(2131821035)
                    dialogConfig.useDefaultImageSize = true
                    dialogConfig.imageResId = 2131362969
                    dialogConfig.hideSecondaryButton = true
                    dialogConfig.negativeText = ResourceUtil.getStringRes(2131820601)

                    // A title resource that resolves to empty text throws instead of showing an
                    // untitled dialog.
                    if (TextUtils.isEmpty(dialogConfig.title)) {
                        throw IllegalArgumentException("Dialog title is empty!")
                    }

                    val feedbackDialog = AppCommonDialog(dialogConfig.activity, dialogConfig)
                    // Only a sheet opened from home passes its dismissal on through
                    // HomeDialogDismissNotifier.
                    if (isHome) {
                        feedbackDialog.setOnDismissListener(HomeDialogDismissNotifier())
                    }
                    feedbackDialog.show()
                }

                // Runs after either branch, so the sheet closes once the email or the follow-up
                // dialog has been started. An exception thrown above leaves it open.
                dismiss()
            }
        })
        // Dismisses first, then posts homeDialogDismiss only for home, and logs
        // new_feature_close_home or new_feature_close_set.
        binding.imageView1.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(it: View) {
                dismiss()
                val shouldNotifyHome = isHome
                if (shouldNotifyHome) {
                    LiveEventBus.get("homeDialogDismiss", Int::class.java).post(0)
                }
                if (isHome) {
                    LockReporter.sendEvent("new_feature", "new_feature_close_home")
                } else {
                    LockReporter.sendEvent("new_feature", "new_feature_close_set")
                }
            }
        })
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Enables submit whenever the trimmed text is non-empty and disables it otherwise.
            // This check ignores selections; onItemClick applies the fuller rule on each tap.
            override fun afterTextChanged(s: Editable?) {
                val editTextEmpty = s?.trim()?.toString().isNullOrEmpty()
                binding.textView2.setEnabled(!editTextEmpty)
            }
        })
        val rootWindow = getWindow()
        // Only when the dialog has a window does its decor view get an insets listener built from
        // this dialog and that window.
        if (rootWindow != null) {
            val decorView = rootWindow.getDecorView()
            val insetsListener = RequestFeatureInsetsListener(this, rootWindow)
            ViewCompat.setOnApplyWindowInsetsListener(decorView, insetsListener)
        }
    }

    /**
     * A null bean skips the toggle, but the row at position is still refreshed and the submit
     * state is still recomputed.
     */
    override fun onItemClick(view: View?, data: FeatureTypeBean?, position: Int) {
        var requestFeatureDialog = false
        val bean = data
        if (bean != null) {
            bean.select = !bean.select
        }
        adapter.notifyItemChanged(position)

        // The bean is matched by textId, while the reordering below assumes this bean sits last in
        // features.
        if (bean != null && bean.textId == 2131821522) {
            if (bean.select) {
                binding.recyclerView.setAdapter(null)
                binding.recyclerView.setLayoutManager(linearLayoutManager.value as RecyclerView.LayoutManager)
                binding.recyclerView.setAdapter(adapter)
                // Builds the new display order: the last feature first, then the other selected
                // ones, then the unselected ones, each group keeping its original order. With
                // entries 1 and 3 already selected, the adapter shows 5, 1, 3, 0, 2, 4.
                val orderedFeatures = ArrayList<FeatureTypeBean>()
                orderedFeatures.add(features[features.lastIndex])
                val selectedFeatures = ArrayList<FeatureTypeBean>()
                val selectedSource = features.iterator()
                while (selectedSource.hasNext()) {
                    val feature = selectedSource.next()
                    if (feature.select && feature.textId != 2131821522) {
                        selectedFeatures.add(feature)
                    }
                }
                orderedFeatures.addAll(selectedFeatures)
                val unselectedFeatures = ArrayList<FeatureTypeBean>()
                val unselectedSource = features.iterator()
                while (unselectedSource.hasNext()) {
                    val feature = unselectedSource.next()
                    if (!feature.select && feature.textId != 2131821522) {
                        unselectedFeatures.add(feature)
                    }
                }
                orderedFeatures.addAll(unselectedFeatures)
                adapter.refreshAllData(orderedFeatures)
                // 8 is View.GONE and 0 is View.VISIBLE: the header views are hidden, and the text
                // field, cleared first, and view1 are shown.
                binding.imageView1.setVisibility(8)
                binding.imageView2.setVisibility(8)
                binding.textView1.setVisibility(8)
                binding.editText.setText("")
                binding.editText.setVisibility(0)
                binding.view1.setVisibility(0)
                val layoutParams = binding.recyclerView.getLayoutParams()
                // The end margin is applied only when the list has margin layout params.
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.setMarginEnd(ResourceUtil.getDimensionPixelSize(2131100268))
                    binding.recyclerView.setLayoutParams(layoutParams)
                }
                // The follow-up runnable is posted on the text field to run 100 ms after these
                // layout changes.
                binding.editText.postDelayed(DialogActionRunnable(this, 0), 100L)
            } else {
                // Deselecting hides the keyboard and posts a runnable on the root view for 150 ms
                // later. The adapter order and visibility are not changed here.
                val keyboardView = binding.editText
                KeyboardUtils.hideKeyboardFromView(keyboardView)
                val rootView = binding.root
                rootView.postDelayed(HostMatcher(this, 2), 150L)
            }
        }

        val submitButton = binding.textView2
        // Submit is enabled when at least one feature is selected and, if the last feature is
        // among them, the trimmed text is non-empty. For example, with only the last feature
        // selected and blank text, submit stays disabled.
        var anySelected = false
        val iterator = features.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().select) {
                anySelected = true
                break
            }
        }
        if (anySelected) {
            if (features.last().select) {
                val editText = binding.editText
                val editText2 = editText.text
                val trimmedText = editText2?.trim()?.toString() ?: ""
                if (!TextUtils.isEmpty(trimmedText)) {
                    requestFeatureDialog = true
                }
            } else {
                requestFeatureDialog = true
            }
        }
        submitButton.setEnabled(requestFeatureDialog)
    }


    /**
     * Hides the keyboard from the dialog window when onPause is delivered, if the window exists.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        val dialog = getWindow()
        if (dialog != null) {
            KeyboardUtils.hideKeyboardFromWindow(dialog)
        }
    }

    object PendingPromptHelper {
        /**
         * Returns false with no side effects when the flag is unset. Otherwise it clears the flag
         * before any check, so a non-Activity context or empty title throws and the prompt is not
         * retried. On success it shows the same dialog as the submit path and returns true.
         */
        fun showPendingPrompt(context: Context, homeDismiss: Boolean): Boolean {
            if (!RequestFeatureDialog.pendingPrompt) {
                return false
            }
            RequestFeatureDialog.pendingPrompt = false
            if (context !is Activity) {
                throw IllegalArgumentException("Context must be Activity!")
            }
            // This is the same configuration as the submit path, and the later assignments again
            // override the earlier defaults.
            val dialogConfig = AppCommonDialog.DialogConfig()
            dialogConfig.imageResId = -1
            dialogConfig.hideSecondaryButton = false
            dialogConfig.useOutlinedStyle = false
            dialogConfig.useDefaultImageSize = false
            dialogConfig.imageWidth = -1
            dialogConfig.imageHeight = -1
            dialogConfig.dismissOnClick = true
            dialogConfig.lightTheme = true
            dialogConfig.activity = context
            dialogConfig.title = ResourceUtil.getStringRes(2131820693)
            dialogConfig.message = ResourceUtil.getStringRes(2131821035)
            dialogConfig.useDefaultImageSize = true
            dialogConfig.imageResId = 2131362969
            dialogConfig.hideSecondaryButton = true
            dialogConfig.negativeText = ResourceUtil.getStringRes(2131820601)

            if (TextUtils.isEmpty(dialogConfig.title)) {
                throw IllegalArgumentException("Dialog title is empty!")
            }

            val dialog = AppCommonDialog(dialogConfig.activity, dialogConfig)
            // With homeDismiss, the dismissal goes to HomeDialogDismissListener rather than the
            // HomeDialogDismissNotifier that the submit path uses.
            if (homeDismiss) {
                dialog.setOnDismissListener(HomeDialogDismissListener())
            }
            dialog.show()
            return true
        }
    }
}
