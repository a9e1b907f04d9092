package com.talvelor.browser.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.webkit.WebChromeClient
import app.bridge.BrowserMessageCallback
import app.bridge.BrowserTabFragment
import app.bridge.PropertyObserver
import app.bridge.VaultObserver
import app.core.CallbackDispatcher
import app.events.VideoDetectedEvent
import app.task2.BackgroundTask
import app.util6.ThreadUtils
import app.download.activity.BaseDownloadViewModelActivity
import app.intruder.ReleaseTask
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.browser.bookmark.BookmarkActivity
import com.talvelor.browser.databinding.BrowserActivityHomeBinding
import com.talvelor.browser.download.BrowserDownloadActivity
import com.talvelor.browser.history.HistoryActivity
import com.talvelor.browser.home.dialog.DownloadDialog
import com.talvelor.browser.home.view.TabListView
import gallery.task.InsertRecordTask
import app.browser.TabScrollRunnable
import com.talvelor.browser.home.vm.PrivacyBrowserViewModel
import app.notification.model.TabItem
import com.talvelor.browser.setting.BrowserSettingActivity
import java.lang.ref.WeakReference

/**
 * The private browser: tabs of web pages (one BrowserTabFragment each, held by the view model),
 * the search box, the back/forward/home bar and the ways to the downloads, bookmarks, history and
 * settings. Pages that the history or bookmark screens hand back open in a new tab.
 */
class PrivacyBrowserActivity : BaseDownloadViewModelActivity<BrowserActivityHomeBinding, PrivacyBrowserViewModel>(),
    TabListView.TabViewCallback {

    private var customView: View? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null

    override fun initCreate(savedInstanceState: Bundle?) {
        current = WeakReference(this)
        mViewModel.fromLauncher = intent?.getBooleanExtra("from_third", false) ?: false
        mViewBinding.searchView.setOnPreFocusListener(CallbackDispatcher(this))
        mViewBinding.tabListView.tabViewCallback = this
        mViewBinding.searchView.setOnEditorActionListener { view, actionId, event ->
            val go = actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_SEARCH ||
                    event?.keyCode == KeyEvent.KEYCODE_ENTER
            if (go) {
                mViewModel.loadUrl(view.text?.toString())
                view.clearFocus()
            }
            go
        }
    }

    /** Runs once the observers are in place: the first tab opens the address handed over, or a blank page. */
    override fun initData() {
        super.initData()
        val start = intent?.getStringExtra("p_open_url")
        mViewModel.addTab(if (start.isNullOrEmpty()) "about:blank" else start, true)
    }

    override fun initEvent() {
        super.initEvent()
        mViewModel.tabSwitch.observe(this) { handleResult(this, it) }
        mViewModel.newTab.observe(this) { tab -> tab?.let { addTabFragment(it, false) } }
        mViewModel.tabList.observe(this) { closed -> closed?.let { removeTabFragments(it) } }
        mViewModel.tabPair.observe(this) { restored -> restored?.let { applyResult(this, Pair(it.first, it.second)) } }
        mViewModel.customView.observe(this) { onResultChanged(this, Pair(it?.first, it?.second)) }
        mViewModel.currentUrl.observe(this, VaultObserver(this, 0))
        mViewModel.toolbarVisible.observe(this, PropertyObserver(this, 0))
        mViewModel.refreshing.observe(this) { handleToggle(this, it ?: false) }
        mViewModel.loadingVisible.observe(this) { onFlagResult(this, it ?: false) }
        mViewModel.canGoForward.observe(this) { if (it == true) onSearchBoxPreFocus(this) }
        mViewModel.tabCount.observe(this) { mViewBinding.titleText.text = it.toString() }
        LiveEventBus.get("browser_open_background", String::class.java).observe(this) {
            mViewModel.addTab(it, false)
        }
        // A file that a page offers: the page's detected items, as download records, go to the download dialog;
        // each one confirmed there is recorded and started.
        LiveEventBus.get("browser_video_detected", VideoDetectedEvent::class.java).observe(this) {
            ThreadUtils.executeOnPool(4, BackgroundTask(2, it.url, mViewModel))
        }
        mViewModel.tabHistory.observe(this) { tasks ->
            if (tasks.isNullOrEmpty()) return@observe
            val dialog = DownloadDialog(this, tasks.size > 1, tasks) { selected, _ ->
                for (task in selected) ThreadUtils.executeOnPool(4, InsertRecordTask(task, 0))
            }
            dialog.show()
            dialog.updateSelectedPosition(1)
        }
        LiveEventBus.get<Any>("browser_search_engine_changed").observe(this) { mViewModel.loadSearchEngine() }
        LiveEventBus.get<Boolean>("browser_finish_and_restart_self").observe(this) {
            finish()
            startActivity(Intent(this, PrivacyBrowserActivity::class.java))
        }
    }

    override fun initListener() {
        super.initListener()
        mViewBinding.iconFirst.setOnClickListener { mViewModel.goBack() }
        mViewBinding.iconSecond.setOnClickListener {
            mViewModel.currentTab?.binding?.webView?.let { if (it.canGoForward()) it.goForward() }
        }
        mViewBinding.iconThird.setOnClickListener { mViewModel.reloadPage() }
        mViewBinding.iconFourth.setOnClickListener {
            startActivityForResult(Intent(this, BrowserDownloadActivity::class.java), REQUEST_OPEN_URL)
        }
        mViewBinding.iconFifth.setOnClickListener {
            startActivityForResult(Intent(this, BookmarkActivity::class.java), REQUEST_OPEN_URL)
        }
        mViewBinding.iconSixth.setOnClickListener {
            startActivityForResult(Intent(this, HistoryActivity::class.java), REQUEST_OPEN_URL)
        }
        mViewBinding.tabsLayout.setOnClickListener { showTabList() }
        mViewBinding.menuImage.setOnClickListener {
            startActivity(Intent(this, BrowserSettingActivity::class.java))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Open type 33 loads the returned page in the current tab, 34 in a new tab.
        if (requestCode != REQUEST_OPEN_URL || resultCode != Activity.RESULT_OK || data == null) return
        val url = data.getStringExtra("p_open_url")
        when (data.getIntExtra("p_open_type", 0)) {
            33 -> mViewModel.loadUrl(url)
            34 -> mViewModel.addTab(url, true)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val webView = mViewModel.currentTab?.binding?.webView
        when {
            customView != null -> onResultChanged(this, Pair(null, null))
            webView != null && webView.canGoBack() -> webView.goBack()
            else -> super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        mViewModel.saveTabState()
    }

    override fun onDestroy() {
        if (current?.get() === this) current = null
        super.onDestroy()
    }

    /** Opens the tab grid with one item per open tab, the current one selected. */
    private fun showTabList() {
        val items = ArrayList<TabItem>()
        for (tab in mViewModel.tabs) {
            val item = TabItem()
            item.title = tab.faviconState.title ?: tab.binding?.webView?.title
            item.icon = tab.faviconState.favicon
            item.selected = tab == mViewModel.currentTab
            items.add(item)
        }
        @Suppress("UNCHECKED_CAST")
        mViewBinding.tabListView.adapter.refreshAllData(items as List<Any?>)
        mViewBinding.tabListView.visibility = View.VISIBLE
        // The grid opens scrolled to the current tab, once it has laid out its items.
        val currentIndex = mViewModel.currentTab?.let { mViewModel.tabs.indexOf(it) } ?: -1
        if (currentIndex >= 0) mViewBinding.tabListView.post(TabScrollRunnable(mViewBinding.tabListView, currentIndex))
        onShow()
    }

    override fun onShow() {
        mViewBinding.frameFirst.visibility = View.INVISIBLE
    }

    override fun onDismiss() {
        mViewBinding.frameFirst.visibility = View.VISIBLE
    }

    override fun onCreateTab() {
        mViewModel.addTab("about:blank", true)
    }

    /** The grid closed on the tab at position: that tab is shown. */
    override fun onTabClosed(position: Int) {
        mViewModel.switchToTab(position)
    }

    override fun onTabRemoved(position: Int) {
        mViewModel.closeTab(position)
    }

    override fun onAllTabsClosed() {
        mViewModel.closeAllTabs(true)
    }

    private fun addTabFragment(tab: BrowserTabFragment, show: Boolean) {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        if (!tab.isAdded) transaction.add(mViewBinding.frameFirst.id, tab)
        if (show) transaction.show(tab) else transaction.hide(tab)
        transaction.commitAllowingStateLoss()
    }

    private fun removeTabFragments(tabs: List<BrowserTabFragment>) {
        val transaction = supportFragmentManager.beginTransaction()
        for (tab in tabs) {
            if (tab.isAdded) transaction.remove(tab)
        }
        transaction.commitAllowingStateLoss()
    }

    companion object {
        const val REQUEST_OPEN_URL = 34

        /** arg1 is the number of downloads still running. */
        const val MSG_DOWNLOAD_COUNT = 1

        private var current: WeakReference<PrivacyBrowserActivity>? = null

        /** Download tasks report to the open browser through this handler. */
        @JvmField
        val sHandler = Handler(Looper.getMainLooper(), BrowserMessageCallback())

        @JvmStatic
        fun handleBrowserMessage(message: Message): Boolean {
            val activity = current?.get() ?: return false
            if (message.what != MSG_DOWNLOAD_COUNT) return false
            activity.mViewBinding.iconFourth.isSelected = message.arg1 > 0
            return true
        }

        /** The view model's tab switch: (new tab, previous tab). */
        @JvmStatic
        fun handleResult(activity: PrivacyBrowserActivity, switch: Pair<*, *>): Any {
            val previous = switch.second as BrowserTabFragment?
            if (previous != null && previous.isAdded) {
                activity.supportFragmentManager.beginTransaction().hide(previous).commitAllowingStateLoss()
            }
            val tab = switch.first as BrowserTabFragment? ?: return Unit
            activity.addTabFragment(tab, true)
            activity.mViewBinding.searchView.setText(tab.binding?.webView?.url ?: "")
            return Unit
        }

        /** Restored tabs: (tabs, index of the one to show). */
        @JvmStatic
        fun applyResult(activity: PrivacyBrowserActivity, restored: Pair<*, *>): Any {
            val tabs = restored.first as List<*>? ?: return Unit
            for (tab in tabs) {
                if (tab is BrowserTabFragment) activity.addTabFragment(tab, false)
            }
            val index = restored.second as Int? ?: -1
            activity.mViewModel.switchToTab(index)
            return Unit
        }

        /** A page's full-screen video view: (view, callback) shows it, (null, _) leaves it. */
        @JvmStatic
        fun onResultChanged(activity: PrivacyBrowserActivity, value: Pair<*, *>) {
            val decor = activity.window.decorView as ViewGroup
            val view = value.first as View?
            if (view != null) {
                activity.customView?.let { decor.removeView(it) }
                activity.customView = view
                activity.customViewCallback = value.second as WebChromeClient.CustomViewCallback?
                decor.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            } else {
                activity.customView?.let { decor.removeView(it) }
                activity.customView = null
                activity.customViewCallback?.onCustomViewHidden()
                activity.customViewCallback = null
            }
        }

        /** The current page's address, shown in the search box unless the user is typing there. */
        @JvmStatic
        fun onTextChanged(activity: PrivacyBrowserActivity, url: String?) {
            val search = activity.mViewBinding.searchView
            if (!search.hasFocus()) search.setText(url ?: "")
        }

        /** Shows or hides the top and bottom bars. */
        @JvmStatic
        fun onStateChanged(activity: PrivacyBrowserActivity, visible: Boolean?) {
            val state = if (visible == false) View.GONE else View.VISIBLE
            activity.mViewBinding.topLayout.visibility = state
            activity.mViewBinding.bottomLayout.visibility = state
        }

        /** A fling on the page: down (true) shows the bars again, up (false) hides them. */
        @JvmStatic
        fun handleToggle(activity: PrivacyBrowserActivity, show: Boolean): Any {
            onStateChanged(activity, show)
            return Unit
        }

        @JvmStatic
        fun onFlagResult(activity: PrivacyBrowserActivity, loading: Boolean): Any {
            activity.mViewBinding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
            return Unit
        }

        /** While the soft keyboard is up (a height above 0) the bottom bar steps aside. */
        @JvmStatic
        fun handleSoftInputChanged(activity: PrivacyBrowserActivity, height: Int) {
            activity.mViewBinding.bottomLayout.visibility = if (height > 0) View.GONE else View.VISIBLE
        }

        /** Runs once the search box holds the focus: opens the soft keyboard on it. */
        @JvmStatic
        fun handleDelayedRun(activity: PrivacyBrowserActivity) {
            val imm = activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(activity.mViewBinding.searchView, InputMethodManager.SHOW_IMPLICIT)
        }

        /** Search asked from a tab: the search box takes the focus with its text selected. */
        @JvmStatic
        fun onSearchBoxPreFocus(activity: PrivacyBrowserActivity) {
            val search = activity.mViewBinding.searchView
            search.requestFocus()
            search.selectAll()
            search.postDelayed(ReleaseTask(activity, 2), 200)
        }

        /** A suggestion picked from the search box's list opens its address. */
        @JvmStatic
        fun onUrlItemClick(url: String, activity: PrivacyBrowserActivity, adapterView: android.widget.AdapterView<*>?,
                           view: View?, position: Int, id: Long) {
            activity.mViewBinding.searchView.setText(url)
            activity.mViewBinding.searchView.clearFocus()
            activity.mViewModel.loadUrl(url)
        }

        @JvmStatic
        fun onDialogDismissed(activity: PrivacyBrowserActivity, dialog: android.content.DialogInterface) {
            activity.mViewBinding.searchView.clearFocus()
        }
    }
}
