/*
 * A single-use pre-draw hook registered by BasePopup.build(). It copies the content view's
 * laid-out size into the popup's width and height fields. When the window is showing and show()
 * has run, it either re-anchors the window with the gravities and offsets saved by show(), or,
 * without autoSize, moves it to 0,0 at the new size.
 */
package ui.popup;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

/**
 * Records the laid-out size of the popup content and updates the popup if it is showing.
 */
public final class PopupPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final BasePopup popup;

    public PopupPreDrawListener(BasePopup popup) {
        this.popup = popup;
    }

    @Override
    public final boolean onPreDraw() {

        // Removes itself first so that it runs only on the first draw after registration.
        PopupWindow window = popup.popup;
        (window != null ? window.getContentView() : null).getViewTreeObserver().removeOnPreDrawListener(this);
        PopupWindow window1 = popup.popup;
        int width = (window1 != null ? window1.getContentView() : null).getWidth();
        PopupWindow window2 = popup.popup;

        int height = (window2 != null ? window2.getContentView() : null).getHeight();

        popup.width = width;
        popup.height = height;

        PopupWindow popupWindow = popup.popup;
        if (popupWindow != null && popupWindow.isShowing()) {
            if (popup.shown) {
                if (popup.autoSize) {
                    View anchor = popup.anchor;
                    if (popup.popup != null) {
                        // x and y use the new size, so with centred gravity, for example, the
                        // popup stays centred on the anchor once its real width is known.
                        int x = BasePopup.computeX(popup.horizontalGravity, width, popup.xOffset, anchor);
                        int y = BasePopup.computeY(popup.verticalGravity, height, popup.yOffset, anchor);
                        popup.popup.update(anchor, x, y, width, height);
                    }
                } else {
                    PopupWindow current = popup.popup;
                    if (current != null) {
                        current.update(0, 0, width, height);
                    }
                }
            }
        }

        // Returning false cancels this draw pass, so the next pass draws the updated window.
        return false;
    }
}
