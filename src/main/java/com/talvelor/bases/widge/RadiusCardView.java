/*
 * CardView that rounds each corner by its own radius. The constructor reads four radii from XML.
 * When all four match it uses CardView's own corner radius; otherwise it sets that radius to 0 and
 * clips every draw to a rounded-rectangle path. Elevation and background color are zeroed so only
 * the content shows.
 */
package com.talvelor.bases.widge;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import app.res.StyleableIds;

/**
 * CardView圆角包裹的布局
 * <p>
 * 支持自定义四个圆角
 */
public class RadiusCardView extends CardView {
    public float topLeftRadius = 0f;
    public float topRightRadius = 0f;
    public float bottomRightRadius = 0f;
    public float bottomLeftRadius = 0f;
    public final Path clipPath = new Path();
    public boolean uniformRadius = true;


    public RadiusCardView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setCardElevation(0);
        setCardBackgroundColor(0);
        // 读取属性
        TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableIds.RadiusView);
        // Styleable indices 3, 4, 1 and 0 give top-left, top-right, bottom-right and bottom-left;
        // any that are missing default to 0.
        topLeftRadius = a.getDimension(3, 0);
        topRightRadius = a.getDimension(4, 0);
        bottomRightRadius = a.getDimension(1, 0);
        bottomLeftRadius = a.getDimension(0, 0);
        a.recycle();

        uniformRadius = topLeftRadius == topRightRadius
                && topRightRadius == bottomRightRadius
                && bottomRightRadius == bottomLeftRadius;
        if (uniformRadius) {
            setRadius(topLeftRadius);
        } else {
            setRadius(0);
        }
    }

    private RectF getRectF() {
        Rect viewRect = new Rect();
        getDrawingRect(viewRect);
        return new RectF(viewRect);
    }

    @Override
    public final void draw(Canvas canvas) {
        if (!uniformRadius) {
            clipPath.reset();
            RectF rectF = getRectF();
            // Path.addRoundRect takes an x and a y radius per corner, clockwise from top-left.
            // Example: 16, 16, 0, 0 rounds only the top corners.
            float[] radii = {
                    topLeftRadius, topLeftRadius,
                    topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius,
                    bottomLeftRadius, bottomLeftRadius};
            clipPath.addRoundRect(rectF, radii, Path.Direction.CW);
            // The clip is set before super.draw so the card and its children are cut together.
            // restore removes the clip before the parent draws anything else.
            canvas.save();
            canvas.clipPath(clipPath);
            super.draw(canvas);
            canvas.restore();
        } else {
            super.draw(canvas);
        }
    }
}
