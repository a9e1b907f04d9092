package app.util6;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * 状态栏和导航栏辅助方法。The screens draw behind the system bars (edge to edge); a view at the top is moved
 * below the status bar and one at the bottom above the navigation bar. The callers name the same few
 * operations in several ways: each name below hands on to one of them.
 */
public final class NavBarUtils {

    private static int dimenByName(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "dimen", "android");
        return id != 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight(Context context) {
        return dimenByName(context, "status_bar_height");
    }

    public static boolean hasNavBar(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id != 0 && resources.getBoolean(id);
    }

    /** 导航栏高度; 0 when the device shows no navigation bar. */
    public static int getNavBarHeight(Context context) {
        return hasNavBar(context) ? dimenByName(context, "navigation_bar_height") : 0;
    }

    public static int getNavigationBarHeight(Context context) {
        return getNavBarHeight(context);
    }

    public static int getBarHeight(Context context) {
        return getNavBarHeight(context);
    }

    /** Moves the view below the status bar: its top margin, or its top padding where it has no margins. */
    public static void fitStatusBar(View view) {
        int height = getStatusBarHeight(view.getContext());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin += height;
            view.setLayoutParams(params);
        } else {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    /** Keeps the view's content above the navigation bar (bottom padding). */
    public static void applyNavBarPadding(View view) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(),
                view.getPaddingBottom() + getNavBarHeight(view.getContext()));
    }

    /** Moves the view above the navigation bar (bottom margin). */
    public static void setNavBarMargin(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).bottomMargin += getNavBarHeight(view.getContext());
            view.setLayoutParams(params);
        } else {
            applyNavBarPadding(view);
        }
    }

    /** Top padding of the status bar's height, for a root that draws behind it. */
    public static void fitImmersive(View root) {
        root.setPadding(root.getPaddingLeft(), root.getPaddingTop() + getStatusBarHeight(root.getContext()),
                root.getPaddingRight(), root.getPaddingBottom());
    }

    public static void adaptStatusBar(View view) { fitStatusBar(view); }
    public static void adaptStatusBarMargin(View view) { fitStatusBar(view); }
    public static void adaptView(View view) { fitStatusBar(view); }
    public static void adjustView(View view) { fitStatusBar(view); }
    public static void adjustIcon(View view) { fitStatusBar(view); }
    public static void applyInsets(View view) { fitStatusBar(view); }
    public static void applyTo(View view) { fitStatusBar(view); }
    public static void applyTopInset(View view) { fitStatusBar(view); }
    public static void applyTopPadding(View view) { fitStatusBar(view); }
    public static void applyStatusBarPadding(View view) { fitStatusBar(view); }
    public static void fitSystemBar(View view) { fitStatusBar(view); }
    public static void fitImmersiveView(View view) { fitStatusBar(view); }
    public static void setupView(View view) { fitStatusBar(view); }
    public static void fitImmersiveRoot(View root) { fitImmersive(root); }
    public static void applyBottomPadding(View view) { applyNavBarPadding(view); }
    public static void applyNavBarInset(View view) { applyNavBarPadding(view); }
    public static void adjustForNavBar(View view) { applyNavBarPadding(view); }
    public static void bindNavBar(View view) { applyNavBarPadding(view); }
    public static void fitNavBar(View view) { applyNavBarPadding(view); }
    public static void setNavBarPadding(View view) { applyNavBarPadding(view); }

    public static void setDecorFitsSystemWindows(Window window, boolean fits) {
        WindowCompat.setDecorFitsSystemWindows(window, fits);
    }

    /** Shows or hides the navigation bar; a hidden one comes back for a while on a swipe. */
    public static void setNavBarVisible(Window window, boolean visible) {
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        if (visible) {
            controller.show(WindowInsetsCompat.Type.navigationBars());
        } else {
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            controller.hide(WindowInsetsCompat.Type.navigationBars());
        }
    }

    public static void setNavBarVisible(boolean visible, Activity activity) {
        setNavBarVisible(activity.getWindow(), visible);
    }

    /** Full screen hides both system bars; otherwise they show again. */
    public static void applyFullscreen(boolean fullscreen, Activity activity) {
        Window window = activity.getWindow();
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        if (fullscreen) {
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            controller.hide(WindowInsetsCompat.Type.systemBars());
        } else {
            controller.show(WindowInsetsCompat.Type.systemBars());
        }
    }

    /** A transparent navigation bar, with dark buttons when light is true and light ones otherwise. */
    public static void setNavigationBarLight(Window window, boolean light) {
        window.setNavigationBarColor(Color.TRANSPARENT);
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightNavigationBars(light);
    }

    public static void setNavBarLight(Window window, boolean light) { setNavigationBarLight(window, light); }
    public static void setNavBarLightMode(Window window, boolean light) { setNavigationBarLight(window, light); }
    public static void applyNavBarStyle(Window window, boolean light) { setNavigationBarLight(window, light); }
    public static void updateNavigationBar(Window window, boolean light) { setNavigationBarLight(window, light); }
    public static void updateWindow(Window window, boolean light) { setNavigationBarLight(window, light); }
    public static void setTransparent(Window window, boolean light) { setNavigationBarLight(window, light); }
    public static void setupWindow(Window window) { setNavigationBarLight(window, false); }
    public static void setTransparentNavBar(Activity activity) { setNavigationBarLight(activity.getWindow(), false); }
    public static void setLightNavigationBar(boolean light, Activity activity) { setNavigationBarLight(activity.getWindow(), light); }
    public static void applyNavigationBarStyle(Activity activity) { setNavigationBarLight(activity.getWindow(), true); }

    /** A white navigation bar with dark buttons. */
    public static void applyWhiteNavigationBar(Window window) {
        window.setNavigationBarColor(Color.WHITE);
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightNavigationBars(true);
    }
}
