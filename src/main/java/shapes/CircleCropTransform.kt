package shapes

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Crops a cover to a circle (the player's record disc); version keys the cache. */
class CircleCropTransform(private val version: Int) : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("shapes.CircleCropTransform$version".toByteArray())
    }

    override fun equals(other: Any?): Boolean = other is CircleCropTransform && other.version == version

    override fun hashCode(): Int = 31 * CircleCropTransform::class.java.name.hashCode() + version
}
