/*
 * Shortens text that would need more than maxLines lines by keeping its start and end and putting
 * "..." in between. setText keeps the full text in originalText and raises needsEllipsize. The
 * next onMeasure searches for the longest head and tail that still fit, counting lines with
 * StaticLayout at the available width. It shows the result through super.setText, clears the flag
 * and measures again. A width change raises the flag and requests another layout.
 */
package com.talvelor.bases.widge;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.res.StyleableIds;

/**
 * 带中间省略号效果的TextView，可设置最大行数
 */
public class MiddleEllipsisTextView extends AppCompatTextView {

    /**
     * Also passed to the framework setMaxLines, so the view never draws more lines than the
     * shortening aims for.
     */
    public int maxLines = 2;
    /**
     * Full text as last set by a caller; the text on screen may be a shortened copy of it.
     */
    public CharSequence originalText;
    public boolean needsEllipsize = true;

    public MiddleEllipsisTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, android.R.attr.textViewStyle);

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableIds.MiddleEllipsisTextView, android.R.attr.textViewStyle, 0);
            maxLines = a.getInt(0, 2);
            a.recycle();
        }

        // 设置系统maxLines
        super.setMaxLines(maxLines);
    }

    /**
     * 设置中间省略号显示的最大行数
     */
    public void setMiddleEllipsisMaxLines(int lines) {
        if (maxLines != lines) {
            maxLines = lines;
            super.setMaxLines(maxLines);
            // Raising the flag makes the next measure redo the shortening from originalText for
            // the new line count.
            needsEllipsize = true;
            requestLayout();
            invalidate();
        }
    }

    /**
     * 获取中间省略号显示的最大行数
     */
    public int getMiddleEllipsisMaxLines() {
        return maxLines;
    }

    /**
     * 获取原始文本内容
     */
    @Nullable
    public CharSequence getOriginalText() {
        return originalText;
    }

    @Override
    public final void setText(CharSequence text, BufferType type) {
        // Caller text always passes through here, while shortened text goes straight to
        // super.setText, so originalText never holds the shortened copy.
        originalText = text;
        needsEllipsize = true;
        super.setText(text, type);
    }


    /**
     * Uses this view's line spacing and font padding so the line count matches what the view would
     * render at that width.
     */
    public final StaticLayout buildLayout(@NonNull String text, @NonNull TextPaint paint, int width) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(
                        getLineSpacingExtra(),
                        getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .setBreakStrategy(Layout.BREAK_STRATEGY_HIGH_QUALITY)
                .build();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measured first so getMeasuredWidth reflects the current specs before the available text
        // width is worked out.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 只在第一次测量时应用省略号，避免重复切换
        if (!needsEllipsize || TextUtils.isEmpty(originalText)) {
            return;
        }

        int availableWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        if (availableWidth <= 0) {
            return;
        }
        // 获取原始文本
        if (!TextUtils.isEmpty(originalText) && availableWidth > 0) {
            TextPaint paint = getPaint();
            // toString drops spans, so a shortened result is plain text; text that already fits is
            // restored from originalText with its spans intact.
            String textStr = originalText.toString();

            // 创建StaticLayout计算文本行信息
            StaticLayout layout = buildLayout(textStr, paint, availableWidth);

            // 如果文本行数大于最大行数，需要进行中间省略处理
            if (layout.getLineCount() > maxLines) {
                // 逐步增加开头、减小结尾，确定截断位置
                int length = textStr.length();

                if (length == 0) {
                    super.setText(textStr, BufferType.NORMAL);
                    needsEllipsize = false;
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                    return;
                }

                // 初始的开始和结束位置（使用 one-quarter 作为初始边界）
                int quarter = length / 4;
                int end = length - quarter;

                // 确保 start 和 end 在有效范围内
                if (quarter <= 0) quarter = 1;
                if (end >= length) end = length - 1;
                if (quarter >= end) {
                    quarter = 1;
                    end = length - 1;
                }

                String cachedText = textStr.substring(0, quarter) + "..." + textStr.substring(end);
                // 初始文本仅仅只要不超出maxLines就好
                StaticLayout cachedLayout = buildLayout(cachedText, paint, availableWidth);
                // Shrinks head and tail by one each step until the guess fits or only one
                // character is left on each side.
                while (cachedLayout.getLineCount() > maxLines && (quarter > 1 || end < length - 1)) {
                    if (quarter > 1) {
                        --quarter;
                    }
                    if (end < length - 1) {
                        ++end;
                    }
                    cachedText = textStr.substring(0, quarter) + "..." + textStr.substring(end);
                    cachedLayout = buildLayout(cachedText, paint, availableWidth);
                }

                // 查找的边界
                int low = quarter;
                int high = end;

                // 最大的迭代次数，防止无限循环
                final int MAX_ITERATIONS = 5;
                int iteration = 0;

                // Each round grows the head one character at a time while the text fits, then
                // moves the tail start left while it fits. A longer tail can leave room for more
                // head after all, so rounds repeat up to five times.
                while (iteration < MAX_ITERATIONS) {
                    // 尽量增加start
                    boolean startFits = true;
                    while (low + 1 < high) {
                        String tryStartText = textStr.substring(0, low + 1) + "..." + textStr.substring(high);
                        int startLines = buildLayout(tryStartText, paint, availableWidth).getLineCount();
                        if (startLines <= maxLines) {
                            low = low + 1;
                            cachedText = tryStartText;
                        } else {
                            startFits = false;
                            break;
                        }
                    }

                    // 尽量减小end
                    boolean endFits = true;
                    while (high - 1 > low) {
                        String tryEndText = textStr.substring(0, low) + "..." + textStr.substring(high - 1);
                        int endLines = buildLayout(tryEndText, paint, availableWidth).getLineCount();
                        if (endLines <= maxLines) {
                            high = high - 1;
                            cachedText = tryEndText;
                        } else {
                            endFits = false;
                            break;
                        }
                    }

                    // 如果都尝试过但都不满足，退出循环
                    if (!startFits && !endFits) {
                        break;
                    }
                    iteration++;
                }

                // 找到最优的截断位置后，验证并调整
                StaticLayout finalLayout = buildLayout(cachedText, paint, availableWidth);
                // Fallback when the search found nothing that fits: drop tail characters until one
                // is left, then head characters down to one.
                if (finalLayout.getLineCount() > maxLines) {
                    // 如果还是太长，调整高位
                    while (finalLayout.getLineCount() > maxLines && high < length - 1) {
                        high++;
                        cachedText = textStr.substring(0, low) + "..." + textStr.substring(high);
                        finalLayout = buildLayout(cachedText, paint, availableWidth);
                    }

                    // 如果还是太长，调整低位
                    while (finalLayout.getLineCount() > maxLines && low > 1) {
                        low--;
                        cachedText = textStr.substring(0, low) + "..." + textStr.substring(high);
                        finalLayout = buildLayout(cachedText, paint, availableWidth);
                    }
                }

                textStr = cachedText;
                // 避免递归调用，直接设置文本
                super.setText(textStr, BufferType.NORMAL);
            } else {
                // The text fits. If an earlier pass showed a shortened copy, for example before
                // the view got wider, the full text is put back.
                if (!textStr.equals(getText().toString())) {
                    super.setText(originalText, BufferType.NORMAL);
                }
            }
        }

        // 标记为已处理，避免重复处理
        needsEllipsize = false;
        // Measured again because the shown text may have just changed; with the flag cleared,
        // later measures keep this result until the text, line count or width changes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 当宽度改变时，需要重新应用省略号
        if (w != oldw) {
            // Line breaks depend on width, so any width change re-runs the ellipsis on the next
            // measure, requested once this layout pass ends.
            needsEllipsize = true;
            post(this::requestLayout);
        }
    }
}
