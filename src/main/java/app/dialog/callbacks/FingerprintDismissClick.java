/*
 * Debounced click handler that dismisses the fingerprint dialog passed to its constructor; it
 * keeps no other state and makes no checks.
 */
package app.dialog.callbacks;

import android.view.View;

import com.talvelor.applock.home.dialog.ApplyFingerprintDialog;
import listeners.DebounceClickListener;

// 点击后关闭指纹弹窗
public final class FingerprintDismissClick extends DebounceClickListener {
    public final ApplyFingerprintDialog dialog;

    public FingerprintDismissClick(ApplyFingerprintDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void mFilterClick(View view) {
        dialog.dismiss();
    }
}
