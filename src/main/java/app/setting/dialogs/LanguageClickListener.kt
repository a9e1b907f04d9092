/*
 * Handles a debounced click in the language flow, chosen by type. With type 0 the target is a
 * LanguageDialog: the dialog is always dismissed, and the language is switched only when the
 * selection changed. The switch saves the index, reapplies the locale, finishes all activities,
 * sends two local broadcasts, refreshes lock permission data, opens the home page and logs an
 * event. Any other type treats the target as a GallerySubActivity and removes its guide view.
 */
package app.setting.dialogs

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import app.ActivityStackManager
import app.MainApplication
import app.analytics2.LockReporter
import app.intent.IntentActions
import app.locale.LocaleHelper
import router.provider.ServiceLocator
import app.m3u8.AppRouter
import app.util.ProtoFactory
import com.talvelor.bases.router.provider.LockProvider
import com.talvelor.gallery.vault.GallerySubActivity
import com.talvelor.setting.global.dialog.LanguageDialog
import listeners.DebounceClickListener

class LanguageClickListener(
    val target: Any,
    val type: Int,
) :
    DebounceClickListener() {
    override fun mFilterClick(view: View?) {
        when (this.type) {
            0 -> {
                var languageDialog = (this.target as LanguageDialog)
                languageDialog.dismiss()
                // -1 is returned when nothing is stored, so a first pick differs unless
                // selectedIndex is itself -1. Reselecting the stored language only dismisses the
                // dialog.
                if (ProtoFactory.getInt("language_index", -1) != languageDialog.selectedIndex) {
                    ProtoFactory.putInt(
                        languageDialog.selectedIndex, "language_index"
                    )
                    // The index is saved first. appContext is then replaced with the context from
                    // applyDefaultLocale before applyAppLocale receives it.
                    MainApplication.appContext =
                        LocaleHelper.applyDefaultLocale(MainApplication.appContext)
                    LocaleHelper.applyAppLocale(MainApplication.appContext)
                    ActivityStackManager.instance.finishAll()

                    val broadcastManager = LocalBroadcastManager.getInstance(languageDialog.mContext)
                    var s = IntentActions.createNotificationAction
                    var intent = Intent(s)
                    broadcastManager.sendBroadcast(intent)
                    LocalBroadcastManager.getInstance(languageDialog.mContext).sendBroadcast(
                        Intent(
                            IntentActions.switchLanguageAction
                        )
                    )
                    // When no lock provider is registered, the permission refresh is skipped.
                    val provider = ServiceLocator.getService(LockProvider::class.java)
                    if (provider != null) {
                        provider.updatePermissionData()
                    }

                    AppRouter.openHomePage(languageDialog.mContext, "from_language")

                    val localeTag = LocaleHelper.getLocaleTag()
                    LockReporter.sendEvent(
                        "language",
                        "set_lang_ok_" + localeTag
                    )
                }
            }
            else -> {
                var vaultActivity = (this.target as GallerySubActivity)

                val rootView: ViewParent? = vaultActivity.guideView?.parent
                val contentLayout = if (rootView is ViewGroup) rootView else null
                contentLayout?.removeView(vaultActivity.guideView)
                vaultActivity.guideView = null
            }
        }
    }
}
