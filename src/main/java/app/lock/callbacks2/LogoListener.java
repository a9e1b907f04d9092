/*
 * Handles the two outcomes of the lock-logo prompt for a lock window. Cancelling turns off back
 * handling on the root layout and restarts fingerprint with false. Confirming marks the third-lock
 * icon logo as disabled in LockManager's singleton and in MMKV, start-aligns the header when
 * offsetX is 2, then restarts fingerprint the same way.
 */
package app.lock.callbacks2;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.talvelor.applock.lockwindow.component.LockLogoViewComponent;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;

import app.lock2.LockManager;
import app.util.ProtoFactory;

public final class LogoListener implements
        LockLogoViewComponent.CloseCallback {
    public final LockWindow owner;

    public LogoListener(LockWindow owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onCancel() {
        final LockWindow owner = this.owner;
        owner.binding.rootLayout.setEnableBack(false);
        owner.startFingerprint(false);
    }

    @Override
    public final void onConfirm() {
        final LockWindow owner = this.owner;
        owner.getClass();
        HashMap states = LockManager.sCache;
        // The in-memory flag is set before the MMKV write, so it takes effect even when no store
        // is available.
        LockManager.Holder.INSTANCE.disableThirdLockIconLogo = true;
        MMKV store = ProtoFactory.mmkv;
        // With no MMKV instance the flag is not persisted and lasts only for this process.
        if (store != null) {
            store.m("disable_icon_logo_third_lock", true);
        }
        // Only an offsetX of 2 moves the tip text and its gravity layout to the start edge; other
        // values keep the current alignment.
        if (owner.offsetX == 2) {
            owner.binding.headerBinding.tipText.setGravity(Gravity.START);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) owner.binding.headerBinding.gravityLayout.getLayoutParams();
            params.gravity = Gravity.START;
            // Setting the modified params back is what makes the view lay out again with the new
            // gravity.
            owner.binding.headerBinding.gravityLayout.setLayoutParams(params);
        }
        owner.startFingerprint(false);
    }

}
