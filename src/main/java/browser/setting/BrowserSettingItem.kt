/*
 * Holds one browser setting row: two resource ids, optional text and a checked flag, with
 * data-class value equality.
 */
package browser.setting

data class BrowserSettingItem(
    @JvmField var resId: Int,
    val titleId: Int,
    @JvmField var content: String?,
    var isChecked: Boolean
)
