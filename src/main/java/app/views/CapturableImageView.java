/*
 * A shapeable image view that can lay a solid overlay color over its image. getCurBitmap renders
 * the view's current look, overlay included, into a bitmap through the drawing cache.
 */
package app.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.google.android.material.imageview.ShapeableImageView;

public final class CapturableImageView extends ShapeableImageView {

    public int overlayColor;
    public boolean overlayEnabled;

    public CapturableImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * Enables and builds the cache, copies it, then disables and destroys it so the cache memory
     * is not kept. Returns null if the copy throws or runs out of memory.
     */
    public Bitmap getCurBitmap() {
        Bitmap bitmap = null;
        setDrawingCacheEnabled(true);
        buildDrawingCache();
        try {
            bitmap = Bitmap.createBitmap(getDrawingCache());
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
        setDrawingCacheEnabled(false);
        destroyDrawingCache();
        return bitmap;
    }

    @Override
    @SuppressLint({"DrawAllocation"})
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.overlayEnabled) {
            // drawColor blends over the finished image, so the alpha of overlayColor sets how
            // strong the tint is.
            canvas.drawColor(this.overlayColor);
        }
    }
}
