/*
 * Shows the hidden notifications of one package named by the launching intent, titled by the
 * appName extra or, for one fixed package, by IconDisguise's title. initCreate sets up the title
 * and the list, initData starts a BackgroundTask that loads entries into the view model, and
 * initEvent binds the view model's notification and message LiveData to handlers tied to this
 * screen. Bus events reload the list or close the screen when they name the shown package, and the
 * companion helpers perform that reload and apply a new list. The icon opens a confirm dialog
 * whose listener is DetailDialogCallback.
 */
package com.talvelor.applock.hidenotification

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.applock.R
import com.talvelor.applock.databinding.LockActivityHideNotificationDetailBinding
import com.talvelor.applock.hidenotification.adapter.HideNotificationDetailRvAdapter
import com.talvelor.applock.hidenotification.vm.HideNotificationViewModel
import com.talvelor.bases.component.activitys.ViewModelActivity
import com.talvelor.bases.component.dialog.AppCommonDialog
import decoration.BackClickListener
import dialogcallback.DetailDialogCallback
import app.lock.listeners.HapticUtils as DimenUtil
import app.util2.IconDisguise
import app.db.entity.NotificationEntity
import feedback.MessageChangedHandler
import app.ui.listener.HideNotificationClickHandler
import listeners.DebounceClickListener
import observer.DataChangedHandler
import app.util4.ResourceUtil
import app.task2.BackgroundTask
import app.util6.ThreadUtils

class HideNotificationDetailActivity :
    ViewModelActivity<LockActivityHideNotificationDetailBinding, HideNotificationViewModel>() {

    /**
     * Set from the intent in initCreate; bus events and reloadIfCurrentPackage compare incoming
     * package names against it.
     */
    var pkgName: String? = null

    /**
     * Null until initCreate; onNotificationsChanged skips the adapter refresh through ?. while it
     * is still null.
     */
    var adapter: HideNotificationDetailRvAdapter? = null

    override fun initCreate(savedInstanceState: Bundle?) {
        var appName = intent.getStringExtra("appName")
        pkgName = intent.getStringExtra("pkgName")

        // For this one package the title comes from IconDisguise instead of the intent extra;
        // onNotificationsChanged may still replace it later with the first entry's app name.
        if ("applock.lockapps.fingerprint.password.applocker" == pkgName) {
            appName = IconDisguise.getIconTitle(this)
        }

        mViewBinding.titleText.text = appName

        mViewBinding.recyclerList.layoutManager = LinearLayoutManager(this)
        mViewBinding.recyclerList.addItemDecoration(ItemSpacingDecoration())

        adapter = HideNotificationDetailRvAdapter(this, HideNotificationClickHandler(this))
        mViewBinding.recyclerList.adapter = adapter
    }

    override fun initData() {
        super.initData()
        // Reads the extra again rather than the pkgName field; a missing or empty package closes
        // the screen, and the return stops the load from starting, since finish does not end this
        // method.
        val pkgNameCache = intent.getStringExtra("pkgName") ?: ""
        if (pkgNameCache.isEmpty()) {
            finish()
            return
        }
        // Loads off the main thread; the results reach the screen through the view model's
        // LiveData observed in initEvent.
        ThreadUtils.executeBackground(BackgroundTask(1, pkgNameCache, mViewModel))
    }

    override fun initEvent() {
        super.initEvent()
        // Both observers are bound to this activity's lifecycle and stop when it is destroyed.
        mViewModel.notificationsLiveData.observe(this, DataChangedHandler(this, 1))
        mViewModel.messageLiveData.observe(this, MessageChangedHandler(this, 0))


        // A new hidden notification of this app loads the list again; its uninstall closes the screen.
        LiveEventBus.get<String>("new_hide_notification_post").observe(this) { pkg ->
            if (pkg == pkgName) ThreadUtils.executeBackground(BackgroundTask(1, pkg, mViewModel))
        }
        LiveEventBus.get<String>("UninstallApp").observe(this) { pkg -> if (pkg == pkgName) finish() }
    }

    override fun initListener() {
        super.initListener()
        mViewBinding.backImage.setOnClickListener(BackClickListener(this, 1))
        mViewBinding.iconImage.setOnClickListener(object : DebounceClickListener() {
            override fun mFilterClick(v: View?) {
                val activity = this@HideNotificationDetailActivity
                // The dialog is configured field by field, and then built from the finished
                // config.
                val builder = AppCommonDialog.DialogConfig()
                builder.showCloseIcon = false
                builder.imageWidth = -1
                builder.imageHeight = -1
                builder.activity = activity
                builder.imageResId = 2131362130
                builder.title = ResourceUtil.getStringRes(2131821897)
                builder.message = ResourceUtil.getStringRes(2131820857)
                builder.positiveText = ResourceUtil.getStringRes(2131820751)
                builder.negativeText = ResourceUtil.getStringRes(2131820855)
                builder.listener = DetailDialogCallback(activity)
                // An empty resolved title throws here, so the dialog is never shown without one.
                if (TextUtils.isEmpty(builder.title)) {
                    throw IllegalArgumentException("Dialog title is empty!")
                }
                AppCommonDialog(builder.activity, builder).show()
            }
        })
    }

    override fun isStatusLightMode(): Boolean = false

    /**
     * Adds a top gap above every row, scaled from the horizontal margin dimension; the other sides
     * keep their default offsets.
     */
    class ItemSpacingDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Only top is overwritten after the default offsets are applied, and the float result
            // is truncated to an Int.
            outRect.top = DimenUtil.scaledDimension(R.dimen.size_margin_horizontal, 12f, .5f).toInt()
        }
    }

    companion object {

        // Reloads the notifications when the given package is the one shown on this screen.
        @JvmStatic
        fun reloadIfCurrentPackage(activity: HideNotificationDetailActivity, pkg: String?) {
            if (pkg == activity.pkgName) {
                ThreadUtils.executeBackground(BackgroundTask(1, pkg!!, activity.mViewModel))
            }
        }

        // Shows the new list and takes the title from the first entry's app name when it has one.
        @JvmStatic
        fun onNotificationsChanged(activity: HideNotificationDetailActivity, list: List<NotificationEntity>?) {
            // A null adapter skips only the refresh; the title step below still runs.
            activity.adapter?.refreshAllData(list)
            if (!list.isNullOrEmpty()) {
                // A null or empty app name in the first entry leaves the current title in place.
                if (!TextUtils.isEmpty(list[0].payload?.appName)) {
                    activity.mViewBinding.titleText.text = list[0].payload?.appName
                }
            }
        }
    }
}
