package app.gallery.ui;

import android.view.View;

import com.talvelor.gallery.vault.GallerySubActivity;
import com.talvelor.gallery.vault.adapter.AbstractVaultAdapter;
import com.talvelor.gallery.vault.adapter.GallerySubVpAdapter;
import com.talvelor.gallery.vault.dialog.UnHideDialog;

/**
 * One listener class serves two targets. clickType tells which one, so target must match it or the
 * cast throws ClassCastException.
 */
public final class VaultClickListener implements View.OnClickListener {

    public final Object target;
    public final int clickType;

    public VaultClickListener(Object target, int clickType) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        // Type 0 expects a GallerySubActivity and toggles select-all in the visible page. Tab 0 uses the
        // first page's adapter, and any other tab uses the second. Nothing happens while the pager
        // or page adapter is null.
        switch (clickType) {
            case 0: {
                GallerySubActivity activity = (GallerySubActivity) target;
                GallerySubVpAdapter pagerAdapter = activity.getAdapter();
                if (pagerAdapter != null) {
                    if (activity.getTabIndex() == 0) {
                        AbstractVaultAdapter firstPage = pagerAdapter.getHomeAdapter();
                        if (firstPage != null) {
                            firstPage.toggleSelectAll();
                        }
                    } else {
                        AbstractVaultAdapter secondPage = pagerAdapter.getSubAdapter();
                        if (secondPage != null) {
                            secondPage.toggleSelectAll();
                        }
                    }
                }
                return;
            }
            // Every other type expects an UnHideDialog and picks its other option (the first
            // divider; the second one picks unhide).
            default: {
                ((UnHideDialog) target).selectOption(false);
                return;
            }
        }
    }
}
