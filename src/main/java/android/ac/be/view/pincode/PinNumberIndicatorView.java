/*
 * Draws a row of circleCount circles showing how many PIN digits have been entered, filling the
 * leading ones and leaving the rest in the background color as an outline or a solid disc. Size,
 * spacing, colors, count and circle style come from styled attributes in the constructor, which
 * also fixes the size that onMeasure reports. setCurrentIndex turns a digit count into a fill
 * boundary and redraws; when the callback reports isReversed, that boundary and onDraw both count
 * from the right end instead.
 */
package android.ac.be.view.pincode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import callback.GestureCallback;

import res.attrs.StyleAttrs;

public class PinNumberIndicatorView extends View
{

    public GestureCallback resultCallback;
    public int circleCount;
    public Paint paint;
    public int normalColor;
    public int errorColor;
    public int normalCircleType;
    public int circleRadius;
    public int circleSpace;
    public int circleBgColor;
    public int edgeOffset;
    /**
     * Index of the last filled circle; -1 means none are filled.
     */
    public int currentIndex = -1;
    public int measuredWidth;
    public int measuredHeight;
    /**
     * When true, filled circles use errorColor instead of normalColor.
     */
    public boolean inverted;

    public PinNumberIndicatorView(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
        // All attribute reading, sizing and paint setup happen only when attributes are supplied.
        if (attributeSet != null)
        {
            float strokeWidth = (int) getResources().getDimension(2131100180);
            int defaultsize = (int) getResources().getDimension(2131100181);
            TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, StyleAttrs.sizeAttrs);
            try
            {
                strokeWidth = typedArray.getDimension(7, strokeWidth);

                this.circleRadius = (int) typedArray.getDimension(5, defaultsize / 2);

                this.circleSpace = (int) typedArray.getDimension(6, defaultsize);

                this.normalColor = typedArray.getColor(4, getResources().getColor(2131165338));

                this.circleBgColor = typedArray.getColor(0, getResources().getColor(2131165338));

                this.errorColor = typedArray.getColor(2, getResources().getColor(2131165383));

                this.circleCount = typedArray.getInt(1, 4);

                this.normalCircleType = typedArray.getInt(3, 1);
            }
            finally
            {
                typedArray.recycle();
            }
            // Half the stroke, rounded up; e.g. a 3 px stroke gives edgeOffset 2 and a 4 px paint
            // stroke.
            this.edgeOffset = ((int) Math.ceil((strokeWidth / 2.0F)));
            if (this.circleCount > 0)
            {
                defaultsize = this.circleRadius * 2;
                // Example: radius 10, space 20, four circles, edgeOffset 2 gives 80 + 60 + 2 + 4 =
                // 146 px wide and 20 + 8 = 28 px high, so the last circle, centred at 132, has its
                // stroke end at 144. These sizes are set only here, so later setters change the
                // drawing but not the measured size.
                this.measuredWidth = (defaultsize * this.circleCount + (this.circleCount - 1) * this.circleSpace + this.circleCount / 2 + this.edgeOffset * 2);
                this.measuredHeight = (defaultsize + this.edgeOffset * 4);
            }
            this.paint = new Paint();
            this.paint.setAntiAlias(true);
            this.paint.setStrokeWidth((2 * this.edgeOffset));
            this.paint.setColor(this.normalColor);
        }
    }

    public int getCircleCount()
    {
        return this.circleCount;
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        int i;
        boolean reset;
        if (this.resultCallback != null)
            reset = this.resultCallback.isReversed();
        else
            reset = false;
        if (reset)
            for (i = this.circleCount - 1; i >= 0; --i)
            {
                // Reversed: circles from currentIndex to the end are filled, matching the mirrored
                // index from setCurrentIndex; a negative index fills none.
                if ((this.currentIndex >= 0) && (i >= this.currentIndex))
                {
                    this.paint.setStyle(Paint.Style.FILL);
                    this.paint.setColor(this.inverted ? this.errorColor : this.normalColor);
                } else
                {
                    this.paint.setColor(this.circleBgColor);
                    if (this.normalCircleType == 1)
                        this.paint.setStyle(Paint.Style.STROKE);
                    else
                        this.paint.setStyle(Paint.Style.FILL);
                }
                canvas.drawCircle(this.circleSpace * i + this.edgeOffset + (1 + 2 * i) * this.circleRadius, this.edgeOffset + this.circleRadius, this.circleRadius, this.paint);
            }
        else
            for (int i2 = 0; i2 < this.circleCount; ++i2)
            {
                // Circles 0 through currentIndex are filled, so -1 leaves the whole row empty.
                if (i2 <= this.currentIndex)
                {
                    this.paint.setStyle(Paint.Style.FILL);
                    this.paint.setColor(this.inverted ? this.errorColor : this.normalColor);
                } else
                {
                    this.paint.setColor(this.circleBgColor);
                    if (this.normalCircleType == 1)
                        this.paint.setStyle(Paint.Style.STROKE);
                    else
                        this.paint.setStyle(Paint.Style.FILL);
                }
                // Centre x grows by 2r + space per circle; with the numbers above centres fall at
                // 12, 52, 92 and 132, all at y = 12.
                canvas.drawCircle(this.circleSpace * i2 + this.edgeOffset + (1 + 2 * i2) * this.circleRadius, this.edgeOffset + this.circleRadius, this.circleRadius, this.paint);
            }
    }

    @Override
    public final void onMeasure(int widthMeasureSpecBase, int heightMeasureSpecBase)
    {
        super.onMeasure(widthMeasureSpecBase, heightMeasureSpecBase);
        // A zero width means no circles were configured, and the base class measurement is kept.
        if (this.measuredWidth > 0)
            setMeasuredDimension(this.measuredWidth, this.measuredHeight);
    }

    public void setCircleBgColor(int circleColor)
    {
        this.circleBgColor = circleColor;
    }

    /**
     * Like the other setters except setCurrentIndex, this neither remeasures nor invalidates, so
     * the change appears only on a later redraw.
     */
    public void setCircleCount(int cnt)
    {
        circleCount = cnt;
    }

    public void setCircleRadius(int radius)
    {
        this.circleRadius = radius;
    }

    public void setCircleSpace(int space)
    {
        this.circleSpace = space;
    }

    public void setCurrentIndex(int cnt)
    {
        // Turns a count into an index clamped to circleCount; with four circles, 2 gives index 1
        // and 0 gives -1, so nothing is filled.
        currentIndex = (cnt - 1);
        if (currentIndex > this.circleCount)
        {
            this.currentIndex = this.circleCount;
        }
        if ((this.resultCallback != null) && (this.resultCallback.isReversed()))
        {
            // Mirrors the index for right-to-left filling: with four circles, index 1 becomes 2,
            // so onDraw fills circles 2 and 3, still two circles.
            currentIndex = (this.circleCount - 1 - this.currentIndex);
        }
        invalidate();
    }

    public void setErrorColor(int color)
    {
        this.errorColor = color;
    }

    public void setNormalCircleType(int type)
    {
        this.normalCircleType = type;
    }

    public void setNormalColor(int color)
    {
        this.normalColor = color;
    }

    public void setResultCallback(GestureCallback callback)
    {
        this.resultCallback = callback;
    }
}
