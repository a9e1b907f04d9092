/*
 * A clickable view that draws an expanding circle and removes itself after a set number of runs.
 * addRippleToContainer sizes it to the container's padded content area, replaces any earlier
 * ripple, inserts it as the bottom child and calls startRippleAnimation. Each run animates radius
 * from 0 to half the container width. At the end of a run, a RippleRepeater, if present, starts
 * the next run 500 ms later while the view is still attached. animationCount counts runs, and
 * detaching resets the shared state.
 */
package com.talvelor.bases.widge;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.lang.ref.WeakReference;

public class RippleView extends View {
	public static final int DEFAULT_RADIUS = 0;
	public float radius;
	public int width;
	public int height;
	public int bgAlpha;
	public Paint paint;
	public boolean attached;
	public int animationCount;
	/**
	 * The container's width captured at creation; half of it is the largest radius.
	 */
	public int originalWidth;
	public RippleRepeater repeater;

	public RippleView(Context context) {
		super(context);
	}

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		attached = true;
	}

	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		attached = false;
		// The repeater's run() also checks attached, so a run posted before detaching does not
		// restart the animation.
		animationCount = 0;
		originalWidth = 0;
		repeater = null;
	}

	@Override
	public final void onDraw(Canvas canvas) {
		canvas.drawCircle(width / 2, height / 2, radius, paint);
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMesureSize;
		int heightMesureSize;
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		widthMesureSize = MeasureSpec.getSize(widthMeasureSpec);
		// AT_MOST falls back to the full screen width and a 50 dp height; EXACTLY and UNSPECIFIED
		// use the spec size as given.
		if (widthMode == MeasureSpec.AT_MOST) {
			DisplayMetrics metrics = getResources().getDisplayMetrics();
			widthMesureSize = metrics.widthPixels;
		}
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		heightMesureSize = MeasureSpec.getSize(heightMeasureSpec);
		if (heightMode == MeasureSpec.AT_MOST) {
			heightMesureSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
					getResources().getDisplayMetrics());
		}
		setMeasuredDimension(widthMesureSize, heightMesureSize);
	}

	@Override
	public final void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		height = getHeight();
		width = getWidth();
	}

	@Keep
	public int getBgAlpha() {
		return bgAlpha;
	}

	@Keep
	public void setBgAlpha(int bgAlpha) {
		this.bgAlpha = bgAlpha;
	}

	@Keep
	public float getRadius() {
		return radius;
	}

	@Keep
	public void setRadius(float radius) {
		this.radius = radius;
	}

	public static void addRippleToContainer(int bgColor, int rippleColor, int repeatCnt, @NonNull View container) {
		int containerWidth = container.getWidth();
		int containerHeight = container.getHeight();
		// The ripple covers the content area: a 300x200 container with 16 px padding on every side
		// gives a 268x168 ripple.
		int finalHeight = containerHeight - (container.getPaddingTop() + container.getPaddingBottom());
		int finalWidth = containerWidth - (container.getPaddingStart() + container.getPaddingEnd());
		ViewGroup.MarginLayoutParams ll;
		// Layout params must match the parent type. Any other container is logged and skipped
		// without adding a ripple, and the ViewGroup cast below relies on this check.
		if (container instanceof FrameLayout) {
			ll = new FrameLayout.LayoutParams(finalWidth, finalHeight);
		} else if (container instanceof RelativeLayout) {
			ll = new RelativeLayout.LayoutParams(finalWidth, finalHeight);
		} else if (container instanceof ConstraintLayout) {
			ll = new ConstraintLayout.LayoutParams(finalWidth, finalHeight);
		} else {
			Log.e("RippleView", "unknown container");
			return;
		}
		ViewGroup viewGroup = (ViewGroup) container;
		// Only the first ripple found is removed, so a second call replaces the one still running.
		for (int i = 0; i < viewGroup.getChildCount(); i++) {
			View child = viewGroup.getChildAt(i);
			if (child instanceof RippleView) {
				viewGroup.removeView(child);
				break;
			}
		}
		RippleView rippleView = new RippleView(container.getContext());
		int animationRippleColor = Color.parseColor("#4D3D56FF");
		int rippleBgColor = Color.parseColor("#F6F9FF");
		rippleView.attached = false;
		rippleView.paint = new Paint(5);
		rippleView.paint.setColor(animationRippleColor);
		// Because it is clickable, it consumes touches that reach it, so they don't fall through
		// to the container.
		rippleView.setClickable(true);
		rippleView.originalWidth = container.getWidth();
		// A single run needs no repeater; onAnimationEnd removes the view after that run.
		if (repeatCnt > 1) {
			rippleView.repeater = new RippleRepeater(rippleView, repeatCnt);
		}
		rippleView.setBackgroundColor(bgColor);
		rippleView.setRippleColor(rippleColor);
		viewGroup.addView(rippleView, 0, ll);
		startRippleAnimation(rippleView, repeatCnt);
	}

	public static void startRippleAnimation(RippleView rippleView, int repeatCnt) {
		// The listeners hold only a weak reference, so a running animator does not keep a
		// discarded view alive.
		final WeakReference<RippleView> viewRef = new WeakReference<>(rippleView);
		rippleView.animationCount++;
		ObjectAnimator radiusAnimator = ObjectAnimator.ofFloat(rippleView, "radius",
				new float[] { DEFAULT_RADIUS, rippleView.originalWidth / 2 }).setDuration(400);
		radiusAnimator.setInterpolator(new DecelerateInterpolator());
		radiusAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public final void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
				RippleView view = viewRef.get();
				if (view == null) {
					return;
				}
				view.postInvalidate();
			}
		});
		radiusAnimator.addListener(new AnimatorListenerAdapter() {

			@Override
			public final void onAnimationEnd(@NonNull Animator animator) {
				RippleView view = viewRef.get();
				if (view == null) {
					return;
				}
				view.setRadius(0f);
				view.postInvalidate();
				// The next run is posted before the count check and is cancelled again once the
				// limit is reached. With repeatCnt 3, runs 1 and 2 post a repeat, and run 3
				// cancels it and removes the view. A repeatCnt of 1 or less removes the view after
				// the first run.
				if (view.repeater != null) {
					view.postDelayed(view.repeater, 500);
				}
				if (view.animationCount >= repeatCnt) {
					if (view.repeater != null) {
						view.removeCallbacks(view.repeater);
						view.repeater = null;
					}
					view.animationCount = 0;
					ViewParent parent = view.getParent();
					if (parent instanceof ViewGroup) {
						((ViewGroup) parent).removeView(view);
					}
				}
			}

			@Override
			public final void onAnimationStart(@NonNull Animator animator) {
				RippleView view = viewRef.get();
				if (view == null) {
					return;
				}
			}
		});
		radiusAnimator.start();
	}

	public void setRippleColor(int color) {
		paint.setColor(color);
	}

	public static final class RippleRepeater implements Runnable {

		public final WeakReference<RippleView> viewRef;

		public final int repeatCount;

		public RippleRepeater(@NonNull RippleView view, int repeatCount) {
			viewRef = new WeakReference<>(view);
			this.repeatCount = repeatCount;
		}

		@Override
		public final void run() {
			RippleView view = viewRef.get();
			if (view == null) {
				return;
			}
			// Skips the restart when the view was detached after this callback had already been
			// posted.
			if (!view.attached) {
				return;
			}
			startRippleAnimation(view, repeatCount);
		}
	}
}
