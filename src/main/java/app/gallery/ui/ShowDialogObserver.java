/*
 * Shows each emitted String in the GallerySubFileActivity's ToastNoticeHolder, creating that
 * holder and showing it on the root layout on first use, then reports the unhide toast with false.
 */
package app.gallery.ui;

import androidx.lifecycle.Observer;

import app.analytics2.LockReporter;
import app.common.ui.ToastNoticeHolder;

import com.talvelor.gallery.vault.GallerySubFileActivity;

public final class ShowDialogObserver implements Observer {

    public final GallerySubFileActivity activity;

    public ShowDialogObserver(GallerySubFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object newEvent) {
        String message = (String) newEvent;
        GallerySubFileActivity activity = this.activity;
        // The holder is created and attached only while none is set; later messages reuse the same
        // one.
        if (activity.getUnhider() == null) {
            activity.setUnhider(new ToastNoticeHolder());
            activity.getUnhider().show(activity, activity.getRootLayout());
        }
        ToastNoticeHolder holder = activity.getUnhider();
        if (holder != null) {
            holder.showMessage(message, true);
        }
        // The report runs for every message, including when the getter still returns null.
        LockReporter.reportUnhideToast(false);
    }
}
