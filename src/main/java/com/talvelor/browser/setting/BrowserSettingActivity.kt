/*
 * Builds the browser settings screen. It reads the stored search engine choice through
 * ProtoFactory, along with four toggle states from its store. These become five BrowserSettingItem
 * rows, which go to BrowserSettingRvAdapter. Row clicks are handled by a BrowserSettingCallback
 * bound to this activity. The "from_third" extra read at creation decides what needLockBySelf
 * returns.
 */
package com.talvelor.browser.setting

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.BrowserSettingCallback
import app.download.activity.BaseDownloadActivity
import app.util.ProtoFactory
import browser.setting.BrowserSettingItem
import com.talvelor.browser.R
import com.talvelor.browser.databinding.BrowserActivitySettingsBinding
import com.talvelor.browser.setting.adapter.BrowserSettingRvAdapter
import listeners.DebounceClickListener

class BrowserSettingActivity : BaseDownloadActivity<BrowserActivitySettingsBinding>() {

    @JvmField var adapter: BrowserSettingRvAdapter? = null
    /**
     * Defaults to true, so needLockBySelf returns false unless the launching intent passes
     * from_third as false.
     */
    private var fromThirdParty = true

    /**
     * initCreate replaces this with a display label such as "Bing", so after creation it no longer
     * holds the URL prefix.
     */
    @JvmField var searchEngine = "https://www.google.com/search?client=lightning&ie=UTF-8&oe=UTF-8&q="

    override fun initCreate(savedInstanceState: Bundle?) {
        fromThirdParty = intent?.getBooleanExtra("from_third", true) ?: true
        // Values 1 and 2 pick the other two engines; any other value, including the default 0,
        // gets the Google label and icon. For example, a stored 2 yields "Duck Duck Go" and
        // ic_duckduckgo.
        val choice = ProtoFactory.getInt("browser_search_choice", defaultFlag)
        searchEngine = when (choice) {
            1 -> "Bing"
            2 -> "Duck Duck Go"
            else -> "Google"
        }
        val list = mutableListOf<BrowserSettingItem>()
        list.add(
            BrowserSettingItem(
                when (choice) {
                    1 -> R.drawable.ic_bing
                    2 -> R.drawable.ic_duckduckgo
                    else -> R.drawable.ic_google
                },
                R.string.app_content_3229, searchEngine, false
            )
        )
        list.add(
            BrowserSettingItem(
                R.drawable.ic_password,
                R.string.privacy_web_3270,
                null,
                ProtoFactory.store?.a("browser_save_password", true) ?: true
            )
        )
        val cacheCheck = ProtoFactory.store?.a("browser_clear_cache", false) ?: false
        list.add(BrowserSettingItem(R.drawable.ic_cache, R.string.privacy_web_3257, null, cacheCheck))
        val cookiesCheck = ProtoFactory.store?.a("browser_clear_cookies", false) ?: false
        list.add(BrowserSettingItem(R.drawable.ic_cookies, R.string.privacy_web_3258, null, cookiesCheck))
        val historyCheck = ProtoFactory.store?.a("browser_clear_history", false) ?: false
        list.add(BrowserSettingItem(R.drawable.ic_history, R.string.privacy_web_3259, null, historyCheck))
        mViewBinding.settingsList.layoutManager = LinearLayoutManager(this)
        adapter = BrowserSettingRvAdapter(this, BrowserSettingCallback(this))
        mViewBinding.settingsList.adapter = adapter
        // The cast is needed because the adapter's item type is Any?.
        adapter?.refreshAllData(list as List<Any?>)
    }

    override fun initListener() {
        super.initListener()
        mViewBinding.closeImage.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(view: View) {
                finish()
            }
        })
    }

    override fun needLockBySelf(): Boolean {
        return !fromThirdParty
    }

    override fun isStatusLightMode(): Boolean {
        return false
    }

    companion object {
        const val defaultFlag = 0
    }
}
