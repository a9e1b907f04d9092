/*
 * FrameLayout with per-corner rounding and a solid background. The constructor reads four radii
 * and an optional color resource, and paints a ColorDrawable that is white by default. When all
 * radii match and exceed 0, it clips to the outline from a FrameOutlineProvider. Unequal radii are
 * cut in draw with a rounded-rectangle path, and setEnableRadius turns either kind of clipping on
 * or off.
 */
package com.talvelor.bases.widge;

import app.util4.ResourceUtil;

import app.views.FrameOutlineProvider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.res.StyleableIds;

public class RadiusFrameLayout extends FrameLayout {

    public float topLeftRadius = 0f;
    public float topRightRadius = 0f;
    public float bottomRightRadius = 0f;
    public float bottomLeftRadius = 0f;
    public int backgroundColor = Color.WHITE;
    public final Path clipPath = new Path();
    public boolean radiusEnabled = true;
    public boolean uniformRadius = true;

    public RadiusFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setElevation(0);

        // 读取属性
        TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableIds.RadiusView);
        topLeftRadius = a.getDimension(3, 0);
        topRightRadius = a.getDimension(4, 0);
        bottomRightRadius = a.getDimension(1, 0);
        bottomLeftRadius = a.getDimension(0, 0);
        // Index 2 holds a color resource id; 0 means none was set, so the white default stays.
        int colorResId = a.getResourceId(2, 0);
        if (colorResId != 0) {
            backgroundColor = ResourceUtil.getColorRes(colorResId);
        }
        a.recycle();

        setBackground(new ColorDrawable(backgroundColor));
        uniformRadius = topLeftRadius == topRightRadius
                && topRightRadius == bottomRightRadius
                && bottomRightRadius == bottomLeftRadius;
        // With all radii at 0 no outline provider is set and nothing is clipped.
        if (uniformRadius) {
            if (topLeftRadius > 0) {
                setOutlineProvider(new FrameOutlineProvider(this));
                setClipToOutline(true);
            }
        }
    }

    private RectF getRectF() {
        Rect viewRect = new Rect();
        getDrawingRect(viewRect);
        return new RectF(viewRect);
    }

    @Override
    public final void draw(Canvas canvas) {
        // Rounded-path clipping applies only to unequal radii while rounding is enabled; equal
        // radii are clipped by the outline.
        if (radiusEnabled && !uniformRadius) {
            clipPath.reset();
            RectF rectF = getRectF();
            // Corner radii as x, y pairs clockwise from top-left, the order Path.addRoundRect
            // reads; 0, 0, 20, 20, 0, 0, 0, 0 rounds only the top-right corner.
            float[] radii = {
                    topLeftRadius, topLeftRadius,
                    topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius,
                    bottomLeftRadius, bottomLeftRadius};
            clipPath.addRoundRect(rectF, radii, Path.Direction.CW);
            canvas.save();
            // The clip wraps super.draw so the background and the children are both cut, and
            // restore lifts it afterwards.
            canvas.clipPath(clipPath);
            super.draw(canvas);
            canvas.restore();
        } else {
            super.draw(canvas);
        }
    }

    /**
     * 设置是否启用圆角
     */
    public void setEnableRadius(boolean enabled) {
        // draw checks the flag on every pass, so invalidate shows the change right away; for equal
        // radii the outline clip is switched directly.
        radiusEnabled = enabled;
        if (uniformRadius) {
            setClipToOutline(enabled);
        }
        invalidate();
    }
}
