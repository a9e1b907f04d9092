package com.talvelor.applock.widge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The lockout countdown: the seconds left as text inside a ring that fills with progress
 * (0 to 1 of totalProgress seconds).
 */
public class CircleProgressBarView extends AppCompatTextView {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();
    public float progress;
    public int seconds;
    public int totalProgress;

    public CircleProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 3);
    }

    public void setTotalProgress(int totalProgress) {
        this.totalProgress = totalProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        paint.setColor(getCurrentTextColor());
        paint.setAlpha(60);
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setAlpha(255);
        canvas.drawArc(bounds, -90, 360 * Math.max(0, Math.min(1, progress)), false, paint);
        super.onDraw(canvas);
    }
}
