/*
 * Shows the settings screen as a two-column grid of tiles, single rows and expandable groups, and
 * sends each row tap to a handler chosen by the item id. initCreate checks the signing signature,
 * restores a pending billing listener, builds the list through initList and initRv, and schedules
 * the consent form and a title width check. initEvent wires the buttons and the LiveEventBus
 * observers, which patch rows inside the group child adapters keyed by title resource. Handlers
 * flip LockProvider flags, open dialogs or other screens, and report events through LockReporter.
 * onResume queries the purchase state, which decides through queryPurchaseEnd whether the
 * remove-ads container shows.
 */
package com.talvelor.setting.settings

import app.ActivityStackManager
import app.MainApplication
import app.analytics2.LockReporter
import app.background.AdminHelper
import app.background.SpannableUtils
import callbacks.CamouflageResultHandler
import app.consent.ConsentManager
import debug.DebugConfig
import drawable.DrawableLoader
import app.dialog.DialogHelper
import app.dialog.RateUsDialogs
import app.util.ProtoFactory as KV
import app.locale.LocaleHelper
import app.log.AppLogger
import app.m3u8.CdnUrls
import app.permission3.PermissionGuide
import router.provider.ServiceLocator
import screen.WindowSetup
import app.storage.model.SettingItem
import app.toast.ToastUtils
import app.ui.PermissionDialog
import app.update.UpgradeManager
import app.util2.DurationFormatter
import app.util2.IconDisguise
import app.util4.ResourceUtil
import app.util6.NavBarUtils
import app.util6.NetworkUtils
import app.util6.ScreenUtils
import app.util6.StringUtils
import ads2.PurchaseHelper
import ads2.PurchaseUpdateListener
import ads2.TipShower
import billing.BillingManager
import billing.QuerySkuDetailsTask
import billing.SetBillingListenerTask
import listeners.DebounceClickListener
import listeners.OnItemClickListener
import router.Router
import security.SignatureVerifier as IntegrityChecker
import com.talvelor.bases.component.activitys.BaseActivity
import com.talvelor.bases.component.dialog.AppCommonDialog
import com.talvelor.bases.component.dialog.RelockSettingsDialog
import com.talvelor.bases.global.upgrade.UpgradeHelper
import com.talvelor.bases.global.upgrade.UpgradeResultListener
import com.talvelor.bases.router.provider.LockProvider
import com.talvelor.bases.router.provider.PermissionSettingProvider
import com.talvelor.setting.R
import com.talvelor.setting.camouflage.CamouflageActivity
import com.talvelor.setting.databinding.SettingActivitySettingBinding
import com.talvelor.setting.faq.FaqActivity
import com.talvelor.setting.feedback.FeedbackActivity
import com.talvelor.setting.global.dialog.LanguageDialog
import com.talvelor.setting.global.dialog.RequestFeatureDialog
import com.talvelor.setting.settings.adapter.SettingsChildRvAdapter
import com.talvelor.setting.settings.adapter.SettingsRvAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import app.tool360.common.core.activity.PolicyActivity
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import java.lang.ref.WeakReference
import java.util.Arrays

/**
 * Implements OnItemClickListener so that the adapter built in initRv reports every row tap back to
 * onItemClick.
 */
class SettingActivity : BaseActivity<SettingActivitySettingBinding>(),
    OnItemClickListener<SettingItem> {
    private val mUpgradeHelper = UpgradeHelper()
    /**
     * Position of the prevent-uninstall row, saved just before device admin is requested so
     * onActivityResult can tick that same row.
     */
    private var mLastOperaPosition = 0
    private var mAdapter: SettingsRvAdapter? = null
    private var mLockProvider: LockProvider? = null
    private var mPermissionSettingProvider: PermissionSettingProvider? = null
    /**
     * Blink that an FAQ guide is running on a target row; onItemClick stops it on the next tap.
     */
    private var mFAQGuideRunnable: PressFeedbackRunnable? = null
    /**
     * Dialog returned by showMorePermissionDialog; while it shows, onResume forwards to
     * lockManagerOnResume, and a more_permission_success event clears it.
     */
    private var mPermissionDialog: android.app.Dialog? = null
    /**
     * Keeps remove_ad_show to at most one report per activity instance.
     */
    private var hasReportShowPurchase = false
    /**
     * Set by a purchase event that wants a toast, so the next onResume skips the purchase query
     * once and then resets the flag.
     */
    private var skipOnceCheck = false
    private var needShowPurchaseToast = false
    /**
     * True after recreation from saved state, so that the first onResume leaves
     * UpgradeHelper.updateStarted untouched.
     */
    private var skipOnceClear = false
    /**
     * Uptime of the last tap that onItemClick accepted, compared against CLICK_INTERVAL.
     */
    private var lastClickTime = 0L
    /**
     * Returns the launcher label, or an empty string if the lookup throws; it becomes the share
     * subject.
     */
    private fun getAppName(): String {
        var applicationName = ""
        try {
            applicationName =
                packageManager.getApplicationLabel(applicationInfo).toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return applicationName
    }

    /**
     * Built again on every read: the share text with the app name, two spaces, then a fixed link.
     */
    private val shareMsg: String
        get() = StringUtils.concat(
            getString(R.string.setting_share_text, getString(R.string.app_name)), "  ",
            "https://st.apps.example/3qEBv2"
        )

    override fun fitImmersiveBySelf(): Boolean {
        return true
    }

    public override fun initCreate(savedInstanceState: Bundle?) {
        // 校验应用签名，不一致则终止
        try {
            // Takes the 31 characters from index 1177 to 1207 of the signature string; a shorter
            // string makes substring throw, and the catch below then calls fail as well.
            val signature = IntegrityChecker.getSignature(this).substring(1177, 1208)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "dbc1a50e98af4a18a9424713879cf84".toByteArray(Charsets.UTF_8)
            // On an even millisecond only a random-length prefix of the bytes is compared;
            // otherwise the whole arrays must be equal.
            if (System.currentTimeMillis() % 2 == 0L) {
                // 随机只比较前一段字节
                val limit = IntegrityChecker.random.nextInt(0, actual.size / 2)
                var index = 0
                var result: Int
                // result becomes 0x8000000 when the whole prefix matched and 16 at the first
                // differing byte; the xor below is zero only in the match case.
                while (true) {
                    if (index > limit) {
                        result = 0x8000000
                        break
                    }
                    if (actual[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                if ((result xor 0x8000000) != 0) {
                    IntegrityChecker.fail()
                }
            } else if (!Arrays.equals(expected, actual)) {
                IntegrityChecker.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            IntegrityChecker.fail()
        }
        WindowSetup.setup(this)

        NavBarUtils.adaptStatusBar(mViewBinding.dividerView)
        NavBarUtils.adaptStatusBarMargin(mViewBinding.backButton)

        // Rebuilds the billing listener from the price value and currency that onSaveInstanceState
        // stored, and registers it again with SetBillingListenerTask; nothing is restored unless
        // both are present.
        if (savedInstanceState != null) {
            val value = savedInstanceState.getLong("value", -1)
            val currency = savedInstanceState.getString("currency", "")
            if (value != -1L && !TextUtils.isEmpty(currency)) {
                val mBillingListener = PurchaseUpdateListener(value, currency)
                val billingManager = BillingManager.getInstance()
                val mContext = MainApplication.appContext
                // Locks on the BillingManager singleton, the same way the remove-ads click does,
                // so that prepare and execute run as one step.
                synchronized(billingManager) {
                    val applicationContext = mContext.applicationContext
                    BillingManager.prepare(applicationContext, "setBillingListener")
                    billingManager.execute(
                        applicationContext,
                        SetBillingListenerTask(billingManager, mBillingListener)
                    )
                }
            }
        }
        skipOnceClear = savedInstanceState != null

        // 初始化属性
        mPermissionSettingProvider =
            ServiceLocator.getPermissionSettingProvider() as PermissionSettingProvider
        // Must be set before initRv, because initList calls mLockProvider!! and would throw if it
        // were still null.
        mLockProvider = ServiceLocator.getProvider(LockProvider::class.java)

        initRv()
        // Shows the consent form 300 ms after creation, through the root view's handler.
        mViewBinding.rootView.postDelayed(object : Runnable {
            override fun run() {
                val currentActivity = thisActivity()
                ConsentManager.getInstance()
                    .showConsentForm(currentActivity)
            }
        }, 300)

        // Posted so that versionText has already been measured when getWidth is read.
        mViewBinding.versionText.post(object : Runnable {
            override fun run() {
                val currentActivity = thisActivity()
                val screenWidth = ScreenUtils.getScreenWidth(currentActivity)
                val e = mViewBinding.versionText.getWidth()
                val margin = ResourceUtil.getDimensionPixelSize(
                    R.dimen.common_size_16dp
                )
                // The width left over for the title, e.g. screen 1080 px, version 200 px, 16dp =
                // 48 px gives 832 px; the title is capped at that value only when it is below
                // setting_version_text_max_width.
                val maxWidth = screenWidth - e - margin
                if (maxWidth >= ResourceUtil
                        .getDimensionPixelSize(R.dimen.setting_version_text_max_width)
                ) {
                } else {
                    mViewBinding.titleText.setMaxWidth(maxWidth)
                }
            }
        })
    }

    /**
     * The adapter must exist before the SpanSizeLookup runs, since getSpanSize reads it with !!.
     */
    private fun initRv() {
        mAdapter = SettingsRvAdapter(this, this)

        // 初始化RecyclerView
        val glm = GridLayoutManager(this, 2)
        glm.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val viewType = mAdapter!!.getItemViewType(position)
                // Items of view type 9 take one of the two columns and every other type takes the
                // full row, so the two type-9 tiles at the top of initList sit side by side.
                return if (viewType == 9) {
                    1
                } else {
                    2
                }
            }
        })
        mViewBinding.settingList.setLayoutManager(glm)
        // 设置ItemDecoration
        val isRtl = LocaleHelper.isRtl()
        val itemDecoration =
            SettingItemDecoration(isRtl)
        mViewBinding.settingList.addItemDecoration(itemDecoration)
        // The list is built only after mLockProvider is set, because initList reads it.
        val items = initList()
        mAdapter!!.refreshAllData(items)
        mViewBinding.settingList.setAdapter(mAdapter)
    }

    /**
     * Registers the click listeners and every LiveEventBus observer; each observer is tied to this
     * activity's lifecycle.
     */
    override fun initEvent() {
        super.initEvent()

        // 设置各种点击监听器
        mViewBinding.backButton.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(v: View) {
                finish()
            }
        })

        // With a connection, stores this activity weakly in PurchaseHelper, resets purchaseHandled
        // and queries details for the single in-app SKU, with a TipShower bound to the activity;
        // without one it shows a dialog and reports remove_ad_fail1.
        mViewBinding.itemContainer.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(v: View) {
                LockReporter.sendEvent("remove_ad", "remove_ad_click")
                AppLogger.log("click removeAds")
                if (NetworkUtils.isInternetAvailable(thisActivity())) {
                    val mMainActivity: Activity = thisActivity()
                    PurchaseHelper.currentActivity = WeakReference<Activity>(mMainActivity)
                    PurchaseHelper.purchaseHandled = false
                    val mBillingManager = BillingManager.getInstance()
                    val mContext = MainApplication.appContext
                    val inAppSkuList =
                        arrayListOf("applock.lockapps.fingerprint.password.applocker.removeads")
                    val tipShower = TipShower(mMainActivity)
                    synchronized(mBillingManager) {
                        val applicationContext = mContext.applicationContext
                        BillingManager.prepare(applicationContext, "querySkuDetails")
                        mBillingManager.execute(
                            applicationContext,
                            QuerySkuDetailsTask(
                                mBillingManager,
                                inAppSkuList,
                                applicationContext,
                                tipShower
                            )
                        )
                    }
                } else {
                    DialogHelper.showSimpleDialog(thisActivity())
                    LockReporter.sendEvent("remove_ad", "remove_ad_fail1")
                }
            }
        })

        LiveEventBus.get("eventDeviceManager", Boolean::class.javaObjectType)
            .observe(this) { success ->
                if (success) {
                    ToastUtils.showText(getString(R.string.setting_switched_success))
                } else {
                    ToastUtils.showText(getString(R.string.setting_switched_fail))
                }
            }

        // Swaps the one advanced-group row that holds either 2131821543 or 2131821628: value 0
        // gives title 2131821543, id 2131362945 and the hide-path state, and any other value gives
        // 2131821628, id 2131362953 and the random-keyboard state.
        LiveEventBus.get("changePasswordType", Int::class.javaObjectType)
            .observe(this, Observer { value ->
                if (mLockProvider != null) {
                    val adapter = mAdapter!!
                    val intValue: Int = value
                    val provider = mLockProvider
                    val childAdapters = adapter.childAdapters
                    val childAdapter = childAdapters[R.string.setting_advanced_title]
                    if (childAdapter != null) {
                        val baseList = childAdapter.getBaseList()
                        if (baseList != null) {
                            for (i in 0 until baseList.size) {
                                val item = baseList[i] as SettingItem
                                // Only the first row with either title is changed; the ids set
                                // below are the ones onItemClick sends to handleHideWayClick and
                                // handleRandomKeyboardClick.
                                if (item.titleRes != 2131821543 && item.titleRes != 2131821628) {
                                    continue
                                }
                                // 根据密码类型切换为隐藏路径或随机键盘
                                if (intValue == 0) {
                                    item.titleRes = 2131821543
                                    item.id = 2131362945
                                    if (provider != null) {
                                        item.checked = provider.isHidePatternPath()
                                    }
                                } else {
                                    item.titleRes = 2131821628
                                    item.id = 2131362953
                                    if (provider != null) {
                                        item.checked = provider.isRandomKeyboard()
                                    }
                                }
                                childAdapters[R.string.setting_advanced_title]?.notifyItemChanged(i)
                                break
                            }
                        }
                    }
                }
            })
        // After a permission flow: shows a toast if every permission is granted, and removes the
        // top-level more-permissions row once the provider stops supporting it.
        LiveEventBus.get("more_permission_success", Int::class.javaObjectType)
            .observe(
                this,
                Observer {
                    if (PermissionGuide.getInstance().isAllGranted(thisActivity())) {
                        ToastUtils.showText(ResourceUtil.getStringRes(2131820700))
                    }
                    if (!mLockProvider!!.isSupportMorePermission()) {
                        val adapter = mAdapter!!
                        val baseList = adapter.getBaseList()
                        if (baseList != null) {
                            val size = baseList.size
                            for (i in 0 until size) {
                                if ((baseList[i] as SettingItem).titleRes == R.string.setting_more_permission_title) {
                                    // Removing shifts the later rows, so the range change
                                    // renumbers everything after i; the loop stops right away,
                                    // which keeps i in bounds.
                                    baseList.removeAt(i)
                                    adapter.notifyItemRemoved(i)
                                    adapter.notifyItemRangeChanged(i, baseList.size - i)
                                    break
                                }
                            }
                        }
                    }

                    // Dropped here so that onResume stops forwarding to lockManagerOnResume.
                    mPermissionDialog = null
                }
            )

        // A negative time means after screen off, 0 means immediately, and a positive time is
        // formatted as a duration. The text goes into the summary of the relock row (2131821653)
        // inside group 2131821795.
        LiveEventBus.get("set_relock", Int::class.javaObjectType).observe(
            this,
            Observer {
                val time: Int = it
                val relockText: String?
                if (time < 0) {
                    relockText = getString(R.string.common_state_never_lock)
                } else if (it == 0) {
                    relockText = getString(R.string.common_state_immediate)
                } else {
                    val activity = thisActivity()
                    relockText = DurationFormatter
                        .formatDuration(it, activity)
                }

                val adapters =
                    mAdapter!!.childAdapters
                // Nothing changes if the group has no child adapter in the map yet or no row has
                // that title.
                updateSettingItemSummary(
                    adapters,
                    2131821795,
                    2131821653,
                    relockText
                )
            }
        )

        // For a premium user, hides the remove-ads container; when a toast is asked for, it waits
        // until onResume, and that same onResume skips the purchase query once.
        LiveEventBus.get("user_purchase_changed", Boolean::class.javaObjectType)
            .observe(this, Observer { showToast ->
                if (PurchaseHelper.isPremiumUser()) {
                    mViewBinding.itemContainer.visibility = View.GONE
                    if (showToast) {
                        needShowPurchaseToast = true
                        skipOnceCheck = true
                    }
                }
            })
    }

    /**
     * Guide type 104 and type 105 have their own handlers; any other type searches the top-level
     * rows for the fake-icon id when it is 107 and for id -1 otherwise, and nothing scrolls if no
     * row matches.
     */
    private fun handleFAQ(data: Intent) {
        // 处理指南类型
        val type = data.getIntExtra(
            EXTRA_FAQ_GUIDE_TYPE, 0
        )
        when (type) {
            TYPE_FAQ_PREVENT_UNINSTALL -> scrollToPreventUninstall()
            TYPE_FAQ_RE_LOCK_SETTING -> handleReLockSetting()
            else -> {
                val adapter = mAdapter!!
                val targetId = if (type != TYPE_FAQ_HIDE_APP) -1 else R.drawable.setting_ic_fake_icon
                var position = -1
                for (i in 0 until adapter.getBaseList().size) {
                    if ((adapter.getBaseList()[i] as SettingItem).id == targetId) {
                        position = i
                        break
                    }
                }
                if (position >= 0) {
                    mViewBinding.settingList.smoothScrollToPosition(position)
                    val target = position
                    // 等待滚动结束后再闪烁提示目标项
                    mViewBinding.settingList.postDelayed({
                        val layoutManager = mViewBinding.settingList.layoutManager
                        if (layoutManager != null) {
                            val view = layoutManager.findViewByPosition(target)
                            if (view != null) {
                                val runnable = PressFeedbackRunnable(view)
                                // Kept so that a tap in onItemClick can stop the blink.
                                mFAQGuideRunnable = runnable
                                view.post(runnable)
                            }
                        }
                    }, 500L)
                }
            }
        }
    }

    /**
     * Scrolls to the top, then asks the adapter to expand and scroll to the relock row; the
     * runnable passed back is stored so that a tap can cancel its blink.
     */
    private fun handleReLockSetting() {
        if (mAdapter == null) return

        if (!mAdapter!!.getBaseList().isEmpty()) {
            mViewBinding.settingList.smoothScrollToPosition(0)
        }
        mAdapter!!.expandItemAndScrollTo(TYPE_FAQ_RE_LOCK_SETTING) { runnable ->
            mFAQGuideRunnable = runnable as PressFeedbackRunnable
        }
    }

    /**
     * Scrolls to the group titled 2131820623, if one exists, before the adapter expands it and
     * starts the guide blink.
     */
    private fun scrollToPreventUninstall() {
        if (mAdapter == null) return

        val list = mAdapter!!.getBaseList()
        for (i in list.indices) {
            val item = list[i] as SettingItem
            if (item.titleRes == 2131820623) {
                mViewBinding.settingList.smoothScrollToPosition(i)
                break
            }
        }

        mAdapter!!.expandItemAndScrollTo(TYPE_FAQ_PREVENT_UNINSTALL) { runnable ->
            mFAQGuideRunnable = runnable as PressFeedbackRunnable
        }
    }

    /**
     * Builds the top-level list in this order: password tile, fake-icon tile, the optional update
     * row, the optional more-permissions row, then five type-8 group headers, whose checked flag
     * onItemClick toggles.
     */
    private fun initList(): MutableList<SettingItem> {
        val items: MutableList<SettingItem> = ArrayList<SettingItem>()

        items.add(
            SettingItem(
                9,
                R.string.setting_password_title,
                R.drawable.setting_ic_password,
                ResourceUtil.getStringRes(R.string.setting_common_des)
            )
        )

        items.add(createFakeIconItem())

        // 有新版本或调试开关打开时显示更新项
        if (UpgradeHelper.showRedDot || DebugConfig.isDebug() && KV.mmkv?.decodeBool(
                "debug_update_item_show", false
            ) == true
        ) {
            items.add(
                SettingItem(
                    0,
                    R.string.setting_update_title,
                    2131362965,
                    null
                )
            )
            // The upgrade launcher is registered only when the update row is added, so
            // handleVersionClick can only be reached once this has run.
            mUpgradeHelper.registerLauncher(this)
            LockReporter.sendEvent("update", "set_update_show")
        }

        // 权限相关设置
        if (mLockProvider!!.isSupportMorePermission()
            || KV.mmkv?.decodeBool(
                "debug_show_fix_enter", false
            ) == true
        ) {
            // The literal "93%" is put into the summary, then highlighted in white_200.
            val allPermission = SpannableUtils.highlight(
                ResourceUtil.getFormattedString(
                    R.string.setting_more_permission_summary,
                    "93%"
                ),
                "93%",
                getColor(R.color.white_200)
            )

            items.add(
                SettingItem(
                    0,
                    R.string.setting_more_permission_title,
                    R.drawable.setting_ic_more_permissions, allPermission
                )
            )
            LockReporter.sendEvent("fix_lockfail_set", "active_permission_show")
        }

        // A stored skip flag forces hasPermiss to false and switches the group title to the skip
        // variant.
        val isSkip = KV.mmkv?.decodeBool("base_permission_skip", false) ?: false
        var hasPermiss = false
        if (!isSkip) {
            hasPermiss =
                KV.mmkv?.decodeBool("setting_expand_smart_lock", false) ?: false
        }
        // The expand flag is used only once: it is cleared as soon as it has been read as true.
        if (hasPermiss) {
            KV.mmkv?.encode("setting_expand_smart_lock", false)
        }
        val smartTitle = if (isSkip)
            ResourceUtil.getStringRes(R.string.setting_smart_lock_skip_title)
        else
            ResourceUtil.getStringRes(R.string.setting_smart_lock_title)
        items.add(
            SettingItem(
                smartTitle,
                8, 2131821795,
                0, hasPermiss
            )
        )

        items.add(
            SettingItem(
                8,
                R.string.setting_advanced_title,
                0,
                ResourceUtil.getStringRes(R.string.setting_advanced_title_des)
            )
        )

        items.add(
            SettingItem(
                8,
                2131820623, 0,
                ResourceUtil.getStringRes(R.string.setting_password_type_theme_des)
            )
        )

        items.add(
            SettingItem(
                8,
                2131821134, 0,
                ResourceUtil.getStringRes(2131821133)
            )
        )

        items.add(
            SettingItem(
                8,
                2131821827, 0,
                ResourceUtil.getStringRes(2131821524)
            )
        )

        return items
    }

    /**
     * When the selected disguise's title equals string 2131820849, the summary becomes the default
     * label and imageRes becomes 0; otherwise imageRes comes from IconDisguise.getIconResId().
     */
    private fun createFakeIconItem(): SettingItem {
        var labelRes = ResourceUtil
            .getStringRes(IconDisguise.getInstance().getSelectedItem().getTitleRes())
        val mode: Int

        if (TextUtils.equals(labelRes, this.getString(2131820849))) {
            // 默认模式
            labelRes = ResourceUtil.getStringRes(R.string.setting_fake_icon_default)
            mode = 0
        } else {
            IconDisguise.getInstance()
            mode = IconDisguise.getIconResId()
        }
        val item = SettingItem()
        item.type = 9
        item.titleRes = R.string.common_title_set_fake_icon
        item.id = R.drawable.setting_ic_fake_icon
        item.summary = labelRes
        item.imageRes = mode

        val showNewTag =
            KV.mmkv?.decodeBool(
                "setting_fake_icon_new",
                false
            ) == true
        if (showNewTag) item.isNew = true

        return item
    }

    /**
     * Runs its steps in order: clears the upgrade flag unless skipOnceClear is set, forwards to
     * the permission dialog, shows at most one pending prompt, queries the purchase state, then
     * shows a deferred purchase toast.
     */
    override fun onResume() {
        super.onResume()
        if (skipOnceClear) {
            skipOnceClear = false
        } else {
            UpgradeHelper.updateStarted = false
        }

        if (mPermissionSettingProvider != null &&
            mPermissionDialog != null
            && mPermissionDialog!!.isShowing()
        ) {
            mPermissionSettingProvider!!.lockManagerOnResume(thisActivity())
        }
        // The branches are exclusive and checked in order, so a waiting share dialog hides the
        // feedback thanks, and both hide the request-feature prompt, until a later resume.
        if (RateUsDialogs.shareDialogShowing) {
            RateUsDialogs.showRecommendDialog(this)
            val adaptersList =
                mAdapter!!.childAdapters
            if (adaptersList[2131821827] != null) {
                // Removes the row titled 2131821634 from group 2131821827, but only if that
                // group's child adapter exists.
                removeGoodItem(adaptersList, 2131821634)
            }
        } else if (FeedbackActivity.feedbackCompleted) {
            FeedbackActivity.displayThanksDialog(this, 0)
        } else if (RequestFeatureDialog.pendingPrompt) {
            RequestFeatureDialog.PendingPromptHelper.showPendingPrompt(
                this,
                false
            )
        }

        // 查询购买状态
        if (!skipOnceCheck) {
            // The callback holds this activity weakly, so a slow query does not keep it alive.
            val purchaseEndCallback: PurchaseEndCallback =
                PurchaseEndCallback(this)
            PurchaseHelper.queryPurchase(purchaseEndCallback)
        } else {
            skipOnceCheck = false
        }
        if (needShowPurchaseToast) {
            ToastUtils.showRes(R.string.purchase_success)
            needShowPurchaseToast = false
        }
    }

    /**
     * Saves only the price value and currency, and only when a billing listener with price info
     * exists; initCreate reads both back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val mBillingListener = PurchaseHelper.billingListener
        if (mBillingListener != null) {
            val productDetails = mBillingListener.getPriceInfo()
            if (productDetails != null) {
                outState.putLong("value", productDetails.value)
                outState.putString("currency", productDetails.currency)
            }
        }
    }

    /**
     * Exceptions from building the chooser or starting it are printed and ignored.
     */
    private fun shareApp() {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setType("text/plain")
            intent.putExtra(Intent.EXTRA_SUBJECT, getAppName())
            intent.putExtra(Intent.EXTRA_TEXT, shareMsg)
            startActivity(Intent.createChooser(intent, getString(R.string.setting_share_title)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stops any FAQ blink first, then handles group headers without the debounce, then ignores
     * taps closer than CLICK_INTERVAL, and finally sends the tap by item id; ids that are not
     * listed do nothing.
     */
    override fun onItemClick(
        view: View?,
        item: SettingItem,
        position: Int
    ) {
        // 取消 FAQ 指引的闪烁提示
        val guideRunnable = mFAQGuideRunnable
        if (guideRunnable != null) {
            // Setting the count to zero also ends a cycle that is already posted, because the next
            // release sees zero or less and does not post again.
            guideRunnable.blinkCount = 0
            val viewRef = guideRunnable.viewRef
            val guideView = viewRef.get()
            if (guideView != null) {
                guideView.removeCallbacks(guideRunnable)
                if (guideView.isPressed()) {
                    guideView.setPressed(false)
                }
                viewRef.clear()
            }
            mFAQGuideRunnable = null
        }

        // 分组项点击只切换展开状态
        if (item.type == 8) {
            item.checked = !item.checked
            mAdapter!!.notifyItemChanged(position)
            return
        }

        // 检查点击间隔
        val currentClickTime = SystemClock.uptimeMillis()
        // With CLICK_INTERVAL 500, a tap at 1300 ms after one at 1000 ms is ignored, and
        // lastClickTime stays 1000, so a tap at 1501 ms goes through.
        if (currentClickTime - lastClickTime < CLICK_INTERVAL) {
            return
        }
        lastClickTime = currentClickTime
        // Every handler below reads mLockProvider with !!, so a null provider stops the tap here.
        if (mLockProvider == null) return

        val id = item.id
        when (id) {
            R.drawable.setting_ic_password -> handlePasswordClick()
            R.drawable.setting_ic_fake_icon -> handleFakeIconClick(item, position)
            2131362963 -> handleUnlockTimeClick(position)
            2131362950 -> handleVibrationInputClick(
                item,
                position
            )

            2131362945 -> handleHideWayClick(item, position)
            2131362953 -> handleRandomKeyboardClick(item, position)
            2131362956 -> handleReLockClick()
            2131362947 -> handleLockNewAppToggle(item, position)
            2131362962 -> handlePreventUninstallProtection(
                item,
                position
            )

            2131362912 -> handleSmartLockToggle(item, position)
            2131362965 -> handleVersionClick()
            R.drawable.setting_ic_more_permissions -> handleMorePermissionsClick()
            2131362946 -> handleLanguageClick(position)
            2131362959 -> handleShareClick()
            2131362954 -> handleGoodClick()
            2131362941 -> handleEmailFeedback()
            2131362958 -> handleRequestFeature(position)
            2131362951 -> handlePrivacyPolicy()
            2131362952 -> handleFAQClick()
            R.id.debug_entry -> handleDebugEntry()
        }
    }

    private fun handlePasswordClick() {
        val intent = Intent(thisActivity(), SettingsPasswordActivity::class.java)
        startActivity(intent)
    }

    private fun handleFakeIconClick(
        item: SettingItem,
        position: Int
    ) {
        // The new-task flag is added only if this Context is not an Activity.
        val currentActivity: Context =
            thisActivity()
        val hasNewTag = item.isNew
        val intent = Intent(currentActivity, CamouflageActivity::class.java)
        if (hasNewTag) {
            intent.putExtra("has_new", true)
        }
        if (currentActivity !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        currentActivity.startActivity(intent)

        // The new tag is cleared in storage and on the row once, on the first tap that sees it.
        if (item.isNew) {
            KV.mmkv?.encode(
                "setting_fake_icon_new",
                false
            )
            item.isNew = false
            mAdapter!!.notifyItemChanged(position)
        }
    }

    /**
     * Opens the unlock time screen by route; the row in group 2131821795 is refreshed only when
     * its new flag was set, and the flag is cleared at that point.
     */
    private fun handleUnlockTimeClick(position: Int) {
        val currentActivity = thisActivity()
        Router.build("native://CustomUnlockTimeActivity")
            .navigation(currentActivity)

        val showNewTag =
            KV.mmkv?.decodeBool(
                "setting_unlock_time_new",
                false
            ) == true
        if (showNewTag) {
            KV.mmkv?.encode(
                "setting_unlock_time_new",
                false
            )
            mAdapter!!.refreshChildItem(2131821795, position)
        }
    }

    /**
     * Flips checked, stores the new value through the provider, refreshes the row in the advanced
     * group, and reports vibration_click_on or vibration_click_off.
     */
    private fun handleVibrationInputClick(
        item: SettingItem,
        position: Int
    ) {
        val isChecked = item.checked
        item.checked = !isChecked
        val newState = item.checked
        mLockProvider!!.setVibrationOnInput(newState)

        mAdapter!!.refreshChildItem(R.string.setting_advanced_title, position)

        val stateSuffix = if (newState) "_on" else "_off"
        LockReporter.sendEvent(
            "vibration_set",
            "vibration_click$stateSuffix"
        )
    }

    /**
     * Same pattern as vibration: flips checked, stores the hide-pattern-path value, refreshes the
     * advanced row, and reports with an _on or _off suffix.
     */
    private fun handleHideWayClick(
        item: SettingItem,
        position: Int
    ) {
        val isChecked = item.checked
        item.checked = !isChecked
        val newState = item.checked
        mLockProvider!!.hidePatternPath(newState)

        mAdapter!!.refreshChildItem(R.string.setting_advanced_title, position)

        val stateSuffix = if (newState) "_on" else "_off"
        LockReporter.sendEvent(
            "hide_pattern_set",
            "patternpatn_click$stateSuffix"
        )
    }

    /**
     * Same pattern for the random keyboard, sharing the advanced group row that the
     * changePasswordType observer swaps.
     */
    private fun handleRandomKeyboardClick(
        item: SettingItem,
        position: Int
    ) {
        val isChecked = item.checked
        item.checked = !isChecked
        val newState = item.checked
        mLockProvider!!.randomKeyboard(newState)

        mAdapter!!.refreshChildItem(R.string.setting_advanced_title, position)

        val stateSuffix = if (newState) "_on" else "_off"
        LockReporter.sendEvent(
            "random_keyboard_set",
            "keyboard_click$stateSuffix"
        )
    }

    /**
     * The dialog opens on the current relock mode, and the position chosen is passed to
     * setRelockMode unchanged.
     */
    private fun handleReLockClick() {
        val relockMode = mLockProvider!!.getRelockMode()

        // 创建重新锁定设置对话框
        val listener =
            object : RelockSettingsDialog.OnRelockSelectedListener {
                override fun onRelockSelected(
                    position: Int
                ) {
                    mLockProvider!!.setRelockMode(position)
                    ToastUtils.showRes(R.string.setting_relock_lock_succeed)
                }
            }
        val permissionLauncher =
            RelockSettingsDialog(
                this,
                relockMode,
                false,
                false,
                listener
            )
        permissionLauncher.show()
        LockReporter.sendEvent("relock_set", "relock_click")
    }

    /**
     * Stores the lock-new-apps value and refreshes the row inside group 2131820623.
     */
    private fun handleLockNewAppToggle(
        item: SettingItem,
        position: Int
    ) {
        // 反转选中状态
        item.checked = !item.checked
        val newState = item.checked

        // 设置锁定新应用状态
        mLockProvider!!.setLockNewApp(newState)

        // 更新UI
        mAdapter!!.refreshChildItem(2131820623, position)

        // 上报统计
        val stateSuffix = if (newState) "_on" else "_off"
        LockReporter.sendEvent(
            "lock_new",
            "set_locknew_click$stateSuffix"
        )
    }

    /**
     * With device admin active, offers to remove it and unticks the row on confirm; otherwise
     * explains, requests admin with code 18 and ticks the row only later in onActivityResult.
     */
    private fun handlePreventUninstallProtection(
        item: SettingItem,
        position: Int
    ) {
        if (AdminHelper.isDeviceAdminActive(this)) {
            // 已激活设备管理员 -> 处理卸载保护关闭
            LockReporter.sendEvent(
                "uninstall_protection",
                "set_uninstall_close_show"
            )

            val actionPositive = object : CamouflageResultHandler {
                override fun onResult(
                    dialog: View?,
                    clickId: Int,
                    isPositive: Boolean
                ) {
                    if (isPositive) {
                        AdminHelper.removeDeviceAdmin(thisActivity())
                        // 更新 item 状态
                        item.checked = false
                        mAdapter!!.refreshChildItem(2131820623, position)
                        LockReporter.sendEvent(
                            "uninstall_protection",
                            "set_uninstall_close_close"
                        )
                        LockReporter.sendEvent(
                            "uninstall_protection",
                            "set_uninstall_click" + "_off"
                        )
                    }
                }
            }

            val builder = AppCommonDialog.DialogConfig()
            builder.imageResId = -1
            builder.hideSecondaryButton = false
            builder.useOutlinedStyle = false
            builder.useDefaultImageSize = false
            builder.imageWidth = -1
            builder.imageHeight = -1
            builder.dismissOnClick = true
            builder.lightTheme = true
            builder.activity = this
            builder.title = ResourceUtil.getStringRes(2131821484)
            builder.message = ResourceUtil.getStringRes(2131820884)
            builder.positiveText = ResourceUtil.getStringRes(2131820585)
            builder.negativeText = ResourceUtil.getStringRes(2131822057)
            builder.listener = actionPositive
            // A title resource that resolves to an empty string throws here, before the dialog is
            // built.
            if (TextUtils.isEmpty(builder.title)) {
                throw IllegalArgumentException("Dialog title is empty!")
            }
            AppCommonDialog(builder.activity, builder).show()
        } else {
            LockReporter.sendEvent(
                "uninstall_protection",
                "set_uninstall_show"
            )

            val onClickPositive = object : CamouflageResultHandler {
                override fun onResult(
                    dialog: View?,
                    clickId: Int,
                    isPositive: Boolean
                ) {
                    if (isPositive) {
                        AdminHelper.requestDeviceAdmin(
                            thisActivity(),
                            REQUEST_APPLY_DEVICE_ADMIN
                        )
                        // The skipNextCheck flag on lockLiveData is set as the admin request
                        // starts.
                        ActivityStackManager.instance.lockLiveData.skipNextCheck = true
                        // Read back in onActivityResult to find the row to tick.
                        mLastOperaPosition = position
                        LockReporter.sendEvent(
                            "uninstall_protection",
                            "set_uninstall_set"
                        )
                    }
                }
            }
            val content =
                ResourceUtil.getStringRes(2131820681)

            val confirmText = StringUtils
                .fromHtml(ResourceUtil.getFormattedString(2131820606, content))

            // The later assignments win: this dialog shows an image; OK confirms, Cancel closes.
            val builder = AppCommonDialog.DialogConfig()
            builder.imageResId = -1
            builder.hideSecondaryButton = false
            builder.useOutlinedStyle = false
            builder.useDefaultImageSize = false
            builder.imageWidth = -1
            builder.imageHeight = -1
            builder.dismissOnClick = true
            builder.lightTheme = true
            builder.activity = this
            builder.title = ResourceUtil.getStringRes(2131821565)
            builder.message = confirmText
            builder.useDefaultImageSize = true
            builder.imageResId = 2131362972
            builder.positiveText = ResourceUtil.getStringRes(2131821096)
            builder.negativeText = ResourceUtil.getStringRes(2131822057)
            builder.listener = onClickPositive
            if (TextUtils.isEmpty(builder.title)) {
                throw IllegalArgumentException("Dialog title is empty!")
            }
            AppCommonDialog(builder.activity, builder).show()
        }
    }

    /**
     * Note that the event name is built as set_applock_click_on or set_applock_click_off, with the
     * underscore in the prefix.
     */
    private fun handleSmartLockToggle(
        item: SettingItem,
        position: Int
    ) {
        item.checked = !item.checked
        val newState = item.checked
        mLockProvider!!.setAppLock(newState)

        mAdapter!!.refreshChildItem(2131820623, position)
        val stateSuffix = if (newState) "on" else "off"
        LockReporter.sendEvent(
            "applock_set",
            "set_applock_click_$stateSuffix"
        )
    }

    /**
     * Checks for updates only when online, or warns otherwise; set_update_click is reported in
     * both cases.
     */
    private fun handleVersionClick() {
        val util = mUpgradeHelper
        val isNetworkAvailable = NetworkUtils.isInternetAvailable(this)

        if (!isNetworkAvailable) {
            ToastUtils.showWarningRes(R.string.service_network_err)
        } else {
            UpgradeManager.checkUpdate(UpgradeResultListener(util, this))
        }

        LockReporter.sendEvent("update", "set_update_click")
    }

    private fun handleMorePermissionsClick() {
        LockReporter.sendEvent(
            "fix_lockfail_set",
            "active_permission_set"
        )
        // Kept so that onResume can forward to lockManagerOnResume while the dialog shows.
        mPermissionDialog =
            mPermissionSettingProvider!!.showMorePermissionDialog(thisActivity())
    }

    /**
     * The dialog starts with selectedIndex -1; when it is dismissed, the language tip flag is
     * cleared and the row in group 2131821827 refreshed, but only if the flag was set.
     */
    private fun handleLanguageClick(position: Int) {
        val dialog = LanguageDialog(thisActivity())
        dialog.selectedIndex = -1
        dialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface?) {
                val showTip = KV.mmkv
                    ?.decodeBool(
                        "setting_tip_language",
                        false
                    ) == true
                if (showTip) {
                    KV.mmkv
                        ?.encode(
                            "setting_tip_language",
                            false
                        )
                    mAdapter!!.refreshChildItem(2131821827, position)
                }
            }
        })
        dialog.show()

        LockReporter.sendEvent("language", "set_lang_click")
    }

    private fun handleShareClick() {
        shareApp()
        LockReporter.sendEvent("share", "set_share_click")
    }

    private fun handleGoodClick() {
        // The KV setters take the value first and the key second.
        KV.putLong(
            System.currentTimeMillis(),
            "show_rate_or_like_time"
        )
        val count = KV
            .getInt("show_rate_us_counts", 0)
        // Counts how many times the rate dialog has been opened from here, starting from 0 when no
        // count is stored.
        KV.putInt(count + 1, "show_rate_us_counts")
        RateUsDialogs.showRateDialog(thisActivity(), "set")
    }

    private fun handleEmailFeedback() {
        LockReporter.sendEvent("feedback_set", "set_feedeback_click")
        FeedbackActivity.start(thisActivity(), 1)
    }

    private fun handleRequestFeature(position: Int) {
        val dialog = RequestFeatureDialog(
            this,
            false
        )
        dialog.show()

        // A missing key, or a null store, counts as true, so the first tap clears the tip and
        // refreshes the row in group 2131821134.
        if (KV.mmkv?.decodeBool(
                "setting_tip_request_feature",
                true
            ) ?: true
        ) {
            KV.mmkv?.encode(
                "setting_tip_request_feature",
                false
            )
            mAdapter!!.refreshChildItem(2131821134, position)
        }
    }

    private fun handlePrivacyPolicy() {
        val title = this.getString(R.string.setting_privacy)
        val barColor = this.getColor(R.color.dialog_theme_color)
        val intent = Intent(
            this,
            PolicyActivity::class.java
        )
        val builder = StringBuilder("https://apps.example/privacypolicy.html")
        // 按系统语言追加 lang 参数
        val locale = resources.configuration.locale
        var langParam = ""
        if (locale != null) {
            val language = locale.language
            if (!TextUtils.isEmpty(language)) {
                val country = locale.country
                langParam = "?lang=" + if (!TextUtils.isEmpty(country)) language + "_" + country else language
            }
        }
        intent.putExtra("url", builder.append(langParam).toString())
        intent.putExtra("color", barColor)
        intent.putExtra("email", "support@apps.example")
        intent.putExtra("title", title)
        intent.putExtra("dark", false)
        startActivity(intent)
        CdnUrls.getInstance()
        CdnUrls.logMessage("Consent: open Policy Activity")

        LockReporter.sendEvent("privacy_policy", "set_privacy_click")
    }

    private fun handleFAQClick() {
        LockReporter.sendEvent("faq_set", "set_faq_click")
        val intent = Intent(this, FaqActivity::class.java)
        intent.putExtra("come_from_params", 1002)
        startActivity(intent)
    }

    /**
     * Sets debugMode to 0 both in memory and in KV.
     */
    private fun handleDebugEntry() {
        DrawableLoader.debugMode = 0
        KV.putInt(0, "debugMode")
    }

    // 购买查询结束回调，弱引用持有页面
    class PurchaseEndCallback(
        activity: SettingActivity
    ) : () -> Unit {
        /**
         * A weak reference, so if the activity has been collected by the time the query ends,
         * invoke does nothing.
         */
        private val activityRef: WeakReference<SettingActivity> = WeakReference(activity)

        override fun invoke() {
            val activity = activityRef.get()
            if (activity != null) activity.queryPurchaseEnd()
        }
    }

    // FAQ 指引中目标项的按压闪烁效果
    class PressFeedbackRunnable(view: View) :
        Runnable {
        /**
         * Tracks whether the next run releases or presses the view.
         */
        var pressed = false
        val viewRef: WeakReference<View> = WeakReference(view)
        var blinkCount = 3

        override fun run() {
            val view = viewRef.get()
            // Once the view has been collected, the cycle ends without posting again.
            if (view != null) {
                if (pressed) {
                    view.setPressed(false)
                    pressed = false
                    blinkCount--
                    if (blinkCount > 0) {
                        view.postDelayed(
                            this,
                            GUIDE_BLINK_DURATION
                        )
                    }
                } else {
                    view.setPressed(true)
                    pressed = true
                    view.postDelayed(
                        this,
                        50L
                    )
                }
            }
        }
    }

    /**
     * Runs after every purchase query; for a user who is not premium it shows the remove-ads
     * container and selects the title, and nothing happens for a premium user.
     */
    private fun queryPurchaseEnd() {
        if (!PurchaseHelper.isPremiumUser()) {
            mViewBinding.itemContainer.visibility = View.VISIBLE
            mViewBinding.titleText.setSelected(true)
            if (!hasReportShowPurchase) {
                LockReporter.sendEvent("remove_ad", "remove_ad_show")
                hasReportShowPurchase = true
            }
        }
    }

    /**
     * Acts only on RESULT_OK for request 18 while device admin is active; it ticks the remembered
     * row in group 2131820623 if that position is still inside the list.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_APPLY_DEVICE_ADMIN) {
                if (AdminHelper.isDeviceAdminActive(this)) {
                    val adapters =
                        mAdapter!!.childAdapters
                    val adapterInt = adapters[2131820623]
                    if (adapterInt != null
                        && adapterInt.getBaseList() != null
                        && mLastOperaPosition >= 0
                        && adapterInt.getBaseList().size > mLastOperaPosition
                    ) {
                        val item =
                            adapterInt.getBaseList()
                                .get(mLastOperaPosition) as SettingItem
                        item.checked = true
                        adapterInt.notifyItemChanged(mLastOperaPosition)
                    }
                    LockReporter.sendEvent(
                        "uninstall_protection",
                        "set_uninstall_click" + "_on"
                    )
                }
            }
        }
    }

    override fun onBackPressed() {
        // 检查锁权限
        if (mPermissionSettingProvider != null && !mPermissionSettingProvider!!.activityCanLock()) {
            return
        }
        super.onBackPressed()
    }

    override fun isStatusLightMode(): Boolean {
        return false
    }

    override fun onDestroy() {
        // 清除引用
        PurchaseHelper.currentActivity = null
        PurchaseHelper.billingListener = null

        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Posted to the list so that handleFAQ runs after the list's pending layout.
        if (intent != null && intent.getBooleanExtra("extra_faq_come", false)) {
            mViewBinding.settingList.post(Runnable { this.handleFAQ(intent) })
        }
    }

    companion object {
        private const val REQUEST_APPLY_DEVICE_ADMIN = 18

        /**
         * 安全地更新设置项摘要
         */
        private fun updateSettingItemSummary(
            adaptersList: Map<Int, SettingsChildRvAdapter?>,
            categoryTitleRes: Int,
            itemTitleRes: Int,
            newSummary: String?
        ) {
            val adapter = adaptersList[categoryTitleRes] ?: return
            val items = adapter.getBaseList()
            if (items == null) return

            for (i in items.indices) {
                val item = items.get(i) as SettingItem
                if (item.titleRes == itemTitleRes) {
                    item.summary = newSummary
                    adapter.notifyItemChanged(i)
                    break
                }
            }
        }

        // 从“更多”分组中移除指定条目
        private fun removeGoodItem(
            adaptersList: Map<Int, SettingsChildRvAdapter?>,
            shareRes: Int
        ) {
            val about: SettingsChildRvAdapter? = adaptersList[2131821827]
            if (about != null) {
                val items = about.getBaseList()
                if (items != null) {
                    for (i in items.indices) {
                        val item = items.get(i) as SettingItem
                        if (item.titleRes == shareRes) {
                            items.removeAt(i)
                            about.notifyItemRemoved(i)
                            about.notifyItemRangeChanged(i, items.size - i)
                            break
                        }
                    }
                }
            }
        }

        const val EXTRA_FIRST_SET_EMAIL = "extra_first_set_email"

        const val EXTRA_SET_RECOVERY_PASSWORD_SUCCESS = "extra_set_recovery_password_success"

        /**
         * Minimum gap, in uptime milliseconds, between two accepted non-group taps.
         */
        private const val CLICK_INTERVAL = 500L

        /*
         * FAQ 指引相关
         * */
        const val EXTRA_FAQ_COME: String = "extra_faq_come"

        /**
         * FAQ 指引类型
         */
        const val EXTRA_FAQ_GUIDE_TYPE: String = "extra_faq_guide_type"

        /**
         * 密码类型
         */
        const val TYPE_FAQ_PASSWORD_TYPE: Int = 101

        /**
         * 指纹类型
         */
        const val TYPE_FAQ_SET_FINGERPRINT: Int = 102

        /**
         * 修改密码
         */
        const val TYPE_FAQ_CHANGE_PASSWORD: Int = 103

        /**
         * 预防卸载
         */
        const val TYPE_FAQ_PREVENT_UNINSTALL: Int = 104

        /**
         * 设置重新锁定
         */
        const val TYPE_FAQ_RE_LOCK_SETTING: Int = 105

        /**
         * 隐藏应用
         */
        const val TYPE_FAQ_HIDE_APP: Int = 107

        /**
         * Pause in milliseconds between the end of one guide blink and the start of the next
         * press.
         */
        const val GUIDE_BLINK_DURATION: Long = 1000
    }
}
