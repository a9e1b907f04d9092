/*
 * Glide model loader that takes string models naming absolute local files and, on Android P or
 * later, reads only the image bounds to test their size. Only files wider or taller than 4000
 * pixels get LoadData with a LargeImageFetcher, keyed by the path. Every other string yields null,
 * so Glide moves on to its other String loaders. Factory creates a new loader on each build call.
 */
package com.talvelor.bases.utils.glide

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import app.icon.loader.LargeImageFetcher
import app.icon.loader.LargeImageModel
import app.log.AppLogger
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import java.io.File

class LargeImageStringLoader : ModelLoader<String, Bitmap> {
    override fun handles(model: String): Boolean {
        // Blank strings are refused here, so Glide never calls buildLoadData for them.
        return !model.isBlank()
    }

    override fun buildLoadData(model: String, width: Int, height: Int, options: Options): ModelLoader.LoadData<Bitmap>? {
        // Only strings beginning with "/" are treated as file paths; URLs and relative paths fall
        // through to null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && model.startsWith("/")) {
            try {
                val file = File(model)
                if (!file.exists() || !file.isFile) {
                    return null
                }
                val opts = BitmapFactory.Options()
                // Bounds-only decoding fills outWidth and outHeight without allocating pixels;
                // when the file cannot be decoded they stay non-positive, and the check below
                // returns null.
                opts.inJustDecodeBounds = true
                BitmapFactory.decodeFile(model, opts)
                val srcWidth = opts.outWidth
                val srcHeight = opts.outHeight
                // 仅拦截宽或高超过 4000 的本地图片文件
                if (srcWidth <= 0 || srcHeight <= 0 || (srcWidth <= 4000 && srcHeight <= 4000)) {
                    return null
                }
            } catch (e: Exception) {
                e.toString()
                AppLogger.initialized
                return null
            }
            "Intercepting large image: $model"
            AppLogger.initialized
            // The cache key is the path alone, while the requested width and height reach the
            // fetcher inside the LargeImageModel.
            return ModelLoader.LoadData(ObjectKey(model), LargeImageFetcher(LargeImageModel(model, width, height)))
        }
        return null
    }

    class Factory : ModelLoaderFactory<String, Bitmap> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<String, Bitmap> {
            return LargeImageStringLoader()
        }

        // The loader holds nothing to release.
        override fun teardown() = Unit
    }
}
