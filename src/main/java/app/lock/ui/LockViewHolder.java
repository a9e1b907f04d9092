/*
 * Pairs a lock container with its pattern view so ApplyDrawablesTask can read the theme config
 * from the container and style the pattern view.
 */
package app.lock.ui;

import android.ac.be.core.component.PatternViewComponent;

import com.talvelor.applock.lockwindow.component.LinearLockContainerComponent;

public final class LockViewHolder {
    public final LinearLockContainerComponent lockContainer;
    public final PatternViewComponent patternView;

    public LockViewHolder(LinearLockContainerComponent lockContainer, PatternViewComponent patternView) {
        this.lockContainer = lockContainer;
        this.patternView = patternView;
    }
}
