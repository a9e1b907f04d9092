/*
 * Turns a byte count into a locale-formatted number and a unit label, picking the largest binary
 * unit the count reaches. The label comes from a string resource, with an English abbreviation as
 * the fallback; formatSizeText joins the two with a space.
 */
package app.device

import app.locale.LocaleHelper
import app.util4.ResourceUtil

class FormattedSize(
    val value: String,
    val unit: String
)

fun formatSize(fileSize: Long): FormattedSize {
    val defaultLocale = LocaleHelper.getCurrentLocale()
    val value: String
    // String resource of the unit label, used when it resolves
    val unitRes: Int
    val unitDefault: String
    when {
        // Zero and negative sizes both give "0" B.
        fileSize <= 0L -> {
            value = String.format(defaultLocale, "%d", 0)
            unitRes = 2131821815
            unitDefault = "B"
        }
        // The branches above and below 100 of a unit produce the same output. For example,
        // 5,000,000 bytes gives 4 whole MiB, so the result is "4.77" MB.
        fileSize / 1073741824 > 100L -> {
            value = String.format(defaultLocale, "%.2f", fileSize / 1073741824.0)
            unitRes = 2131821817
            unitDefault = "GB"
        }
        fileSize / 1073741824 > 0L -> {
            value = String.format(defaultLocale, "%.2f", fileSize / 1073741824.0)
            unitRes = 2131821817
            unitDefault = "GB"
        }
        fileSize / 1048576 > 100L -> {
            value = String.format(defaultLocale, "%.2f", fileSize / 1048576.0)
            unitRes = 2131821816
            unitDefault = "MB"
        }
        fileSize / 1048576 > 0L -> {
            value = String.format(defaultLocale, "%.2f", fileSize / 1048576.0)
            unitRes = 2131821816
            unitDefault = "MB"
        }
        fileSize / 1024 > 0L -> {
            value = String.format(defaultLocale, "%.1f", fileSize / 1024.0)
            unitRes = 2131821818
            unitDefault = "KB"
        }
        else -> {
            // Sizes under 1024 keep one decimal, so 512 gives "512.0" B.
            value = String.format(defaultLocale, "%.1f", fileSize.toDouble())
            unitRes = 2131821815
            unitDefault = "B"
        }
    }

    val unit = ResourceUtil.getStringRes(unitRes) ?: unitDefault
    return FormattedSize(value, unit)
}

fun formatSizeText(fileSize: Long): String {
    val formatted = formatSize(fileSize)
    return "${formatted.value} ${formatted.unit}"
}
