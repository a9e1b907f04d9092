/*
 * Handles page navigation and page events for one browser tab. Page start and finish drive the
 * tab's loading indicator, URL state and title. A finished about:blank can trigger a deferred load
 * of an http URL stored in the view's tag. Renderer loss is handled only when a remote flag allows
 * it. Form resubmission and HTTP auth prompts become corner dialogs whose buttons call listener
 * classes, and both shouldOverrideUrlLoading overloads go through handleUrl.
 */
package browser

import android.content.Intent
import android.graphics.Bitmap
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.webkit.HttpAuthHandler
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.MainApplication
import app.bridge.BrowserTabFragment
import app.common.AppSettings
import app.common.DialogHelper
import app.intruder.BackgroundTask
import app.util4.ResourceUtil
import app.util6.ThreadUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.browser.R
import config.RemoteConfig
import lock.ui.tasks.UiDispatchRunnable
import web.StreamInterceptClient

class BrowserWebViewClient(@JvmField val tab: BrowserTabFragment) : StreamInterceptClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        tab.isLoading = false
        tab.binding?.progressBar?.visibility = View.GONE
        tab.handleUrlChange(url, true)
        // A String tag starting with "http" marks a pending load. The tag is cleared before
        // loading so a later about:blank finish does not load it again.
        val b = TextUtils.equals("about:blank", url)
        if (b && view != null) {
            val o = view.tag
            if (o is String) {
                val url2 = o as String
                if (url2.startsWith("http")) {
                    view.tag = null
                    view.loadUrl(url2)
                    tab.showLoading()
                    tab.handleUrlChange(url2, false)
                }
            }
        }
        // An empty title wins even for about:blank, so "Home" is set only when the blank page
        // reports a non-empty title.
        if (TextUtils.isEmpty(view?.title)) {
            tab.faviconState.title = "Untitled"
        } else if (TextUtils.equals("about:blank", url)) {
            tab.faviconState.title = "Home"
            tab.saveFavicon(url, null)
        } else {
            tab.faviconState.title = view?.title
        }
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        tab.showLoading()
        tab.handleUrlChange(url, false)
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        val mContext = MainApplication.appContext
        AppSettings.dialogList
        // With no application context the handling is enabled. Otherwise it needs the remote value
        // "1", and an empty value is treated as "0".
        val list = if (mContext == null) {
            true
        } else {
            var string = RemoteConfig.getInstance().getString("is_support_render_process_gone", "0")
            if (TextUtils.isEmpty(string)) {
                string = "0"
            }
            string == "1"
        }
        if (!list) {
            return super.onRenderProcessGone(view, detail)
        }
        // Only a real crash posts the restart event; a renderer killed without didCrash still
        // returns true without posting anything.
        if (detail != null && detail.didCrash()) {
            LiveEventBus.get<Boolean>("browser_finish_and_restart_self").post(true)
        }
        return true
    }

    override fun onFormResubmission(view: WebView?, dontResend: Message?, resend: Message?) {
        // Without a tab context no dialog is shown.
        val context = tab.mContext ?: return
        val builder = AlertDialog.Builder(context)
        builder.setTitle(ResourceUtil.getStringRes(R.string.error_form_resubmission_title))
        builder.setMessage(ResourceUtil.getStringRes(R.string.error_form_resubmission_message))
        builder.setCancelable(true)
        // Cancelling by back press or an outside touch is treated the same as choosing not to
        // resend.
        builder.setOnCancelListener { dontResend?.sendToTarget() }
        builder.setPositiveButton(ResourceUtil.getStringRes(R.string.error_ok), ResendListener(resend))
        builder.setNegativeButton(ResourceUtil.getStringRes(R.string.error_cancel), DontResendListener(dontResend))
        DialogHelper.showCornerDialog(context, builder)
    }

    override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
        val context = tab.mContext ?: return
        val builder = AlertDialog.Builder(context)
        // HTTP auth dialog layout
        val v = LayoutInflater.from(context).inflate(2131493032, null)
        val message = v.findViewById<TextView>(R.id.httpAuthServerMessage)
        val usernameInput = v.findViewById<EditText>(R.id.httpAuthUsernameInput)
        val passwordInput = v.findViewById<EditText>(R.id.httpAuthPasswordInput)
        // A null realm is shown as the text "null".
        message.text = "Server message: $realm"
        builder.setView(v)
        builder.setTitle(ResourceUtil.getStringRes(R.string.login))
        builder.setCancelable(true)
        // Dismissing the dialog cancels the auth request, like the negative button.
        builder.setOnCancelListener { handler?.cancel() }
        builder.setPositiveButton(ResourceUtil.getStringRes(R.string.login), HttpAuthDialogListener(usernameInput, passwordInput, handler))
        builder.setNegativeButton(ResourceUtil.getStringRes(R.string.error_cancel), HttpAuthCancelListener(handler))
        DialogHelper.showCornerDialog(context, builder)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val uri = request?.url
        return handleUrl(view, uri?.toString())
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return handleUrl(view, url)
    }

    companion object {

        /**
         * Handles special schemes itself and loads other URLs in the given view;
         * returns false only when the view is already showing the URL.
         */
        @JvmStatic
        fun handleUrl(view: WebView?, url: String?): Boolean {
            if (url != null) {
                // This OAuth error page is consumed by returning true and is never loaded.
                if (url.startsWith("https://m.facebook.com/oauth/error/?error_code=PLATFORM__LOGIN_DISABLED_FROM_WEBVIEW")) {
                    return true
                }
                if (url.startsWith("mailto:")) {
                    // mailto links are not loaded in the view; they are handed to a BackgroundTask
                    // on the main handler after 300 ms.
                    ThreadUtils.mainHandler.postDelayed(BackgroundTask(url, 2), 300L)
                    return true
                }
                // Any other scheme that does not start with "http" is dropped; "http" also covers
                // "https".
                if (!url.startsWith("intent://") && !url.startsWith("market://") && !url.startsWith("tel:")) {
                    if (!url.startsWith("http")) {
                        return true
                    }
                } else {
                    val intent: Intent? = try {
                        // Flag 1 is Intent.URI_INTENT_SCHEME. If parsing fails, the intent is null
                        // and control falls through to loading the raw URL in the view.
                        Intent.parseUri(url, 1)
                    } catch (e: Exception) {
                        null
                    }
                    if (intent != null) {
                        // For this package, a fallback URL is loaded and consumed; without one,
                        // the generic launch below runs instead.
                        if (url.contains("package=com.facebook.katana")) {
                            val webUrl = intent.getStringExtra("browser_fallback_url")
                            if (!TextUtils.isEmpty(webUrl)) {
                                if (view != null) {
                                    view.loadUrl(webUrl!!)
                                }
                                return true
                            }
                        }
                        // For this package the URL is always consumed, even when there is no
                        // fallback to load.
                        if (url.contains("package=com.android.chrome")) {
                            val webUrl = intent.getStringExtra("browser_fallback_url")
                            if (!TextUtils.isEmpty(webUrl) && view != null) {
                                view.loadUrl(webUrl!!)
                            }
                            return true
                        }
                        // Adding BROWSABLE and clearing the component and selector limits the
                        // launch to activities that declare themselves browsable, instead of a
                        // component named in the URL.
                        intent.addCategory("android.intent.category.BROWSABLE")
                        intent.component = null
                        intent.selector = null
                        ThreadUtils.mainHandler.postDelayed(UiDispatchRunnable(intent, 2), 300L)
                        return true
                    }
                }
            }
            if ((view?.url == null) || view.url != url) {
                url?.let {
                    view?.loadUrl(it)
                }
                return true
            }
            return false
        }
    }
}
