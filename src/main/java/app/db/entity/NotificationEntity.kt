/*
 * Holds one stored notification row plus a derived lookup key and a short debug string. md5Key
 * builds a hex MD5 digest from the package name, timestamp and content, and returns null when any
 * of the three is empty. toString prints only a subset of the fields, so it is not a full dump of
 * the entity.
 */
package app.db.entity

import android.text.TextUtils
import java.io.Serializable
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class NotificationEntity : Serializable {
    @JvmField var notifyId: Long? = null
    @JvmField var appPkgName: String? = null
    @JvmField var title: String? = null
    @JvmField var subTitle: String? = null
    @JvmField var content: String? = null
    @JvmField var notiAt: Long? = null
    var channelId: String? = null
    @JvmField var isRead: Boolean = false
    @JvmField var isLargeIcon: Boolean = false
    @JvmField var picturePath: String? = null
    var largeIconPath: String? = null
    var unreadCount: Int = 0
    var iconPath: String? = null
    var groupKey: String? = null
    var sortKey: String? = null
    var retryCount: Int = 0
    var priority: Int = 0
    var status: Int = 0
    var payload: AppInfo? = null

    // The remaining columns of notification_info, stored and read back by the DAO.
    @JvmField var sender: String? = null
    @JvmField var avatarPath: String? = null
    @JvmField var extendStr1: String? = null
    @JvmField var extendStr2: String? = null
    @JvmField var extendStr3: String? = null
    @JvmField var extendInt1: Int = 0
    @JvmField var extendInt2: Int = 0
    @JvmField var extendInt3: Int = 0

    /**
     * 业务key
     */
    fun md5Key(): String? {
        // notiAt?.toString() yields null when notiAt is null, and TextUtils.isEmpty(null) is true,
        // so a missing timestamp also returns null.
        if (TextUtils.isEmpty(appPkgName) || TextUtils.isEmpty(notiAt?.toString()) || TextUtils.isEmpty(content)) {
            return null
        }
        // The three values are joined with no separator; for example "com.x", 1700 and "hi" become
        // "com.x1700hi".
        val key = "" + appPkgName + notiAt + content
        var cacheKey = ""
        try {
            val ist = MessageDigest.getInstance("MD5")
            ist.update(key.toByteArray(), 0, key.toByteArray().size)
            val digest = ist.digest()
            // The empty cacheKey is also returned when MD5 is unavailable, so callers can see
            // null, an empty string or a 32-character hex key.
            if (digest == null) return cacheKey
            val hex = "0123456789abcdef"
            val sb = StringBuffer(digest.size * 2)
            for (b in digest) {
                // b.toInt() sign-extends and shr is arithmetic, so masking with 15 keeps just the
                // high nibble; for example byte -85 (0xAB) gives 10 then 11, appending "ab".
                sb.append(hex[(b.toInt() shr 4) and 15])
                sb.append(hex[b.toInt() and 15])
            }
            cacheKey = sb.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return cacheKey
    }

    /**
     * Omits channelId, the icon paths, keys, counters, payload and the extra columns.
     */
    override fun toString(): String {
        val sb2 = StringBuilder()
        sb2.append("NotificationEntity(")
        sb2.append("notifyId=")
        sb2.append(notifyId)
        sb2.append(", ")
        sb2.append("appPkgName=")
        sb2.append(appPkgName)
        sb2.append(", ")
        sb2.append("title=")
        sb2.append(title)
        sb2.append(", ")
        sb2.append("subTitle=")
        sb2.append(subTitle)
        sb2.append(", ")
        sb2.append("content=")
        sb2.append(content)
        sb2.append(", ")
        sb2.append("notiAt=")
        sb2.append(notiAt)
        sb2.append(", ")
        sb2.append("isRead=")
        sb2.append(isRead)
        sb2.append(", ")
        sb2.append("isLargeIcon=")
        sb2.append(isLargeIcon)
        sb2.append(", ")
        sb2.append("picturePath=")
        sb2.append(picturePath)
        sb2.append(", ")
        sb2.append("unreadCount=")
        sb2.append(unreadCount)
        sb2.append(")")
        return sb2.toString()
    }
}
