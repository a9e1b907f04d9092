package app.ui.listener;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.gallery.vault.adapter.GallerySubVpAdapter;

import app.dragselect.DragSelectTouchListener;
import app.dragselect.ItemBinder;

/**
 * The first vault page's item binder: bind starts a drag selection on the GallerySubVpAdapter
 * target.
 */
public final class WrappedCallback implements ItemBinder {

    public final Object target;

    public WrappedCallback(Object target) {
        this.target = target;
    }

    @Override
    public void bind(ConstraintLayout view, Object obj, int position) {
        DragSelectTouchListener touchListener = ((GallerySubVpAdapter) target).touchListener;
        // With no touch listener attached, binding does nothing.
        if (touchListener != null) {
            touchListener.startSelection(position);
        }
    }
}
