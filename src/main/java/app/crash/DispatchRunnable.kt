package app.crash

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.webkit.WebView
import android.widget.FrameLayout
import app.m3u8.DownloadTaskStore
import app.m3u8.VideoItemFactory
import app.lock.listeners.HapticUtils
import app.video2.JsBridge
import appcheck.StoredToken
import appcheck.TokenStorage
import com.google.android.gms.tasks.TaskCompletionSource
import com.inmobi.media.L5_2
import guide.GuideOverlayView
import tokens.TokenParser

class DispatchRunnable(val kind: Int, val target: Any?, val payload: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                target as PendingListUpdate
                target.receiver.onListUpdated(target.key, payload as List<*>)
            }
            1 -> {
                target as View
                payload as GuideOverlayView
                val loc = IntArray(2)
                target.getLocationOnScreen(loc)
                val parentLoc = IntArray(2)
                payload.getLocationOnScreen(parentLoc)
                val rect = payload.highlightRect
                val left = loc[0].toFloat() - parentLoc[0]
                rect.set(left, loc[1].toFloat() - parentLoc[1], target.width + left, loc[1].toFloat() - parentLoc[1] + target.height)
                val iconView = payload.iconView
                val lp = iconView.layoutParams as FrameLayout.LayoutParams
                lp.gravity = 49
                // 2131100183：顶部边距的 dimen 资源 id
                lp.topMargin = HapticUtils.scaledDimension(2131100183, 4.0f, rect.bottom).toInt()
                iconView.layoutParams = lp
                payload.invalidate()
                payload.highlightCallback.onHighlightUpdated()
            }
            2 -> {
                L5_2.b(target as WindowInsets, payload as Context)
            }
            3 -> {
                target as TokenStorage
                val tag = StoredToken.TAG_HOLDER.tag as String
                val prefs = target.prefsProvider.sharedPreferences
                val type = prefs.get().getString("com.google.firebase.appcheck.TOKEN_TYPE", null)
                val token = prefs.get().getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null)
                if (type != null && token != null) {
                    try {
                        when (StoredToken.TokenType.valueOf(type).ordinal) {
                            0 -> TokenParser.parseSignedToken(token)
                            1 -> TokenParser.parseRawToken(token)
                            else -> Log.e(tag, "Reached unreachable section in #retrieveAppCheckToken()", null)
                        }
                    } catch (err: IllegalArgumentException) {
                        Log.e(tag, "Failed to parse TokenType of stored token  with type [" + type + "] with exception: " + err.message, null)
                        prefs.get().edit().remove("com.google.firebase.appcheck.APP_CHECK_TOKEN").remove("com.google.firebase.appcheck.TOKEN_TYPE").apply()
                    }
                }
                @Suppress("UNCHECKED_CAST")
                (payload as TaskCompletionSource<Any?>).setResult(null)
            }
            else -> {
                target as JsBridge
                val activity: Activity? = target.activity
                if (activity != null) {
                    val wv: WebView? = target.webView
                    if (wv != null && target.playerCallbacks != null) {
                        val dlStore = DownloadTaskStore.getInstance()
                        val pageUrl = wv.url
                        val pageTitle = wv.title
                        val src = payload as String
                        if (!TextUtils.isEmpty(src)) {
                            dlStore.clearTasks(pageUrl)
                            val mime = if (src.contains(".gif")) "image/gif" else "image/jpeg"
                            val item = VideoItemFactory.create(src, pageUrl, 3, mime, pageTitle, "")
                            item.isImage = true
                            dlStore.addTask(activity, item)
                        }
                        target.playerCallbacks.onImageRequestHandled()
                    }
                }
            }
        }
    }
}
