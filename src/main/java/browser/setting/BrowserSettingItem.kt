package browser.setting

/**
 * Only titleId is fixed; mutating the other fields changes equals and hashCode.
 */
data class BrowserSettingItem(
    var resId: Int,
    val titleId: Int,
    var content: String?,
    var isChecked: Boolean
)
