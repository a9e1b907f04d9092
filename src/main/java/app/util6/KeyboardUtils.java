/*
 * Helpers to hide and show the soft keyboard and to track its height. The height is estimated from
 * the gap between the bottom of the decor view and the bottom of the visible display frame. A gap
 * no larger than the navigation bar plus status bar heights is stored in keyboardHeight as a
 * baseline, and a larger gap is reported relative to that baseline. addKeyboardListener registers
 * a layout listener that reports height changes and keeps it in a view tag, so that
 * removeKeyboardListener can find and remove it.
 */
package app.util6;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import app.core.App;

/**
 * <pre>
 * 软键盘显示/隐藏等相关辅助工具方法
 * </pre>
 */
public final class KeyboardUtils {
    /**
     * Baseline gap from the last call that saw only the system bars. It is shared by every caller
     * and updated as a side effect of computeKeyboardHeight.
     */
    public static int keyboardHeight;

    // ----------------------------------软键盘相关------------------------------------------------
    /**
     * 隐藏软键盘
     * @param activity
     *            activity
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        hideKeyboardFromWindow(activity.getWindow());
    }

    /**
     * Hide the soft input from the window.
     *
     * @param window The window.
     */
    public static void hideKeyboardFromWindow(Window window) {
        if (window == null) {
            return;
        }
        // Hiding needs a window token from some view; the focused view is used when there is one.
        View view = window.getCurrentFocus();
        if (view == null) {
            View decorView = window.getDecorView();
            // With nothing focused, a zero-size EditText tagged in the decor view becomes the
            // focus target. It is added on the first such call and found again by its tag on later
            // calls.
            view = decorView.findViewWithTag("keyboardTagView");
            if (view == null) {
                view = new EditText(window.getContext());
                view.setTag("keyboardTagView");
                ((ViewGroup) decorView).addView(view, 0, 0);
            }
            // Focusing it gives the hide call below a view that belongs to this window.
            view.requestFocus();
        }
        hideKeyboardFromView(view);
    }

    public static void hideKeyboardFromView(View view) {
        InputMethodManager imm = (InputMethodManager)
                App.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // The view's window token tells the input method manager which window's keyboard to hide.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 软键盘弹出隐藏的回调监听接口
     */
    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }

    /**
     * 获取软键盘的高度
     */
    public static int computeKeyboardHeight(Window window, Activity activity) {
        View layoutView = window.getDecorView();
        Rect r = new Rect();
        layoutView.getWindowVisibleDisplayFrame(r);
        layoutView.getBottom();
        // Example: a decor bottom of 2400 and a visible bottom of 1500 give a gap of 900. If the
        // bars total 200, the gap exceeds them, so 900 minus the stored baseline is returned.
        int displayHeight = Math.abs(layoutView.getBottom() - r.bottom);
        // A gap within the system bar heights means no keyboard: the gap becomes the new baseline
        // and 0 is returned. For example, a gap of 150 with bars of 200 stores 150.
        if (displayHeight <= NavBarUtils.getNavBarHeight(activity) + NavBarUtils.getStatusBarHeight(activity)) {
            keyboardHeight = displayHeight;
            displayHeight = 0;
        } else {
            displayHeight = displayHeight - keyboardHeight;
        }
        return displayHeight;
    }

    /**
     * 软件盘是否打开
     * @param activity activity对象
     * @return 软件盘是否打开
     */
    public static boolean isKeyboardShowing(Activity activity) {
        // Because computeKeyboardHeight may update the shared baseline, this check has the same
        // side effect.
        return computeKeyboardHeight(activity.getWindow(), activity) > 0;
    }

    /**
     * 添加软键盘弹出/隐藏的监听
     *
     * @param activity
     * @param listener
     */
    public static void addKeyboardListener(Activity activity,
            KeyboardUtils.OnSoftInputChangedListener listener) {
        final Window window = activity.getWindow();
        // listenerLayout不是setContentView时布局高度。则FLAG_LAYOUT_NO_LIMITS会导致出现问题
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        FrameLayout layoutView = window.findViewById(android.R.id.content);
        // The one-element array lets the listener keep and update the last reported height. It
        // starts from the current estimate, so no callback fires until the height actually
        // changes.
        int[] lastHeight = new int[] { KeyboardUtils.computeKeyboardHeight(window, activity) };
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener =
                new SoftInputLayoutListener(window, activity, lastHeight, listener);
        layoutView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        // The listener is stored under this tag key on the content view, and
        // removeKeyboardListener reads the same key, so the two must stay in step.
        layoutView.setTag(-0x08, onGlobalLayoutListener);
    }

    /**
     * 移除监听
     * @param window
     */
    public static void removeKeyboardListener(final Window window) {
        View layoutView = window.findViewById(android.R.id.content);
        if (layoutView == null) {
            return;
        }
        Object tagObject = layoutView.getTag(-0x08);
        // Returns quietly when no listener was registered or the tag holds something else.
        if (!(tagObject instanceof ViewTreeObserver.OnGlobalLayoutListener)) {
            return;
        }
        layoutView.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tagObject);
        // Clearing the tag makes a second removal a no-op.
        layoutView.setTag(-0x08, null);
    }

    /**
     * Focus the view and show the soft input method.
     *
     * @param view     The view.
     */
    @SuppressWarnings("unused")
    public static void showKeyboard(View view) {
        final InputMethodManager imm = (InputMethodManager)
                App.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // The view is made focusable and focused so the input method has a target to attach to.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();

        // The result receiver reacts only if this request reports the keyboard as hidden; the
        // forced toggle on the next line runs regardless.
        imm.showSoftInput(view, 0, new SoftInputResultReceiver(new Handler()));
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
