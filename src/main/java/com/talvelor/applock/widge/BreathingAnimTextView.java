/*
 * Text view that draws an orange rounded stroke around itself, sized and faded by the public
 * strokeWidth and alpha fields. A caller can drive those fields through the public animator. The
 * stroke is drawn only while both values are positive, and it is painted before the text so the
 * text stays on top. stopAnimation cancels the animator, zeroes both values and redraws, and it
 * also runs on detach so no animator outlives the view.
 */
package com.talvelor.applock.widge;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BreathingAnimTextView extends AppCompatTextView {
	private static final int NO_VALUE = 0;
	public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final RectF rect = new RectF();

	public ValueAnimator animator;

	public float strokeWidth = NO_VALUE;
	public int alpha = NO_VALUE;

	/**
	 * Converts dp to pixels; for example, 24dp at density 2 gives a 48px corner radius.
	 */
	public final float baseInset = 8 * getContext().getResources().getDisplayMetrics().density;
	public final float cornerRadius = 24 * getContext().getResources().getDisplayMetrics().density;

	public BreathingAnimTextView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);

		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setColor(0xFFFF7425);
		// Alpha starts at zero so nothing shows until a caller sets alpha and strokeWidth.
		strokePaint.setAlpha(NO_VALUE);

		setClipToOutline(false);
	}

	public final void stopAnimation() {
		if (animator != null) {
			animator.cancel();
			animator = null;
			strokeWidth = 0f;
			alpha = NO_VALUE;
			invalidate();
		}
	}

	@Override
	public final void onDetachedFromWindow() {
		stopAnimation();
		super.onDetachedFromWindow();
	}

	@Override
	public final void onDraw(Canvas canvas) {
		// Breathing stroke drawn just outside the view bounds
		if (alpha > NO_VALUE && strokeWidth > 0f) {
			// The rect grows by half the stroke on each side, so the stroke lies fully outside the
			// bounds. For example, a width of 6 puts the rect edge at -3, and the stroke covers -6
			// to 0.
			float halfInset = strokeWidth / 2f;

			Paint p = strokePaint;
			p.setStrokeWidth(strokeWidth);
			p.setAlpha(alpha);

			float inset = halfInset;

			rect.set(
			-inset,
			-inset,
			getWidth() + inset,
			getHeight() + inset
			);

			// Adding the half inset keeps the outer curve concentric with the base corner radius.
			float radius = cornerRadius + halfInset;

			canvas.drawRoundRect(rect, radius, radius, p);
		}

		super.onDraw(canvas);
	}
}
