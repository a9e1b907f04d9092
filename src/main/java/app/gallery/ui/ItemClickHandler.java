package app.gallery.ui;

import android.view.View;

import app.toast.ToastUtils;

import listeners.OnItemClickListener;

import java.util.HashSet;

/**
 * Routes a menu choice for the current selection by menu position.
 */
public final class ItemClickHandler implements OnItemClickListener {

    public final BaseVaultFilesActivity host;
    public final HashSet selected;
    public final boolean blockSelection;

    public ItemClickHandler(BaseVaultFilesActivity host, HashSet selected, boolean blockSelection) {
        this.host = host;
        this.selected = selected;
        this.blockSelection = blockSelection;
    }

    @Override
    public final void onItemClick(View anchor, Object selection, int pos) {
        HashSet selected = this.selected;
        // Computed once before any action runs. It only decides what position 1 does.
        boolean single = selected.size() == 1;
        BaseVaultFilesActivity host = this.host;
        // Position 0 unhides the files unless blocked, in which case only a toast is shown and
        // nothing changes.
        if (pos == 0) {
            if (blockSelection) {
                ToastUtils.showRes(2131820934);
            } else {
                host.unhideSelected(selected);
            }
        } else if (pos == 1) {
            // With exactly one file selected, position 1 is the popup's rename row. With zero or
            // several files selected, it moves them, the same as position 2. Any other position
            // does nothing.
            if (single) {
                host.restoreSelected(selected);
            } else {
                host.moveSelected(selected);
            }
        } else if (pos == 2) {
            host.moveSelected(selected);
        }
    }
}
