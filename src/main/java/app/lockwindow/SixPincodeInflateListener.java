/*
 * Inflate hook that binds the inflated six-digit PIN view into lockViewState.sixPincodeBinding.
 * Until then, the mode 2 getters return null.
 */
package app.lockwindow;

import android.view.View;
import android.view.ViewStub;

import com.talvelor.applock.databinding.LockViewSixPincodeBinding;

public final class SixPincodeInflateListener implements ViewStub.OnInflateListener {
    public final LockViewState lockViewState;

    public SixPincodeInflateListener(LockViewState lockViewState) {
        this.lockViewState = lockViewState;
    }

    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        this.lockViewState.sixPincodeBinding = LockViewSixPincodeBinding.bind(view);
    }
}
