package app.dialog.listener2;

import android.view.View;
import android.view.Window;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.talvelor.browser.home.dialog.VideoRenameDialog;

/**
 * Keeps the rename sheet above the soft keyboard: the keyboard's height becomes the bottom padding
 * of the dialog's root.
 */
public final class RenameWindowInsetsListener implements OnApplyWindowInsetsListener {
    public final VideoRenameDialog dialog;

    public final Window window;

    public RenameWindowInsetsListener(VideoRenameDialog dialog, Window window) {
        this.dialog = dialog;
        this.window = window;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
        View root = dialog.binding.getRoot();
        root.setPadding(root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(), imeBottom);
        return insets;
    }
}
