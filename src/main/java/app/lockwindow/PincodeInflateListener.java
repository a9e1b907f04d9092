/*
 * Inflate hook that binds the inflated four-digit PIN view into lockViewState.pincodeBinding.
 * Until then, the mode 1 getters return null.
 */
package app.lockwindow;

import android.view.View;
import android.view.ViewStub;

import com.talvelor.applock.databinding.LockViewPincodeBinding;

public final class PincodeInflateListener implements ViewStub.OnInflateListener {
    public final LockViewState lockViewState;

    public PincodeInflateListener(LockViewState lockViewState) {
        this.lockViewState = lockViewState;
    }

    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        this.lockViewState.pincodeBinding = LockViewPincodeBinding.bind(view);
    }
}
