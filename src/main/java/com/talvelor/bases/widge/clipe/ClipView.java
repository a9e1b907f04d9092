package com.talvelor.bases.widge.clipe;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * The crop frame over an image: it dims everything outside a centred circle or square, whose
 * side is the view width less the horizontal padding, and outlines it.
 */
public class ClipView extends View {
    public enum ClipType {
        CIRCLE, RECTANGLE
    }

    public final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public ClipType clipType = ClipType.CIRCLE;
    public float mHorizontalPadding;

    public ClipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimPaint.setColor(Color.parseColor("#99000000"));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setClipType(ClipType type) {
        clipType = type;
        invalidate();
    }

    public void setClipBorderWidth(float width) {
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setmHorizontalPadding(float padding) {
        mHorizontalPadding = padding;
        invalidate();
    }

    /** The clip area in this view's coordinates. */
    public Rect getClipRect() {
        int side = (int) Math.max(0, getWidth() - 2 * mHorizontalPadding);
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect clip = getClipRect();
        path.reset();
        if (clipType == ClipType.CIRCLE) {
            path.addCircle(clip.exactCenterX(), clip.exactCenterY(), clip.width() / 2f, Path.Direction.CW);
        } else {
            path.addRect(clip.left, clip.top, clip.right, clip.bottom, Path.Direction.CW);
        }
        canvas.save();
        canvas.clipOutPath(path);
        canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);
        canvas.restore();
        canvas.drawPath(path, borderPaint);
    }
}
