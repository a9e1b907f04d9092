/*
 * Routes two kinds of taps: help-link taps in HideAppHelpActivity and row taps in
 * HideNotificationDetailActivity's notification list. Link taps are debounced through the
 * activity's lastClickTime. Depending on position and on whether a password has been set, they
 * then send the user to feedback, the app's launcher entry, the hide-app screens or the next help
 * page. Row taps launch the app that posted the notification, found by package name, and then
 * report an analytics event.
 */
package app.ui.listener

import android.content.Intent
import android.os.SystemClock
import android.view.View
import app.MainApplication
import app.lock2.LockManager
import app.db.entity.NotificationEntity
import app.analytics2.LockReporter
import app.m3u8.AppRouter
import app.util.ProtoFactory
import com.talvelor.applock.hideapp.guide.SelectAppHideActivity
import com.talvelor.applock.hideapp.help.HideAppHelpActivity
import com.talvelor.applock.hideapp.help.adapter.HideAppHelpRvAdapter
import com.talvelor.applock.hideapp.main.HiddenAppsActivity
import com.talvelor.applock.hideapp.main.HideAppMainActivity
import com.talvelor.applock.hidenotification.HideNotificationDetailActivity
import listeners.OnItemClickListener

/**
 * Each method casts owner to the type it expects: HideAppHelpActivity or
 * HideNotificationDetailActivity. Any other owner throws ClassCastException.
 */
class HideNotificationClickHandler(val owner: Any) :
    HideAppHelpRvAdapter.OnHelpLinkClickListener, OnItemClickListener<Any?> {
    override fun onLinkClick(
        linkPosition: Int,
        clickMessage: String
    ) {
        val activity = this.owner as HideAppHelpActivity
        // Ignore clicks that come within 500 ms of the previous one
        if (SystemClock.uptimeMillis() - activity.lastClickTime >= 500) {
            activity.lastClickTime = SystemClock.uptimeMillis()
            // Position 2 is tested before the password, so feedback opens even without a password;
            // every other position restarts the launcher entry while no password is set.
            if (linkPosition == 2) {
                AppRouter.openFeedbackPage(6, activity)
            } else if (!LockManager.Holder.instance.hasSetPassword) {
                val intent = Intent("android.intent.action.MAIN")
                intent.addCategory("android.intent.category.LAUNCHER")
                intent.setPackage(MainApplication.tag)
                // FLAG_ACTIVITY_NEW_TASK plus FLAG_ACTIVITY_CLEAR_TASK (0x8000) start the launcher
                // activity in a fresh task, and finish() then closes this help screen as well.
                intent.addFlags(0x10000000)
                intent.addFlags(0x8000)
                activity.startActivity(intent)
                activity.finish()
            } else if (linkPosition == 3) {
                // When opened from another app, this unlocks with code 16 and closes. Otherwise
                // the screen is chosen from the stored has_selected_hide_app flag, and a missing
                // store counts as not selected.
                if (activity.fromThirdParty) {
                    AppRouter.openUnlockSelf(16, activity)
                    activity.finish()
                } else {
                    val mmkvStore = ProtoFactory.mmkvStore
                    if (mmkvStore == null || !mmkvStore.a("has_selected_hide_app", false)) {
                        val currentStore = ProtoFactory.mmkvStore
                        val useSelect: Boolean =
                            currentStore == null || !currentStore.a("has_selected_hide_app", false)
                        activity.startActivity(
                            if (useSelect) {
                                Intent(activity, SelectAppHideActivity::class.java)
                            } else {
                                Intent(
                                    activity,
                                    HideAppMainActivity::class.java
                                )
                            }
                        )
                    } else {
                        activity.startActivity(Intent(activity, HiddenAppsActivity::class.java))
                    }
                }
            } else if (linkPosition == 4) {
                // Positions 4 and 6 both advance the help pages.
                activity.goToNextPage()
            } else if (linkPosition == 6) {
                activity.goToNextPage()
            }
        }
    }

    override fun onItemClick(view: View?, item: Any?, position: Int) {
        val activity = this.owner as HideNotificationDetailActivity
        // An item that is not a NotificationEntity throws ClassCastException before any launch or
        // report.
        val appPkgName = (item as NotificationEntity).appPkgName
        try {
            // getLaunchIntentForPackage returns null for a package with no launcher entry, so such
            // rows launch nothing. Exceptions are only printed, and the event below is still sent
            // in both cases.
            val launchIntentForPackage = activity.packageManager
                .getLaunchIntentForPackage(appPkgName)
            if (launchIntentForPackage != null) {
                launchIntentForPackage.addFlags(0x10000000) // Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(launchIntentForPackage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LockReporter.sendEvent("notify", "notify_list_item")
    }
}
