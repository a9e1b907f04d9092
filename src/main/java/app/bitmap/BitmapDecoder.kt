/*
 * Declares how an image at a Uri is decoded into a whole Bitmap, given a Context that may be null,
 * with IOException allowed on failure.
 */
package app.bitmap

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import java.io.IOException

interface BitmapDecoder
{
    @Throws(IOException::class)
    fun decode(context: Context?, uri: Uri): Bitmap?
}
