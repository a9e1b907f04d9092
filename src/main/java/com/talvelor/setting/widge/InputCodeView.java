package com.talvelor.setting.widge;

import app.util6.KeyboardUtils;
import listener.ViewClickListener;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.talvelor.setting.security.VerifyEmailActivity;

/**
 * Draws inputCount rounded boxes in a row and fills them left to right with digits typed as key
 * events. Every change is reported through notifyCodeChanged.
 */
public class InputCodeView extends View {
    public int strokeColor = Color.parseColor("#C9D4EA");
    public int numberColor = Color.parseColor("#2E53F4");
    public final Paint strokePaint;
    public final Paint numberPaint;
    public final StringBuilder code;
    public int inputCount = 4;
    public final int textSize;
    public final int boxPadding;
    public final int cornerRadius;
    public final RectF boxRect;
    public InputCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 22sp converted to pixels and rounded. For example, a scaledDensity of 2.0 gives 44.5,
        // which truncates to 44.
        textSize = (int) (22 * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
        code = new StringBuilder();
        int baseStrokeWidth = dpToPx(1);
        boxPadding = dpToPx(18);
        cornerRadius = dpToPx(12);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        strokePaint.setColor(strokeColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(baseStrokeWidth);
        numberPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        numberPaint.setTextSize(textSize);
        numberPaint.setTextAlign(Paint.Align.CENTER);
        numberPaint.setColor(numberColor);
        numberPaint.setTypeface(Typeface.DEFAULT_BOLD);
        boxRect = new RectF();
        setOnClickListener(new ViewClickListener(this));
    }
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Key events go to the focused view, so focus is taken as soon as the view is attached.
        requestFocus();
    }
    // Passes the current code state on to the verify screen
    public final void notifyCodeChanged() {
        if (callBack != null) {
            String currentCode = code.toString();
            // callBack must be a VerifyEmailActivity.CodeInputCallback, or this cast throws
            // ClassCastException.
            VerifyEmailActivity.CodeInputCallback inputCallback = (VerifyEmailActivity.CodeInputCallback) callBack;
            // The code counts as complete at 4 or more digits. This threshold is fixed and does
            // not follow inputCount.
            boolean codeComplete = currentCode.length() > 3;
            VerifyEmailActivity activity = inputCallback.activity;
            VerifyEmailActivity.setCodeComplete(activity, codeComplete);
            VerifyEmailActivity.updateVerifyState(activity);
        }
    }
    public void setStrokeColor(int color) {
        if (color != this.strokeColor) {
            this.strokeColor = color;
            strokePaint.setColor(strokeColor);
            invalidate();
        }
    }
    public void setNumberColor(int color) {
        if (color != this.numberColor) {
            this.numberColor = color;
            numberPaint.setColor(numberColor);
            invalidate();
        }
    }
    public interface CodeChangeCallBack {
    }
    public CodeChangeCallBack callBack;
    public CodeChangeCallBack getCallBack() {
        return callBack;
    }
    public void setCallBack(CodeChangeCallBack callBack) {
        this.callBack = callBack;
    }
    public String getCurrentCode() {
        return code.toString();
    }

    public int getInputCount() {
        return inputCount;
    }

    /**
     * This only stores the count. No redraw or remeasure is triggered here.
     */
    public void setInputCount(int count) {
        this.inputCount = count;
    }
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int codeLength = code.length();
        // The width of "8" is used as the width of every slot, so all boxes come out the same
        // size.
        float textWidth = numberPaint.measureText("8");
        float totalViewWidth = getWidth();
        float requiredTotalCharWidth = (boxPadding * 2 + textWidth) * inputCount;
        // The width left after the boxes is split into inputCount + 1 equal gaps, one before each
        // box and one after the last. For example, width 1000, padding 54, digit 40 and 4 slots
        // give (1000 - 592) / 5 = 81.6.
        float textGap = (totalViewWidth - requiredTotalCharWidth) / (float) (inputCount + 1);
        Paint.FontMetrics fontMetrics = numberPaint.getFontMetrics();
        // Ascent is negative, so this is half the glyph height above the middle. Subtracting it
        // from height/2 centres the digits vertically.
        float textVerticalOffset = (fontMetrics.descent + fontMetrics.ascent) / 2.0f;
        for (int i = 0; i < codeLength; i++) {
            String character = String.valueOf(code.charAt(i));
            float leftMargin = (i + 1) * textGap;
            float innerPadding = (2 * i + 1) * boxPadding;
            float charCenterOffset = (i + 0.5f) * textWidth;
            // This is the centre of box i: its left edge plus boxPadding plus half a digit width.
            // It matches the centred text alignment.
            float startX = leftMargin + innerPadding + charCenterOffset;
            canvas.drawText(character, startX, (getHeight() >> 1) - textVerticalOffset, numberPaint);
        }
        for (int i = 0; i < inputCount; i++) {
            float left = (i + 1) * textGap + 2 * boxPadding * i + i * textWidth;
            float right = (i + 1) * textGap + boxPadding * 2 * (i + 1) + (i + 1) * textWidth;
            // The box spans the glyph height plus boxPadding above and below, centred on the view.
            float top = (getHeight() >> 1) + textVerticalOffset - boxPadding;
            float bottom = (getHeight() >> 1) - textVerticalOffset + boxPadding;
            boxRect.set(left, top, right, bottom);
            canvas.drawRoundRect(boxRect, cornerRadius, cornerRadius, strokePaint);
        }
    }
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_DEL == keyCode && code.length() > 0) {
            code.deleteCharAt(code.length() - 1);
            invalidate();
            notifyCodeChanged(); 
        } else if (KeyEvent.KEYCODE_0 <= keyCode && KeyEvent.KEYCODE_9 >= keyCode) {
            // Once all slots are filled, further digits are ignored.
            if (code.length() >= inputCount) {
                return super.onKeyDown(keyCode, event);
            }
            // KEYCODE_0 to KEYCODE_9 are consecutive, so the offset is the digit 0–9. Appending an
            // int adds its decimal text.
            int number = keyCode - KeyEvent.KEYCODE_0;
            code.append(number);
            invalidate();
            notifyCodeChanged(); 
        }
        // The event always goes on to super as well, so the return value is whatever super gives.
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultHeight;
        int viewWidth;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // For AT_MOST and UNSPECIFIED, the height becomes box padding on both sides plus the text
        // size plus 20dp. Width is taken from the spec in every mode.
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            defaultHeight = (boxPadding * 2) + textSize + dpToPx(20);
            height = defaultHeight;
        }
        setMeasuredDimension(viewWidth, height);
    }
    @Override
    public final InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Asks the soft keyboard for a number layout.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        return super.onCreateInputConnection(outAttrs);
    }
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        KeyboardUtils.hideKeyboardFromView(this);
    }
    public final int dpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Rounds half away from zero, so negative dp values round symmetrically. For example, 18dp
        // at density 2.75 gives 50.
        return (int) (dp * density + 0.5f * (dp >= 0 ? 1 : -1));
    }
}
