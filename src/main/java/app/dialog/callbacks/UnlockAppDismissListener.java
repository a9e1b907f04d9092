/*
 * Cleans up when the unlock dialog closes: clears AdManager.externalAdListener unless the dialog's
 * adShown is set, then empties its timerHandler.
 */
package app.dialog.callbacks;

import android.content.DialogInterface;

import ads2.AdManager;
import com.talvelor.applock.home.dialog.UnlockAppDialog;

// 解锁弹窗关闭时移除待执行的回调
public final class UnlockAppDismissListener implements DialogInterface.OnDismissListener {

    public final UnlockAppDialog dialog;

    public UnlockAppDismissListener(UnlockAppDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // 未展示广告时清除外部广告监听器
        if (!this.dialog.adShown) {
            AdManager.externalAdListener = null;
        }
        // A null token removes every pending callback and message, so no timer step runs after
        // dismissal.
        this.dialog.timerHandler.removeCallbacksAndMessages(null);
    }
}
