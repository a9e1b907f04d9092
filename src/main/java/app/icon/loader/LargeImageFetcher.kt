/*
 * Glide DataFetcher that decodes a local image file into a Bitmap scaled down toward the model's
 * target size. loadData rejects a blank path, picks ImageDecoder on API 28 and above or
 * BitmapFactory below, and turns a null bitmap or a caught exception into onLoadFailed. Both
 * decode paths first read only the file header through decodeBounds. calculateInSampleSize then
 * turns those bounds into an integer sample size.
 */
package app.icon.loader

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.os.Build
import app.log.AppLogger
import com.bumptech.glide.load.DataSource as DataSourceType
import com.bumptech.glide.Priority
import com.bumptech.glide.load.data.DataFetcher
import text.regex.StringUtils
import java.io.File
import java.io.IOException
import kotlin.math.floor
import kotlin.math.min

class LargeImageFetcher(val model: LargeImageModel) : DataFetcher<Bitmap> {

    override fun getDataClass(): Class<Bitmap> = Bitmap::class.java

    override fun getDataSource(): DataSourceType = DataSourceType.LOCAL

    /**
     * Nothing needs releasing or aborting, because decoding runs synchronously inside loadData and
     * no stream is kept open afterwards.
     */
    override fun cleanup() {}

    override fun cancel() {}

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Bitmap>) {
        val path = model.path
        try {
            if (StringUtils.isBlank(path)) {
                AppLogger.initialized
                return callback.onLoadFailed(Exception("Path is empty or blank"))
            }
            val bitmap: Bitmap? = if (StringUtils.isBlank(path)) {
                AppLogger.initialized
                null
            } else {
                val decoded: Bitmap?
                val result = try {
                    // A null result from either decoder falls through to the "Failed to decode
                    // image" failure below.
                    decoded = if (Build.VERSION.SDK_INT >= 28) {
                        decodeBitmapApi28()
                    } else {
                        decodeBitmapLegacy()
                    }
                    decoded
                } catch (e: Exception) {
                    e.toString()
                    AppLogger.initialized
                    null
                }
                result
            }
            if (bitmap != null) {
                callback.onDataReady(bitmap)
            } else {
                callback.onLoadFailed(Exception("Failed to decode image: $path"))
            }
        } catch (e: Exception) {
            e.toString()
            AppLogger.initialized
            callback.onLoadFailed(e)
        }
    }

    fun decodeBitmapApi28(): Bitmap? {
        val a = model
        val path = a.path
        return try {
            val file = File(path)
            if (!file.exists()) {
                AppLogger.initialized
                return null
            }
            val source = ImageDecoder.createSource(file)
            // The bounds come from a separate BitmapFactory header pass, because the sample size
            // must be known before ImageDecoder decodes pixels.
            val bounds = decodeBounds(path)
            bounds ?: return null
            val inSampleSize = LargeImageFetcher.calculateInSampleSize(
                bounds.first, bounds.second, a.targetWidth, a.targetHeight,
            )
            AppLogger.initialized
            ImageDecoder.decodeBitmap(source, SampleSizeDecoderListener(inSampleSize))
        } catch (e: IOException) {
            e.toString()
            AppLogger.initialized
            null
        }
    }

    fun decodeBitmapLegacy(): Bitmap? {
        val a = model
        val path = a.path
        return try {
            val bounds = decodeBounds(path)
            bounds ?: return null
            val width = bounds.first
            val height = bounds.second
            val options = BitmapFactory.Options().apply {
                // RGB_565 stores 2 bytes per pixel instead of 4 and drops alpha, so transparent
                // areas are lost.
                inPreferredConfig = Bitmap.Config.RGB_565
                inSampleSize = LargeImageFetcher.calculateInSampleSize(width, height, a.targetWidth, a.targetHeight)
            }
            AppLogger.initialized
            BitmapFactory.decodeFile(path, options)
        } catch (e: Exception) {
            e.toString()
            AppLogger.initialized
            null
        }
    }

    companion object {
        @JvmStatic
        fun calculateInSampleSize(width: Int, height: Int, reqWidth: Int, reqHeight: Int): Int {
            // A zero target dimension disables downsampling, and an image already within both
            // targets is decoded at full size.
            if (reqWidth == 0 || reqHeight == 0) return 1
            if (height <= reqHeight && width <= reqWidth) {
                return 1
            }
            val heightRatio = height.toFloat() / reqHeight.toFloat()
            val widthRatio = width.toFloat() / reqWidth.toFloat()
            // Taking the smaller ratio keeps both decoded sides at or above their targets. For
            // example, 4000x3000 into 1000x1000 gives ratios 3 and 4, and floor(3) is 3, so the
            // result is 1333x1000. The value is not rounded to a power of two.
            val ratio = min(heightRatio, widthRatio)
            val sampleSize = floor(ratio.toDouble()).toInt()
            return if (sampleSize < 1) 1 else sampleSize
        }

        @JvmStatic
        fun decodeBounds(path: String): Pair<Int, Int>? {
            if (StringUtils.isBlank(path)) {
                AppLogger.initialized
                return null
            }
            return try {
                val file = File(path)
                if (!(file.exists() && file.isFile)) {
                    AppLogger.initialized
                    return null
                }
                val options = BitmapFactory.Options().apply {
                    // With this flag only the header is parsed: decodeFile returns no bitmap but
                    // fills outWidth and outHeight.
                    inJustDecodeBounds = true
                }
                BitmapFactory.decodeFile(path, options)
                val width = options.outWidth
                val height = options.outHeight
                // Non-positive sizes mean the header could not be read as an image.
                if (width > 0 && height > 0) {
                    Pair<Int, Int>(width, height)
                } else {
                    AppLogger.initialized
                    null
                }
            } catch (e: Exception) {
                e.toString()
                AppLogger.initialized
                null
            }
        }
    }
}
