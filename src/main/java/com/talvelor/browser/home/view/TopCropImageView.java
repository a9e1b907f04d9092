/*
 * Image view that scales its drawable to the view width from the top-left corner, so any extra
 * height is cut off at the bottom, and clips drawing to rounded bottom corners.
 */
package com.talvelor.browser.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class TopCropImageView extends AppCompatImageView {
    public int bottomLeftRadius;
    public int bottomRightRadius;

    public final Path clipPath;

    public TopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setScaleType(ScaleType.MATRIX);

        clipPath = new Path();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A 540-pixel-wide drawable in a 1080-pixel width spec gets scale 2 on both axes; a
        // non-positive intrinsic width leaves the matrix unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        Drawable d = getDrawable();
        if (d != null) {
            int w = MeasureSpec.getSize(widthMeasureSpec);
            int dwidth = d.getIntrinsicWidth();
            if (dwidth > 0) {
                float scale = (float)w / dwidth;
                Matrix matrix = getImageMatrix();
                matrix.setScale(scale, scale, 0, 0);
                setImageMatrix(matrix);
            }
        }

        // The clip is rebuilt only here, so new radius values apply after the next measure; the
        // radius pairs run top-left, top-right, bottom-right, bottom-left.
        clipPath.reset();
        clipPath.addRoundRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), new float[]{
                0, 0,
                0, 0,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius}, Path.Direction.CW);
    }
}
