package app.cache

import app.listing.PathBean

/**
 * AppCacheBean - 应用缓存信息的数据类
 */
data class AppCacheBean(
    var packageName: String = "",
    var appName: String = "",
    var packageNameHash: String = "",
    var size: Long = 0L,
    val pathBeans: MutableList<PathBean> = arrayListOf()
)
