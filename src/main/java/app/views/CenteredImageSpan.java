/*
 * An image span that draws its drawable centered vertically within the line, rather than resting
 * on the baseline.
 */
package app.views;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public final class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        // save and restore undo the translate, so later drawing on this canvas is not shifted.
        canvas.save();
        // Centers the drawable vertically between top and bottom of the line
        canvas.translate(x, ((bottom - top) - drawable.getBounds().bottom) / 2 + top);
        drawable.draw(canvas);
        canvas.restore();
    }
}
