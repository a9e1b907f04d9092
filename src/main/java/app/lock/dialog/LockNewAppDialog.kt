/*
 * Shows a lock prompt as a view added straight to WindowManager, not as a regular Dialog. setApps
 * keeps the apps that LockManager.createAppInfo accepts. It then posts message 100 to show the
 * prompt, or 200 to refresh it if it is already attached, and SwitchFunction runs these through
 * the WeakHandler. refresh picks a single-app header or a LockNewAppAdapter list and resets
 * selectedApps to match. onClick branches on the clicked id; each branch clears LockManager's
 * extraApps and removes the window.
 */
package app.lock.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.ActivityStackManager
import app.analytics2.LockReporter
import app.db.entity.AppInfo
import app.lock2.LockManager
import app.lock2.LockTask
import app.locale.LocaleHelper
import app.m3u8.AppRouter
import app.util2.IconDisguise
import app.util4.ResourceUtil
import app.util6.ThreadUtils
import app.views.WeakHandler
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockDialogLockNewAppBinding
import com.talvelor.applock.lockservice.receiver.dialog.LockNewAppAdapter

/**
 * The listener is only checked for null: when it is set, the closing branches of onClick clear
 * ErrorResultHolder's errorDialog.
 */
class LockNewAppDialog(context: Context, private val listener: Any?) : FrameLayout(context, null, 0), View.OnClickListener {

    private var adapter: LockNewAppAdapter? = null
    @JvmField
    val binding: LockDialogLockNewAppBinding
    /**
     * This is assigned only in setApps, so show or refresh must not run before setApps or the
     * lateinit read throws.
     */
    private lateinit var appList: ArrayList<AppInfo>
    @JvmField
    val selectedApps = ArrayList<AppInfo>()
    private val rootFrame: FrameLayout
    private val windowManager: WindowManager
    private val layoutParams: WindowManager.LayoutParams
    private val handler: WeakHandler<LockNewAppDialog>

    companion object {
        // One handler callback is shared by every instance; it gets the dialog as an argument, so
        // it keeps no dialog reference of its own.
        private val messageCallback = SwitchFunction(0)
    }

    init {
        handler = WeakHandler(this) { msg, dialog -> messageCallback.invoke(msg, dialog) }
        LocaleHelper.refreshLocale(context)
        binding = LockDialogLockNewAppBinding.inflate(LayoutInflater.from(context))
        rootFrame = binding.rootFrame
        windowManager = getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        layoutParams = WindowManager.LayoutParams()

        // The window type depends on the SDK level, with one value from API 26 on and another
        // below it.
        if (Build.VERSION.SDK_INT >= 26) {
            layoutParams.type = 2038
        } else {
            layoutParams.type = 2003
        }

        layoutParams.screenOrientation = 1
        layoutParams.format = 1
        layoutParams.gravity = 80
        layoutParams.flags = 134546208
        layoutParams.width = -1
        layoutParams.height = -1
    }

    fun show() {
        // This returns if the frame already has a parent, because WindowManager.addView throws for
        // a view that is already added.
        if (rootFrame.parent != null) return
        // The flags are ORed in, so bits already set on the frame are kept.
        rootFrame.systemUiVisibility = rootFrame.systemUiVisibility or 0x1202
        windowManager.addView(rootFrame, layoutParams)
        binding.statusView.setOnClickListener(this)
        binding.subtitleView.setOnClickListener(this)
        binding.itemLayout.setOnClickListener(this)
        binding.lockSwitch.setOnCheckedChangeListener(LockNewAppSwitchListener())
        // refresh runs after the view is added and reads appList, so setApps must have run first.
        refresh()
        LockManager.sCache
        // When fingerprint unlock is enabled, an empty string is posted on the "eventCancelFinger"
        // channel.
        if (LockManager.getInstance().fingerprintEnabled) {
            LiveEventBus.get<String>("eventCancelFinger").post("")
        }
        LockReporter.sendEvent("locknew_ask", "home_locknew_show")
    }

    fun dismiss() {
        // The view is removed only while attached, so calling dismiss before show, or twice, does
        // nothing.
        if (windowManager != null && rootFrame != null && rootFrame.isAttachedToWindow) {
            windowManager.removeView(rootFrame)
        }
    }

    fun setApps(list: ArrayList<AppInfo>) {
        // A fresh list replaces the old one, so apps from an earlier call are dropped.
        appList = ArrayList()
        for (appInfo in list) {
            LockManager.sCache
            val instance = LockManager.getInstance()
            val packageName = appInfo.packageName
            // Only apps whose createAppInfo result is non-null are kept: for example, 3 inputs
            // with one null result leave 2 apps, which puts refresh in list mode.
            if (LockManager.createAppInfo(context, packageName) != null) {
                appList.add(appInfo)
            }
        }
        // With nothing left, extraApps is cleared and no message is sent, so the window is neither
        // shown nor refreshed.
        if (appList.isEmpty()) {
            LockManager.sCache
            LockManager.getInstance().extraApps.clear()
            return
        }
        // If the window is already attached it only needs new content (200); otherwise 100 shows
        // it, and show calls refresh itself.
        if (rootFrame.isAttachedToWindow()) {
            handler.sendEmptyMessage(200)
        } else {
            handler.sendEmptyMessage(100)
        }
    }

    @SuppressLint("StringFormatInvalid")
    fun refresh() {
        val camouflageItem = IconDisguise.getInstance().getSelectedItem()
        binding.appIcon.setImageResource(camouflageItem.resId)
        val stringRes = ResourceUtil.getStringRes(camouflageItem.getTitleRes())
        // When the disguise title resolves to the forgot-password string, the app name is shown
        // instead.
        if (TextUtils.equals(stringRes, context.getString(R.string.i_forgot_my_password))) {
            binding.nameView.setText(R.string.app_name)
        } else {
            binding.nameView.setText(ResourceUtil.getStringRes(camouflageItem.getTitleRes()))
        }

        val size = appList.size
        var appToShow: AppInfo? = null
        val subtitleView = binding.subtitleView
        val headerLayout = binding.headerLayout
        val lockLabel = binding.lockLabel
        val appListView = binding.appList

        // With more than one app the list mode is used: every selection is reset, and subtitleView
        // is disabled and dimmed to 0.5 until something re-enables it.
        if (size > 1) {
            appListView.visibility = View.VISIBLE
            lockLabel.visibility = View.VISIBLE
            headerLayout.visibility = View.GONE

            for (appInfo in appList) {
                appInfo.selected = false
            }
            selectedApps.clear()

            ErrorResultHolder.getInstance()
            subtitleView.isEnabled = false
            subtitleView.alpha = 0.5f

            appListView.setLayoutManager(LinearLayoutManager(context))
            // The adapter is created once and reused, and later refreshes push the new list into
            // it.
            if (adapter == null) {
                adapter = LockNewAppAdapter(context, appList)
                adapter!!.listener = SimilarResultCallback(this)
                appListView.setAdapter(adapter)
            } else {
                adapter!!.refreshAllData(appList)
            }
        } else {
            // With zero or one app the header mode is used, and subtitleView is fully enabled.
            appListView.visibility = View.GONE
            lockLabel.visibility = View.GONE
            headerLayout.visibility = View.VISIBLE

            binding.hintView.setText(context.getString(R.string.lock_recommend_content))
            ErrorResultHolder.getInstance()
            subtitleView.isEnabled = true
            subtitleView.alpha = 1.0f

            // With exactly one app, that app becomes the only selection; with none, appToShow
            // stays null and the header title and icon are left unchanged.
            if (appList.size == 1) {
                selectedApps.clear()
                appToShow = appList[0]
                appToShow.selected = true
                if (!selectedApps.contains(appToShow)) {
                    selectedApps.add(appToShow)
                }
            }

            if (appToShow != null) {
                binding.titleView.setText(appToShow.appName)
                try {
                    // getApplicationIcon throws if the package is no longer installed; the
                    // exception is swallowed and the title stays set.
                    val icon = context.getPackageManager().getApplicationIcon(appToShow.packageName)
                    Glide.with(this).load(icon).into(binding.iconView)
                } catch (e: Exception) {
                    // Handle exception silently
                }
            }
        }
    }

    override fun onClick(view: View) {
        val id = view.id
        val callback = listener
        if (id == R.id.layout_later) {
            LockManager.sCache
            LockManager.getInstance().extraApps.clear()
            dismiss()
            if (callback != null) {
                ErrorResultHolder.getInstance().errorDialog = null
            }
            LockReporter.sendEvent("locknew_ask", "home_locknew_later")
        } else if (id == R.id.layout_lock) {
            // One event is sent for the tap, plus one per selected app, named with the country and
            // package, for example "home_locknew_lock_US_" followed by the package name.
            LockReporter.sendEvent("locknew_ask", "home_locknew_lock1")
            val country = LocaleHelper.getSystemLocale().getCountry()
            for (appInfo in selectedApps) {
                LockReporter.sendEvent("locknew_ask", "home_locknew_lock_" + country + "_" + appInfo.packageName)
            }
            LockManager.sCache
            val lockManager = LockManager.getInstance()
            val lockTask = LockTask(lockManager, selectedApps)
            // Locking is not run on the main thread
            if (ThreadUtils.isMainThread()) {
                ThreadUtils.executeBackground(lockTask)
            } else {
                lockTask.run()
            }
            // extraApps is cleared and the window dismissed right away, without waiting for the
            // background LockTask.
            lockManager.extraApps.clear()
            dismiss()
            if (callback != null) {
                ErrorResultHolder.getInstance().errorDialog = null
            }
        } else if (id == R.id.title_open) {
            try {
                LockReporter.sendEvent("locknew_ask", "home_locknew_open")
                // Only when the app is not in the foreground are all activities finished and the
                // unlock screen opened.
                if (!ActivityStackManager.instance.foreground) {
                    ActivityStackManager.instance.finishAll()
                    AppRouter.openUnlockSelf(4, context)
                }
                LockManager.sCache
                LockManager.getInstance().extraApps.clear()
                dismiss()
                if (callback != null) {
                    ErrorResultHolder.getInstance().errorDialog = null
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
