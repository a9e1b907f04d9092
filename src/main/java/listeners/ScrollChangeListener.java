package listeners;

import android.view.View;

import com.talvelor.bases.component.dialog.WhyNeedPermissionDialog;

/**
 * Shows the separator above the button of the permission dialog while more text lies below the
 * visible part of its scroll view, and hides it once the text is scrolled to its end.
 */
public final class ScrollChangeListener implements View.OnScrollChangeListener {
    public final WhyNeedPermissionDialog dialog;

    public ScrollChangeListener(WhyNeedPermissionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        dialog.binding.ivOpen.setVisibility(v.canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);
    }
}
