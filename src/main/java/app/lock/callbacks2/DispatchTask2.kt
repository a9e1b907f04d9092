/*
 * Sends the analytics events for showing the lock window and decides whether the first-day or
 * seventh-day open count is due. Each open-count report is followed by setting a boolean flag in
 * ProtoFactory.store that suppresses it on later runs.
 */
package app.lock.callbacks2

import android.content.ContextWrapper
import android.os.Parcelable
import android.text.TextUtils
import app.analytics2.LockReporter
import app.db.entity.AppInfo
import app.locale.LocaleHelper
import app.util.ProtoFactory

/**
 * Runs the job picked by taskType (0, the lock window's). It casts first, second and third to its
 * own types, so a wrong mix fails with ClassCastException only when run.
 */
class DispatchTask2 private constructor(
    private val taskType: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?
): Runnable {

    /**
     * Arguments are reordered: payload becomes first (the AppInfo), extra becomes second (the
     * ContextWrapper), owner becomes third (the LockWindow) and type becomes taskType.
     */
    constructor(owner: Any?, payload: Parcelable?, extra: Any?, type: Int): this(type, payload, extra, owner)

    override fun run() {
        when (taskType) {
            0 -> {
                val info = first as AppInfo
                val current = second as ContextWrapper
                // A package other than this app's own counts as a third-party unlock screen; two
                // fixed package names map to codes 2 and 1, all others to 3.
                if (!TextUtils.equals(info.packageName, current.packageName)) {
                    if (TextUtils.equals("com.applock.prevent.recent", info.packageName)) {
                        LockReporter.reportThirdUnlockShow(2)
                    } else if (TextUtils.equals("com.applock.prevent.uninstall", info.packageName)) {
                        LockReporter.reportThirdUnlockShow(1)
                    } else {
                        LockReporter.reportThirdUnlockShow(3)
                    }
                    LockReporter.sendEvent("p_unlock_show", "p_unlock_show")
                    val country = LocaleHelper.getSystemLocale().country
                    val packageName = info.packageName
                    LockReporter.sendEvent(
                        "third_unlock",
                        "unlock_show_" + country + "_" + packageName
                    )
                } else {
                    LockReporter.sendEvent("self_unlock", "self_unlock_show")
                }
                val currentTimeMillis = System.currentTimeMillis()
                val installTime =
                    ProtoFactory.store?.decodeLong("install_app_time", 0L) ?: 0L
                // Elapsed milliseconds since install; a missing install time reads as 0, which
                // makes this the full clock value, far beyond 691200000, so nothing is reported.
                val dayMs = currentTimeMillis - installTime
                if (dayMs > 0 && dayMs < 691200000L) {
                    val isDayOne =
                        ProtoFactory.store?.decodeBool("app_open_count_one", false) ?: false
                    val ad = third as LockWindow
                    // The day-one report fires only between 86400000 and 172800000 ms after
                    // install; once app_open_count_one is stored true, later runs fall through to
                    // the day-seven check.
                    if (!isDayOne && dayMs >= 86400000L && dayMs < 172800000L) {
                        val openCountDay1 =
                            ProtoFactory.store?.decodeLong("app_open_count_1", 0L) ?: 0L
                        // When ad.windowType is 3 (the self unlock) the stored count is reduced by one before it is sent,
                        // e.g. 5 is sent as 4.
                        val countToSend =
                            if (ad.windowType == 3) openCountDay1 - 1 else openCountDay1
                        LockReporter.reportOpenCount(1, countToSend)
                        ProtoFactory.store?.encode("app_open_count_one", true)
                    } else {
                        val isDaySeven =
                            ProtoFactory.store?.decodeBool("app_open_count_seven", false)
                                ?: false
                        // Combined with the outer bound, this is the window from 604800000 up to
                        // but not including 691200000 ms.
                        if (!isDaySeven && dayMs >= 604800000L) {
                            val openCountDay7 =
                                ProtoFactory.store?.decodeLong("app_open_count_7", 0L) ?: 0L
                            val countToSend =
                                if (ad.windowType == 3) openCountDay7 - 1 else openCountDay7
                            LockReporter.reportOpenCount(7, countToSend)
                            ProtoFactory.store?.encode("app_open_count_seven", true)
                        }
                    }
                }
            }
        }
    }
}
