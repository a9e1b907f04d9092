/*
 * Small wrappers over window APIs. One builds an Insets with only a bottom value, and the other
 * stops the system from enforcing contrast behind the navigation bar. Each requires the API level
 * named in its annotation.
 */
package app.util6;

import android.graphics.Insets;
import android.view.Window;

import androidx.annotation.RequiresApi;

/**
 * 导航栏辅助方法
 */
public final class NavigationBarUtils {

    /**
     * 创建底部导航栏的内边距
     *
     * @param bottom 高度
     * @return Insets 底部导航栏的内边距
     */
    @RequiresApi(30)
    public static Insets createBottomInsets(int bottom) {
        return Insets.of(0, 0, 0, bottom);
    }

    /**
     * 禁用导航栏的对比度强制设置。
     */
    @RequiresApi(29)
    public static void disableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }
}
