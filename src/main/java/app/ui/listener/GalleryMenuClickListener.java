/*
 * Handles clicks on the gallery overflow menu by popup position. Position 0 enters selection mode,
 * 1 opens the view-mode dialog, 2 routes to the uninstall protection screen and 3 opens feedback.
 * Any other position does nothing.
 */
package app.ui.listener;


import android.view.View;

import app.lock.callbacks.ActivityCallbacks;

import com.talvelor.gallery.vault.GallerySubActivity;
import com.talvelor.gallery.vault.dialog.GalleryViewModeDialog;
import com.talvelor.gallery.vault.dialog.ViewModeClickListener;

import listeners.OnItemClickListener;


import coroutine.Preconditions2;

import ui.popup.ListPopupItem;

import router.core.RouteMeta;

import app.m3u8.AppRouter;


/**
 * activity holds a gallery activity for menu clicks.
 */
public final class GalleryMenuClickListener implements OnItemClickListener {

    public final Object activity;

    public GalleryMenuClickListener(Object activity) {
        this.activity = activity;
    }


    @Override
    public void onItemClick(View view, Object item, int position) {
        ListPopupItem listPopupItem = (ListPopupItem) item;

        GallerySubActivity activity = (GallerySubActivity) this.activity;

        // -1 is passed as the starting item to selection mode.
        if (position == 0) {
            activity.enterSelectionMode(-1);
            return;
        }
        if (position == 1) {
            // The dialog opens preset to grid mode when the activity's viewMode is 4.
            boolean gridMode = activity.viewMode == 4;
            // This is the app.lock.callbacks ActivityCallbacks, not the class of the same name in
            // this package; it receives the chosen view mode for the activity.
            ActivityCallbacks onViewModeSelectListener = new ActivityCallbacks(activity);
            GalleryViewModeDialog galleryViewModeDialog = new GalleryViewModeDialog(activity);
            // The click listener, grid flag and callback are all set before show so the dialog has
            // them when it appears.
            galleryViewModeDialog.clickListener = new ViewModeClickListener(galleryViewModeDialog);
            galleryViewModeDialog.gridMode = gridMode;
            galleryViewModeDialog.callback = onViewModeSelectListener;
            galleryViewModeDialog.show();
            return;
        }
        if (position == 2) {
            // params_from_tip is set to false so the target screen knows it was not opened from a
            // tip.
            RouteMeta routeMeta = Preconditions2.build("native://uninstallProtectionActivity");
            routeMeta.extras.putBoolean("params_from_tip", false);
            routeMeta.navigate(activity);
            return;
        }
        if (position != 3) {
            return;
        }
        // The feedback page is opened with source code 2.
        AppRouter.openFeedbackPage(2, activity);
    }
}
