/*
 * Reads screen sizes from the default display and toggles immersive full screen on the browser
 * activity. The size getters return -1 when no window manager is available. getScreenWidth uses
 * the size available to the app, while the Real variants use the full display size. setFullScreen
 * edits the decor view's system UI flags in place and leaves unrelated flags as they are.
 */
package app.util6;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import app.core.App;

import com.talvelor.browser.home.PrivacyBrowserActivity;

/**
 * 获取屏幕相关参数
 */
public final class ScreenUtils {

    /**
     * 获取屏幕宽度
     * @param context
     * @return
     */
    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return -1;
        }
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        // getSize reports the area available to the app, which can be smaller than the real size
        // when system decorations take space.
        display.getSize(size);
        return size.x;
    }

    /**
     * 获取屏幕的实际高度
     *
     * @param context 上下文
     * @return 屏幕的实际高度
     */
    public static int getScreenRealHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return -1;
        }
        Display d = windowManager.getDefaultDisplay();
        Point realSize = new Point();
        // getRealSize includes the areas taken by system bars.
        d.getRealSize(realSize);
        return realSize.y;
    }

    public static int getAppScreenRealWidth() {
        // Same as getScreenRealWidth, but it uses the application context, so the caller needs no
        // context of its own.
        WindowManager windowManager = (WindowManager) App.getContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return -1;
        }
        Point point = new Point();
        windowManager.getDefaultDisplay().getRealSize(point);
        return point.x;
    }

    public static int getScreenRealWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return -1;
        }
        Point point = new Point();
        windowManager.getDefaultDisplay().getRealSize(point);
        return point.x;
    }

    public static void setFullScreen(PrivacyBrowserActivity activity, boolean fullScreen) {
        // A finishing or destroyed activity is left untouched.
        if (activity.isFinishing()) return;
        if (activity.isDestroyed()) return;
        View view = activity.getWindow().getDecorView();
        int flags;
        // Starting from the current flags means only the six full-screen flags are added or
        // removed; flags set elsewhere survive.
        int visibility = view.getSystemUiVisibility();
        if (fullScreen) {
            // Sticky immersive hides both bars and lets a swipe show them briefly. The layout
            // flags keep content laid out as if the bars were absent.
            flags = visibility | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            // The layout may extend into a display cutout; this needs API 28 and later.
            if (Build.VERSION.SDK_INT >= 28) {
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                // The else branch does not touch this cutout setting, so it stays in effect after
                // full screen is turned off.
                params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                activity.getWindow().setAttributes(params);
            }
        } else {
            // Clears exactly the six flags that the full-screen branch sets.
            flags = visibility & ~(View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        view.setSystemUiVisibility(flags);
    }
}
