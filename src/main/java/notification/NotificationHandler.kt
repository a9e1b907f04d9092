/*
 * Turns a posted status-bar notification into a NotificationEntity for apps that the lock database
 * marks for hiding, or returns null so the notification is not kept. parseNotification looks up
 * the app row and applies the hide setting, then takes text from the extras. Next, a branch chosen
 * by sender package splits the text into title, sub-title, content and channelId. It passes all
 * four through NotificationTextUtils.cleanText and drops summary-like or app-labelled entries.
 * Finally, saveBitmap stores the large icon and the picture under files/picture. The handler keeps
 * no state between calls besides the service context, which supplies resources, the content
 * resolver and the files directory.
 */
package notification

import app.MainApplication
import app.db.entity.AppInfo
import app.db.entity.NotificationEntity
import app.util.ProtoFactory
import app.util6.BitmapFileSaver
import android.app.Notification
import android.content.Intent
import android.database.sqlite.SQLiteFullException
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.service.notification.StatusBarNotification
import android.text.TextUtils
import com.talvelor.applock.hidenotification.service.MyNotificationCatchService
import com.talvelor.bases.database.db.LockDatabase
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Objects
import java.util.regex.Pattern

/**
 * mContext is the listening service; its resources give the filter strings, its content resolver
 * reads message images, and its files directory holds saved bitmaps.
 */
class NotificationHandler(@JvmField val mContext: MyNotificationCatchService) {
    /**
     * Returns a filled, unread entity, or null when there is no notification, the app row is
     * missing or not marked for hiding, or a filter below rejects the text. A null result means
     * the caller gets nothing to store.
     */
    fun parseNotification(sbn: StatusBarNotification): NotificationEntity? {
        val notification = sbn.getNotification() ?: return null
        val entity = NotificationEntity()
        val appPkgName = sbn.getPackageName()
        var appInfo: AppInfo? = null
        try {
            // A full database leaves appInfo null, so the check below drops the notification
            // rather than failing.
            appInfo = LockDatabase.getInstance(MainApplication.appContext).lockStateDao()
                .getAppByPackage(appPkgName)
        } catch (e: SQLiteFullException) {
            e.printStackTrace()
        }
        val store = ProtoFactory.store
        // With no store, the flag is false and the user's picks decide.
        val target = if (store == null) false else store.decodeBool("hide_notification_app_same_as_lock", false)
        // The setting picks the flag: isLocked() when it is on, the picks (extendInt2) when it is off.
        if (appInfo == null || !(if (target) appInfo.isLocked else appInfo.hideSameAsLock)) {
            return null
        }
        //以下为解析通知内容
        val template = notification.extras.getString(Notification.EXTRA_TEMPLATE)
        entity.appPkgName = sbn.getPackageName()
        entity.payload = appInfo
        var key = Notification.EXTRA_TEXT
        // A null or empty template, or this one package, reads EXTRA_TEXT. A template containing
        // "BigTextStyle" (case-sensitive) reads EXTRA_BIG_TEXT instead; any other template keeps
        // EXTRA_TEXT.
        if ("com.Slack".equals(sbn.getPackageName()) || TextUtils.isEmpty(template)) {
            key = Notification.EXTRA_TEXT
        } else {
            if (template != null && template.contains("BigTextStyle", false)) {
                key = Notification.EXTRA_BIG_TEXT
            }
        }
        // A missing char sequence becomes "", so content is never null at this point.
        val relId = run {
            val tmpValue = notification.extras.getCharSequence(key)
            if (tmpValue != null) tmpValue!!.toString() else ""
        }
        entity.content = relId
        // getExtraString never returns null, so title and subTitle start as trimmed strings,
        // possibly empty.
        entity.title = getExtraString(notification, Notification.EXTRA_TITLE)
        entity.subTitle = getExtraString(notification, Notification.EXTRA_CONVERSATION_TITLE)
        //TITLE 和 RICH_TEXT的 顺序对调
        if (TextUtils.isEmpty(entity.content)
            || appInfo.appName.equals(entity.content)
        ) {
            // When content is empty or merely repeats the app name, the sender title moves into
            // content and the app name becomes the title. For example, title "Alice" with empty
            // content ends as title = app name and content "Alice".
            entity.content = entity.title
            entity.title = appInfo.appName
        }
        // A `when` of 0 means the sender left the time unset, so the post time is used; notiAt
        // also names the saved picture file further down.
        var notiAt = notification.`when`
        if (notiAt == 0L) {
            notiAt = sbn.getPostTime()
        }
        entity.notiAt = notiAt
        val appPn = entity.appPkgName
        // The whole parse runs only when the notification is not InboxStyle from the two packages
        // listed. Those two fall through to the final return null.
        if (!(!TextUtils.isEmpty(template) && template!!.contains("InboxStyle") &&
                    ("com.nhn.android.band" == appPn || "com.nhn.android.navercafe" == appPn)
                    )
        ) {
            val wear = notification.extras.getParcelable<Parcelable?>("android.wearable.EXTENSIONS")
            // isFilter drops a notification from this package only when all of these hold: content
            // contains the app's string resource, and the wearable extensions entry is a Bundle
            // that exists but is empty.
            val isFilter = ("jp.naver.line.android" == appPn &&
                    !TextUtils.isEmpty(entity.content) && entity.content!!.contains(
                mContext.getResources().getString(2131821716)
            )
                    && (wear is Bundle) && wear.size() == 0)
            if (!isFilter) {
                // Drops this package's notifications when the template is not BigPicture and the
                // content exactly equals the app's other string resource.
                if (!("com.twitter.android" == appPn &&
                            !TextUtils.isEmpty(entity.content) &&
                            !TextUtils.isEmpty(template) &&
                            !template!!.contains("BigPicture")
                            &&
                            entity
                                .content == mContext.getResources().getString(2131822060)
                            )
                ) {
                    //template消息过滤
                    var hasZxje = false
                    // hasZxje marks an InboxStyle notification as a summary to be dropped; a
                    // notification that is not InboxStyle keeps it false.
                    if (!TextUtils.isEmpty(template)&&template!=null&&template.contains(
                            "InboxStyle",
                            false
                        )
                    ) {
                        val title = entity.title
                        // A non-empty title without the resource text is not treated as a summary
                        // by the title test. Otherwise the title must fully match: optional
                        // digits, the resource text, optional digits, then anything. A count such
                        // as "3 <text>" therefore matches.
                        if (!TextUtils.isEmpty(title) && !title!!.contains(
                                mContext.getResources().getString(2131821716)
                            )
                        ) {
                            hasZxje = false
                        } else {
                            hasZxje = Pattern.compile(
                                "\\s*[0-9]*\\s*"
                                        + mContext.getResources().getString(2131821716)
                                        + "\\s*[0-9]*.*", Pattern.CASE_INSENSITIVE
                            ).matcher(title).matches()
                        }
                        // Even with a non-matching title, an InboxStyle notification is dropped
                        // when its content is empty or begins with the summary-text extra.
                        hasZxje = hasZxje || (TextUtils.isEmpty(entity.content) || (!TextUtils.isEmpty(
                            notification.extras.getString(Notification.EXTRA_SUMMARY_TEXT)
                        )
                                && entity.content!!.startsWith(
                            notification.extras.getString(Notification.EXTRA_SUMMARY_TEXT)!!,
                            false
                        )))
                    }
                    if (hasZxje) {
                        return null
                    }
                    Objects.toString(notification.extras)
                    val appPkg = entity.appPkgName
                    // These locals are edited by the per-package branches and written back to the
                    // entity together after the branches.
                    var title: String? = entity.title
                    var subTitle: String? = ""
                    var channelId = entity.channelId
                    var content: String? = entity.content
                    if ("com.whatsapp" == appPkg) {
                        // When splitPair yields a pair, its first part becomes the title and its
                        // second the channelId. The channelId is then trimmed and cleared of
                        // U+200B and U+200E characters.
                        val ts = NotificationTextUtils.splitPair(entity.title)
                        if (ts != null) {
                            channelId = ts[1]
                            title = ts[0]
                        }
                        if (!TextUtils.isEmpty(channelId)) {
                            channelId =
                                channelId!!.trim { it <= ' ' }
                                    .replace("\\u200B".toRegex(), "")
                                    .replace(
                                        "\\u200E".toRegex(), ""
                                    )
                        }
                        if (title != null) {
                            // A title like "Family (3 messages)" is cut before the last "(" and
                            // trimmed to "Family"; subTitle takes the same text.
                            if (title.contains("(") && title.contains(")")) {
                                title = title.substring(0, title.lastIndexOf("(")).trim { it <= ' ' }
                                subTitle = title
                            }
                        }
                    } else if ("com.google.android.apps.fireball" == entity.appPkgName || "com.google.android.talk" == entity.appPkgName) {
                        val ts = NotificationTextUtils.splitPair(entity.title)
                        if (ts != null) {
                            channelId = ts[1]
                        }
                        if (ts == null) {
                            var rt: Array<String?>? = null
                            val mTitle = entity.title
                            val mCon = entity.content
                            if (!TextUtils.isEmpty(mTitle) && !TextUtils.isEmpty(mCon)) {
                                // When splitPair gives nothing, the content is split on double
                                // spaces. If the title contains the first piece, that piece
                                // becomes channelId and the content becomes the text from the
                                // second space on. For example, title "Bob" with content "Bob  hi"
                                // gives channelId "Bob" and content " hi".
                                val result = mCon!!.split("  ".toRegex()).dropLastWhile { it.isEmpty() }
                                    .toTypedArray()
                                if (mCon.length > 1) {
                                    if (mTitle!!.contains(result[0])) {
                                        rt = arrayOfNulls<String>(2)
                                        rt[0] =
                                            mCon.substring(mCon.indexOf("  ") + 1)
                                        rt[1] = result[0]
                                    }
                                }
                            }
                            if (rt != null) {
                                content = rt[0]
                                channelId = rt[1]
                            }
                        }
                    } else if ("com.skype.raider" == entity.appPkgName) {
                        // A null title is matched as "". On a full match, group 1 gives channelId
                        // and group 2 gives subTitle.
                        val conut: String? = (if (entity.title == null) "" else entity.title) as String?
                        val matcher = NotificationTextUtils.SKYPE_PATTERN.matcher(conut)
                        if (matcher.matches()) {
                            channelId = matcher.group(1)
                            subTitle = matcher.group(2)
                        }
                    } else if ("com.viber.voip" == entity.appPkgName) {
                        // The pair comes from the content here, and the title is cut before its
                        // last "(" without trimming. With a usable title and a pair, the pair
                        // replaces title and channelId only while channelId is empty; otherwise
                        // the pair gives channelId and content.
                        var ts = NotificationTextUtils.splitPair(entity.content)
                        val isNew = ts != null
                        if (!TextUtils.isEmpty(title) && title!!.contains("(") && title.contains(")")) {
                            title = title.substring(0, title.lastIndexOf("("))
                        }
                        if (
                            (!TextUtils.isEmpty(title) && "Telegram" != title)
                            &&
                            ts != null
                        ) {
                            if (TextUtils.isEmpty(channelId)) {
                                title = ts[0]
                                channelId = ts[1]
                            }
                        } else {
                            if (isNew) {
                                channelId = ts!![0]
                                content = ts[1]
                            }
                        }
                    } else if ("com.twitter.android" == entity.appPkgName) {
                        if (!TextUtils.isEmpty(title) && title!!.contains("(") && title!!.contains(
                                ")"
                            )
                        ) {
                            // "Name (2)" becomes "Name " here; the trailing space is left for
                            // cleanText later.
                            title = title!!.substring(0, title!!.lastIndexOf("("))
                        }
                    } else if ("jp.naver.line.android" == entity.appPkgName) {
                        // If the sub-text extra is present, it becomes the title and the original
                        // title becomes channelId. Otherwise subTitle falls back to the
                        // "line.chat.id" extra.
                        subTitle = notification.extras.getString(Notification.EXTRA_SUB_TEXT)
                        if (TextUtils.isEmpty(subTitle)) {
                            subTitle = notification.extras.getString("line.chat.id")
                        } else {
                            channelId = entity.title
                            title = subTitle
                        }
                    } else if ("org.telegram.messenger.web" == entity.appPkgName || "org.telegram.messenger" == entity.appPkgName || "org.thunderdog.challegram" == entity.appPkgName || "com.facebook.orca" == entity.appPkgName || "com.facebook.katana" == entity.appPkgName) {
                        if (!TextUtils.isEmpty(title) && title!!.contains("(") && title.contains(
                                ")"
                            )
                        ) {
                            // The title is cut before its last "(". A split title that is not
                            // "Telegram" then sets title and channelId, but only while channelId
                            // is still empty.
                            title = title!!.substring(0, title!!.lastIndexOf("("))
                        }
                        val splitTitles = NotificationTextUtils.splitPair(entity.title)
                        if (!TextUtils.isEmpty(title) && "Telegram" != title && splitTitles != null) {
                            if (TextUtils.isEmpty(channelId)) {
                                title = splitTitles[0]
                                channelId = splitTitles[1]
                            }
                        } else {
                            if (!TextUtils.isEmpty(subTitle)) {
                                if (content != null && title != null) {
                                    if (content!!.contains(title!!) && !content!!.contains(":")) {
                                        val index = content!!.indexOf(title!!)
                                        if (index > 1) {
                                            channelId = content!!.substring(0, index - 1)
                                            val blank = channelId!!.lastIndexOf(" ")
                                            if (blank != -1) {
                                                channelId = channelId!!.substring(0, blank)
                                                subTitle = title
                                            }
                                        }
                                    }
                                } else if (title != null && title!!.contains(":") && title!!.contains(
                                        ""
                                    )
                                ) {
                                    val indexOfHu = title!!.indexOf(": ")
                                    if (indexOfHu != -1) {
                                        channelId = title!!.substring(indexOfHu + 1).trim { it <= ' ' }
                                    }
                                }
                            }
                        }
                    } else if ("com.instagram.android" == entity.appPkgName) {
                        // isInstaTitle is true only when the raw title is exactly "Instagram"; it
                        // picks the title source in the content match below.
                        val isInstaTitle = "Instagram" == entity.title
                        if (!TextUtils.isEmpty(title) && title!!.contains("(") && title.contains(
                                ")"
                            )
                        ) {
                            // Keeps the text after the last ")", so "(2) Alice" becomes " Alice".
                            title = title!!.substring(
                                title!!.lastIndexOf(")") + 1,
                                title!!.length
                            )
                        }
                        val titleParts = NotificationTextUtils.splitPair(title)
                        val isGroup = !TextUtils.isEmpty(title) && titleParts != null
                        // A null content is matched as "". The match is used only when the title
                        // did not split into a group pair.
                        val matcher = NotificationTextUtils.INSTAGRAM_PATTERN.matcher(
                            if (entity.content == null) "" else entity.content
                        )
                        if (isGroup) {
                            if (TextUtils.isEmpty(channelId)) {
                                title = titleParts!![0]
                                channelId = titleParts[1]
                            }
                        } else if (matcher.matches()) {
                            val rtStr = matcher.group(3)
                            val titleStr = matcher.group(2)
                            if (titleStr != null && rtStr != null && !titleStr.contains("(") && rtStr.contains(
                                    ": "
                                )
                            ) {
                                // Splits group 3 at its first ":". The content becomes the rest,
                                // and the title becomes the prefix only for the bare "Instagram"
                                // title; otherwise the original title is kept.
                                val maohao = rtStr.indexOf(":")
                                title = if (!isInstaTitle) entity.title else rtStr.substring(0, maohao)
                                content = rtStr.substring(maohao + 1)
                                subTitle = title
                            } else {
                                if (isInstaTitle && !TextUtils.isEmpty(titleStr) && titleStr.contains(
                                        ":"
                                    )
                                ) {
                                    // For the bare "Instagram" title, a group 2 holding ":" gives
                                    // channelId as its text before the colon. Group 3, when
                                    // non-empty, replaces the content.
                                    channelId = titleStr.substring(0, titleStr.indexOf(":"))
                                    if (!TextUtils.isEmpty(rtStr)) {
                                        content = rtStr
                                    }
                                    subTitle = title
                                }
                            }
                        }
                    } else if ("com.kakao.talk" == entity.appPkgName) {
                        // If a sub-text is present, the original title is kept as channelId while
                        // the title itself is unchanged.
                        subTitle = notification.extras.getString(Notification.EXTRA_SUB_TEXT)
                        if (!TextUtils.isEmpty(subTitle)) {
                            channelId = entity.title
                        }
                    } else if ("com.Slack" == entity.appPkgName) {
                        val strs = NotificationTextUtils.splitPair(entity.content)
                        if (title == null) {
                            title = ""
                        }
                        // Removes only the first "(digits)" counter from the title; a content pair
                        // then gives channelId and content, both trimmed.
                        title = title!!.replaceFirst("\\(\\d+\\)".toRegex(), "").trim { it <= ' ' }
                        if (strs != null) {
                            channelId = strs[0].trim { it <= ' ' }
                            content = strs[1].trim { it <= ' ' }
                            subTitle = title
                        }
                    } else if ("com.tencent.mm" == entity.appPkgName) {
                        // The title pair's second part sets content first. A content pair then
                        // overrides it and sets channelId, and anything up to the first "]" is
                        // removed, so "[2]Alice" becomes "Alice".
                        var splitPairs = NotificationTextUtils.splitPair(entity.title)
                        if (splitPairs != null) {
                            content = splitPairs[1]
                        }
                        splitPairs = NotificationTextUtils.splitPair(entity.content)
                        if (splitPairs != null) {
                            channelId = splitPairs[0]
                            content = splitPairs[1]
                        }
                        if (!TextUtils.isEmpty(channelId) && channelId!!.contains("]")) {
                            channelId = channelId!!.substring(channelId!!.indexOf("]") + 1)
                        }
                    } else if (!TextUtils.isEmpty(entity.appPkgName) && entity.appPkgName!!.contains(
                            "messaging"
                        ) || !TextUtils.isEmpty(entity.appPkgName) && entity.appPkgName!!.contains("mms")
                    ) {
                        if (title == null) {
                            title = ""
                        }
                        title = title!!.replace("\\(\\s*[0-9]+\\s*\\)".toRegex(), "").trim { it <= ' ' }
                    } else if ("com.discord" == entity.appPkgName) {
                        if (
                            !TextUtils.isEmpty(entity.title)
                            &&
                            !TextUtils.isEmpty(entity.subTitle)
                        ) {
                            // The conversation title taken at the start is removed from the sender
                            // title along with colons to form channelId. When that conversation
                            // title exists, it also replaces the title.
                            channelId = entity.title!!.replace(entity.subTitle!!, "")
                                .replace(":", "").trim { it <= ' ' }
                        } else if (TextUtils.isEmpty(title) || "Discord" == title) {
                            title = content
                        }
                        if (!TextUtils.isEmpty(entity.subTitle)) {
                            title = entity.subTitle
                        }
                    }
                    // All branches have run; from here the entity fields, not the locals, are
                    // read.
                    entity.title = title
                    entity.subTitle = subTitle
                    entity.content = content
                    entity.channelId = channelId
                    if ("com.whatsapp" == entity.appPkgName && !TextUtils.isEmpty(entity.title)) {
                        if (!TextUtils.isEmpty(template)) {
                            // For BigTextStyle, "Bob @ Family" gives channelId "Bob" and subTitle
                            // "Family". If the content then splits on ":" with a first part
                            // containing "Bob", only the second part is kept: "Bob: hi" becomes
                            // "hi".
                            if (template!!.contains("BigTextStyle") && entity.title!!.contains("@")) {
                                var rt = entity.title!!.split("@".toRegex()).dropLastWhile { it.isEmpty() }
                                    .toTypedArray()
                                if (rt != null && rt.size > 1) {
                                    entity.channelId = rt[0].trim { it <= ' ' }
                                    entity.subTitle = rt[1].trim { it <= ' ' }
                                    rt = entity.content!!.split(":".toRegex())
                                        .dropLastWhile { it.isEmpty() }.toTypedArray()
                                    if (rt != null && rt.size > 1) {
                                        if (rt[0].contains(entity.channelId!!)) {
                                            entity.content = rt[1].trim { it <= ' ' }
                                        }
                                    }
                                }
                            } else if (template.contains("MessagingStyle") && entity.title!!.contains(
                                    ":"
                                )
                            ) {
                                // For MessagingStyle titles with a colon and no sub-title, only
                                // the text before the first colon is kept.
                                if (TextUtils.isEmpty(entity.subTitle)) {
                                    val rt = entity.title!!.split(":".toRegex())
                                        .dropLastWhile { it.isEmpty() }.toTypedArray()
                                    entity.title = rt[0]
                                }
                            }
                        } else {
                            // With no template at all, an "@" title is split the same way, but the
                            // content is left unchanged.
                            if (template == null && entity.title!!.contains("@")) {
                                var rt = entity.title!!.split("@".toRegex()).dropLastWhile { it.isEmpty() }
                                    .toTypedArray()
                                if (rt != null && rt.size > 1) {
                                    entity.channelId = rt[0].trim { it <= ' ' }
                                    entity.subTitle = rt[1].trim { it <= ' ' }
                                }
                            }
                        }
                    }
                    // Cleaning runs after every branch so that all splits above see the raw text.
                    entity.title = NotificationTextUtils.cleanText(entity.title)
                    entity.subTitle = NotificationTextUtils.cleanText(entity.subTitle)
                    entity.content = NotificationTextUtils.cleanText(entity.content)
                    entity.channelId = NotificationTextUtils.cleanText(entity.channelId)
                    var messageUri: Uri? = null
                    // The last message Bundle in the messages extra may carry an image uri, which
                    // is used below when no EXTRA_PICTURE bitmap exists.
                    val messages = notification.extras.getParcelableArray("android.messages")
                    if (messages != null) {
                        if (messages.size != 0) {
                            val last = messages[messages.size - 1]
                            if (last is Bundle) {
                                messageUri = last.getParcelable("uri")
                            }
                        }
                    }
                    var soundurl = ""
                    if (messageUri != null) {
                        var url = messageUri.toString()
                        url = url.substring(url.lastIndexOf("/") + 1)
                        soundurl = "_" + url
                    }
                    // exism decides whether the entity is kept; it stays false, and the entity is
                    // dropped, when both title and content are empty.
                    var exism = false
                    if (!(TextUtils.isEmpty(entity.title) && TextUtils.isEmpty(entity.content))
                    ) {
                        val nAppPkgName = entity.appPkgName
                        val nSenderName = entity.title
                        val manufacturer = Build.MANUFACTURER
                        exism =
                            if ("org.telegram.messenger" == nAppPkgName || "com.google.android.apps.fireball" == nAppPkgName) {
                                // For these two packages, a title equal to the app's own label is
                                // treated as a non-message entry and dropped.
                                val one: String = NotificationTextUtils.getAppLabel(
                                    mContext,
                                    nAppPkgName
                                )
                                one != nSenderName
                            } else if ("com.whatsapp" == nAppPkgName) {
                                val template = notification.extras.getString(Notification.EXTRA_TEMPLATE)
                                // On the two manufacturers listed, BigTextStyle is dropped and
                                // other templates are kept unless the title equals the label.
                                // Elsewhere, a template is required and the same label test
                                // applies.
                                if ("oppo".equals(manufacturer, ignoreCase = true) || "xiaomi".equals(
                                        manufacturer,
                                        ignoreCase = true
                                    )
                                ) {
                                    if (template == null || !template.contains("BigTextStyle")) {
                                        val one: String = NotificationTextUtils.getAppLabel(
                                            mContext,
                                            nAppPkgName
                                        )
                                        one != nSenderName
                                    } else {
                                        false
                                    }
                                } else {
                                    if (template != null) {
                                        val one: String = NotificationTextUtils.getAppLabel(
                                            mContext,
                                            nAppPkgName
                                        )
                                        one != nSenderName
                                    } else {
                                        false
                                    }
                                }
                            } else if ("com.android.systemui" == nAppPkgName) {
                                // System UI entries are dropped when the title contains the app's
                                // string resource; all others are kept.
                                if (!TextUtils.isEmpty(nSenderName) && nSenderName!!.contains(
                                        mContext.getResources().getString(2131821870)
                                    )
                                ) {
                                    false
                                } else {
                                    true
                                }
                            } else if ("com.viber.voip" == nAppPkgName) {
                                val nSubTitle =
                                    notification.extras.getString(Notification.EXTRA_SUB_TEXT)
                                // Dropped when the title contains the sub-text extra.
                                if (!TextUtils.isEmpty(nSubTitle) && nSenderName!!.contains(
                                        nSubTitle!!
                                    )
                                ) {
                                    false
                                } else {
                                    true
                                }
                            } else {
                                true
                            }
                    }
                    if (!exism) {
                        return null
                    }
                    val n = sbn.getPackageName()
                    val noId = sbn.getId()
                    // This package's notifications with a negative id are dropped.
                    if (n.equals("com.Slack") && noId < 0) {
                        return null
                    }
                    try {
                        // For the listed packages, any large icon sets isLargeIcon and is saved as
                        // a PNG named from the package and the current time. Any throwable here is
                        // swallowed.
                        if (sbn.getPackageName().equals("com.instagram.android") ||
                            sbn.getPackageName().equals("com.twitter.android") ||
                            sbn.getPackageName().equals("com.discord") ||
                            sbn.getPackageName().equals("com.facebook.katana") ||
                            sbn.getPackageName().equals("com.facebook.orca") ||
                            sbn.getPackageName().equals("com.skype.raider") ||
                            sbn.getPackageName().equals("org.thunderdog.challegram") ||
                            sbn.getPackageName().equals("com.whatsapp") ||
                            sbn.getPackageName().equals("com.snapchat.android")
                        ) {
                            var largeIconBitmap: Bitmap? = null
                            val largeIcon = notification.getLargeIcon()
                            if (largeIcon != null) {
                                largeIconBitmap = BitmapFileSaver.drawable2Bitmap(
                                    largeIcon.loadDrawable(
                                        mContext
                                    )
                                )
                                entity.isLargeIcon = true
                            } else {
                                largeIconBitmap = null
                            }
                            if (largeIconBitmap != null) {
                                if (entity.isLargeIcon) {
                                    entity.largeIconPath =
                                        saveBitmap(largeIconBitmap, sbn.getPackageName(), System.currentTimeMillis(), true)
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        // A failing large icon does not stop the notification from being parsed
                    }
                    //获取通知栏图片
                    val picture = notification.extras.get(Notification.EXTRA_PICTURE)
                    // EXTRA_PICTURE is used only when it is a Bitmap; otherwise the message uri is
                    // read through the content resolver.
                    var bitmap: Bitmap? = if (picture is Bitmap) picture else null
                    if (bitmap == null) {
                        if (messageUri != null) {
                            // A refused permission still lets the read be tried; any other failure
                            // leaves bitmap null instead of dropping the notification.
                            try {
                                try {
                                    mContext.getContentResolver()
                                        .takePersistableUriPermission(messageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                val stream = mContext.getContentResolver().openInputStream(messageUri)
                                try {
                                    bitmap = BitmapFactory.decodeStream(stream)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    bitmap = null
                                } finally {
                                    stream?.close()
                                }
                            } catch (e: Throwable) {
                                bitmap = null
                            }
                        }
                    }
                    // picturePath is "" when no bitmap was found; the name uses notiAt, not the
                    // current time.
                    entity.picturePath = saveBitmap(bitmap, sbn.getPackageName(), notiAt, false)
                    entity.isRead = false
                    return entity
                }
            }
        }
        return null
    }

    /**
     * Writes the bitmap to filesDir/picture and returns its absolute path, or "" when the bitmap
     * is null or the file cannot be opened. Icons are saved as PNG and pictures as JPEG, both at
     * quality 100. Because the file name is only package plus time, two calls with the same pair
     * write to the same file.
     */
    fun saveBitmap(
        bitmap: Bitmap?,
        packgeName: String?,
        time: Long,
        isIcon: Boolean
    ): String {
        if (bitmap == null) {
            return ""
        }
        var desc: String
        // All dots are removed from the combined name, so package "com.app" with time 42 gives
        // "comapp42.jpg".
        val name = packgeName + time
        val dir: String =
            mContext.getFilesDir().getAbsolutePath() + File.separator + "picture" + File.separator
        val f = File(dir)
        if (!f.isDirectory()) {
            f.mkdirs()
        }
        if (isIcon) {
            desc = dir +
                name.replace(".", "") +
                ".png"
        } else {
            desc = dir +
                name.replace(".", "") +
                ".jpg"
        }
        var output: FileOutputStream? = null
        // Only FileNotFoundException is caught; any other exception from compress still passes
        // through the finally block, which closes the stream.
        try {
            output = FileOutputStream(desc)
            bitmap.setHasAlpha(true)
            if (isIcon) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
            }
            return desc
        } catch (e1: FileNotFoundException) {
            e1.printStackTrace()
        } finally {
            try {
                output?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return ""
    }

    companion object {
        /**
         * Reads a char-sequence extra as a trimmed string, returning "" when the key is absent.
         */
        fun getExtraString(notification: Notification, key: String): String {
            val value = notification.extras.getCharSequence(key)
            var data = if (value == null) "" else value.toString()
            data = data.trim().toString()
            data = data.trim().toString()
            return data
        }
    }
}
