package app.util6;

import android.content.res.Resources;

/**
 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
 */
public final class DensityUtils {
    /**
     * 用于将指定dp值转换为px
     *
     * @param dpValue dp值
     * @return px值
     */
    public static int dp2px(final float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to nearest. For example, 10 dp at
        // density 2.75 gives 27.5 + 0.5, which becomes 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

}
