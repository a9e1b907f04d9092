/*
 * Loads a photo file into an ImageView. It decodes a bitmap scaled to the view's current size,
 * turns it upright according to its EXIF orientation, wraps it in a rounded drawable using the
 * adapter's corner radius, and posts the result to the adapter's mainHandler. Any throwable after
 * the casts instead posts a BackgroundRunnable for the view and its layout.
 */
package app.tasks2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import android.os.Handler
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import app.feedback.ui.BackgroundRunnable
import app.feedback.ui.PhotoAdapter
import java.io.IOException

class ImageRotateRunnable(
    private val target: Any?,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val kind: Int
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            else -> {
                val photoAdapter: PhotoAdapter = target as PhotoAdapter
                val handler: Handler = photoAdapter.mainHandler
                val path = firstArg as String
                val imageView = secondArg as ImageView
                val layout = thirdArg as ViewGroup
                try {
                    var bitmap = PhotoAdapter.decodeScaledBitmap(imageView.width, imageView.height, path)
                    if (bitmap != null) {
                        // Stays 0, meaning no rotation, for normal, flipped or transposed
                        // orientations and when the EXIF data can't be read.
                        var angle = 0
                        try {
                            val exif = ExifInterface(path)
                            val orientation = exif.getAttributeInt(
                                ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_NORMAL
                            )
                            when (orientation) {
                                ExifInterface.ORIENTATION_ROTATE_90 -> {
                                    angle = 90
                                }

                                ExifInterface.ORIENTATION_ROTATE_180 -> {
                                    angle = 180
                                }

                                ExifInterface.ORIENTATION_ROTATE_270 -> {
                                    angle = 270
                                }
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        if (angle != 0) {
                            // Example: ORIENTATION_ROTATE_90 gives angle 90, so a 400×300 bitmap
                            // comes back 300×400; the true argument turns on filtering of the
                            // resampled pixels.
                            val matrix = Matrix()
                            matrix.postRotate(angle.toFloat())
                            val rotatedBitmap: Bitmap?
                            rotatedBitmap = try {
                                Bitmap.createBitmap(
                                    bitmap,
                                    0,
                                    0,
                                    bitmap.width,
                                    bitmap.height,
                                    matrix,
                                    true
                                )
                            } catch (e: OutOfMemoryError) {
                                // Running out of memory while rotating is logged, and the
                                // unrotated bitmap is kept rather than failing the load.
                                e.printStackTrace()
                                null
                            }
                            if (rotatedBitmap != null) {
                                // createBitmap may hand back the source itself, and recycling that
                                // would free the bitmap about to be displayed.
                                if (bitmap !== rotatedBitmap) {
                                    bitmap.recycle()
                                }
                                bitmap = rotatedBitmap
                            }
                        }
                    }
                    // Stays null when decoding failed, so the posted update clears the view's
                    // image.
                    var drawable: RoundedBitmapDrawable? = null
                    val context: Context = imageView.context
                    if (bitmap != null) {
                        drawable = RoundedBitmapDrawableFactory.create(context.resources, bitmap)
                        drawable.setAntiAlias(true)
                        // The shader is used only above a 0.05 radius; the drawable redraws itself.
                        drawable.cornerRadius = photoAdapter.config.photoCornerRadius.toFloat()
                    }
                    // The view is changed only on the handler's thread; the lambda reads the
                    // drawable as it stands once set up.
                    handler.post { imageView.setImageDrawable(drawable) }
                } catch (th: Throwable) {
                    // Also reached by failures in decoding or drawable creation; the layout is
                    // passed only here.
                    handler.post(BackgroundRunnable(photoAdapter, imageView, layout))
                    th.printStackTrace()
                }
            }
        }
    }
}
