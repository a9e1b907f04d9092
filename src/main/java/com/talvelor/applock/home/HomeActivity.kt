package com.talvelor.applock.home

import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adconfig.AdConfig
import app.background.AdminHelper
import app.db.entity.AppInfo
import app.intruder.alert.NotificationPermissionUtils
import app.lock2.LockManager
import app.m3u8.AppRouter
import app.permission2.PermissionFlowController
import callbacks.UpgradeResultCallback
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.applock.databinding.LockActivityHomeBinding
import com.talvelor.applock.global.helper.DialogDisplayHelper
import com.talvelor.applock.hideapp.main.HideAppMainActivity
import com.talvelor.applock.hidenotification.HideNotificationMainActivity
import com.talvelor.applock.home.adapter.LockAppAdapter
import com.talvelor.applock.home.allfeatures.AllFeaturesActivity
import com.talvelor.applock.home.adapter.LockAppViewPager2Adapter
import com.talvelor.applock.home.adapter.ModuleEntranceRvAdapter
import com.talvelor.applock.home.vm.HomeViewModel
import com.talvelor.applock.intruder.UnlockLimitsActivity
import com.talvelor.applock.securityscan.SecurityScanActivity
import com.talvelor.applock.securityscan.SecurityScanBActivity
import com.talvelor.applock.securityscan.SecurityScanCActivity
import com.talvelor.applock.theme.ThemeHomeActivity
import com.talvelor.bases.component.activitys.ViewModelActivity
import com.talvelor.bases.global.upgrade.UpgradeHelper
import com.talvelor.clean.home.CleanHomeActivity
import com.talvelor.setting.settings.SettingActivity
import listeners.OnItemClickListener
import module.ModuleEntranceItem

/**
 * Home screen (route native://homeActivity): the module shortcuts, the settings and all-features
 * icons, the security-scan entry and two pages of apps (to lock, locked) with lock toggles. The dialogs of each pass are chosen by
 * [DialogDisplayHelper]; extras "come_from" and "home_todo" tell where the user came from.
 */
class HomeActivity : ViewModelActivity<LockActivityHomeBinding, HomeViewModel>() {
    lateinit var viewPager2Adapter: LockAppViewPager2Adapter
    lateinit var moduleEntranceAdapter: ModuleEntranceRvAdapter
    val dialogDisplayHelper = DialogDisplayHelper()

    override fun initCreate(savedInstanceState: Bundle?) {
        moduleEntranceAdapter = ModuleEntranceRvAdapter(this, false, ModuleClickListener())
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mViewBinding.recyclerView.adapter = moduleEntranceAdapter
        moduleEntranceAdapter.refresh()
        viewPager2Adapter = LockAppViewPager2Adapter(this, false)
        viewPager2Adapter.pageListener = HomeActivityPageCallback(this)
        viewPager2Adapter.itemListener = HomeActivityCallback()
        mViewBinding.viewPager.offscreenPageLimit = mViewModel.groupTitles.size
        mViewBinding.viewPager.adapter = viewPager2Adapter
        mViewBinding.tabLayout.setViewPager(mViewBinding.viewPager, mViewModel.groupTitles)
        mViewBinding.breathingText.setOnClickListener { openSecurityScan() }
        mViewBinding.iconFirst.setOnClickListener { startActivity(Intent(this, SettingActivity::class.java)) }
        mViewBinding.iconSecond.setOnClickListener { startActivity(Intent(this, AllFeaturesActivity::class.java)) }
        dialogDisplayHelper.activity = this
        dialogDisplayHelper.entrySource = intent.getStringExtra("come_from")
        dialogDisplayHelper.permissionHelper = PermissionFlowController(this, 17)
        dialogDisplayHelper.upgradeChecker = UpgradeHelper().also { it.registerLauncher(this) }
        lifecycle.addObserver(dialogDisplayHelper)
        mViewBinding.root.post(ShowDialogTask(this))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 17: the device-admin request of the uninstall-protection link.
        if (requestCode == 17 && AdminHelper.isDeviceAdminActive(this)) {
            viewPager2Adapter.setTextViewsMode(true)
            ShowToastTask().run()
        }
    }

    override fun initEvent() {
        mViewModel.groupedAppsLiveData.observe(this) { groups: SparseArray<MutableList<AppInfo>> ->
            val results = SparseArray<List<AppInfo?>?>()
            for (page in mViewModel.groupTitles.indices) {
                results.put(page + 1, groups[page + 1])
                viewPager2Adapter.refreshLockApps(results, page + 1)
            }
            viewPager2Adapter.refreshAllData(mViewModel.groupTitles.toList())
        }
        mViewModel.letterIndexLiveData.observe(this) { viewPager2Adapter.setFirstGuideKeywords(toKeywords(it)) }
        mViewModel.advanceIndexLiveData.observe(this) { viewPager2Adapter.setSecondGuideKeywords(toKeywords(it)) }
        for (event in arrayOf("LockListChanged", "ScanAppsDone", "security_scan_locked_app")) {
            LiveEventBus.get(event, Any::class.java).observe(this) { mViewModel.loadAppGroups(this, false, false) }
        }
        LiveEventBus.get("hide_apps_changed", Any::class.java).observe(this) {
            mViewBinding.recyclerView.post(HomeRefreshTask(HomeActivityRefreshCallback(this)))
        }
        // A dismissed home dialog lets the next pass show another one.
        LiveEventBus.get("homeDialogDismiss", Any::class.java).observe(this) { dialogDisplayHelper.dialogState = 0 }
        LiveEventBus.get("check_home_upgrade", Int::class.java).observe(this) {
            dialogDisplayHelper.upgradeChecked = true
            dialogDisplayHelper.upgradeChecker?.checkForUpdate(this, UpgradeResultCallback(dialogDisplayHelper, 0))
        }
        LiveEventBus.get("to_require_display_permission", Any::class.java).observe(this) {
            startActivity(Intent(this, RequirePermissionPlanActivity::class.java))
        }
    }

    override fun initData() {
        mViewModel.loadAppGroups(this, true, false)
    }

    private fun toKeywords(map: HashMap<String?, Int?>?): HashMap<String, Int>? {
        if (map == null) return null
        val keywords = HashMap<String, Int>()
        for ((key, value) in map) {
            if (key != null && value != null) keywords[key] = value
        }
        return keywords
    }

    override fun onResume() {
        super.onResume()
        // The order or the modules may have changed on a page opened from here.
        mViewBinding.recyclerView.post(HomeSyncTask(HomeActivitySyncCallback(this)))
    }

    fun openSecurityScan() {
        val target = when (AdConfig.getSecurityScanPlan(this)) {
            1 -> SecurityScanBActivity::class.java
            2 -> SecurityScanCActivity::class.java
            else -> SecurityScanActivity::class.java
        }
        startActivity(Intent(this, target))
    }

    /** Opens the module of a shortcut. */
    inner class ModuleClickListener : OnItemClickListener<ModuleEntranceItem> {
        override fun onItemClick(view: View?, item: ModuleEntranceItem?, position: Int) {
            val context = this@HomeActivity
            val target: Class<*> = when (item?.key) {
                "vault" -> return AppRouter.openGalleryHome(1, context)
                "browser" -> return AppRouter.openPrivacyBrowser(context)
                "theme" -> ThemeHomeActivity::class.java
                "hide_apps" -> HideAppMainActivity::class.java
                "remove_junk" -> CleanHomeActivity::class.java
                "notifications" -> HideNotificationMainActivity::class.java
                "unlock_limits" -> UnlockLimitsActivity::class.java
                else -> return
            }
            startActivity(Intent(context, target))
        }
    }

    /** Saves a lock toggle of an app list and rebuilds the pages. */
    inner class HomeActivityCallback : LockAppAdapter.OnLockStateListener {
        override fun onLockStateChanged(appInfo: AppInfo, pending: Boolean) {
            LockManager.Holder.INSTANCE.setLockState(this@HomeActivity, appInfo, true)
            mViewModel.loadAppGroups(this@HomeActivity, false, false)
        }
    }

    class ConsentFlow {
        /** Kept while the consent form shows; ConsentManager hands the home back when it closes. */
        class DismissListener(val outer: HomeActivity)
    }

    companion object {
        @JvmStatic
        fun getModuleEntranceAdapter(activity: HomeActivity) = activity.moduleEntranceAdapter

        @JvmStatic
        fun getViewPager2AdapterOf(activity: HomeActivity) = activity.viewPager2Adapter

        @JvmStatic
        fun getDialogDisplayHelper(activity: HomeActivity): DialogDisplayHelper? = activity.dialogDisplayHelper

        /** Asks again for the notification permission once the consent form is gone. */
        @JvmStatic
        fun checkNotificationPermissionAgainOf(activity: HomeActivity) {
            if (!activity.isFinishing) NotificationPermissionUtils.requestNotificationPermission(activity)
        }
    }
}

/** The owner of the app-list pages: the uninstall-protection link reaches the home through it. */
class HomeActivityPageCallback(@JvmField val activity: HomeActivity) {
    @JvmField
    val outer: HomeActivity = activity
}

/** Hands the home to HomeSyncTask. */
class HomeActivitySyncCallback(@JvmField val activity: HomeActivity)

/** Hands the home to HomeRefreshTask. */
class HomeActivityRefreshCallback(@JvmField val activity: HomeActivity)
