/*
 * Runnable that starts an update check through UpgradeManager, passing a new
 * DownloadedInstallListener as its listener.
 */
package app.startup;

import com.talvelor.bases.global.upgrade.UpgradeHelper.DownloadedInstallListener;

import app.update.UpgradeManager;

public final class UpgradeTask implements Runnable {
    @Override
    public final void run() {
        UpgradeManager.checkUpdate(new DownloadedInstallListener());
    }
}
