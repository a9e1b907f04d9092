/*
 * When the callback reports a selected result, passes the captured selection set to the host's
 * view model, then runs a DispatchTask built with that model and 1 on a background thread.
 */
package app.gallery.ui;

import android.view.View;

import app.callback.PrivateFolderViewModel;
import app.lock.callbacks2.DispatchTask;
import app.util6.ThreadUtils;

import callbacks.CamouflageResultHandler;

import java.util.HashSet;

public final class SelectAllListener implements CamouflageResultHandler {

    public final BaseVaultFilesActivity host;
    public final HashSet selected;

    public SelectAllListener(BaseVaultFilesActivity host, HashSet selected) {
        this.host = host;
        this.selected = selected;
    }

    @Override
    public final void onResult(View view, int position, boolean isSelected) {
        // An unselected result does nothing, and the view and position are never read.
        if (isSelected) {
            BaseVaultFilesActivity host = this.host;
            PrivateFolderViewModel viewModel = host.viewModel;
            if (viewModel != null) {
                viewModel.setSelection(selected);
            }
            // The view model is read again before the dispatch, so a null model makes each step
            // skip on its own rather than throw.
            PrivateFolderViewModel currentViewModel = host.viewModel;
            if (currentViewModel != null) {
                ThreadUtils.executeBackground(new DispatchTask(currentViewModel, 1));
            }
        }
    }
}
