/*
 * Lists apps whose notifications can be hidden, lets the user select some and sends the chosen
 * ones to a background task, with a search fragment that can be shown over the screen. initData
 * starts FilterListRunnable to fill the view model, and initEvent routes its app list, selection,
 * count and loading LiveData, plus two bus events, to handler classes tied to this screen. The
 * action button counts and acts on selected entries whose extendInt2 is not 1, and back closes a
 * visible search fragment before leaving. The companion helpers copy the selected package names
 * into the view model and start the list load again.
 */
package com.talvelor.applock.hidenotification

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics2.LockReporter
import app.MainApplication
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockActivityHideNotificationGuideBinding
import com.talvelor.applock.hidenotification.adapter.HideNotificationGuideAdapter
import com.talvelor.applock.hidenotification.vm.HideNotificationSelectViewModel
import com.talvelor.bases.component.activitys.ViewModelActivity
import activity.delegates.ActionDispatcher
import activity.delegates.ActivityActionHandler
import app.dispatch.FilterListRunnable
import app.dispatch.IntruderTaskRunnable
import drawable.DrawableLoader as DrawableUtil
import app.db.entity.AppInfo
import feedback.ItemClickHandler
import feedback.LoadingHandler
import feedback.NewAppLockHandler
import feedback.ScanDoneHandler
import feedback.SelectedCountHandler
import listeners.DebounceClickListener
import app.util4.ResourceUtil
import app.notify.search.HideNotificationSearchFragment
import app.util6.ThreadUtils
import app.toast.ToastUtils

class HideNotificationGuideActivity :
    ViewModelActivity<LockActivityHideNotificationGuideBinding, HideNotificationSelectViewModel>() {

    /**
     * Exposed as a plain JVM field; it stays null until initCreate, and every read here goes
     * through ?., so a missing adapter yields a null list.
     */
    @JvmField
    var adapter: HideNotificationGuideAdapter? = null

    override fun initCreate(savedInstanceState: Bundle?) {
        adapter = HideNotificationGuideAdapter(this, false, ItemClickHandler(this, 0))
        mViewBinding.guideList.layoutManager = LinearLayoutManager(this)
        mViewBinding.guideList.adapter = adapter
    }

    override fun initData() {
        // Starts the list load off the main thread; the results arrive through the LiveData
        // observed in initEvent.
        ThreadUtils.executeBackground(FilterListRunnable(mViewModel, 3))
    }

    override fun initEvent() {
        mViewModel.appListLiveData.observe(this, ActionDispatcher(this, 1))
        // A new ActivityActionHandler is built for each emission and invoked directly with the
        // value.
        mViewModel.selectedAppLiveData.observe(this) { ActivityActionHandler(this, 1).invoke(it) }
        mViewModel.selectedCountLiveData.observe(this, SelectedCountHandler(this, 0))
        mViewModel.loadingLiveData.observe(this, LoadingHandler(this, 0))

        // These bus observers are lifecycle-bound like the LiveData ones and stop with the
        // activity.
        LiveEventBus.get<Any>("ScanAppsDone").observe(this, ScanDoneHandler(this, 0))
        LiveEventBus.get<Any>("LockNewApp").observe(this, NewAppLockHandler(this, 0))
    }

    override fun initListener() {
        // One debounced listener serves the three views below and picks its action by view id; an
        // id that matches no branch does nothing.
        val listener = object : DebounceClickListener() {
            override fun mFilterClick(v: View?) {
                when (v?.id) {
                    R.id.back_button -> onBackPressed()
                    R.id.icon_search -> {
                        showSearchFragment(true)
                    }

                    R.id.guide_text -> {
                        // 隐藏选中应用
                        LockReporter.sendEvent("first_notify", "first_notify_select_hide")

                        // Skips apps whose notifications are already hidden (extendInt2 1). updateSelectedCount uses the same filter,
                        // so the button label matches what this acts on.
                        val selectList = adapter?.getBaseList()?.filter { it.isSelected && it.extendInt2 != 1 }
                        // Example: with three selected entries, one of them with extendInt2 1, two
                        // entries go to the task; with none qualifying, an icon toast is shown,
                        // the screen closes, and return keeps the task from starting.
                        if (selectList.isNullOrEmpty()) {
                            ToastUtils.showWithIcons(
                                DrawableUtil.getDrawable(MainApplication.context, R.drawable.del_ic_icon_small_security),
                                ResourceUtil.getStringRes(R.string.security_select_missing),
                                DrawableUtil.getDrawable(MainApplication.context, R.drawable.del_ic_close_small)
                            )
                            finish()
                            return
                        }
                        // Only the filtered entries go to the task, which receives the view model
                        // along with the list.
                        ThreadUtils.executeBackground(
                            IntruderTaskRunnable(2, selectList as ArrayList<AppInfo>, mViewModel)
                        )
                    }
                }
            }
        }
        mViewBinding.imageFirst.setOnClickListener(listener)
        mViewBinding.imageSecond.setOnClickListener(listener)
        mViewBinding.guideText.setOnClickListener(listener)
    }

    override fun isStatusLightMode(): Boolean = false

    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager
        val searchFragment = fragmentManager.findFragmentByTag("HideNotificationGuideSearchFragment")
        // A visible search fragment is hidden and the activity stays; only when the fragment is
        // absent, not added or already hidden does back fall through to the default behaviour.
        if (searchFragment != null && searchFragment.isAdded && !searchFragment.isHidden) {
            showSearchFragment(false)
            return
        }

        super.onBackPressed()
    }

    fun showSearchFragment(show: Boolean) {
        val fragmentManager = supportFragmentManager
        // Reuses the fragment found by tag or creates a new one; this tag must match the one
        // onBackPressed looks up, or back would not find it.
        val searchFragment =
            fragmentManager.findFragmentByTag("HideNotificationGuideSearchFragment")
                ?: HideNotificationSearchFragment()

        val transaction = fragmentManager.beginTransaction()
        if (show) {
            val containerId = R.id.bottom_container
            // The first show adds the fragment to bottom_container under the tag; later shows only
            // unhide the instance already added.
            if (!searchFragment.isAdded) {
                transaction.add(containerId, searchFragment, "HideNotificationGuideSearchFragment")
            } else {
                transaction.show(searchFragment)
            }
            // postValue delivers this count later on the main thread, not during this call, and it
            // passes through SelectedCountHandler like any other count change.
            mViewModel.selectedCountLiveData.postValue(128)

        } else {
            // A fragment that was never added is not hidden, but the empty transaction is still
            // committed.
            if (searchFragment.isAdded) {
                transaction.hide(searchFragment)
            }
        }
        transaction.commit()
    }

    /**
     * Example: five selected entries, two of which have extendInt2 1, give a count of 3, which is
     * formatted into the label as a string.
     */
    fun updateSelectedCount() {
        mViewBinding.guideText.text = ResourceUtil.getFormattedString(
            R.string.del_action_import,
            (adapter
                ?.getBaseList()
                ?.filter { it.isSelected && it.extendInt2 != 1 }
                ?.size ?: 0)
                .toString()
        )
    }

    companion object {

        // Hands the selected package names to the view model and reloads the list.
        @JvmStatic
        fun syncSelectedPackages(activity: HideNotificationGuideActivity) {
            // A null adapter leaves selectedPackages null, and duplicate package names collapse
            // into one entry in the set.
            val selectedPackages = activity.adapter
                ?.getBaseList()
                ?.filter { it.isSelected }
                ?.map { it.packageName }
                ?.toSet()

            activity.mViewModel.selectedPackages = selectedPackages
            ThreadUtils.executeBackground(FilterListRunnable(activity.mViewModel, 3))
        }

        // Hands the selected package names to the view model and reloads the list.
        @JvmStatic
        fun refreshSelectedPackages(activity: HideNotificationGuideActivity) {
            val selectedPackages = activity.adapter
                ?.getBaseList()
                ?.filter { it.isSelected }
                ?.map { it.packageName }
                ?.toSet()

            // Performs the same steps as syncSelectedPackages: it replaces the view model's set
            // and then reloads the list in the background.
            activity.mViewModel.selectedPackages = selectedPackages
            ThreadUtils.executeBackground(FilterListRunnable(activity.mViewModel, 3))
        }
    }
}
