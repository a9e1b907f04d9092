package analytics

import android.graphics.Bitmap
import android.graphics.Matrix

/** Scales bitmaps, e.g. a downloaded ad image to the width its view shows. */
object BitmapScaler {
    /** A new bitmap scaled by sx and sy, or null when it can't be made. */
    @JvmStatic
    fun scale(source: Bitmap, sx: Float, sy: Float): Bitmap? {
        val matrix = Matrix()
        matrix.postScale(sx, sy)
        return try {
            Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
        } catch (e: RuntimeException) {
            null
        }
    }
}
