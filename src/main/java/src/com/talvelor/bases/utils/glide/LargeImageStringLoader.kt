package com.talvelor.bases.utils.glide

import X3.i_2
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import d4.p_2
import d4.q_2
import d4.t_2
import app.icon.loader.LargeImageFetcher
import app.icon.loader.LargeImageModel
import app.log.AppLogger
import s4.d_2
import java.io.File

class LargeImageStringLoader : p_2<String, Bitmap> {
    override fun a(model: String): Boolean {
        return !dg.s_2.Q(model)
    }

    override fun b(model: String, width: Int, height: Int, options: i_2): p_2.a_2<Bitmap>? {
        // Only API 28 and up and models passing the "/" check are considered; every other case
        // returns null and leaves the string to other loaders.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && dg.p_2.F(model, "/", false)) {
            try {
                val file = File(model)
                if (!file.exists() || !file.isFile) {
                    return null
                }
                val opts = BitmapFactory.Options()
                // Only the header is read, so no pixels are decoded; an unreadable file leaves the
                // sizes at -1, which the check below rejects.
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
                AppLogger.debugEnabled
                return null
            }
            "Intercepting large image: $model"
            AppLogger.debugEnabled
            // width and height are the requested target size, handed on to the fetcher.
            return p_2.a_2(d_2(model), LargeImageFetcher(LargeImageModel(model, width, height)))
        }
        return null
    }

    class Factory : q_2<String, Bitmap> {
        override fun a(multiFactory: t_2): p_2<String, Bitmap> {
            return LargeImageStringLoader()
        }
    }
}
