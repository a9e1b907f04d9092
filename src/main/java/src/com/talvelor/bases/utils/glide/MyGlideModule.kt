package com.talvelor.bases.utils.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import app.icon.loader.AppIconModel
import app.icon.loader.ImageListeners

class MyGlideModule : n4.a_2() {
    override fun a(context: Context, glide: Glide, registry: Registry) {
        // 使用专用的 OkHttp 客户端替换 Glide 的网络加载器
        registry.m(OkHttpUrlLoader.Factory(ImageListeners.client))

        // 1. 为 AppIconModel 注册 Drawable 加载器
        val appIconFactory = WrappedModelLoader.WrappedModelLoaderFactory()
        val modelLoaderRegistry = registry.a
        // Registration and clearing both run while holding the lock on modelLoaderRegistry, so
        // code that synchronizes on it sees both steps together.
        synchronized(modelLoaderRegistry) {
            modelLoaderRegistry.a.e(AppIconModel::class.java, Drawable::class.java, appIconFactory)

            // 清除已缓存的 ModelLoader
            modelLoaderRegistry.b.a.clear()
        }

        // 2. 注册拦截大图的字符串加载器
        try {
            // A failure here is only logged; the OkHttp loader and the AppIconModel loader
            // registered above stay in place.
            registry.i(String::class.java, Bitmap::class.java, LargeImageStringLoader.Factory())
        } catch (e: Exception) {
            Log.e("MyGlideModule", "Failed to register LargeImageStringLoader", e)
        }
    }
}
