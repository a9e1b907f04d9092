/*
 * Inflate hook that binds the inflated pattern view into lockViewState.patternBinding. Until then,
 * the mode 0 getters return null.
 */
package app.lockwindow;

import android.view.View;
import android.view.ViewStub;

import com.talvelor.applock.databinding.LockViewPatternBinding;

public final class PatternInflateListener implements ViewStub.OnInflateListener {
    public final LockViewState lockViewState;

    public PatternInflateListener(LockViewState lockViewState) {
        this.lockViewState = lockViewState;
    }

    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        this.lockViewState.patternBinding = LockViewPatternBinding.bind(view);
    }
}
