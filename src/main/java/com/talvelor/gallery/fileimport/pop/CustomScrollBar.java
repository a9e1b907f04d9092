/*
 * Draws a scroll thumb of fixed height as a filled rounded rectangle across the view's full width.
 * Its position inside the padded track follows the ratio of scrollOffset to itemCount. Both public
 * fields are read on each draw, so a change shows only after the view redraws.
 */
package com.talvelor.gallery.fileimport.pop;

import app.util4.ResourceUtil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CustomScrollBar extends View {
    public final int thumbHeight;
    public final int cornerRadius;
    public final Paint thumbPaint;
    public int itemCount;
    public int scrollOffset;

    public CustomScrollBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.thumbHeight = ResourceUtil.getDimensionPixelSize(2131100247);
        this.cornerRadius = ResourceUtil.getDimensionPixelSize(2131100329);
        this.thumbPaint = new Paint();
        thumbPaint.setColor(ResourceUtil.getColorRes(2131165299));
        thumbPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A zero or negative itemCount skips drawing entirely.
        if (itemCount <= 0) return;

        // 计算thumb位置
        float proportion = (float) scrollOffset / itemCount;
        final int trackHeight = getHeight() - getPaddingBottom() - getPaddingTop();
        // Example: itemCount 10, scrollOffset 5, track 200 px and thumb 40 px give top = 0.5 ×
        // (200 − 40) + paddingTop = 80 + paddingTop.
        int thumbTop = (int) (proportion * (trackHeight - thumbHeight)) + getPaddingTop();

        float xl = 0;

        // 绘制thumb
        canvas.drawRoundRect(xl, thumbTop, getWidth(), thumbTop + thumbHeight, cornerRadius, cornerRadius, thumbPaint);
    }
}
