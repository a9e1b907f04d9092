/*
 * Blurs a bitmap in place with RenderScript's intrinsic Gaussian blur and releases every object it
 * created, whether the blur succeeds or fails.
 */
package imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public final class BitmapBlur {
    public static void blur(Context context, Bitmap bitmap, int radius) {
        RenderScript renderScriptCreate = null;
        Allocation allocationCreateFromBitmap = null;
        Allocation allocationCreateTyped = null;
        ScriptIntrinsicBlur scriptIntrinsicBlurCreate = null;
        try {
            // Each call creates its own RenderScript context, so repeated calls pay the setup cost
            // each time.
            renderScriptCreate = RenderScript.create(context);
            renderScriptCreate.setMessageHandler(new RenderScript.RSMessageHandler());
            allocationCreateFromBitmap = Allocation.createFromBitmap(renderScriptCreate, bitmap, Allocation.MipmapControl.MIPMAP_NONE, 1);
            // The output allocation has the input's type, so its size and format match the bitmap
            // it is copied back into.
            allocationCreateTyped = Allocation.createTyped(renderScriptCreate, allocationCreateFromBitmap.getType());
            // The blur uses a four-channel 8-bit element, which matches 32-bit ARGB bitmaps.
            scriptIntrinsicBlurCreate = ScriptIntrinsicBlur.create(renderScriptCreate, Element.U8_4(renderScriptCreate));
            scriptIntrinsicBlurCreate.setInput(allocationCreateFromBitmap);
            // ScriptIntrinsicBlur accepts only radii above 0 and up to 25; other values make
            // setRadius throw.
            scriptIntrinsicBlurCreate.setRadius(radius);
            scriptIntrinsicBlurCreate.forEach(allocationCreateTyped);
            // Copying back overwrites the caller's bitmap, which therefore must be mutable.
            allocationCreateTyped.copyTo(bitmap);
        } finally {
            // Release whatever was created, on success as well as on failure
            if (renderScriptCreate != null) {
                // This releases only the RenderScript context created here.
                renderScriptCreate.destroy();
            }
            if (allocationCreateFromBitmap != null) {
                allocationCreateFromBitmap.destroy();
            }
            if (allocationCreateTyped != null) {
                allocationCreateTyped.destroy();
            }
            if (scriptIntrinsicBlurCreate != null) {
                scriptIntrinsicBlurCreate.destroy();
            }
        }
    }
}
