package gesture

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Fits a cover to the audio player's image view by cropping it to the view's shape; version keys the cache. */
class PlaylistItemFormatter(private val version: Int) : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("gesture.PlaylistItemFormatter$version".toByteArray())
    }

    override fun equals(other: Any?): Boolean = other is PlaylistItemFormatter && other.version == version

    override fun hashCode(): Int = 31 * PlaylistItemFormatter::class.java.name.hashCode() + version
}
