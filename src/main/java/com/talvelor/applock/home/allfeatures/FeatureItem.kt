package com.talvelor.applock.home.allfeatures

/**
 * [AllFeaturesActivity] 列表项的三种类型。
 *
 * 使用 sealed class，在 Kotlin 层面强制穷举 when 分支，
 * 避免遗忘某个 viewType 分支导致运行时崩溃。
 */
sealed class FeatureItem {
    /** 分组标题 */
    data class HeaderItem(val title: String) : FeatureItem()

    /**
     * 分隔占位项，对应一个 1px 高的空白 View，不渲染任何可见内容。
     *
     * 拖拽移动后由 [AllFeaturesAdapter.moveItem] 固定放回第 3 位。
     */
    object DividerItem : FeatureItem()

    /**
     * 功能模块条目。
     *
     * @param key            模块标识（与 HomeModuleConfig.MODULE_DEFS 中的 key 对应）
     * @param cleanFakeSize  虚拟清理大小文字（如 "200"）；null 表示不显示大小标签。
     * @param nameResId      模块名称字符串资源 ID
     * @param iconResId      模块图标 Drawable 资源 ID
     * @param isNew          是否显示新功能角标
     */
    data class ModuleItem(
        val key: String,
        val cleanFakeSize: String?,
        val nameResId: Int,
        val iconResId: Int,
        val isNew: Boolean,
    ) : FeatureItem()
}
