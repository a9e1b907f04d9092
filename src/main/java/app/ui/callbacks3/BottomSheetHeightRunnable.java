/*
 * Caps the property dialog's tag list so it is no taller than the real screen height minus a
 * blank-height dimension and the navigation bar height. It reads the list's measured height, so it
 * only has an effect once the list has been laid out.
 */
package app.ui.callbacks3;

import android.view.ViewGroup;

import com.talvelor.gallery.R;
import com.talvelor.gallery.databinding.GalleryDialogPropertyBinding;
import com.talvelor.gallery.vault.dialog.PropertyDialog;

import app.util6.NavBarUtils;
import app.util6.ScreenUtils;
import app.util4.ResourceUtil;

public final class BottomSheetHeightRunnable implements Runnable {
    public final PropertyDialog dialog;

    public BottomSheetHeightRunnable(PropertyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        int index = PropertyDialog.ZERO_INDEX;
        int layoutHeight = ((GalleryDialogPropertyBinding) dialog.binding).tagList.getHeight();
        // Example: a 2400 px screen, a 200 px blank height and a 120 px bar give 2080; a 2300 px
        // list is cut to 2080, while a 2000 px list is left alone.
        int screenHeight = ScreenUtils.getScreenRealHeight(dialog.context) -
                ResourceUtil.getDimensionPixelSize(R.dimen.emui_control_panel_blank_height) -
                (NavBarUtils.getNavBarHeight(dialog.context));

        // Caps the list height so the sheet fits on screen
        if (layoutHeight > screenHeight) {
            ViewGroup.LayoutParams lp = ((GalleryDialogPropertyBinding) dialog.binding).tagList.getLayoutParams();
            if (lp != null) {
                lp.height = screenHeight;
                ((GalleryDialogPropertyBinding) dialog.binding).tagList.setLayoutParams(lp);
            }
        }
    }
}
