/*
 * Screen for choosing which apps to hide, shown as a guide step before AldaZaActivity.
 * HideAppListLoader fills the view model in the background, and LiveData observers send list,
 * count, click and index updates to separate callback objects. Adapter clicks go through
 * appClickEvent. refreshSelectedApps mirrors the view model's selected items into selectedApps,
 * which drives the animated bottom bar. Confirming reports the choice, passes selectedApps to
 * LockManager and opens AldaZaActivity, which reads them back as saved apps.
 */
package com.talvelor.applock.hideapp.guide

import app.analytics2.LockReporter
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockActivitySelectAppHideBinding
import com.talvelor.applock.hideapp.guide.adapter.HideAppGeneralGuideRvAdapter
import com.talvelor.applock.hideapp.guide.adapter.AldaZaAdapter
import com.talvelor.applock.hideapp.guide.vm.SelectAppHideViewModel
import com.talvelor.bases.component.activitys.ViewModelActivity
import app.lock.listeners.ActionFunction
import app.db.entity.AppInfo
import app.hide.AppSelectCallback
import app.hide.HideAppScrollListener
import app.hide.HideAppTouchListener
import app.hide.HideAppListCallback
import app.hide.HideStateCallback
import listeners.DebounceClickListener
import app.hideapp.HideAppListLoader
import app.locale.LocaleHelper
import app.lock2.LockManager
import app.util4.ResourceUtil
import search.SearchFragment
import app.util6.ThreadUtils

class SelectAppHideActivity : ViewModelActivity<LockActivitySelectAppHideBinding, SelectAppHideViewModel>() {

    var hideAppAdapter: AldaZaAdapter? = null
    var generalAdapter: HideAppGeneralGuideRvAdapter? = null
    /**
     * Exposed as a plain field for Java callers. The list is only cleared and refilled in place,
     * never replaced, so references to it stay valid.
     */
    @JvmField
    val selectedApps = arrayListOf<AppInfo>()

    var showAnimation: Animation? = null
    var hideAnimation: Animation? = null
    var positionMap: HashMap<String, Int>? = null
    var guideTask: Runnable? = null

    override fun initCreate(savedInstanceState: Bundle?) {
        showAnimation = AnimationUtils.loadAnimation(this, R.anim.lock_anim_bottom_up)
        hideAnimation = AnimationUtils.loadAnimation(this, R.anim.lock_anim_bottom_down)

        mViewBinding.emptyText.text = "${ResourceUtil.getStringRes(R.string.hide_app_select_hint)} \uD83D\uDC47"
        // A row click is posted to appClickEvent, so selection is handled by the AppSelectCallback
        // observer registered in initEvent.
        hideAppAdapter = AldaZaAdapter(this, false) { app -> mViewModel.appClickEvent.postValue(app) }
        mViewBinding.radiusList.layoutManager = LinearLayoutManager(this)
        mViewBinding.radiusList.adapter = hideAppAdapter
        mViewBinding.appList.layoutManager = LinearLayoutManager(this)
        generalAdapter = HideAppGeneralGuideRvAdapter(this)
        mViewBinding.appList.adapter = generalAdapter
        mViewBinding.radiusList.addOnScrollListener(HideAppScrollListener(this))
        val rect = Rect()
        mViewBinding.appList.addOnItemTouchListener(HideAppTouchListener(this, rect))
        /** 选应用页面曝光 */
        LockReporter.sendEvent("guide_hide", "guide_hide_select_show")
    }

    override fun initData() {
        super.initData()
        // The loader writes into mViewModel, and the result reaches the screen through the apps
        // observer.
        ThreadUtils.executeBackground(HideAppListLoader(mViewModel))
    }

    override fun initEvent() {
        super.initEvent()
        mViewModel.apps.observe(this, Observer<List<AppInfo>>(HideAppListCallback(this)))
        mViewModel.selectedCount.observe(this) { HideStateCallback(this).invoke(it) }
        mViewModel.appClickEvent.observe(this) { AppSelectCallback(this).invoke(it) }
        mViewModel.appIndexes.observe(this) { ActionFunction(this, 1).invoke(it) }
    }

    override fun initListener() {
        super.initListener()
        mViewBinding.iconBack.setOnClickListener(clickListener)
        mViewBinding.iconSearch.setOnClickListener(clickListener)
        mViewBinding.hintText.setOnClickListener(clickListener)
    }

    override fun isStatusLightMode(): Boolean = false

    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager
        val fragment = fragmentManager.findFragmentByTag("LockHideAppSearchFragment")
        // While the search fragment is showing, back closes the search instead of leaving the
        // screen.
        if (fragment != null && fragment.isAdded && !fragment.isHidden) {
            showSearch(false)
            return
        }
        super.onBackPressed()
    }

    /**
     * One search fragment, found by tag, is reused. The first show adds it to the window content,
     * and later shows reattach it after a detach. Hiding only detaches a fragment that is still
     * added.
     */
    fun showSearch(show: Boolean) {
        val fragmentManager = supportFragmentManager
        var fragment = fragmentManager.findFragmentByTag("LockHideAppSearchFragment")
        if (fragment == null) {
            fragment = SearchFragment()
        }
        val transaction = fragmentManager.beginTransaction()
        if (show) {
            if (!fragment.isAdded && !fragment.isDetached) {
                transaction.add(Window.ID_ANDROID_CONTENT, fragment, "LockHideAppSearchFragment")
            } else {
                transaction.attach(fragment)
            }
            // Posts a fixed value to selectedCount, which the HideStateCallback observer receives.
            mViewModel.selectedCount.postValue(128)
        } else if (fragment.isAdded) {
            transaction.detach(fragment)
        }
        transaction.commit()
    }

    /**
     * The animation plays only when visibility actually changes, so repeated calls in the same
     * state do nothing. Hiding uses INVISIBLE, which keeps the bar's layout space.
     */
    fun updateBottomBar() {
        if (selectedApps.isNotEmpty()) {
            if (mViewBinding.contentFrame.visibility != View.VISIBLE) {
                showAnimation?.run {
                    mViewBinding.contentFrame.startAnimation(this)
                }
                mViewBinding.contentFrame.visibility = View.VISIBLE
            }
        } else {
            if (mViewBinding.contentFrame.visibility == View.VISIBLE) {
                hideAnimation?.run {
                    mViewBinding.contentFrame.startAnimation(this)
                }
                mViewBinding.contentFrame.visibility = View.INVISIBLE
            }
        }
    }

    /** 刷新被选择的项 */
    fun refreshSelectedApps() {
        // Null entries and unselected apps are dropped, and the rest replace the contents of
        // selectedApps.
        val data = mViewModel.selectedApps.filterNotNull().filter { it.isSelected }
        selectedApps.clear()
        selectedApps.addAll(data)
        updateBottomBar()
    }

    /**
     * A property initialized at construction, so it already exists when initListener attaches it
     * to three views.
     */
    val clickListener = object : DebounceClickListener() {
        override fun mFilterClick(v: View?) {
            when (v?.id) {
                R.id.back_button -> finish()
                R.id.icon_search -> {
                    /** 上报搜索按钮 */
                    LockReporter.sendEvent("guide_hide", "guide_hide_select_search")
                    showSearch(true)
                }
                R.id.guide_text -> {
                    /** 上报隐藏应用选项 */
                    LockReporter.sendEvent("guide_hide", "guide_hide_select_hide1")
                    // Sends one event for each selected app, tagged with the system locale's
                    // country and the package name.
                    selectedApps.forEach {
                        LockReporter.sendEvent("guide_hide", "guide_hide_select_hide2_" + LocaleHelper.getSystemLocale().country + "_" + it.packageName)
                    }
                    /** 把所有选中的应用交给 LockManager */
                    LockManager.getInstance().setSavedApps(selectedApps)
                    startActivity(Intent(this@SelectAppHideActivity, AldaZaActivity::class.java))
                    finish()
                }
            }
        }
    }
}
