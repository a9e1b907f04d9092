/*
 * Shows a swipeable preview of one group of lock-screen themes, with a horizontal thumbnail strip
 * kept in step with the pager, and applies the chosen theme, sometimes after a full-screen ad. The
 * view model loads themes in the background and publishes them through LiveData; setupPager builds
 * both adapters from one list so their indexes line up, and onThemeListLoaded picks one half of a
 * two-list pair for it. A theme that must wait for an ad is parked in pendingTheme with swiping
 * disabled, and delayHandler messages, ad callbacks or a timeout finish in clearPendingTheme.
 * Applying a theme moves the isDefault flag in both adapters, persists a JSON snapshot and
 * broadcasts refresh events.
 */
package com.talvelor.applock.theme

import app.adconfig.AdConfig
import ads3.ConditionalBannerAd
import ads3.ConditionalAdF as ConditionalFullAd
import ads2.AdListener2
import ads2.AdManager
import app.ads2.BannerAd
import app.ads2.BaseAdManager
import app.ads2.InterstitialAdController
import ads4.SelfThemeFullAd
import ads4.ThirdThemeFullAd
import app.analytics2.LockReporter
import app.ActivityStackManager
import app.MainApplication
import app.callback.ThemeDetailCallback
import app.lock.listeners.HapticUtils
import app.lock.listeners.ListResultFunction
import handlers.ThemePageAction
import app.applock.sort.BackgroundJob
import listeners.DebounceClickListener
import app.lock2.ActionNames
import app.lock2.LockManager
import app.db.entity.ThemeLockItem
import pager.PagerStateAction
import app.util4.ResourceUtil
import app.m3u8.AppRouter
import app.util.ProtoFactory
import app.util2.TextStyles
import app.tasks2.ActionListener
import app.tasks2.ThemeDetailListener
import app.ui.listener2.ThemeClickAction
import app.ui.listener2.ThemeDetailToastRunnable
import app.util6.ThreadUtils
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockActivityThemeDetailBinding
import com.talvelor.applock.theme.adapter.ThemeDetailRvAdapter
import com.talvelor.applock.theme.adapter.ThemeDetailVpAdapter
import com.talvelor.applock.theme.vm.ThemeDetailViewModel
import com.talvelor.bases.component.activitys.ViewModelActivity
import com.talvelor.bases.component.dialog.AppCommonDialog
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * Also serves as the ad listener for its banner and full-screen ads, so ad events feed the same
 * pending-theme flow as the handler messages.
 */
class ThemeDetailActivity : ViewModelActivity<LockActivityThemeDetailBinding, ThemeDetailViewModel>(), AdListener2 {

    /**
     * Theme waiting for a full-screen ad. While non-null, swiping is disabled, scrollToPage does
     * nothing and handleThemeClick returns false at once. It is set in handleThemeClick and
     * cleared in clearPendingTheme, or directly when an ad fails to open.
     */
    var pendingTheme: ThemeLockItem? = null

    /**
     * Set when a load failure or timeout arrives while paused, so that message 2, posted after
     * onResume, applies the pending theme instead of waiting again.
     */
    var adLoadFailed = false

    /**
     * True between onResume and onPause; decides whether a timeout or load failure applies the
     * pending theme at once or defers it.
     */
    var resumed = false

    /**
     * True only until the first onResume, so the first banner request always passes false as the
     * second argument of showBannerAd.
     */
    var firstResume = true

    @JvmField
    var exitDialog: AppCommonDialog? = null

    /**
     * Pager adapter, rebuilt on each setupPager call; its baseList is what page positions,
     * isDefault flags and the thumbImage visibility are read from.
     */
    @JvmField
    var vpAdapter: ThemeDetailVpAdapter? = null

    /**
     * Thumbnail strip adapter fed the same list as vpAdapter, so index i in one is index i in the
     * other; isFavorite marks the highlighted thumbnail.
     */
    var rvAdapter: ThemeDetailRvAdapter? = null

    /**
     * From the launch intent; vpAdapter receives an empty string when it is missing.
     */
    private var packageName: String? = null

    /**
     * Group name from the intent; selects the description text, whether the two tabs show, how the
     * start position is adjusted and which labels reports use.
     */
    var group: String? = null

    /**
     * Page to open on. The Custom group subtracts one, Color may subtract the first list's size,
     * and setupPager sets it to -1 once used so later calls don't jump back.
     */
    var initialPosition: Int = 0

    /**
     * True when the launching package is not this app's own; switches locking behaviour, the ad
     * config checks, the ad controller and the 17 or 18 passed to showFullAdIfReady.
     */
    var isThird: Boolean = false

    /**
     * Index of the highlighted thumbnail, kept so the next page change or deletion can clear or
     * move the highlight.
     */
    var currentIndex: Int = 0

    /**
     * Kept so onDestroy can unregister the callback from the pager.
     */
    var pageChangeListener: ViewPager2.OnPageChangeCallback? = null

    /**
     * Main-thread handler for the ad wait. Message 1 is the timeout posted by handleThemeClick
     * after getWaitApplyThemeTime; message 2 retries showing the ad, posted 500 ms after onResume
     * or at once when an interstitial loads. onDestroy removes all messages so neither runs
     * against destroyed views.
     */
    val delayHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // waiting for the full-screen ad timed out
                1 -> {
                    AdConfig.getWaitApplyThemeTime()
                    // Resumed: give up on the ad and apply now. Paused: remember the failure; the
                    // message 2 posted by the next onResume applies it.
                    if (resumed) {
                        clearPendingTheme()
                    } else {
                        adLoadFailed = true
                    }
                }

                // try to show the loaded full-screen ad before applying the pending theme
                2 -> {
                    // Paused: do nothing; onResume posts another message 2 when the screen
                    // returns.
                    if (!resumed) return
                    // A successful show removes the timeout and leaves applying to the ad
                    // callbacks; if the ad can't be shown and a failure was recorded, apply now;
                    // otherwise keep waiting for the timeout or a load.
                    if (!AdManager.adShown && AdManager.hasReadyFullAd() &&
                        AdManager.showFullAdIfReady(this@ThemeDetailActivity, if (isThird) 18 else 17)
                    ) {
                        removeMessages(1)
                    } else if (adLoadFailed) {
                        clearPendingTheme()
                    }
                }
            }
        }
    }

    /**
     * Returns true only for themes of this app's own package.
     */
    override fun needLockBySelf() = !isThird

    /**
     * Returns true only for themes launched for another package.
     */
    override fun finishAllActivityWhenApplicationStop() = isThird

    @SuppressLint("SetTextI18n")
    override fun initCreate(savedInstanceState: Bundle?) {
        packageName = intent.getStringExtra("extra_package_name")
        isThird = intent.getBooleanExtra("is_third", false)
        group = intent.getStringExtra("extra_group")
        when (group) {
            "Landscape" ->  mViewBinding.descriptionText.setText(ResourceUtil.getStringRes(R.string.local_home_label_landscape) + " \u26F0\uFE0F")
            "Dark" -> mViewBinding.descriptionText.setText( ResourceUtil.getStringRes(R.string.local_home_label_dark) + " \uD83D\uDE0E")
            "Color", "Gradient", "Primary" -> mViewBinding.descriptionText.setText(ResourceUtil.getStringRes(R.string.phoneclean_title_theme) + " \uD83C\uDFA8")
            "Love" -> mViewBinding.descriptionText.setText( ResourceUtil.getStringRes(R.string.local_home_thumb_full_love) + " \uD83D\uDC95")
            "Neon" -> mViewBinding.descriptionText.setText( ResourceUtil.getStringRes(R.string.theme_list_desc_neon) + " \uD83C\uDF08")
            "Anime" -> mViewBinding.descriptionText.setText( ResourceUtil.getStringRes(R.string.theme_list_desc_anime) + " \uD83D\uDD2E")
            "Emoji" -> mViewBinding.descriptionText.setText( ResourceUtil.getStringRes(R.string.vip_diy_themes_3_desc) + " \u2764\uFE0F")
            "Download" -> mViewBinding.descriptionText.setText( ResourceUtil.getStringRes(R.string.download_activity_title))
            "Custom" -> mViewBinding.descriptionText.setText( ResourceUtil.getStringRes(R.string.ana_lable_custom_themes))
            "ForYou" -> mViewBinding.descriptionText.setText( ResourceUtil.getStringRes(R.string.money_n_card_recordlist_sub_foryou) + " \uD83D\uDD25")
        }
        // Falls back to INITIAL_VALUE, 0, when the extra is absent.
        initialPosition = intent.getIntExtra("extra_position", INITIAL_VALUE)
        // Custom positions are off by one, so 3 becomes 2; a Custom position of 0 becomes -1,
        // which fails the range check in setupPager and leaves the pager on page 0.
        if (group == "Custom") {
            initialPosition -= 1
        } else if (group == "Color" || group == "Primary" || group == "Gradient") {
            mViewBinding.priceText.visibility = View.VISIBLE
            mViewBinding.nameText.visibility = View.VISIBLE
        }
    }

    override fun initData() {
        super.initData()
        // Loads themes off the main thread; results arrive through the view-model LiveData
        // observed in initEvent, and LiveData replays the latest value to late observers.
        ThreadUtils.executeBackground(BackgroundJob(group, mViewModel))
    }

    override fun initEvent() {
        super.initEvent()
        // Null entries of themeItems are dropped before the pager is built.
        mViewModel.deletedPosition.observe(this, Observer(ThemeClickAction(this, 0)))
        mViewModel.groupedThemes.observe(this) { ListResultFunction(this, 1).invoke(it) }
        mViewModel.themeItems.observe(this) { setupPager(it.filterNotNull()) }
    }

    override fun onPause() {
        super.onPause()
        // Cleared so timeouts and load failures while paused are deferred through adLoadFailed.
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        // The second argument is false on the first resume; afterwards it is true only when
        // contentFrame already holds a banner view.
        AdManager.showBannerAd(this, !firstResume && mViewBinding.contentFrame.childCount != 0, "ThemeDetailBanner|ThemeDetailBannerC", this)
        firstResume = false
        resumed = true
        if (pendingTheme != null) {
            // Retry the ad or apply the parked theme half a second after coming back to this
            // screen.
            delayHandler.sendEmptyMessageDelayed(2, 500L)
        }
    }

    override fun onDestroy() {
        // Drop the reference AdManager holds to this activity and the banner listener, so later ad
        // events don't reach a destroyed activity.
        AdManager.themeDetailActivity = null
        AdManager.clearBannerListener("ThemeDetailBanner|ThemeDetailBannerC")
        pageChangeListener?.let { mViewBinding.pager.unregisterOnPageChangeCallback(it) }
        pageChangeListener = null
        delayHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun initListener() {
        super.initListener()
        // Tapping the preview behaves like back, so it also goes through the cached-drawable check
        // in onBackPressed.
        mViewBinding.previewImage.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(view: View?) {
                onBackPressed()
            }
        })
        // Opens a confirmation dialog whose buttons are handled by ThemeDetailListener; the
        // Download group gets a plain message, other groups a message with bold tags restyled in
        // the accent color.
        mViewBinding.thumbImage.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(view: View?) {
                val activity = this@ThemeDetailActivity

                val config = AppCommonDialog.DialogConfig()
                config.hideSecondaryButton = false
                config.useOutlinedStyle = false
                config.useDefaultImageSize = false
                config.imageWidth = -1
                config.imageHeight = -1
                config.dismissOnClick = true
                config.lightTheme = true
                config.activity = activity
                config.imageResId = R.drawable.lock_ic_dialog_download
                config.title = ResourceUtil.getStringRes(R.string.game_wookong_d1_edit_score_2_title)
                if (activity.group == "Download") {
                    config.message = ResourceUtil.getStringRes(R.string.delete_file_dialog_msg)
                } else {
                    config.message = TextStyles.styleBoldTagsWithOptions(activity,
                        ResourceUtil.getStringRes(R.string.password_fdone_dialog_upgradenow_msg), false,
                        R.color.lock_common_ff1a59)
                }
                config.negativeText = ResourceUtil.getStringRes(R.string.cancel)
                config.positiveText = ResourceUtil.getStringRes(R.string.ok)
                // Overrides the false set above, so the dialog uses the outlined style.
                config.useOutlinedStyle = true

                config.listener = ThemeDetailListener(activity)
                // An empty title throws instead of showing the dialog.
                if (TextUtils.isEmpty(config.title)) {
                    throw IllegalArgumentException("Dialog title is empty!")
                }
                AppCommonDialog(config.activity, config).show()
            }
        })
        mViewBinding.priceText.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(view: View?) {
                val activity = this@ThemeDetailActivity
                // Tapping the already selected tab does nothing.
                if (view != null && view.isSelected) return
                mViewBinding.priceText.setSelected(true)
                // The selected tab is 14 units and the other 12, where a unit is lock_common_1px
                // divided by 10 and rounded half up; with a 3 px dimen, 14 × 3 / 10 + 0.5 = 4.7,
                // which truncates to 4 px.
                mViewBinding.priceText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    (((((14 * ResourceUtil.getDimensionPx(R.dimen.lock_common_1px)).toFloat()) / 10.0f) + 0.5f)).toInt().toFloat()
                )
                mViewBinding.priceText.setTextColor(ResourceUtil.getColorRes(R.color.colorFFCF50))
                mViewBinding.nameText.setSelected(false)
                mViewBinding.nameText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    (((((12 * ResourceUtil.getDimensionPx(R.dimen.lock_common_1px)).toFloat()) / 10.0f) + 0.5f)).toInt().toFloat()
                )
                mViewBinding.nameText.setTextColor(ResourceUtil.getColorRes(R.color.color_cccccc))
                // Switches to the first list of the grouped pair; only its first item keeps
                // isFavorite, so the strip highlights index 0, and both adapters get the same list
                // so indexes stay aligned.
                val value = (activity.mViewModel as ThemeDetailViewModel).groupedThemes.value
                value?.let { pair ->
                    val groupList = pair.first
                    var first = true
                    groupList.forEach { item ->
                        item?.isFavorite = first
                        first = false
                    }
                    rvAdapter?.refreshAllData(groupList)
                    vpAdapter?.refreshAllData(groupList)
                    // Already on page 0: ViewPager2 fires no onPageSelected, so the preview events
                    // are reported here; on any other page, moving to 0 fires the callback, which
                    // reports them.
                    if (mViewBinding.pager.getCurrentItem() == 0) {
                        // A missing adapter gives -1, which skips reporting.
                        val size = vpAdapter?.baseList?.size ?: -1
                        if (size > 0) {
                            val item = vpAdapter?.baseList?.get(0)
                            // A fileType 2 or active item can be applied and reports apply_show
                            // unless it is already the default; any other item reports
                            // download_show.
                            if (item?.fileType == 2 || item?.isActive == true) {
                                if (item?.isDefault == false) LockReporter.sendEvent("theme_preview", "theme_preview_apply_show")
                            } else {
                                LockReporter.sendEvent("theme_preview", "theme_preview_download_show")
                            }
                            // Always reported as "color", since these tabs only show for the
                            // Color, Primary and Gradient groups.
                            LockReporter.reportThemePreviewShow("color")
                        }
                    } else {
                        activity.mViewBinding.pager.setCurrentItem(0, false)
                    }
                }
            }
        })
        // Mirror of the priceText handler, switching to the second list of the pair with the sizes
        // and colors swapped.
        mViewBinding.nameText.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(view: View?) {
                val activity = this@ThemeDetailActivity
                if (view != null && view.isSelected) return
                mViewBinding.priceText.setSelected(false)
                mViewBinding.priceText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    (((((12 * ResourceUtil.getDimensionPx(R.dimen.lock_common_1px)).toFloat()) / 10.0f) + 0.5f)).toInt().toFloat()
                )
                mViewBinding.priceText.setTextColor(ResourceUtil.getColorRes(R.color.color_cccccc))
                mViewBinding.nameText.setSelected(true)
                mViewBinding.nameText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    (((((14 * ResourceUtil.getDimensionPx(R.dimen.lock_common_1px)).toFloat()) / 10.0f) + 0.5f)).toInt().toFloat()
                )
                mViewBinding.nameText.setTextColor(ResourceUtil.getColorRes(R.color.colorFFCF50))
                val value = (activity.mViewModel as ThemeDetailViewModel).groupedThemes.value
                value?.let { pair ->
                    val groupList = pair.second
                    var first = true
                    groupList.forEach { item ->
                        item?.isFavorite = first
                        first = false
                    }
                    rvAdapter?.refreshAllData(groupList)
                    vpAdapter?.refreshAllData(groupList)
                    if (mViewBinding.pager.getCurrentItem() == 0) {
                        val size = vpAdapter?.baseList?.size ?: -1
                        if (size > 0) {
                            val item = vpAdapter?.baseList?.get(0)
                            if (item?.fileType == 2 || item?.isActive == true) {
                                if (item?.isDefault == false) LockReporter.sendEvent("theme_preview", "theme_preview_apply_show")
                            } else {
                                LockReporter.sendEvent("theme_preview", "theme_preview_download_show")
                            }
                            LockReporter.reportThemePreviewShow("color")
                        }
                    } else {
                        activity.mViewBinding.pager.setCurrentItem(0, false)
                    }
                }
            }
        })
    }

    override fun onAdImpression(ad: BaseAdManager?) {
    }

    /**
     * Same rule as the message 1 timeout: apply now if resumed, otherwise defer through
     * adLoadFailed.
     */
    override fun onAdLoadFail() {
        if (resumed) {
            clearPendingTheme()
        } else {
            adLoadFailed = true
        }
    }

    override fun onAdLoadSuccess(ad: BaseAdManager?) {
        // A banner goes into contentFrame and reveals the divider; a loaded interstitial queues
        // one message 2, only while resumed with a theme waiting and none already queued.
        when (ad) {
            is BannerAd -> {
                val fl = mViewBinding.contentFrame
                ad.showAd(this, fl)
                mViewBinding.divider.visibility = View.VISIBLE
            }
            is InterstitialAdController -> {
                if (resumed && pendingTheme != null && !delayHandler.hasMessages(2)) {
                    delayHandler.sendEmptyMessage(2)
                }
            }
        }
    }

    override fun onAdShow(ad: BaseAdManager?) {
        // When an interstitial opens, the parked theme is applied straight away, while the ad
        // covers the screen.
        if (ad is InterstitialAdController) {
            clearPendingTheme()
        }
    }

    override fun onAdDisable() {
    }

    override fun onAdClose(ad: BaseAdManager?) {
    }

    override fun onAdClick(ad: BaseAdManager?) {
        // Stamps the shared lock state with the click time and the configured ad lock interval,
        // using uptimeMillis, which does not advance during deep sleep.
        if (ad is BannerAd) {
            val lockState = ActivityStackManager.instance.getLockLiveData()
            val uptimeMillis = SystemClock.uptimeMillis()
            lockState.resumeThreshold = AdConfig.getAdLockInterval()
            lockState.pausedAtMillis = uptimeMillis
        }
    }

    override fun onBackPressed() {
        // A null or empty drawable cache leaves normally; otherwise a confirmation dialog handled
        // by ThemeDetailCallback is shown and kept in exitDialog.
        val drawableCache = vpAdapter?.drawableCache
        if (drawableCache.isNullOrEmpty()) {
            super.onBackPressed()
        } else {
            val config = AppCommonDialog.DialogConfig()
            config.imageResId = -1
            config.hideSecondaryButton = false
            config.useOutlinedStyle = false
            config.useDefaultImageSize = false
            config.imageWidth = -1
            config.imageHeight = -1
            config.dismissOnClick = true
            config.lightTheme = true
            config.activity = this
            config.title = ResourceUtil.getStringRes(R.string.theme_sta_save_dialog_title)
            config.message = ResourceUtil.getStringRes(R.string.money_n_survey_bonus_popup_notenough)
            config.negativeText = ResourceUtil.getStringRes(R.string.set_pin_pwd_cancel)
            config.positiveText = ResourceUtil.getStringRes(R.string.ok)
            config.listener =  ThemeDetailCallback(this)
            // As in the thumbImage dialog, an empty title throws instead of showing.
            if (TextUtils.isEmpty(config.title)) {
                throw IllegalArgumentException("Dialog title is empty!")
            } else {
                exitDialog = AppCommonDialog(config.activity, config)
                exitDialog?.show()
            }
        }
    }

    fun setupPager(list: List<ThemeLockItem>) {
        // A Custom group with a single theme has nothing to pick, so the thumbnail strip is
        // hidden.
        if (group == "Custom" && list.size == 1) {
            mViewBinding.themeList.visibility = View.GONE
        }
        // Each call makes a new pager adapter and a new page callback; the callback is registered
        // before the list is loaded, so selecting the initial page already reports.
        vpAdapter = ThemeDetailVpAdapter(this, packageName ?: "", ThemePageAction(this, 1)).apply {
            pagerState = PagerStateAction(this@ThemeDetailActivity, 1)
        }
        mViewBinding.pager.setAdapter(vpAdapter)
        pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val activity = this@ThemeDetailActivity
                // Ignore positions past the pager list; with no adapter the bound is -1 and every
                // position returns.
                if (position >= (activity.vpAdapter?.baseList?.size ?: -1)) return
                activity.mViewBinding.themeList.scrollToPosition(position)
                val prev = activity.currentIndex
                // The old highlight is cleared only when currentIndex is still inside the strip
                // list, which may have shrunk after a tab switch or a deletion.
                if (prev >= 0 && prev < (activity.rvAdapter?.baseList?.size ?: 0)) {
                    activity.rvAdapter?.baseList?.get(activity.currentIndex)?.apply { isFavorite = false }
                    activity.rvAdapter?.notifyItemChanged(activity.currentIndex)
                }
                activity.rvAdapter?.baseList?.get(position)?.apply { this.isFavorite = true }
                activity.rvAdapter?.notifyItemChanged(position)
                activity.currentIndex = position
                // In Custom, thumbImage is hidden on the current default theme; apply_show is sent
                // for any page that is not the default, including a null item.
                if (activity.group == "Custom") {
                    val customThemeItem = activity.vpAdapter?.baseList?.get(position)
                    if (customThemeItem != null && customThemeItem.isDefault) {
                        activity.mViewBinding.thumbImage.visibility = View.GONE
                    } else {
                        activity.mViewBinding.thumbImage.visibility = View.VISIBLE
                    }
                    if (customThemeItem == null || customThemeItem.isDefault != true) {
                        LockReporter.sendEvent("theme_preview", "theme_preview_apply_show")
                    }
                } else if (activity.group == "Download") {
                    // In Download, thumbImage is hidden when the item is selected or is the
                    // default.
                    val downloadThemeItem = activity.vpAdapter?.baseList?.get(position)
                    if ((downloadThemeItem != null && downloadThemeItem.isSelected) || (downloadThemeItem != null && downloadThemeItem.isDefault)) {
                        activity.mViewBinding.thumbImage.visibility = View.GONE
                    } else {
                        activity.mViewBinding.thumbImage.visibility = View.VISIBLE
                    }
                    if (downloadThemeItem == null || downloadThemeItem.isDefault != true) {
                        LockReporter.sendEvent("theme_preview", "theme_preview_apply_show")
                    }
                } else {
                    // Other groups use the same apply/download rule as the tab handlers.
                    val themeItem = activity.vpAdapter?.baseList?.get(position)
                    if (themeItem?.fileType == 2 || themeItem?.isActive == true) {
                        if (themeItem?.isDefault == false) LockReporter.sendEvent("theme_preview", "theme_preview_apply_show")
                    } else {
                        LockReporter.sendEvent("theme_preview", "theme_preview_download_show")
                    }
                    if (activity.group == "Color" || activity.group == "Primary" || activity.group == "Gradient") {
                        LockReporter.reportThemePreviewShow("color")
                    } else {
                        // Other groups report their own name, lowercased with an English locale so
                        // the label doesn't depend on the device language; a null group reports an
                        // empty string.
                        LockReporter.reportThemePreviewShow(activity.group?.lowercase(Locale.ENGLISH) ?: "")
                    }
                }
            }
        }.also { mViewBinding.pager.registerOnPageChangeCallback(it) }
        // Keeps three pages on each side of the current one bound.
        mViewBinding.pager.setOffscreenPageLimit(3)
        vpAdapter?.refreshAllData(list)
        mViewBinding.themeList.setLayoutManager(LinearLayoutManager(this, RecyclerView.HORIZONTAL, false))
        rvAdapter = ThemeDetailRvAdapter(this, ActionListener(this, 2))
        mViewBinding.themeList.setAdapter(rvAdapter)
        mViewBinding.themeList.addItemDecoration(ItemSpacingDecoration())
        rvAdapter?.refreshAllData(list)
        // The start position is used only when it is inside the list; 5 of a 3-item list is
        // ignored and the pager stays at 0.
        if (initialPosition >= 0 && initialPosition < list.size) {
            mViewBinding.pager.setCurrentItem(initialPosition, false)
            initialPosition = -1
        }
    }

     /**
      * One pass over the pager list clears the old default and finds the target by equality. If
      * the target is not in the list it still becomes default, but only the old slot is refreshed.
      * Example: default at 2, apply item 5, so slots 2 and 5 are refreshed in the strip, and slot
      * 5 in the pager only when notifyVp is true.
      */
     fun applyTheme(theme: ThemeLockItem, notifyVp: Boolean) {
        mViewBinding.thumbImage.visibility = View.GONE
        var previousIndex = -1
        var targetIndex = -1
        vpAdapter?.baseList?.forEachIndexed { index, item ->
            if (item.isDefault) {
                item.isDefault = false
                previousIndex = index
            }
            if (theme == item) {
                targetIndex = index
            }
        }
        theme.isDefault = true
        if (previousIndex >= 0) {
            vpAdapter?.notifyItemChanged(previousIndex)
            rvAdapter?.notifyItemChanged(previousIndex)
        }
        if (targetIndex >= 0) {
            // handleThemeClick passes false; clearPendingTheme passes true because it has just
            // reset isDownloaded, so the page must redraw.
            if (notifyVp) {
                vpAdapter?.notifyItemChanged(targetIndex)
            }
            rvAdapter?.notifyItemChanged(targetIndex)
        }
        LockManager.Holder.instance.currentTheme = theme
        // Each JSON key takes the property named beside it; keys and property names differ, so
        // check both when changing either. If building fails, nothing is written and the earlier
        // current_theme_info stays.
        var myThemeJson: String? = null
        try {
            val json = JSONObject()
            json.apply {
                put("themeId", theme.index)
                put("bgColor", theme.appName)
                put("themeType", theme.fileType)
                put("thumb", theme.iconUrl)
                put("bgImage", theme.configFileName)
                put("md5", theme.description)
                put("size", theme.fileSize)
                put("groupName", theme.downloadUrl)
                put("isDownloaded", theme.isActive)
                put("lastModified", theme.lastUpdated)
                put("isLight", theme.isVerified)
                put("isLocal", theme.isSelected)
                put("resDir", theme.folderName)
                put("resFile", theme.previewUrl)
                put("thumbPin", theme.thumbnailUrl)
                put("thumbPattern", theme.shortDescription)
                put("patternEmojiNor", theme.previewFileName)
                put("patternEmojiSel", theme.thumbFileName)
                put("patternPathWidth", theme.rating)
                put("patternPathColorNor", theme.categoryName)
                put("patternPathColorError", theme.tag)
                val pinEmojiNorArr = JSONArray()
                // Null lists are stored as empty arrays, so both emoji keys are always present.
                theme.fileNames?.let { nors -> for (str in nors) pinEmojiNorArr.put(str) }
                put("pinEmojiNor", pinEmojiNorArr)
                val pinEmojiSelArr = JSONArray()
                theme.tags?.let { sels -> for (str2 in sels) pinEmojiSelArr.put(str2) }
                put("pinEmojiSel", pinEmojiSelArr)
            }
            myThemeJson = json.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (!TextUtils.isEmpty(myThemeJson)) {
            ProtoFactory.putString("current_theme_info", myThemeJson!!)
        }

        // Posts the toast, then asks the home, list and download screens and any switchThemeAction
        // receivers to reload.
        mViewBinding.rootView.post(ThemeDetailToastRunnable())
        LiveEventBus.get<Boolean>("theme_refresh_home").post(true)
        LiveEventBus.get<Boolean>("theme_refresh_list").post(true)
        LiveEventBus.get<Boolean>("theme_refresh_download").post(true)
        val intent = Intent(ActionNames.switchThemeAction)
        LocalBroadcastManager.getInstance(thisActivity()).sendBroadcast(intent)
        val settingProvider = AppRouter.settingProvider
        if (settingProvider != null) {
            settingProvider.triggerTiming3()
        }
        LockReporter.sendEvent("theme_preview", "theme_preview_apply_ok1")
        if (group == "Custom") {
            val mkv = ProtoFactory.mmkv
            // With no store the theme counts as not reported. Each custom event is sent at most
            // once per process through reportedFlags, and only while the stored flag is unset or
            // themeCustomFlag is true.
            val reported = mkv?.a("has_reported_theme_custom_ga", false) ?: false
            if (!reported || LockReporter.themeCustomFlag) {
                if (LockReporter.reportedFlags["new_custom_preview_apply"] != true) {
                    LockReporter.sendEvent("theme_custom_new", "new_custom_preview_apply")
                    LockReporter.reportedFlags["new_custom_preview_apply"] = true
                }
            }
            if (!reported || LockReporter.themeCustomFlag) {
                if (LockReporter.reportedFlags["new_custom_preview_apply_ok"] != true) {
                    LockReporter.sendEvent("theme_custom_new", "new_custom_preview_apply_ok")
                    LockReporter.reportedFlags["new_custom_preview_apply_ok"] = true
                }
            }
        } else if (theme.isSelected) {
            LockReporter.reportThemePreviewApply(theme.index , "default")
        } else {
            LockReporter.reportThemePreviewApply(theme.index , theme.downloadUrl?.lowercase(Locale.ENGLISH) ?: "")
        }
    }

    /**
     * Ends any ad wait: resets isDownloaded, which handleThemeClick set, applies the theme with a
     * pager refresh, removes the timeout and re-enables swiping. With nothing pending it only does
     * the last three steps.
     */
    fun clearPendingTheme() {
        pendingTheme?.let {
            it.isDownloaded = false
            applyTheme(it, true)
        }
        delayHandler.removeMessages(1)
        pendingTheme = null
        mViewBinding.pager.setUserInputEnabled(true)
    }

    companion object {
        /**
         * Start position used when the launch intent has none.
         */
        private const val INITIAL_VALUE = 0

        @JvmStatic
        fun onItemDeleted(activity: ThemeDetailActivity, index: Int?) {
            activity.vpAdapter?.deletedItem(index!!)
            activity.rvAdapter?.deletedItem(index!!)
            // A Custom group left with one theme hides the strip; it cannot reach the empty case
            // in the same call.
            if (activity.group == "Custom" && activity.vpAdapter?.baseList?.size == 1) {
                activity.mViewBinding.themeList.visibility = View.GONE
            } else if ((activity.vpAdapter?.baseList?.size ?: -1) == 0) {
                activity.finish()
                return
            }
            val currentIndex = activity.currentIndex
            val baseListSize = activity.rvAdapter?.baseList?.size ?: 0
            if (currentIndex >= baseListSize) {
                activity.currentIndex--
            }
            if (activity.currentIndex >= 0) {
                activity.rvAdapter?.baseList?.get(activity.currentIndex)?.apply { isFavorite = true }
                activity.rvAdapter?.notifyItemChanged(activity.currentIndex)
                // thumbImage shows only when the now-current item is not the default.
                activity.mViewBinding.thumbImage.visibility = if (activity.vpAdapter?.baseList?.get(activity.currentIndex)?.isDefault == true) View.GONE else View.VISIBLE
            } else {
                activity.mViewBinding.thumbImage.visibility = View.GONE
            }
        }

        @JvmStatic
        fun onThemeListLoaded(activity: ThemeDetailActivity, lists: Pair<List<ThemeLockItem>, List<ThemeLockItem>>) {
            if (activity.group == "Color") {
                // For Color, initialPosition counts across both lists: with 10 in the first list,
                // position 12 opens the second tab at page 2.
                if (activity.initialPosition >= lists.first.size) {
                    activity.mViewBinding.priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (0.5f + ((12 * ResourceUtil.getDimensionPx(R.dimen.lock_common_1px)).toFloat()) / 10.0f).toInt().toFloat())
                    activity.mViewBinding.priceText.setTextColor(ResourceUtil.getColorRes(R.color.color_cccccc))
                    activity.mViewBinding.nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (0.5f + ((14 * ResourceUtil.getDimensionPx(R.dimen.lock_common_1px)).toFloat()) / 10.0f).toInt().toFloat())
                    activity.mViewBinding.nameText.setTextColor(ResourceUtil.getColorRes(R.color.colorFFCF50))
                    activity.initialPosition -= lists.first.size
                    activity.setupPager(lists.second)
                    activity.mViewBinding.nameText.setSelected(true)
                } else {
                    activity.setupPager(lists.first)
                    activity.mViewBinding.priceText.setSelected(true)
                }
            } else if (activity.group == "Gradient") {
                // Gradient always opens on the second list with the nameText tab styled as
                // selected.
                activity.mViewBinding.priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (0.5f + ((12 * ResourceUtil.getDimensionPx(R.dimen.lock_common_1px)).toFloat()) / 10.0f).toInt().toFloat())
                activity.mViewBinding.priceText.setTextColor(ResourceUtil.getColorRes(R.color.color_cccccc))
                activity.mViewBinding.nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (0.5f + ((14 * ResourceUtil.getDimensionPx(R.dimen.lock_common_1px)).toFloat()) / 10.0f).toInt().toFloat())
                activity.mViewBinding.nameText.setTextColor(ResourceUtil.getColorRes(R.color.colorFFCF50))
                activity.setupPager(lists.second)
                activity.mViewBinding.nameText.setSelected(true)
            } else {
                // Every other group opens on the first list.
                activity.setupPager(lists.first)
                activity.mViewBinding.priceText.setSelected(true)
            }
        }

        @JvmStatic
        fun scrollToPage(activity: ThemeDetailActivity, position: Int) {
            // Ignored while a theme waits for an ad, matching the disabled swiping.
            if (activity.pendingTheme == null) {
                activity.mViewBinding.pager.setCurrentItem(position, true)
            }
        }

        @JvmStatic
        fun handleThemeClick(activity: ThemeDetailActivity, bean: ThemeLockItem, position: Int): Boolean {
            if (activity.pendingTheme == null) {
                // These cases apply at once without an ad: fileType 1, the Download group, ads
                // turned off, the full ad for this kind of theme disabled, or still within the
                // full-ad interval.
                if ((bean.fileType == 1 || activity.group == "Download") || !AdConfig.isAdAllEnabled() || (if (activity.isThird) !AdConfig.isThirdThemeFullAdEnabled() else !AdConfig.isSelfThemeFullAdEnabled()) || AdManager.isInFullAdInterval()) {
                    activity.applyTheme(bean, false)
                } else if (AdManager.adShown) {
                    activity.applyTheme(bean, false)
                } else if (!AdManager.hasReadyFullAd()) {
                    // hold the theme until the full-screen ad is shown or the wait times out
                    bean.isDownloaded = true
                    activity.vpAdapter?.notifyItemChanged(position)
                    activity.pendingTheme = bean
                    activity.mViewBinding.pager.setUserInputEnabled(false)
                    val waitTime = AdConfig.getWaitApplyThemeTime()
                    activity.delayHandler.sendEmptyMessageDelayed(1, waitTime)
                    AdManager.themeDetailActivity = activity
                    if (activity.isThird) {
                        // A load starts only when no ad is ready or showable and the interval is
                        // not running; the controller lives on AdManager, is created once and is
                        // reused.
                        if (!AdManager.isInFullAdInterval() && !AdManager.hasReadyFullAd() && !AdManager.hasShowableAd()) {
                            if (AdManager.exitController == null) {
                                val adActivity = AdManager.ensureActivity(activity)
                                AdManager.exitController = ConditionalFullAd(
                                    ThirdThemeFullAd(),
                                    adActivity)
                                        .apply {
                                            adListener = AdManager.defaultAdListener
                                        }
                            }
                            AdManager.exitController?.loadAd()
                        }
                        return false
                    }
                    // Own-app themes use loaderController in the same way.
                    if (!AdManager.isInFullAdInterval() && !AdManager.hasReadyFullAd() && !AdManager.hasShowableAd()) {
                        if (AdManager.loaderController == null) {
                            val adActivity = AdManager.ensureActivity(activity)
                            AdManager.loaderController = ConditionalBannerAd(
                                SelfThemeFullAd(),
                                adActivity)
                                    .apply { adListener = AdManager.defaultAdListener }
                        }
                        AdManager.loaderController?.loadAd()
                    }
                    return false
                } else {
                    AdManager.themeDetailActivity = activity
                    activity.pendingTheme = bean
                    // A failed open undoes the parking and applies at once; a successful open
                    // returns false and leaves applying to the ad callbacks.
                    val openResult = AdManager.showFullAdIfReady(activity, if (activity.isThird) 18 else 17)
                    if (!openResult) {
                        AdManager.themeDetailActivity = null
                        activity.pendingTheme = null
                    } else {
                        return false
                    }
                    activity.applyTheme(bean, false)
                }
                return true
            }
            return false
        }
    }

    /**
     * Gives every thumbnail the same left and right inset, so the gap between two neighbours is
     * twice that value.
     */
    class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(rect: Rect, view: View, recyclerView: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(rect, view, recyclerView,state)
            val spacing = HapticUtils.scaledDimension(R.dimen.lock_common_4px, 4.0f, 0.5f).toInt()
            rect.left = spacing
            rect.right = spacing
        }
    }

    object Launcher2 {
        @JvmStatic
        fun launch(
            context: Context, packageName: String?,
            group: String?,
            position: Int
        ) {
            // is_third is true whenever packageName differs from this app's package name,
            // including when packageName is null; a context that is not an activity needs
            // FLAG_ACTIVITY_NEW_TASK to start an activity.
            val intent = Intent(context, ThemeDetailActivity::class.java)
            intent.putExtra("extra_package_name", packageName)
            intent.putExtra("extra_position", position)
            intent.putExtra("extra_group", group)
            intent.putExtra("is_third", MainApplication.appContext.packageName != packageName)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
