/*
 * An image view that draws its normal image and then, in an offscreen layer, a full-size rectangle
 * with backgroundPaint and maskPath with maskPaint. The three fields are not set here and must be
 * assigned before the first draw.
 */
package app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public final class MaskedImageView extends AppCompatImageView {

    public Paint backgroundPaint;
    public Path maskPath;
    public Paint maskPaint;

    public MaskedImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The offscreen layer means the path combines with the rectangle alone, and the result is
        // composited over the image when the layer is restored.
        int saveCount = canvas.saveLayer(0.0f, 0.0f, getWidth(), getHeight(), null);
        canvas.drawRect(0.0f, 0.0f, getWidth(), getHeight(), this.backgroundPaint);
        canvas.drawPath(this.maskPath, this.maskPaint);
        canvas.restoreToCount(saveCount);
    }
}
