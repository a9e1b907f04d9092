package app.startup

import android.content.Context
import app.update.UpgradeManager
import com.talvelor.bases.global.upgrade.UpgradeHelper
import com.talvelor.bases.router.provider.LockProvider
import router.provider.ServiceLocator

/**
 * Steps of the in-app update that run outside a screen of their own.
 */
object StartupHelper {

    /**
     * An update has been downloaded: installs it. Play restarts the app for that, so the lock is
     * told first not to ask again on the way back.
     */
    @JvmStatic
    fun showUpgrade(context: Context) {
        ServiceLocator.provide(LockProvider::class.java)?.skipLockGPPage(context)
        UpgradeManager.completeUpdate()
    }

    /**
     * Starts the update check again after a failed download; an update found downloaded is then
     * installed.
     */
    @JvmStatic
    fun start(context: Context?) {
        UpgradeManager.checkUpdate(UpgradeHelper.DownloadedInstallListener())
    }
}
