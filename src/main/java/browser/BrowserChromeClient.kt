/*
 * Routes WebView chrome callbacks to the owning BrowserTabFragment. Fullscreen views go to the
 * tab, and JavaScript alerts are cancelled when the page URL contains any entry of a cached JSON
 * list. Progress drives the tab's progress bar, and titles and icons update its favicon state.
 * lastTitle and lastUrl2 are shared by onProgressChanged and onReceivedTitle: titles are
 * deduplicated until a load reaches 100, when both are cleared so the next title can be recorded
 * in history.
 */
package browser

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.MainApplication
import app.bridge.BrowserTabFragment
import app.common.AppSettings
import app.common.CallbackAdapter
import app.dispatch.IntruderTaskRunnable
import app.download.UrlFilter
import app.util6.ThreadUtils
import com.talvelor.browser.home.vm.PrivacyBrowserViewModel
import config.RemoteConfig
import model.HistoryItem
import org.json.JSONArray
import web.BaseWebChromeClient

class BrowserChromeClient(val tab: BrowserTabFragment) : BaseWebChromeClient() {

    var lastTitle: String? = null
    var lastUrl2: String? = null

    init {
        // Assigns the context field inherited from BaseWebChromeClient to the application context.
        context = MainApplication.appContext
    }

    override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
        // -1 is passed as the orientation when the page requested none.
        tab.showCustomView(view, -1, callback)
    }

    override fun onShowCustomView(view: View?, requestedOrientation: Int, callback: WebChromeClient.CustomViewCallback?) {
        tab.showCustomView(view, requestedOrientation, callback)
    }

    override fun onHideCustomView() {
        super.onHideCustomView()
        (tab.viewModel as PrivacyBrowserViewModel).customView.value = null
    }

    override fun onJsAlert(webView: WebView?, url: String?, message: String?, jsResult: JsResult?): Boolean {
        val mContext = MainApplication.appContext
        // The list is read from remote config only while the cached setting is empty, with a
        // built-in JSON array as the default, and later alerts reuse the cached value.
        if (android.text.TextUtils.isEmpty(AppSettings.dialogList)) {
            val list = RemoteConfig.getInstance().getString(mContext,
                "disable_dialog_list",
                "[\"meet754seeuye.info\",\".win\",\"as.arrnar694u.pw\",\"tune-mobile.com\",\"smart-update.info\"]"
            )
            AppSettings.dialogList = list
        }
        val list = AppSettings.dialogList
        var blocked = false
        try {
            if (mContext != null && !android.text.TextUtils.isEmpty(url) && !android.text.TextUtils.isEmpty(list)) {
                val jSONArray = JSONArray(list)
                for (i in 0 until jSONArray.length()) {
                    val host = jSONArray.getString(i)
                    // Matching is by substring anywhere in the URL, not by host equality, so an
                    // entry also matches a path or query containing it.
                    if (!android.text.TextUtils.isEmpty(host) && url!!.contains(host)) {
                        blocked = true
                        break
                    }
                }
            }
        } catch (e: Exception) {
            // A malformed list is reported and the alert is not blocked unless a match was already
            // found.
            CallbackAdapter.printAndReport(e, e)
        }
        if (blocked) {
            // Cancelling and returning true marks the alert as handled, so no dialog is shown;
            // returning false leaves the default behaviour.
            jsResult?.cancel()
            return true
        }
        return false
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        tab.binding?.progressBar?.progress = newProgress
        if (newProgress == 100) {
            lastTitle = null
            lastUrl2 = null
        }
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        view?.url
        tab.faviconState.title = title
        // Both the title and the URL must differ from the last recorded pair, so with "A" recorded
        // at u1, a new title "B" still at u1 is skipped.
        if (lastTitle != title && lastUrl2 != view?.url) {
            lastTitle = title
            lastUrl2 = view?.url
            val nowTitle = lastTitle
            val nowUrl = lastUrl2
            if (nowUrl != null && !UrlFilter.isIgnoredUrl(nowUrl)) {
                // The !! assumes the tab still has a context and throws if it is null.
                val activity = tab.mContext!!
                val historyTitle = nowTitle ?: ""
                val time = System.currentTimeMillis()
                val historyItem = HistoryItem()
                historyItem.url = nowUrl
                historyItem.title = historyTitle
                historyItem.time = time
                // stores the visited page in the history off the main thread
                ThreadUtils.executeOnPool(4, IntruderTaskRunnable(3, activity, historyItem))
            }
        }
    }


    override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
        super.onReceivedIcon(view, icon)
        tab.saveFavicon(view?.url, icon)
    }


}
