/*
 * Maps a banner placement key to one pipe-joined string naming both its plain form and its
 * C-suffixed form, so either member of a pair resolves to the same result.
 */
package ads2

/**
 * 根据原始key值获取对应广告位，普通和C结尾的key都返回两个广告位
 */
object BannerAliases {

    /**
     * Matching is exact and case-sensitive. The order of the two keys in a branch does not matter,
     * because every returned pair lists the plain name first. For example, "ThemeBannerC" and
     * "ThemeBanner" both return "ThemeBanner|ThemeBannerC".
     */
    fun getBannerAlias(key: String): String {
        // A key not listed here, including a differently cased one, falls to the else branch and
        // yields an empty string. Splitting that empty string on '|' gives a single empty element
        // rather than two names, so a caller that splits the result gets one entry instead of two.
        return when (key) {
            "MainBanner", "MainBannerC" -> "MainBanner|MainBannerC"
            "CleanHomeBanner", "CleanHomeBannerC" -> "CleanHomeBanner|CleanHomeBannerC"  //清理首页
            "CleanCompletedBanner", "CleanCompletedBannerC" -> "CleanCompletedBanner|CleanCompletedBannerC" //清理完成
            "ThemeDetailBanner", "ThemeDetailBannerC" -> "ThemeDetailBanner|ThemeDetailBannerC" //主题详情
            "ThemeBanner", "ThemeBannerC" -> "ThemeBanner|ThemeBannerC"    //主题
            "ThemeListBanner", "ThemeListBannerC" -> "ThemeListBanner|ThemeListBannerC" //主题列表
            "HomeBanner", "HomeBannerC" -> "HomeBanner|HomeBannerC"//首页
            "HomeNativeBanner", "HomeNativeBannerC" -> "HomeNativeBanner|HomeNativeBannerC"
            "DownloadHomeNativeBanner", "DownloadHomeNativeBannerC" -> "DownloadHomeNativeBanner|DownloadHomeNativeBannerC"
            "VaultHomeBanner", "VaultHomeBannerC" -> "VaultHomeBanner|VaultHomeBannerC" //保险箱首页
            "VaultListBanner", "VaultListBannerC" -> "VaultListBanner|VaultListBannerC"    //保险箱列表
            "VaultDetailBanner", "VaultDetailBannerC" -> "VaultDetailBanner|VaultDetailBannerC" //保险箱详情
            "HiddenAppsBanner", "HiddenAppsBannerC" -> "HiddenAppsBanner|HiddenAppsBannerC" //隐藏应用
            "HideAppMainBanner", "HideAppMainBannerC" -> "HideAppMainBanner|HideAppMainBannerC"
            "BrowserNativeBanner", "BrowserNativeBannerC" -> "BrowserNativeBanner|BrowserNativeBannerC"
            "ThirdUnlockBannerC", "ThirdUnlockBanner" -> "ThirdUnlockBanner|ThirdUnlockBannerC" //第三方锁
            "ThirdUnlockUSCBanner", "ThirdUnlockUSCBannerC" -> "ThirdUnlockUSCBanner|ThirdUnlockUSCBannerC" //第三方锁
            "ThirdUnlockUSCBigBanner", "ThirdUnlockUSCBigBannerC" -> "ThirdUnlockUSCBigBanner|ThirdUnlockUSCBigBannerC" // 第三方锁大广告
            "ThirdUnlockINBBannerC", "ThirdUnlockINBBanner" -> "ThirdUnlockINBBanner|ThirdUnlockINBBannerC" // 第三方锁
            "ThirdUnlockINBBigBanner", "ThirdUnlockINBBigBannerC" -> "ThirdUnlockINBBigBanner|ThirdUnlockINBBigBannerC" // 第三方锁大广告
            "ThirdUnlockINBNativeBannerC", "ThirdUnlockINBNativeBanner" -> "ThirdUnlockINBNativeBanner|ThirdUnlockINBNativeBannerC" //第三方锁
            "ThirdUnlockINBBanner2", "ThirdUnlockINBBanner2C" -> "ThirdUnlockINBBanner2|ThirdUnlockINBBanner2C" //第三方锁
            "DownloadDialogNativeBanner", "DownloadDialogNativeBannerC" -> "DownloadDialogNativeBanner|DownloadDialogNativeBannerC" //下载弹窗
            else -> ""
        }
    }
}
