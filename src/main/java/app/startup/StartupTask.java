/*
 * Runnable that shows a warning toast with the unsupported OS version string resource.
 */
package app.startup;

import app.R;
import app.toast.ToastUtils;

public final class StartupTask implements Runnable {
    @Override
    public final void run() {
        ToastUtils.showWarningRes(R.string.unsupported_os_version);
    }
}
