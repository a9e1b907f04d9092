/*
 * Helpers for choosing a picture and preparing it for use. pickImage fires a once-only analytics
 * event and starts a picker with request code 1201. copyUriToCache copies the picked content into
 * the cache directory, and the decode, rotation and MD5 helpers work on that local file path.
 * getTargetSize gives a width and height suited to decodeSampledBitmap, and getExifRotation
 * reports how far the decoded bitmap must be turned. Most helpers catch their own exceptions and
 * return null or 0 instead.
 */
package app.util2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import app.R
import app.analytics2.LockReporter
import app.toast.ToastUtils
import app.util.ProtoFactory
import app.util6.FileUtils
import app.util6.ScreenUtils
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.security.DigestInputStream
import java.security.MessageDigest

object ImageUtils {
    fun pickImage(activity: Activity) {
        val flag = ProtoFactory.store?.a("has_reported_theme_custom_ga", false) ?: false
        // The event is sent when the stored flag is unset or themeCustomFlag is set. The
        // reportedFlags map stops it from repeating within the process, and the persisted flag
        // stops it on later runs unless themeCustomFlag is set.
        if ((!flag) || LockReporter.themeCustomFlag) {
            val map = app.analytics2.LockReporter.reportedFlags
            if (map["new_custom_enter"] != true) {
                app.analytics2.LockReporter.sendEvent("theme_custom_new", "new_custom_enter")
                map["new_custom_enter"] = true
                LockReporter.themeCustomFlag = true
                ProtoFactory.store?.m("has_reported_theme_custom_ga", true)
            }
        }
        try {
            Intent().also { intent ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    intent.action = Intent.ACTION_GET_CONTENT
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    intent.type = "image/*"
                } else {
                    intent.action = Intent.ACTION_PICK
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                }
                // The chosen image comes back to the activity's result callback under request code
                // 1201.
                activity.startActivityForResult(intent, 1201)
            }
        } catch (e: Exception) {
            // If launching fails, for example because no app handles the intent, a warning toast
            // is shown instead of a crash.
            ToastUtils.showWarningRes(R.string.no_camera_app)
        }
    }

    /**
     * Copy the provided Uri to application cache directory.
     * @param context The Context object used to open an InputStream
     * @param uri The source Uri
     * @return Copied file's path.
     */
    fun copyUriToCache(context: Context, uri: Uri): String? {
        var result: String? = null
        var inputStream: InputStream? = null
        try {
            val contentResolver = context.contentResolver
            inputStream = context.applicationContext.contentResolver.openInputStream(uri)
            // The file name is the current time in milliseconds plus the extension mapped from the
            // content's MIME type.
            var name = System.currentTimeMillis().toString()
            // name.ext (124324.jpg)
            val extFromMime = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri))
            name = name + "." + extFromMime
            result = context.applicationContext.cacheDir.absolutePath + File.separator + name
            val r = FileUtils.writeStreamToFile(if (result.isBlank()) null else File(result), inputStream)
            // A false from writeStreamToFile makes the method return null instead of the path.
            if (!r) result = null
        } catch (e: Exception) {
            e.printStackTrace()
            result = null
        } finally {
            // The stream is closed on every path, and a failing close does not change the result.
            inputStream?.let {
                try {
                    it.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return result
    }


    fun decodeSampledBitmap(reqWidth: Int, reqHeight: Int, filePath: String?): Bitmap? {
        try {
            val options = BitmapFactory.Options()
            // The first pass reads only the dimensions into options and allocates no pixels.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(filePath, options)
            var sampleSize = 1
            val imageHeight = options.outHeight.toFloat()
            val imageWidth = options.outWidth.toFloat()
            // Example: a 4000x3000 image with a 1080x1920 target gives a height ratio of
            // 3000/1920, rounded to 2, and a width ratio of 4000/1080, rounded to 4. The smaller
            // value, 2, is used, so neither side drops far below its target.
            if (imageHeight > reqHeight.toFloat() || imageWidth > reqWidth.toFloat()) {
                val heightSample = Math.round(imageHeight / reqHeight.toFloat())
                val widthSample = Math.round(imageWidth / reqWidth.toFloat())
                // Even width and height are larger than target width and height,
                // the aspect ratio many not be the same as the ratio between the require width and height.
                sampleSize = if (heightSample < widthSample) heightSample else widthSample
            }
            options.inSampleSize = sampleSize
            options.inJustDecodeBounds = false
            return BitmapFactory.decodeFile(filePath, options)
        } catch (e: Exception) {
            // Any exception returns null, and decodeFile itself also returns null for a file it
            // cannot decode.
            return null
        }
    }

    /**
     * Chooses a portrait size by the real screen width. For example, a 900-pixel-wide screen falls
     * in the middle band and gets 720x1280.
     */
    fun getTargetSize(context: Context): IntArray {
        val screenWidth = ScreenUtils.getScreenRealWidth(context)
        return when {
            screenWidth < 720 -> intArrayOf(480, 800)
            screenWidth < 1080 -> intArrayOf(720, 1280)
            else -> intArrayOf(1080, 1920)
        }
    }

    /**
     * Get the rotation required by the exif info of the specified file path.
     * @param filePath File real path
     * @return Degree 0/90/180/270
     */
    fun getExifRotation(filePath: String?): Int {
        var rotation = 0
        var exif: ExifInterface? = null
        try {
            // An unreadable file only prints the error and leaves the rotation at 0.
            exif = ExifInterface(filePath)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        if (exif != null) {
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1)
            if (orientation != -1) {
                // Flipped and transposed orientations also map to 0, so only the three pure
                // rotations are reported.
                rotation = when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }
            }
        }
        return rotation
    }

    /**
     * Compute the MD5 of the specified file
     * @param file The specified file
     * @return The computed MD5
     */
    fun computeMd5(file: File): String? {
        // Missing paths and directories return null before any stream is opened.
        if (!file.exists()) return null
        if (!file.isFile) return null

        try {
            val digest = MessageDigest.getInstance("MD5")
            // Reading the stream to its end feeds every byte into the digest; the buffer contents
            // themselves are never used.
            DigestInputStream(FileInputStream(file), digest).use { bis ->
                val buffer = ByteArray(8192)
                while ((bis.read(buffer)) != -1);
            }
            val md = digest.digest()
            val hex = CharArray(md.size * 2)
            val hexDigits: CharArray = "0123456789abcdef".toCharArray()
            var index = 0
            for (b in md) {
                // Masking with 0xff turns a signed byte into 0 to 255, so each byte becomes
                // exactly two lowercase hex digits. For example, -1 becomes 255, which is written
                // as "ff".
                val a = b.toInt() and 0xff
                hex[index++] = hexDigits[a ushr 4]
                hex[index++] = hexDigits[a and 0xf]
            }
            return String(hex)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
