package com.talvelor.bases.utils.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.GlideModule
import app.icon.loader.AppIconModel
import app.icon.loader.ImageListeners
import java.io.InputStream

/**
 * Glide's components for the app; Glide finds this module through its meta-data entry in the
 * manifest.
 */
class MyGlideModule : GlideModule {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // 使用专用的 OkHttp 客户端替换 Glide 的网络加载器
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(ImageListeners.client))

        // 1. 为 AppIconModel 注册 Drawable 加载器; append also clears the loaders Glide has cached.
        registry.append(AppIconModel::class.java, Drawable::class.java, WrappedModelLoader.WrappedModelLoaderFactory())

        // 2. 注册拦截大图的字符串加载器
        try {
            // A failure here is only logged; the OkHttp loader and the AppIconModel loader
            // registered above stay in place.
            registry.prepend(String::class.java, Bitmap::class.java, LargeImageStringLoader.Factory())
        } catch (e: Exception) {
            Log.e("MyGlideModule", "Failed to register LargeImageStringLoader", e)
        }
    }

    // Glide's defaults are kept.
    override fun applyOptions(context: Context, builder: GlideBuilder) = Unit
}
