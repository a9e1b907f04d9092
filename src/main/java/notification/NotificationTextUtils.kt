package notification

import android.content.Context
import android.content.pm.PackageManager
import java.util.regex.Pattern

/**
 * Text helpers for NotificationHandler: splitting "name: text" pairs, the per-app title patterns,
 * cleaning invisible characters and reading an app's label.
 */
object NotificationTextUtils {
    /** A Skype title "name: rest": group 1 the name, group 2 the rest. */
    @JvmField
    val SKYPE_PATTERN: Pattern = Pattern.compile("^(.+?):\\s*(.+)$", Pattern.DOTALL)

    /** An Instagram text with an optional "name: " prefix: group 2 the name, group 3 the rest. */
    @JvmField
    val INSTAGRAM_PATTERN: Pattern = Pattern.compile("^(([^:]+?):\\s)?(.*)$", Pattern.DOTALL)

    private val INVISIBLE = Regex("[\\u200B-\\u200F\\u202A-\\u202E\\u2060-\\u2069\\uFEFF]")

    /** Splits "first: second" at its first ": " into two non-empty parts; null when there is no such pair. */
    fun splitPair(text: String?): Array<String>? {
        if (text == null) return null
        val index = text.indexOf(": ")
        if (index <= 0 || index + 2 >= text.length) return null
        return arrayOf(text.substring(0, index), text.substring(index + 2))
    }

    /** Removes zero-width and direction marks and trims; null stays null. */
    fun cleanText(text: String?): String? = text?.replace(INVISIBLE, "")?.trim()

    /** The installed app's label, or an empty string when the package is unknown. */
    fun getAppLabel(context: Context, packageName: String?): String {
        if (packageName == null) return ""
        return try {
            val pm = context.packageManager
            pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }
}
