/*
 * Shows a toast with the text of one string resource each time it runs.
 */
package app.ui.listener2;

import app.toast.ToastUtils;
import app.util4.ResourceUtil;

public final class ThemeDetailToastRunnable implements Runnable {
    @Override
    public final void run() {
        ToastUtils.showText(ResourceUtil.getStringRes(2131820879));
    }
}
