/*
 * Runs one browser tab: a WebView for web pages and a native start page with a grid of shortcut
 * sites, switched by handleUrlChange depending on whether the URL is about:blank. initData
 * configures the WebView, loads the URL from the fragment arguments and fills the shortcut grid.
 * Touches on the WebView go through SwipeTouchListener into a GestureDetector with
 * GestureListener. Vertical swipes and flings set viewModel.refreshing, and long presses ask the
 * WebView for the pressed link, which arrives in longPressHandler and opens a popup of link
 * actions. The view model is obtained from mContext rather than the fragment, so tabs in the same
 * host share it, and isResumed decides which tab may publish to it.
 */
package app.bridge

import app.util4.ResourceUtil

import app.util6.ScreenUtils
import app.util6.ThreadUtils

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.talvelor.browser.R
import com.talvelor.browser.databinding.BrowserFragmentTabPageBinding
import com.talvelor.browser.home.adapter.NativeTabGateRvAdapter
import com.talvelor.browser.home.vm.PrivacyBrowserViewModel

import app.callback.CallbackAdapter
import app.lock.pin.PinPageCallback
import tabmodel.TabGateItem as GateEntry
import app.notification.model.TabInfo
import app.task3.FaviconSaveTask
import app.util.ProtoFactory
import app.video2.JsBridge
import app.download6.WebUrlUtils
import app.text.crypto.RemoteConfig
import app.ui.base.BaseBindingViewModelFragment
import app.m3u8.UserAgentProvider
import ui.popup.ListPopup
import ui.popup.ListPopupItem
import listeners.OnItemClickListener
import kotlin.jvm.internal.Ref
import web.StreamInterceptClient
import browser.BrowserChromeClient
import browser.BrowserWebViewClient
import browser.BrowserDownloadListener
import drawable.DrawableLoader as ExperimentFlags

class BrowserTabFragment : BaseBindingViewModelFragment<BrowserFragmentTabPageBinding, PrivacyBrowserViewModel>() {

    /**
     * Set to true by showLoading and never reset in this class.
     */
    var isLoading = false
    /**
     * Replaced by a new popup on every long press that resolves to a URL.
     */
    var popupMenu: ListPopup? = null
    var isIncognito = false
    /**
     * True only between onResume and onPause; handleUrlChange uses it so that only the visible tab
     * writes currentUrl and errorVisible.
     */
    @JvmField
    var isResumed = false
    /**
     * Read from the arguments in initData and not used elsewhere in this class.
     */
    var fromLauncher = false

    /**
     * Starts with a null title and favicon; saveFavicon overwrites the favicon with each bitmap it
     * receives, including null.
     */
    val faviconState = TabInfo().also {
        it.title = null
        it.favicon = null
    }

    override fun setupListeners() {
        // A tap on the title text only resets the progress bar to a visible zero; it does not load
        // anything.
        binding?.webMain?.titleText?.setOnClickListener {
            showLoading()
        }
        binding?.webMain?.toolbarLayout?.setOnClickListener(DownloadGuideClick(this))
        // The touch listener forwards every event to the gesture detector, so both swipe detection
        // and long press detection see the same stream.
        binding?.webView?.setOnTouchListener(SwipeTouchListener(GestureDetector(mContext, GestureListener())))
    }

    /**
     * Receives the message that requestFocusNodeHref fills in after a long press, on the main
     * looper, so the popup is built on the UI thread.
     */
    val longPressHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(message: Message) {
            val url = message.data.getString("url")
            var targetUrl: String? = null
            try {
                val result = binding?.webView?.hitTestResult
                // The href delivered in the message wins; the hit test extra, such as an image
                // source, is used only when that href is empty.
                if (!TextUtils.isEmpty(url)) {
                    targetUrl = url
                } else {
                    if (result?.extra != null) {
                        targetUrl = result.extra
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // When neither source yields a URL, nothing is shown and popupMenu keeps its previous
            // value.
            if (!TextUtils.isEmpty(targetUrl)) {
                val finalUrl = targetUrl
                val items = arrayListOf<ListPopupItem>().apply {
                    // The first row shows the URL itself, followed by four action rows.
                    add(ListPopupItem().apply { text = finalUrl })
                    add(ListPopupItem(R.string.browser_action_open_tab))
                    add(ListPopupItem(R.string.browser_action_open_other))
                    add(ListPopupItem(R.string.copy_text))
                    add(ListPopupItem(R.string.action_download))
                }

                val popup = ListPopup().apply {
                    this.items = items
                    this.focusable = false
                    this.context = this@BrowserTabFragment.mContext
                    this.contentView = null
                    // Item taps do not close the popup on their own.
                    this.dismissOnItemClick = false
                    // Nearly full screen width: on a 1080 px screen where dp_20 resolves to 55 px
                    // the popup is 1025 px wide.
                    this.width = ScreenUtils.getScreenWidth(this@BrowserTabFragment.mContext) - ResourceUtil.getDimensionPixelSize(R.dimen.dp_20)
                    this.backgroundColor = ResourceUtil.getColorRes(R.color.layout_background_color)
                    this.textColor = ResourceUtil.getColorRes(R.color.text_color)
                    this.anchor = this@BrowserTabFragment.binding?.webView
                    this.autoSize = false
                    // The URL travels to the click listener inside a Ref.ObjectRef.
                    this.itemClickListener = PopupItemClick(this@BrowserTabFragment, Ref.ObjectRef<String?>().also { it.element = finalUrl }) as OnItemClickListener<ListPopupItem>
                }
                popupMenu = popup

                val anchorView = binding?.webView
                // Skip showing the popup when the hosting activity is already going away
                val popupContext = popup.context
                if (popupContext is Activity) {
                    if (popupContext.isFinishing || popupContext.isDestroyed) {
                        return
                    }
                }
                if (!popup.shown) {
                    popup.shown = true
                }
                // The popup window is built lazily, only when build has not created it yet; the
                // forced unwrap below relies on this.
                if (popup.popup == null) {
                    popup.build()
                }
                popup.anchor = anchorView
                popup.xOffset = 0
                popup.yOffset = 0
                // Shown centred over the WebView; the offsets set above have no effect on
                // showAtLocation.
                popup.popup!!.showAtLocation(anchorView, Gravity.CENTER, 0, 0)
            }
        }
    }


    /**
     * Resumes the WebView, marks back navigation as possible, and raises errorVisible when the tab
     * still shows a blank URL. The 500 ms throttle shares lastAccessTime with handleUrlChange: a
     * raise at 1000 ms suppresses another one at 1300 ms.
     */
    override fun onResume() {
        super.onResume()
        isResumed = true
        binding?.webView?.onResume()
        viewModel.canGoBack.value = true
        if (WebUrlUtils.isBlankUrl(binding?.webView?.url)) {
            if (SystemClock.uptimeMillis() - viewModel.lastAccessTime >= 500L) {
                viewModel.lastAccessTime = SystemClock.uptimeMillis()
                viewModel.errorVisible.value = true
            }
        }
    }

    /**
     * Pauses the WebView so a hidden tab stops its page work until onResume.
     */
    override fun onPause() {
        super.onPause()
        isResumed = false
        binding?.webView?.onPause()
    }

    override fun initData(bundle: Bundle?) {
        // -1 is opaque white as an ARGB int, matching the background set below.
        binding?.webView?.setDrawingCacheBackgroundColor(-1)
        binding?.webView?.isFocusableInTouchMode = true
        binding?.webView?.isFocusable = true
        binding?.webView?.isDrawingCacheEnabled = false
        binding?.webView?.setWillNotCacheDrawing(true)
        binding?.webView?.setBackgroundColor(-1)
        binding?.webView?.isScrollbarFadingEnabled = true
        binding?.webView?.isSaveEnabled = true
        binding?.webView?.setNetworkAvailable(true)
        binding?.webView?.webChromeClient = BrowserChromeClient(this)
        binding?.webView?.webViewClient = BrowserWebViewClient(this)
        binding?.webView?.run {
            setDownloadListener(BrowserDownloadListener().also { it.webView = this; it.activity = this@BrowserTabFragment.mContext })
        }

        val settings = binding?.webView?.settings
        settings?.mediaPlaybackRequiresUserGesture = true
        // Incognito tabs block all mixed content; normal tabs use compatibility mode.
        if (!isIncognito) {
            settings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        } else {
            settings?.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        // Captured once, before the user agent is replaced further down, so it holds the WebView's
        // default user agent as seen by the first tab that runs this.
        if (TextUtils.isEmpty(StreamInterceptClient.challengeUrl)) {
            StreamInterceptClient.challengeUrl = settings?.userAgentString
        }
        settings?.domStorageEnabled = true
        // Incognito tabs neither use the HTTP cache nor enable the database.
        if (!isIncognito) {
            settings?.cacheMode = WebSettings.LOAD_DEFAULT
            settings?.databaseEnabled = true
        } else {
            settings?.databaseEnabled = false
            settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        }
        settings?.setSupportZoom(true)
        settings?.builtInZoomControls = true
        settings?.displayZoomControls = false
        settings?.allowContentAccess = true
        settings?.allowFileAccess = false
        // Layer type 0 is LAYER_TYPE_NONE.
        binding?.webView?.setLayerType(0, null)
        settings?.userAgentString = UserAgentProvider.getUserAgent()
        settings?.run {
            // Form data is saved only when the stored preference, which defaults to true, allows
            // it and the tab is not incognito.
            saveFormData = (ProtoFactory.store?.decodeBool("browser_save_password", true) ?: true) && !isIncognito
        }
        settings?.setGeolocationEnabled(false)
        settings?.javaScriptEnabled = true
        settings?.javaScriptCanOpenWindowsAutomatically = true
        settings?.useWideViewPort = true
        settings?.loadWithOverviewMode = true
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding?.webView, true)
        // Page JavaScript reaches the bridge under the name "GetPear".
        val jsBridge = JsBridge(mContext, binding?.webView)
        jsBridge.playerCallbacks = PinPageCallback(this)
        binding?.webView?.addJavascriptInterface(jsBridge, "GetPear")

        var url: String? = null
        var params: Bundle? = null
        arguments?.let { args ->
            url = args.getString("params_load_url")
            params = args.getBundle("params_bundle")
            isIncognito = args.getBoolean("params_is_incognito", false)
            fromLauncher = args.getBoolean("params_from_launcher", false)
        }

        // A params bundle takes precedence over the plain URL argument; its web_url defaults to
        // about:blank, and the page views are shown only if the WebView reports a non-blank URL
        // immediately after loadUrl.
        params?.let { bundle ->
            binding?.webView?.loadUrl(bundle.getString("web_url", "about:blank"))
            if (!WebUrlUtils.isBlankUrl(binding?.webView?.url)) {
                binding?.progressBar?.visibility = View.VISIBLE
                binding?.webView?.visibility = View.VISIBLE
                binding?.webMain?.scrollRoot?.visibility = View.GONE
            }
        } ?: run {
            // Without a params bundle, the URL is only stored as the WebView tag, the page views
            // are shown for non-local URLs, and the WebView itself loads about:blank.
            url?.let { u ->
                if (!TextUtils.isEmpty(u.trim())) {
                    binding?.webView?.tag = u
                    if (!WebUrlUtils.isLocalUrl(u)) {
                        binding!!.progressBar.visibility = View.VISIBLE
                        binding?.webView?.visibility = View.VISIBLE
                        binding?.webMain?.scrollRoot?.visibility = View.GONE
                    }
                }
            }
            binding?.webView?.loadUrl("about:blank")
        }

        // The shortcut grid has four columns.
        binding?.webMain?.webRecyclerView?.layoutManager = GridLayoutManager(mContext, 4)
        val spacing = ResourceUtil.getDimensionPixelSize(R.dimen.dp_30)
        binding?.webMain?.webRecyclerView?.addItemDecoration(ItemSpacingDecoration(spacing))
        val adapter = NativeTabGateRvAdapter(mContext, CallbackAdapter(this))
        binding?.webMain?.webRecyclerView?.adapter = adapter

        // The shortcut names come from a comma-separated string, from local storage in debug
        // builds and from remote config otherwise; an empty string or any exception falls back to
        // all four names.
        val names = try {
            val raw = if (ExperimentFlags.isDebug()) {
                ProtoFactory.getStringOrDefault("debug_browser_gate_names", "Facebook,Instagram,Vimeo,Google")
            } else {
                RemoteConfig.getString("browser_gate_names", "Facebook,Instagram,Vimeo,Google")
            }
            (if (TextUtils.isEmpty(raw)) "Facebook,Instagram,Vimeo,Google" else raw).split(",")
        } catch (e: Exception) {
            listOf("Facebook", "Instagram", "Vimeo", "Google")
        }
        // Entries must match exactly, since split does not trim, and the order is fixed by the
        // checks below: "Google,Vimeo" produces Vimeo then Google.
        val list = mutableListOf<GateEntry>()
        if (names.contains("Facebook")) {
            list.add(GateEntry("Facebook", R.mipmap.icon_gate_facebook, "https://m.facebook.com/"))
        }
        if (names.contains("Instagram")) {
            list.add(GateEntry("Instagram", R.mipmap.icon_gate_instagram, "https://www.instagram.com"))
        }
        if (names.contains("Vimeo")) {
            list.add(GateEntry("Vimeo", R.mipmap.icon_gate_vimeo, "https://vimeo.com/watch"))
        }
        if (names.contains("Google")) {
            list.add(GateEntry("Google", R.mipmap.icon_gate_google, "https://www.google.com/"))
        }
        adapter.refreshAllData(list as MutableList<Any?>)
    }

    /**
     * Synchronized on the fragment instance; the progress bar stays hidden for local URLs and
     * shows for all others.
     */
    @Synchronized
    fun loadUrl(url: String?) {
        binding?.webView?.loadUrl(url)
        if (WebUrlUtils.isLocalUrl(url)) {
            binding?.progressBar?.visibility = android.view.View.GONE
        } else {
            binding?.progressBar?.visibility = android.view.View.VISIBLE
        }
    }

    /**
     * Resets the progress to zero and makes it visible before a load starts.
     */
    fun showLoading() {
        isLoading = true
        binding?.progressBar?.visibility = android.view.View.VISIBLE
        binding?.progressBar?.progress = 0
    }

    /**
     * The bitmap is always kept in faviconState, but it is written in the background only when
     * both bitmap and URL are present and the URL has a host; about:blank, for example, has none.
     */
    fun saveFavicon(url: String?, bitmap: Bitmap?) {
        faviconState.favicon = bitmap
        val activity = mContext
        if (bitmap != null && url != null && Uri.parse(url).host != null) {
            ThreadUtils.executeBackground(FaviconSaveTask(activity, bitmap, url))
        }
    }

    /**
     * pendingIndex is set before customView is posted, so an observer of customView already sees
     * the matching tab index.
     */
    fun showCustomView(view: View?, tabIndex: Int, callback: WebChromeClient.CustomViewCallback?) {
        viewModel.pendingIndex = tabIndex
        viewModel.customView.value = Pair(view, callback)
    }

    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        /**
         * Scaled maximum fling velocity for this device, used to turn fling speed into a
         * percentage.
         */
        private val maxFlingVelocity: Int = ViewConfiguration.get(mContext).scaledMaximumFlingVelocity
        private var longPressEnabled = true

        /**
         * A double tap blocks long presses until the next onShowPress re-enables them.
         */
        override fun onDoubleTapEvent(e: MotionEvent): Boolean {
            longPressEnabled = false
            return false
        }

        override fun onFling(downEvent: MotionEvent?, upEvent: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // Velocity as a percentage of the maximum: with a maximum of 8000, -1200 gives -15 and
            // clears refreshing, 1600 gives 20 and sets it, and anything from -10 to 15 leaves it
            // unchanged.
            val yPercent = (velocityY * 100 / maxFlingVelocity).toInt()
            when {
                yPercent < -10 -> viewModel.refreshing.value = false
                yPercent > 15 -> viewModel.refreshing.value = true
            }
            return super.onFling(downEvent, upEvent, velocityX, velocityY)
        }

        /**
         * The message is aimed at longPressHandler; the WebView fills in its data with the link
         * details and sends it there.
         */
        override fun onLongPress(e: MotionEvent) {
            if (longPressEnabled) {
                val message = longPressHandler.obtainMessage()
                message.target = longPressHandler
                binding?.webView?.requestFocusNodeHref(message)
            }
        }

        override fun onShowPress(e: MotionEvent) {
            longPressEnabled = true
        }
    }

    inner class SwipeTouchListener(private val gestureDetector: GestureDetector) : View.OnTouchListener {

        /**
         * Kept between calls but read only within the same onTouch call.
         */
        private var lastAction = 0
        private var touchStartY = 0f

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(view: View?, event: MotionEvent): Boolean {
            if (view == null) return false
            // Focus is requested so the WebView receives keyboard and input focus when touched.
            if (!view.hasFocus()) {
                view.requestFocus()
            }
            lastAction = event.action
            val eventY = event.y
            when (lastAction) {
                MotionEvent.ACTION_DOWN -> touchStartY = eventY
                MotionEvent.ACTION_UP -> {
                    val touchDiff = eventY - touchStartY
                    when {
                        // A downward drag longer than DEFAULT_REFRESH_OFFSET sets refreshing only
                        // when the page is scrolled less than that offset from the top; an upward
                        // drag of the same length clears it.
                        touchDiff > DEFAULT_REFRESH_OFFSET && view.scrollY < DEFAULT_REFRESH_OFFSET -> {
                            viewModel.refreshing.value = true
                        }
                        touchDiff < -DEFAULT_REFRESH_OFFSET -> {
                            viewModel.refreshing.value = false
                        }
                    }
                    touchStartY = 0f
                }
            }
            gestureDetector.onTouchEvent(event)
            // Always returns false so the WebView still handles scrolling, clicks and text
            // selection itself.
            return false
        }
    }


    /**
     * Scoping the provider to mContext makes every tab fragment of that host share one view model
     * instance.
     */
    override fun <T : ViewModel> createViewModel(clz: Class<T>): T {
        return ViewModelProvider(mContext, ViewModelProvider.NewInstanceFactory()).get(clz)
    }

    fun handleUrlChange(url: String?, isCurrentTab: Boolean) {
        // Links with these schemes return early, so neither the visible views nor currentUrl
        // change.
        val skipSchemes = !TextUtils.isEmpty(url) &&
                (url!!.startsWith("intent://", ignoreCase = false) || url.startsWith("market://", ignoreCase = false)
                        || url.startsWith("tel:", ignoreCase = false) || url.startsWith("whatsapp://", ignoreCase = false))
        if (skipSchemes) {
            return
        }
        // Only the exact string about:blank switches to the start page; other blank forms keep the
        // WebView visible.
        if (TextUtils.equals("about:blank", url)) {
            binding?.webView?.visibility = View.GONE
            binding?.webMain?.scrollRoot?.visibility = View.VISIBLE
            if (isResumed && isCurrentTab) {
                if (SystemClock.uptimeMillis() - viewModel.lastAccessTime >= 500L) {
                    viewModel.lastAccessTime = SystemClock.uptimeMillis()
                    viewModel.errorVisible.value = true
                }
            }
        } else {
            binding?.webView?.visibility = View.VISIBLE
            binding?.webMain?.scrollRoot?.visibility = View.GONE
        }
        // Paused tabs still switch their views but do not overwrite the shared currentUrl.
        if (isResumed) {
            viewModel.currentUrl.value = url
        }
    }

    /**
     * Tears the WebView down in order: blank content, clear history, detach from its parent, then
     * destroy; any exception is only logged.
     */
    override fun onDestroyView() {
        try {
            binding?.webView?.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            binding?.webView?.clearHistory()
            val container = binding?.webView?.parent as? ViewGroup
            container?.removeView(binding?.webView)
            binding?.webView?.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs even when the WebView teardown threw, before the base class releases the view.
        binding?.webMain?.contentFrame?.removeAllViews()
        super.onDestroyView()
    }

    companion object {
        /**
         * Computed in pixels once, when the class is initialised, and shared by every
         * SwipeTouchListener.
         */
        @JvmField
        val DEFAULT_REFRESH_OFFSET = ResourceUtil.getDimensionPixelSize(R.dimen.dp_150)
    }
}
