/*
 * Declares a decoder that is set up from a Context and Uri, returning a Point, and then decodes
 * Rect regions of the image into Bitmaps at a given sample size. Callers can check readiness and
 * release resources through recycle.
 */
package app.bitmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import java.io.IOException

interface RegionDecoder
{
    fun isReady(): Boolean

    fun recycle()

    @Throws(IOException::class)
    fun initialize(context: Context?, uri: Uri?): Point?

    fun decodeRegion(sampleSize: Int, sRect: Rect?): Bitmap?
}
