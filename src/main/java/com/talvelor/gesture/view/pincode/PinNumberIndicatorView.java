/*
 * Draws a row of circleCount circles that fills up as PIN digits are entered, with sizes and
 * colours read from XML attributes. The measured size is fixed once, at construction.
 * setCurrentIndex turns an entered length into a circle index. onDraw then fills the circles up to
 * that index, or from it to the end when the result callback asks for reverse order. Filled
 * circles use errorColor while showError is set and normalColor otherwise. The rest use
 * circleBgColor, drawn as an outline or a disc depending on normalCircleType.
 */
package com.talvelor.gesture.view.pincode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import applock.lockapps.fingerprint.password.applocker.R;

import attrs.GestureAttrs;

import callback.LockViewListener;

public class PinNumberIndicatorView extends View {
    public int circleBgColor;
    public int circleCount;
    public int circleRadius;
    public int circleSpace;
    /**
     * Index of the last filled circle, or -1 for none. In reverse order it is the first filled
     * circle instead.
     */
    public int currentIndex;
    public int errorColor;
    public LockViewListener resultCallback;
    public int measuredHeight;
    public int measuredWidth;
    public int normalCircleType;
    public int normalColor;
    public Paint paint;
    public boolean showError;
    public int strokeRadius;

    public PinNumberIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.currentIndex = -1;

        // Styling and the paint are set up only when attrs is non-null. Otherwise every size stays
        // 0.
        if (attrs != null) {
            final int defaultStrokeWidth = (int) this.getResources().getDimension(R.dimen.dp1);
            final int defaultCircleRadius = (int) this.getResources().getDimension(R.dimen.dp12);
            final TypedArray obtainStyledAttributes = this.getContext().obtainStyledAttributes(attrs, GestureAttrs.pinNumberIndicatorView);
            float strokeWidth = defaultStrokeWidth;
            try {
                strokeWidth = obtainStyledAttributes.getDimension(7, (float) defaultStrokeWidth);
                // By default the radius is half of dp12 (integer division) and the gap is a full
                // dp12, with 4 circles and outline type 1.
                this.circleRadius = (int) obtainStyledAttributes.getDimension(5, (float) (defaultCircleRadius / 2));
                this.circleSpace = (int) obtainStyledAttributes.getDimension(6, (float) defaultCircleRadius);
                this.normalColor = obtainStyledAttributes.getColor(4, this.getResources().getColor(R.color.c7E89B0));
                this.circleBgColor = obtainStyledAttributes.getColor(0, this.getResources().getColor(R.color.c7E89B0));
                this.errorColor = obtainStyledAttributes.getColor(2, this.getResources().getColor(R.color.cF24137));
                this.circleCount = obtainStyledAttributes.getInt(1, 4);
                this.normalCircleType = obtainStyledAttributes.getInt(3, 1);
            } finally {
                obtainStyledAttributes.recycle();
            }
            // Half the stroke width, rounded up, is used as padding around the circles. For
            // example, a 3 px stroke gives 2.
            this.strokeRadius = (int) Math.ceil(strokeWidth / 2.0f);
            if (this.circleCount > 0) {
                // Example: radius 12, 4 circles, gap 24 and strokeRadius 2 give 96 + 72 + 2 + 4 =
                // 174 wide, and 24 + 8 = 32 high. The setters below change only their field and do
                // not recompute these sizes.
                this.measuredWidth = this.circleRadius * 2 * this.circleCount + this.circleSpace * (this.circleCount - 1) + this.circleCount / 2 + this.strokeRadius * 2;
                this.measuredHeight = this.circleRadius * 2 + this.strokeRadius * 4;
            }
            (this.paint = new Paint()).setAntiAlias(true);
            // The stroke is drawn at twice strokeRadius, so a 3 px stroke from XML is drawn 4 px
            // wide.
            this.paint.setStrokeWidth((float) (this.strokeRadius * 2));
            this.paint.setColor(this.normalColor);
        }
    }

    public int getCircleCount() {
        return this.circleCount;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        boolean tNeedReverse = resultCallback != null ? resultCallback.isReverseOrder() : false;
        if (tNeedReverse) {
            for (int i = circleCount - 1; i >= 0; --i) {
                // In reverse order, circles from currentIndex to the last one are filled. A
                // currentIndex of circleCount or more fills none.
                if (currentIndex >= 0 && i >= currentIndex) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(showError ? errorColor : normalColor);
                } else {
                    paint.setColor(circleBgColor);
                    // Type 1 draws unfilled circles as outlines. Any other value draws them as
                    // solid discs in circleBgColor.
                    if (normalCircleType == 1) {
                        paint.setStyle(Paint.Style.STROKE);
                    } else {
                        paint.setStyle(Paint.Style.FILL);
                    }
                }
                // The centre x is strokeRadius + radius*(2i+1) + i*gap. For i 2, radius 12, gap 24
                // and strokeRadius 2 this gives 110, and y is 14 for every circle.
                canvas.drawCircle((float) (this.strokeRadius + this.circleRadius * (2 * i + 1) + i * this.circleSpace), (float) (this.strokeRadius + this.circleRadius), (float) this.circleRadius, this.paint);
            }
        } else {
            for (int i = 0; i < circleCount; ++i) {
                if (i <= currentIndex) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(showError ? errorColor : normalColor);
                } else {
                    paint.setColor(circleBgColor);
                    if (normalCircleType == 1) {
                        paint.setStyle(Paint.Style.STROKE);
                    } else {
                        paint.setStyle(Paint.Style.FILL);
                    }
                }
                canvas.drawCircle((float) (this.strokeRadius + this.circleRadius * (2 * i + 1) + i * this.circleSpace),
                        (float) (this.strokeRadius + this.circleRadius), (float) this.circleRadius, this.paint);
            }
        }
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // When no width was computed, for example with circleCount 0 or no attrs, the size chosen
        // by the superclass is kept.
        if (this.measuredWidth > 0) {
            this.setMeasuredDimension(this.measuredWidth, this.measuredHeight);
        }
    }

    public void setCircleBgColor(final int circleBgColor) {
        this.circleBgColor = circleBgColor;
    }

    public void setCircleCount(final int circleCount) {
        this.circleCount = circleCount;
    }

    public void setCircleRadius(final int circleRadius) {
        this.circleRadius = circleRadius;
    }

    public void setCircleSpace(final int circleSpace) {
        this.circleSpace = circleSpace;
    }

    public void setCurrentIndex(int currentIndex) {
        // The argument is the entered length: 0 gives -1 (none filled), and 3 gives 2 (circles 0
        // to 2 filled). Anything above circleCount is capped to circleCount.
        --currentIndex;
        if (currentIndex > this.circleCount) {
            currentIndex = this.circleCount;
        }
        this.currentIndex = currentIndex;
        if (resultCallback != null && resultCallback.isReverseOrder()) {
            // Mirrors the index for reverse order. With 4 circles, length 3 gives 1, so onDraw
            // fills circles 1 to 3. Length 0 gives 4, which fills none.
            this.currentIndex = circleCount-1 - currentIndex;
        }
        this.invalidate();
    }

    public void setErrorColor(final int errorColor) {
        this.errorColor = errorColor;
    }

    public void setNormalCircleType(final int normalCircleType) {
        this.normalCircleType = normalCircleType;
    }

    public void setNormalColor(final int normalColor) {
        this.normalColor = normalColor;
    }

    public void setResultCallback(LockViewListener resultCallback) {
        this.resultCallback = resultCallback;
    }
}
