/*
 * Keeps the browser's tab list and current tab, and publishes every change through LiveEvent
 * fields that the UI observes. Tabs are BrowserTabFragment instances created with their URL in the
 * arguments. addTab, closeTab, switchToTab and selectTab keep tabs, lastAccessTimes and currentTab
 * in step, and the list is capped by evicting the tab used least recently. Back, reload and stop
 * act on the current tab, and loadUrl turns typed text into either a URL or a search on the chosen
 * engine.
 */
package com.talvelor.browser.home.vm

import app.ads2.NativeBannerAdController
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import com.talvelor.bases.component.activitys.BaseViewModel
import app.adconfig.AdConfig
import app.download2.VideoTaskInfo
import livedata.LiveEvent
import app.util.ProtoFactory
import app.util4.ResourceUtil
import app.bridge.BrowserTabFragment
import app.task2.CancelOrSaveTask
import app.lock.dialog.ErrorResultHolder
import app.util6.ThreadUtils
import web.UrlPatterns
import java.util.Locale

class PrivacyBrowserViewModel : BaseViewModel() {
    val tabCount = LiveEvent<Int>()
    val tabSwitch = LiveEvent<Pair<BrowserTabFragment?, BrowserTabFragment?>>()
    val tabClose = LiveEvent<Pair<BrowserTabFragment?, Boolean?>?>()
    val currentUrl = LiveEvent<String?>()
    val canGoBack = LiveEvent<Boolean?>()
    val canGoForward = LiveEvent<Boolean?>()
    val newTab = LiveEvent<BrowserTabFragment?>()
    val tabList = LiveEvent<List<BrowserTabFragment>?>()
    val loadingVisible = LiveEvent<Boolean?>()
    val fullscreen = LiveEvent<Boolean?>()
    val customView = LiveEvent<Pair<View?, WebChromeClient.CustomViewCallback?>?>()
    val refreshing = LiveEvent<Boolean?>()
    val tabPair = LiveEvent<Pair<MutableList<BrowserTabFragment?>?, Int?>?>()
    val errorVisible = LiveEvent<Boolean?>()
    val progress = LiveEvent<Int?>()
    val toolbarVisible = LiveEvent<Boolean?>()
    val tabHistory = LiveEvent<MutableList<VideoTaskInfo>?>()
    val tabs: ArrayList<BrowserTabFragment> = ArrayList<BrowserTabFragment>()
    /**
     * Records when each tab was last selected or left. addTab picks its eviction candidate only
     * from tabs that have an entry here.
     */
    val lastAccessTimes: HashMap<BrowserTabFragment, Long> =
        HashMap<BrowserTabFragment, Long>()
    var currentTab: BrowserTabFragment? = null
    var fromLauncher: Boolean = false
    var lastAccessTime: Long = 0
    /**
     * Prefix that search terms are appended to. loadSearchEngine overwrites it.
     */
    var searchUrl: String = "https://www.google.com/search?client=lightning&ie=UTF-8&oe=UTF-8&q="
    @Volatile
    var loadState: Int = 0
    var pendingIndex: Int = -1

    init {
        loadSearchEngine()
    }

    /** Reads the chosen search engine again, at start and when the settings change it. */
    fun loadSearchEngine() {
        // Any choice other than 1 or 2, including a missing setting read as 0, falls back to
        // Google.
        val c = ProtoFactory.getInt("browser_search_choice", 0)
        searchUrl = when (c) {
            1 -> "https://www.bing.com/search?q="
            2 -> "https://duckduckgo.com/?t=lightning&q="
            else -> "https://www.google.com/search?client=lightning&ie=UTF-8&oe=UTF-8&q="
        }
    }

    fun showNativeAd(adController: NativeBannerAdController?) {
        val tab = this.currentTab
        if (tab != null) {
            val webMain = tab.binding?.webMain
            if (webMain != null) {
                val adContainer = webMain.contentFrame
                // Emptied first, so calling this again replaces the ad instead of stacking a
                // second one.
                adContainer.removeAllViews()
                if (ErrorResultHolder.isDarkMode(tab.mContext)) {
                    adController?.showAdWithLayout(tab.mContext, adContainer, 2131492917)
                    try {
                        // The configured dark color may not parse. parseColor then throws and a
                        // fixed color resource is used instead.
                        val parseColor = Color.parseColor(AdConfig.getDarkAdBgColor())
                        tab.binding?.webMain?.contentFrame?.setBackgroundColor(parseColor)
                    } catch (e: Exception) {
                        tab.binding?.webMain?.contentFrame?.setBackgroundColor(ResourceUtil.getColorRes(2131165300))
                    }
                } else {
                    adController?.showAdWithLayout(tab.mContext, adContainer, 2131492916)
                }
            }
        }
    }

    fun goBack() {
        val tab = this.currentTab
        if (tab != null) {
            // Locking on the tab serialises these WebView calls with any other code that locks the
            // same tab object.
            synchronized(tab) {
                val webView = tab.binding?.webView
                if (webView != null && webView.canGoBack()) {
                    webView.goBack()
                }
            }
        }
    }

    /**
     * Drops all tabs without publishing tabList or tabCount, unlike closeAllTabs.
     */
    fun clear() {
        tabs.clear()
        lastAccessTimes.clear()
        currentTab = null
    }

    fun reloadPage() {
        val tab = this.currentTab
        if (tab != null) {
            synchronized(tab) {
                tab.binding?.progressBar?.visibility = View.VISIBLE
                tab.binding?.webView?.reload()
            }
        }
    }

    fun stopPage() {
        val tab = this.currentTab
        if (tab != null) {
            synchronized(tab) {
                tab.binding?.progressBar?.visibility = View.GONE
                tab.binding?.webView?.stopLoading()
            }
        }
    }


    fun closeAllTabs(withPlaceholder: Boolean) {
        // Copied before clearing, so tabList observers receive the tabs being discarded rather
        // than an empty list.
        val oldTabs: MutableList<BrowserTabFragment> = ArrayList<BrowserTabFragment>(tabs)
        tabList.value = oldTabs
        tabs.clear()
        lastAccessTimes.clear()
        currentTab = null
        // currentTab is already null, so selectTab inside addTab goes ahead and selects the blank
        // tab. Without the placeholder, tabCount is not republished here.
        if (withPlaceholder) {
            addTab("about:blank", true)
        }
    }

    fun closeTab(index: Int) {
        if (index >= tabs.size || index < 0) return
        val tab: BrowserTabFragment = tabs.removeAt(index)
        val update = listOf(tab)
        // tabList carries only the removed tab here, matching closeAllTabs, where it carries the
        // removed ones.
        tabList.value = update
        lastAccessTimes.remove(tab)
        if (currentTab == tab) {
            currentTab = null
            // Examples: closing current B at index 1 of [A,B,C] leaves [A,C], so C at index 1 is
            // chosen. Closing C at index 2 leaves size 2, so B at index 1 is chosen. Closing the
            // only tab opens a blank one.
            if (index < tabs.size) {
                switchToTab(index)
            } else if (index - 1 >= 0) {
                switchToTab(index - 1)
            } else {
                addTab("about:blank", true)
            }
        }
        // Published after any replacement tab is added, so the last count observers see matches
        // tabs.
        tabCount.value = tabs.size
    }

    fun addTab(url: String?, switchTo: Boolean) {
        // With ten tabs, the one with the smallest stored time other than the current tab is
        // closed before the new one is added. If no candidate is found, indexOf(null) gives -1,
        // which closeTab ignores.
        if (tabs.size >= 10) {
            // 移除最久未访问的标签
            var oldest: BrowserTabFragment? = null
            var oldestTime = Long.MAX_VALUE
            for (tab in lastAccessTimes.keys) {
                // The non-null assertion holds because the loop visits only keys of this same map.
                val time = lastAccessTimes[tab]!!
                if (tab != currentTab && time < oldestTime) {
                    oldest = tab
                    oldestTime = time
                }
            }
            closeTab(tabs.indexOf(oldest))
        }
        val fromLauncher = this.fromLauncher
        val tab = BrowserTabFragment()
        val bundle = Bundle()
        bundle.putString("params_load_url", url)
        bundle.putBoolean("params_is_incognito", false)
        bundle.putBoolean("params_from_launcher", fromLauncher)
        tab.arguments = bundle
        tabs.add(tab)
        tabCount.value = tabs.size
        lastAccessTimes[tab] = System.currentTimeMillis()
        // selectTab makes the tab current and emits tabSwitch. Otherwise the tab is only announced
        // through newTab and opens in the background.
        if (switchTo) selectTab(tab)
        else newTab.value = tab
    }

    fun switchToTab(index: Int) {
        if (index >= tabs.size || index < 0) return
        selectTab(tabs[index])
    }

    fun selectTab(newTab: BrowserTabFragment) {
        // Reselecting the current tab emits nothing and leaves the access times unchanged.
        if (newTab == currentTab) return
        val old = currentTab
        // 先更新访问时间，再更新 currentTab
        if (old != null) {
            lastAccessTimes[old] = System.currentTimeMillis()
        }
        lastAccessTimes[newTab] = System.currentTimeMillis()
        // 在发送事件前设置 currentTab
        currentTab = newTab
        // A tab whose view is not created yet has a null binding, so currentUrl is published as
        // null.
        val webView = newTab.binding?.webView
        currentUrl.value = webView?.url
        // The pair is (new, previous). The previous tab is null on the first selection or after
        // the current tab was closed.
        tabSwitch.value = (newTab to old)
    }


    val currentPageUrl: String
        get() {
            // Empty string when there is no current tab or its favicon state holds no URL.
            val tab = this.currentTab
            if (tab != null) {
                val faviconState = tab.faviconState
                if (faviconState != null) {
                    val tmpUrl = faviconState.url
                    if (tmpUrl != null) {
                        return tmpUrl
                    }
                }
            }
            return ""
        }

    // 判断 WebView 容器是否可见
    val isWebViewVisible: Boolean
        get() {
            val tab = currentTab
            return tab?.binding?.webMain?.scrollRoot?.visibility == View.VISIBLE
        }

    fun saveTabState() {
        val state = Bundle()
        // Keys follow the index in tabs, so a tab without a WebView leaves a gap in the WebView_i
        // keys. "current" is written only if the current tab has a WebView.
        for (i in tabs.indices) {
            val wv = tabs[i].binding?.webView ?: continue
            if (currentTab == tabs[i]) state.putInt("current", i)

            val bu = Bundle()
            val originalUrl = wv.url
            bu.putString("web_url", originalUrl)
            state.putBundle("WebView_$i", bu)
        }
        ThreadUtils.executeOnPool(4,
            CancelOrSaveTask(state, 1)
        )
    }

    @Synchronized
    fun markLoaded(stage: Int) {
        // Stages are ORed in, so their order does not matter. markLoaded(1) then markLoaded(2)
        // gives 0b11 and posts fullscreen. Later calls post again because the bits stay set.
        // Synchronized keeps two threads from losing a stage in the read-modify-write.
        loadState = loadState or stage
        if (loadState == 0b11) {
            fullscreen.postValue(true)
        }
    }

    companion object {
        @JvmStatic
        fun shouldClearOnExit(): Boolean {
            // A null store counts as every option off, because == true rejects null.
            return ProtoFactory.mmkv?.a("browser_clear_history", false) == true ||
                ProtoFactory.mmkv?.a("browser_clear_cookies", false) == true ||
                ProtoFactory.mmkv?.a("browser_clear_cache", false) == true
        }
    }

    fun loadUrl(input : String?) {
        // 提前判空，拦截空字符串
        if (TextUtils.isEmpty(input)) return
        // 获取搜索引擎模板，补全 %s
        val searchPrefix = searchUrl + "%s"
        val fullUrl = input?.trim()?:""
        val tab = currentTab ?: return
        // This second trim also strips control characters at or below the space character.
        var query = fullUrl.trim { it <= ' ' }
        // 1. 识别 query 是否包含空格
        val hasSpaces = query.indexOf(' ') != -1

        // 2. 匹配正则
        val m = UrlPatterns.pattern.matcher(query)
        if (m.matches()) {
            // 仅转换协议部分为小写 (group 1)
            val protocol = m.group(1)
            val lcProtocol = protocol.lowercase(Locale.getDefault())
            if (lcProtocol != protocol) {
                query = lcProtocol + m.group(2)
            }
            // 3. 如果有空格且是网址，将空格替换为 %20
            if (hasSpaces && Patterns.WEB_URL.matcher(query).matches()) {
                query = query.replace(" ", "%20")
            }
        } else {
            // 4. 正则不匹配，如果没空格且看起来像网址，则直接补全协议
            if (!hasSpaces && Patterns.WEB_URL.matcher(query).matches()) {
                query = URLUtil.guessUrl(query)
            } else {
                // 5. 否则作为搜索词拼成搜索 URL
                query = URLUtil.composeSearchUrl(query, searchPrefix, "%s")
            }
        }
        // By now query is a typed URL, a host given a scheme, or a search URL. For a search,
        // composeSearchUrl replaces the %s placed at the end of searchPrefix with the query.
        tab.loadUrl(query)
    }
}
