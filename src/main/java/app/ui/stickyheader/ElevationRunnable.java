/*
 * Raises the sticky header to the decorator's elevation while it sits at rest and drops it back to
 * zero while it is pushed sideways. The view's tag records the raised state, so each animation
 * starts only on a change.
 */
package app.ui.stickyheader;

import android.view.View;

public final class ElevationRunnable implements Runnable {
    public final StickyHeaderDecorator owner;

    public ElevationRunnable(StickyHeaderDecorator owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        StickyHeaderDecorator owner = this.owner;
        // An elevation of -1 means none is set, and then nothing changes.
        if (owner.elevation != -1.0f && owner.headerView != null) {
            if (owner.headerView.getTranslationX() == 0.0f) {
                if (owner.headerView.getTag() == null) {
                    owner.headerView.setTag(Boolean.TRUE);
                    owner.headerView.animate().z(owner.elevation);
                    return;
                }
                return;
            }
            if (owner.headerView.getTag() != null) {
                owner.headerView.setTag(null);
                owner.headerView.animate().z(0.0f);
            }
        }
    }
}
