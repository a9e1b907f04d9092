/*
 * Popup windows are built from a reflected view binding and placed relative to an anchor view.
 * build() creates the window, applies the requested size, measures the content and registers a
 * one-time pre-draw listener that records the laid-out size and can reposition the window. show()
 * builds on first use, saves the anchor, gravities and offsets, turns them into x and y with
 * computeX and computeY, and shows the window as a drop-down. The public fields are the shared
 * state that ListPopup, ListItemClickHandler and PopupPreDrawListener read and write.
 */
package ui.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talvelor.bases.component.popup.ListPopupWindowAdapter;
import com.talvelor.bases.databinding.BasePopupwindowListBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

import androidx.viewbinding.ViewBinding;

/**
 * A generic PopupWindow base class.
 * The content view is inflated through the static "inflate(LayoutInflater)" method
 * of the binding class given as the second type argument.
 *
 * @param <T> The subclass type
 * @param <M> The binding type
 */
public abstract class BasePopup<T extends BasePopup, M extends ViewBinding> implements PopupWindow.OnDismissListener {
    /**
     * Created by build(). show() calls build() only while this is null, so content, size and
     * listeners are set up once per instance.
     */
    public PopupWindow popup;
    /**
     * Must be an Activity when content is inflated, because build() casts it to get a
     * LayoutInflater.
     */
    public Context context;

    public boolean focusable;

    /**
     * show() saves the anchor, offsets and gravities so that the pre-draw listener can recompute
     * the same placement once the real size is known.
     */
    public View anchor;
    public int xOffset;
    public int yOffset;

    public M binding;

    public View contentView;
    /**
     * Holds the requested size in pixels or a layout constant. build() and the pre-draw listener
     * overwrite these with measured and laid-out sizes.
     */
    public int width;
    public int height;
    public int verticalGravity;
    public int horizontalGravity;
    /**
     * When true, measured sizes are applied to the window, and the pre-draw listener re-anchors it
     * instead of moving it to 0,0.
     */
    public boolean autoSize;

    //set if shown the popup
    public boolean shown;

    public final void build() {

        if (popup == null) {
            popup = new PopupWindow();
        }

        // A preset contentView skips reflection. Otherwise the binding class is read from the
        // direct superclass, so the subclass must extend BasePopup with concrete type arguments.
        if (contentView == null) {

            if (this.context == null) {
                throw new IllegalArgumentException("The content view is null,the layoutId=0,context=" + this.context);
            }

            ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
            Type[] types = type.getActualTypeArguments();
            Class<M> clazz = (Class<M>) types[1];
            Method m = null;
            try {
                // inflate is static, so it is invoked with a null receiver.
                m = clazz.getDeclaredMethod("inflate", LayoutInflater.class);
                binding = (M) m.invoke(null, ((Activity) context).getLayoutInflater());
                contentView = binding.getRoot();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

            contentView = binding.getRoot();

        }

        popup.setContentView(contentView);

        // Set up the list of the ListPopup
        ListPopup listPopup = this instanceof ListPopup ? (ListPopup) this : null;
        ArrayList<ListPopupItem> items = listPopup != null ? listPopup.items : null;
        // Only a ListPopup with at least one item gets its RecyclerView wired up. Its adapter
        // display mode is copied from selectMode, and the binding is cast to the list binding
        // type.
        if (items != null && items.size() > 0) {
            ((BasePopupwindowListBinding) listPopup.binding).recyclerView.setLayoutManager(new LinearLayoutManager(listPopup.context));
            ListPopupWindowAdapter adapter = new ListPopupWindowAdapter(listPopup.context, listPopup.textColor, listPopup);
            adapter.refreshAllData(listPopup.items);
            adapter.displayMode = listPopup.selectMode;
            ((BasePopupwindowListBinding) listPopup.binding).recyclerView.setAdapter(adapter);
            int backgroundColor = listPopup.backgroundColor;
            // A colour of 0 counts as unset and leaves the list's own background.
            if (backgroundColor != 0) {
                ((BasePopupwindowListBinding) listPopup.binding).recyclerView.setBackgroundColor(backgroundColor);
            }
        }

        // Positive sizes and the WRAP_CONTENT and MATCH_PARENT constants pass through. A size of 0
        // or any other negative value falls back to WRAP_CONTENT.
        if (width > 0 || width == ViewGroup.LayoutParams.WRAP_CONTENT || width == ViewGroup.LayoutParams.MATCH_PARENT) {
            popup.setWidth(width);
        } else {
            popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        if (height > 0 || height == ViewGroup.LayoutParams.WRAP_CONTENT || height == ViewGroup.LayoutParams.MATCH_PARENT) {
            popup.setHeight(height);
        } else {
            popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        PopupWindow popupWindow = popup;
        View mView = popupWindow != null ? popupWindow.getContentView() : null;

        // Any non-positive size is measured with unspecified specs. Example: with width
        // WRAP_CONTENT, autoSize on and a measured width of 300, the window width becomes 300 and
        // this.width becomes 300; without autoSize, only the field changes.
        if (this.width <= 0 || this.height <= 0) {
            mView.measure(0, 0);

            if (this.width <= 0) {
                int width = mView.getMeasuredWidth();
                if (autoSize && width != this.width) {
                    if (width > 0) {
                        popup.setWidth(width);
                    }
                }
                this.width = width;
            }

            if (this.height <= 0) {
                int height = mView.getMeasuredHeight();
                if (autoSize && height != this.height) {
                    if (height > 0) {
                        popup.setHeight(height);
                    }
                }
                this.height = height;
            }

        }

        // The listener replaces the measured size with the laid-out one on the next draw.
        PopupWindow popupWindow1 = popup;
        (popupWindow1 != null ? popupWindow1.getContentView() : null).getViewTreeObserver().addOnPreDrawListener(new PopupPreDrawListener(this));

        popup.setInputMethodMode(PopupWindow.INPUT_METHOD_FROM_FOCUSABLE);
        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // focusable comes from the field, which ListPopup's constructor sets to true.
        popup.setFocusable(focusable);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOnDismissListener(this);
        popup.setWindowLayoutType(WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL);

        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }


    public final void show(View anchor, int verticalGravity, int horizontalGravity, int xOff, int yOff) {

        // Nothing is shown when the context is an Activity that is finishing or destroyed. In that
        // case the shown flag and the saved placement stay unchanged.
        if (context != null) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
            }
        }

        if (!shown) {
            shown = true;
        }

        if (popup == null) {
            build();
        }

        this.anchor = anchor;
        this.xOffset = xOff;
        this.yOffset = yOff;
        this.verticalGravity = verticalGravity;
        this.horizontalGravity = horizontalGravity;

        // Uses the stored width and height. After build() these hold measured values, and after a
        // pre-draw pass they hold laid-out values.
        int x = computeX(horizontalGravity, width, xOffset, anchor);
        int y = computeY(verticalGravity, height, yOffset, anchor);

        popup.showAsDropDown(anchor, x, y, 0);
    }

    /**
     * compute the X position of the popup,related with anchor view.
     *
     * @param horizontal horizontal gravity :center(0),left(1),right(2),right edges aligned(4)
     * @param width      the popup width
     * @param xCorrect   the x offset added to the position
     * @param anchor     the anchor view
     * @return x position,where the popup should show
     */
    public static int computeX(int horizontal, int width, int xCorrect, View anchor) {
        int x = 0;
        // Example with an anchor width of 200 and a popup width of 100: gravity 0 gives 50
        // (centred), 1 gives -100 (left of the anchor), 2 gives 200 (to its right) and 4 gives 100
        // (right edges aligned). Any other value leaves 0, which aligns the left edges. xCorrect
        // is then added.
        if (horizontal == 0) {
            x = anchor.getWidth() / 2 - width / 2;
        } else if (horizontal == 1) {
            x = 0 - width;
        } else if (horizontal == 2) {
            x = anchor.getWidth();
        }

        switch (horizontal) {
            case 4:
                x = anchor.getWidth() - width;
                break;
        }

        x = x + xCorrect;
        return x;
    }

    /**
     * compute the Y position of the popup,related with anchor view.
     *
     * @param vertical layout vertical gravity,center(0),above(1),below(2),top edges aligned(3),bottom edges aligned(4)
     * @param height   the popup height
     * @param yCorrect the y offset the shift is subtracted from
     * @param anchor   the anchor view
     * @return the y position where the popup should show
     */
    public static int computeY(int vertical, int height, int yCorrect, View anchor) {
        int y = 0;
        // Example with an anchor height of 40 and a popup height of 100: gravity 0 gives -70
        // (centres match), 1 gives -140 (above the anchor), 2 gives 0 (below it), 3 gives -40 (top
        // edges aligned) and 4 gives -100 (bottom edges aligned). Because the shift is subtracted
        // from yCorrect, a positive yCorrect moves the popup down.
        if (vertical == 0) {
            y = anchor.getHeight() / 2 + height / 2;
        } else if (vertical == 1) {
            y = anchor.getHeight() + height;
        } else if (vertical == 3) {
            y = anchor.getHeight();
        }

        switch (vertical) {
            case 4:
                y = height;
                break;
        }

        y = yCorrect - y;
        return y;
    }


    @Override
    public final void onDismiss() {
        PopupWindow window = this.popup;
        // Dismisses only while the window is still showing, so a call after it has closed does
        // nothing.
        boolean dissmiss = window != null && window.isShowing();
        if (dissmiss) {
            this.popup.dismiss();
        }

    }
}
