/*
 * Draws an expanding filled circle behind the children of a layout as a short, repeating ripple.
 * addRipple measures the container's padded area, swaps in a fresh RippleView at the bottom of the
 * child stack and starts setAnimator. setAnimator drives the radius property from zero to half the
 * container width, redrawing on each frame. When each ripple ends, a delayed RepeatTask plays it
 * again until three have played, then the view removes itself from its parent. The rippleCount,
 * resetTask and attached fields carry this shared state between the animator callbacks and the
 * task.
 */
package com.talvelor.setting.widge;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Keep;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.lang.ref.WeakReference;

public class RippleView extends View {
    public static final int UNSET = 0;
    public final int backgroundColor;
    public boolean attached = false;
    public Paint paint;

    public float radius;
    public int bgAlpha;
    public int viewWidth;
    public int viewHeight;
    public int containerWidth;
    /**
     * Number of ripples started on this view, raised by setAnimator and checked when each
     * animation ends.
     */
    public int rippleCount;
    /**
     * Delayed runnable that replays the ripple; setting it to null marks the sequence as finished
     * or detached.
     */
    public RepeatTask resetTask;

    public RippleView(Context context) {
        super(context);
        int color = Color.parseColor("#4D3D56FF");

        backgroundColor = Color.parseColor("#F6F9FF");
        paint = new Paint(Paint.ANTI_ALIAS_FLAG |
            Paint.DITHER_FLAG);
        paint.setColor(color);
    }

    public static void animate(RippleView rippleView) {
        setAnimator(rippleView);
    }

    /**
     * Only FrameLayout, RelativeLayout and ConstraintLayout hosts get a ripple; any other view is
     * logged and skipped.
     */
    public static void addRipple(View view) {
        int container_w = view.getWidth();
        int container_h = view.getHeight();
        int paddingTop = view.getPaddingTop();
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingStart();
        int paddingRight = view.getPaddingEnd();
        // Sizes the ripple to the area inside the padding, e.g. a 300 px tall host with 10 px top
        // and bottom padding yields 280.
        int height = container_h - (paddingTop + paddingBottom);
        int width = container_w - (paddingLeft + paddingRight);

        ViewGroup.MarginLayoutParams containerLayoutParams;
        if (view instanceof FrameLayout) {
            containerLayoutParams = new FrameLayout.LayoutParams(width, height);
        } else if (view instanceof RelativeLayout) {
            containerLayoutParams = new RelativeLayout.LayoutParams(width, height);
        } else if (view instanceof ConstraintLayout) {
            containerLayoutParams = new ConstraintLayout.LayoutParams(width, height);
        } else {
            Log.e("RippleView", "unknown container");
            return;
        }
        ViewGroup container = (ViewGroup) view;
        int childCount = container.getChildCount();
        // Removes the first RippleView found so repeated calls restart the effect instead of
        // stacking overlays.
        for (int i = 0; i < childCount; i++) {
            View child = container.getChildAt(i);
            if (child instanceof RippleView) {
                container.removeView(child);
                break;
            }
        }

        RippleView rippleView = new RippleView(view.getContext());
        rippleView.setClickable(true);
        rippleView.containerWidth = view.getWidth();
        rippleView.resetTask = new RepeatTask(rippleView);
        rippleView.setBackgroundColor(rippleView.backgroundColor);
        // Index 0 places the ripple beneath every existing child, so it paints behind the content.
        container.addView(rippleView, 0, containerLayoutParams);

        setAnimator(rippleView);
    }

    private static void setAnimator(RippleView rippleView) {
        // The listeners hold only a weak reference, so a running animator does not keep a removed
        // view in memory.
        WeakReference<RippleView> viewRef = new WeakReference<>(rippleView);
        rippleView.rippleCount++;
        ObjectAnimator raidusAnimator =
            ObjectAnimator.ofFloat(rippleView, "radius", 0, rippleView.containerWidth / 2).setDuration(400);
        raidusAnimator.setInterpolator(new LinearInterpolator());
        // Each frame only invalidates the view, because onDraw reads the radius that the animator
        // has just set.
        raidusAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animation) {
                RippleView rippleView1 = viewRef.get();
                if (rippleView1 == null) {
                    return;
                }
                rippleView1.postInvalidate();
            }
        });
        raidusAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationStart(Animator animation) {
                RippleView rippleView1 = viewRef.get();
                if (rippleView1 == null) {
                    return;
                }
            }

            @Override
            public final void onAnimationEnd(Animator animation) {
                RippleView rippleView1 = viewRef.get();
                if (rippleView1 == null) {
                    return;
                }
                // Clears the circle before the 500 ms pause so the next ripple starts from an
                // empty view.
                rippleView1.setRadius(0);
                rippleView1.postInvalidate();
                rippleView1.postDelayed(rippleView1.resetTask, 500);
                // After three ripples the view stops repeating and removes itself
                if (rippleView1.rippleCount >= 3) {
                    if (rippleView1.resetTask == null) {
                        return;
                    }
                    // On the third ripple, the replay posted just above is cancelled and the
                    // counter is reset before the view leaves its parent.
                    rippleView1.removeCallbacks(rippleView1.resetTask);
                    rippleView1.resetTask = null;
                    rippleView1.rippleCount = 0;
                    ViewParent parent = rippleView1.getParent();
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView(rippleView1);
                    }
                }
            }
        });
        raidusAnimator.start();
    }

    /**
     * Public accessors are kept from shrinking because ObjectAnimator finds setRadius by
     * reflection from the property name.
     */
    @Keep
    public int getBgAlpha() {
        return bgAlpha;
    }

    @Keep
    public float getRadius() {
        return radius;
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
        rippleCount = 0;
        containerWidth = 0;
        resetTask = null;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The circle is centred on the cached view size, so it depends on onSizeChanged having
        // run.
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, radius, paint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        int height;

        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        // An AT_MOST width falls back to the full display width, and an AT_MOST height to 50 dp;
        // exact specs use the given size.
        if (wMode == MeasureSpec.AT_MOST) {
            width = getResources().getDisplayMetrics().widthPixels;
        } else {
            width = wSize;
        }

        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);
        if (hMode == MeasureSpec.AT_MOST) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                getResources().getDisplayMetrics());
        } else {
            height = hSize;
        }

        setMeasuredDimension(width, height);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Caches the final size for onDraw instead of querying it on every frame.
        viewHeight = getHeight();
        viewWidth = getWidth();
    }

    @Keep
    public void setBgAlpha(int bgAlpha) {
        this.bgAlpha = bgAlpha;
    }

    @Keep
    public void setRadius(float radius) {
        this.radius = radius;
    }

    /**
     * Replays the ripple after the pause, holding the view weakly so a pending callback does not
     * keep it alive.
     */
    public static final class RepeatTask implements Runnable {

        public final WeakReference<RippleView> viewRef;

        public RepeatTask(RippleView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public final void run() {
            RippleView view = this.viewRef.get();
            if (view == null) return;
            // Skips the replay once the view has left the window, so no animation starts on a
            // detached view.
            if (!view.attached) return;
            RippleView.animate(view);
        }
    }
}
