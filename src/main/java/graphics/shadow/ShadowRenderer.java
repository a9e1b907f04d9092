/*
 * Bundles one Path and four Paints with black shadow colors whose alpha falls from 68 through 20
 * to 0. The instance fields are set at construction, while the gradient arrays are static and
 * shared by every instance.
 */
package graphics.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import color.ColorHelper;

/**
 * Giữ Path, các Paint và mảng màu/điểm dừng gradient dùng để vẽ bóng đổ.
 */
public final class ShadowRenderer {

    public final Path path = new Path();
    public final Paint clearPaint;
    public final Paint shadowPaint;
    public final Paint cornerPaint;
    public final Paint edgePaint;

    public final int startColor = ColorHelper.withAlpha(Color.BLACK, 68);
    public final int midColor = ColorHelper.withAlpha(Color.BLACK, 20);
    public final int endColor = ColorHelper.withAlpha(Color.BLACK, 0);

    /**
     * Each color array has the same length as its stop array, 3 and 4, and both color arrays start
     * zero-filled.
     */
    public static final int[] cornerColors = new int[3];
    public static final float[] cornerStops = {0f, .5f, 1f};
    public static final int[] edgeColors = new int[4];
    public static final float[] edgeStops = {0f, 0f, .5f, 1f};

    public ShadowRenderer() {
        shadowPaint = new Paint();
        shadowPaint.setColor(startColor);

        clearPaint = new Paint();
        clearPaint.setColor(Color.TRANSPARENT);

        cornerPaint = new Paint(Paint.DITHER_FLAG);
        cornerPaint.setStyle(Paint.Style.FILL);
        // The copy is made after cornerPaint's style is set, so edgePaint also gets the dither
        // flag and the FILL style.
        edgePaint = new Paint(cornerPaint);
    }
}
