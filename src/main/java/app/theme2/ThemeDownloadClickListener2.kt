/*
 * Starts a theme download when a detail item's button is tapped, after checking network and free
 * storage. It builds the url, registers a progress callback under it in ImageListeners and the
 * target in the adapter's drawableCache, then has Glide download the file into ThemeImageTarget.
 * The target passes a finished file to a pool task chosen by extension, or on failure restores the
 * button. Both nested classes check the avatar tag so a recycled view is not updated for another
 * position.
 */
package app.theme2

import android.app.Activity
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import app.adconfig.AdConfig
import app.analytics2.LockReporter
import app.callback.TaskRunnable
import app.db.entity.ThemeLockItem
import app.intruder.alert.ThemeUtils
import app.cue.StringUtils as EventTask
import app.icon.loader.ImageListeners
import app.icon.loader.ProgressListener
import imagetarget.ResourceTarget
import app.log.AppLogger
import app.toast.ToastUtils
import app.util4.ResourceUtil
import app.util4.SourceClassifier
import app.util6.NetworkUtils
import app.util6.ThreadUtils
import com.bumptech.glide.Glide
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockItemLockThemeTopBinding
import com.talvelor.applock.theme.adapter.ThemeDetailVpAdapter
import com.talvelor.bases.component.dialog.AppCommonDialog
import com.talvelor.bases.component.dialog.LowMemoryNoticeDialog
import listeners.DebounceClickListener
import java.io.File

class ThemeDownloadClickListener2(
    private val position: Int,
    private val binding: LockItemLockThemeTopBinding,
    private val adapter: ThemeDetailVpAdapter,
    private val themeInfo: ThemeLockItem
) : DebounceClickListener() {

    override fun mFilterClick(v: View) {
        LockReporter.sendEvent("theme_preview", "theme_preview_download_click")
        // With no connection a dialog is shown and nothing downloads; the adapter's context must
        // be an Activity or this throws.
        if (!NetworkUtils.isInternetAvailable(ThemeDetailVpAdapter.contextOf(adapter))) {
            val context = ThemeDetailVpAdapter.contextOf(adapter)
            if (context !is Activity) {
                throw IllegalArgumentException("Context must be Activity!")
            }
            val builder = AppCommonDialog.DialogConfig()
            builder.imageWidth = -1
            builder.imageHeight = -1
            builder.activity = context
            builder.imageResId = 2131362819
            builder.title = ResourceUtil.getStringRes(2131822080)
            builder.message = ResourceUtil.getStringRes(2131821282)
            builder.positiveText = ResourceUtil.getStringRes(2131821106)
            builder.dismissOnClick = true
            builder.hideSecondaryButton = true
            if (TextUtils.isEmpty(builder.title)) {
                throw IllegalArgumentException("Dialog title is empty!")
            }
            AppCommonDialog(builder.activity, builder).show()
            return
        }

        // When free storage is below the configured minimum, the low-memory dialog replaces the
        // download, e.g. 150 MB free against a 200 MB minimum stops here.
        val freeStorageMb = SourceClassifier.getFreeStorageMb().toInt()
        val requiredMem = AdConfig.getMinRequiredDataMem()
        if (freeStorageMb < requiredMem) {
            LowMemoryNoticeDialog(ThemeDetailVpAdapter.contextOf(adapter), freeStorageMb, requiredMem).show()
            return
        }

        // fileType 4 downloads previewUrl and every other type configFileName, both joined to the
        // theme domain plus "theme/".
        val url = if (themeInfo.fileType == 4) {
            EventTask.joinUrl(ThemeUtils.themeDomain() + "theme/", themeInfo.previewUrl)
        } else {
            EventTask.joinUrl(ThemeUtils.themeDomain() + "theme/", themeInfo.configFileName)
        }
        val progressCallback = DownloadProgressCallback(binding, position)
        // A blank url gets no callback; otherwise the initial onProgress(1) shows the 15% floor
        // straight away.
        if (!url.isBlank()) {
            ImageListeners.listeners[url] = progressCallback
            progressCallback.onProgress(1)
        }

        val target = ThemeImageTarget(url, themeInfo, binding, adapter, position)
        // Stored under the same url key that DeleteThemeTask, ResetThemeTask and
        // ThemeBackgroundTask remove after a failure.
        adapter.drawableCache[url] = target
        Glide.with(ThemeDetailVpAdapter.contextOf(adapter)).asFile().load(url).into(target)
        // The overlay with the progress bar replaces the action button; onLoadFailed swaps them
        // back.
        binding.lock.visibility = View.VISIBLE
        binding.actionButton.visibility = View.GONE
    }

    /**
     * Draws download percentages for one url, but only while the view is still bound to the given
     * position.
     */
    class DownloadProgressCallback(private val binding: LockItemLockThemeTopBinding, private val position: Int) : ProgressListener {
        override fun onProgress(progress: Int) {
            var p = progress
            if (binding.avatar.getTag(R.id.ripple_avatar_imageview) as? Int != position) {
                return
            }
            val actionButton = binding.actionButton
            // Switches to the overlay if the action button is showing, so progress reported after
            // a rebind stays visible.
            if (actionButton.visibility == View.VISIBLE) {
                binding.lock.visibility = View.VISIBLE
                actionButton.visibility = View.GONE
            }
            // Progress below 15 is raised to 15, so 1 shows as 15% while 40 stays 40%.
            if (p < 15) {
                p = 15
            }
            binding.progressBar.progress = p
            binding.messageText.text = ResourceUtil.getStringWithBidi(R.string.lock_theme_downloading_v2, "$p%")
            if (AppLogger.initialized) {
            }
        }
    }

    /**
     * Receives the downloaded File for url; success hands the work to a pool task, and failure
     * restores the item's button.
     */
    class ThemeImageTarget(
        private val url: String,
        private val themeInfo: ThemeLockItem,
        private val binding: LockItemLockThemeTopBinding,
        private val adapter: ThemeDetailVpAdapter,
        private val position: Int
    ) : ResourceTarget<File>() {
        override fun onResourceReady(resource: File) {
            // The check ignores case, so .zip and .ZIP urls both go to NativeAdItem; any other url
            // goes to CodecInfo.
            if (url.endsWith(".zip", true)) {
                ThreadUtils.executeOnPool(4, NativeAdItem(position, binding, adapter, resource, url, themeInfo))
            } else {
                ThreadUtils.executeOnPool(4, CodecInfo(position, binding, adapter, resource, url, themeInfo))
            }
        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            // Does nothing once the Activity is destroyed or finishing.
            if (ThemeDetailVpAdapter.contextOf(adapter) is Activity && ((ThemeDetailVpAdapter.contextOf(adapter) as Activity).isDestroyed || (ThemeDetailVpAdapter.contextOf(adapter) as Activity).isFinishing)) {
                return
            }
            if (binding.avatar.getTag(R.id.ripple_avatar_imageview) as? Int == position) {
                binding.lock.visibility = View.GONE
                binding.actionButton.visibility = View.VISIBLE
            }
            ToastUtils.showWarningRes(R.string.cp_lock_base_network_problem_hint_v2)
            ImageListeners.removeListener(url)
            // View.post runs TaskRunnable on the main thread after this callback returns.
            binding.root.post(TaskRunnable(2, adapter, url))
        }
    }
}
