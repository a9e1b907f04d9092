/*
 * A ShapeTextView that picks the largest text size, between a minimum and a maximum from styled
 * attributes, at which its text still fits in maxLineCount lines. onMeasure and onTextChanged both
 * call computeFittedTextSize and apply the result in pixels.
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

public class AutoSizeTextView extends ShapeTextView {
	public final float minTextSize;
	public final float maxTextSize;
	public final float stepSize;
	/**
	 * Read from attribute index 0 with a default of 1; zero or a negative value also becomes 1.
	 */
	public final int maxLineCount;
	public final TextPaint textPaint = new TextPaint();

	public AutoSizeTextView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		TypedArray typedArray = null;
		try {
			typedArray = getContext().obtainStyledAttributes(attrs, StyleableIds.AutoSizeTextView);
			maxTextSize = typedArray.getDimension(1, (int) getContext().getResources()
					.getDimension(2131100970));

			minTextSize = typedArray.getDimension(2, (int) getContext().getResources()
					.getDimension(2131100962));

			stepSize = typedArray.getDimension(3, (int) getContext().getResources()
					.getDimension(2131100183));
			int maxLineCount = typedArray.getInt(0, 1);
			this.maxLineCount = maxLineCount > 0 ? maxLineCount : 1;
		} finally {
			if (typedArray != null) {
				typedArray.recycle();
			}
		}
	}

	public final float computeFittedTextSize(String text) {
		int viewWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
		// Before the first measure the width is zero, and with no size range there is nothing to
		// search, so the current size is kept.
		if (viewWidth <= 0 || maxTextSize <= minTextSize) {
			return getTextSize();
		}

		TextPaint paint = textPaint;
		// Copies the view's current paint so the trial layouts use its typeface and flags; only
		// the size changes.
		paint.set(getPaint());

		float size = minTextSize;
		float addition = 0f;
		// The first pass adds nothing and tests minTextSize itself; if even that needs too many
		// lines, minTextSize is returned. With min 12, max 20 and step 2, the sizes 12, 14, 16 and
		// 18 are tried, and if 18 needs too many lines the result is 16. The last step is clamped
		// to maxTextSize.
		while (size < maxTextSize) {
			float nextSize = Math.min(size + addition, maxTextSize);
			paint.setTextSize(nextSize);
			StaticLayout s = StaticLayout.Builder.obtain(text, 0, text.length(),
					paint, viewWidth).setAlignment(Layout.Alignment.ALIGN_NORMAL).setIncludePad(false).build();

			if (s.getLineCount() > maxLineCount) {
				break;
			}

			size = nextSize;
			addition = stepSize;
		}

		return size;
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		float fitted = computeFittedTextSize(getText().toString());
		setTextSize(TypedValue.COMPLEX_UNIT_PX, fitted);
	}

	@Override
	public final void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		float fitted = computeFittedTextSize(text.toString());
		setTextSize(TypedValue.COMPLEX_UNIT_PX, fitted);
	}

}
