/*
 * A ShapeTextView that keeps its text on one line at the largest size that allows it. Only when no
 * size does, it falls back to several lines at the minimum size. shrinkToFit walks down from
 * maxTextSize in stepSize steps, measures each size with a StaticLayout, and sets both maxLines
 * and the text size. onMeasure and onTextChanged call it with the current text.
 */
package com.talvelor.bases.widge.autosize;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.talvelor.bases.widge.shape.ShapeTextView;

import app.res.StyleableIds;

public class ShrinkFirstAutoSizeTextView extends ShapeTextView {
    public final float minTextSize;
    public final float maxTextSize;
    public final float stepSize;
    public final int maxLineCount;
    public final TextPaint textPaint = new TextPaint();

    public ShrinkFirstAutoSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableIds.AutoSizeTextView);
        try {
            maxTextSize = a.getDimension(1, (int) getContext().getResources().getDimension(2131100970));
            minTextSize = a.getDimension(2, (int) getContext().getResources().getDimension(2131100962));
            stepSize = a.getDimension(3, (int) getContext().getResources().getDimension(2131100183));
            int max = a.getInt(0, 2);
            // Defaults to 2 lines, which is also used when the attribute is zero or negative.
            maxLineCount = (max > 0) ? max : 2;
        } finally {
            a.recycle();
        }
    }

    public final void shrinkToFit(String text) {
        int viewWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        // An equal maximum and minimum still passes this check: there is one test at that size,
        // and then the loop is skipped.
        if (viewWidth <= 0 || maxTextSize < minTextSize) {
            return;
        }

        TextPaint paint = textPaint;
        paint.set(getPaint());
        paint.setTextSize(maxTextSize);

        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, viewWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setIncludePad(false)
                .build();

        if (layout.getLineCount() <= 1) {
            setMaxLines(1);
            setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);
            return;
        }

        // With max 20, min 14 and step 2: if 20 wraps, 18 and then 16 are tried. If 16 fits on one
        // line it is used with maxLines 1; if 14 also wraps, the text gets maxLineCount lines at
        // 14.
        float size = maxTextSize - stepSize;
        while (size >= minTextSize) {
            paint.setTextSize(size);
            layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, viewWidth)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setIncludePad(false)
                    .build();

            if (layout.getLineCount() <= 1) {
                setMaxLines(1);
                setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                return;
            }

            size -= stepSize;
        }

        // Reached only when no tried size fits on one line.
        setMaxLines(maxLineCount);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        shrinkToFit(getText().toString());
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        shrinkToFit(text.toString());
    }
}
