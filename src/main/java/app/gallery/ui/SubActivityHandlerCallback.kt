/*
 * Polls for storage permission through the activity's handler. A message with what 200 checks the
 * permission; when it is granted, the callback logs on Android 11 and later, clears the handler
 * and starts GallerySubActivity. Otherwise it posts another 200 message after 200 ms, repeating
 * until the permission is granted.
 */
package app.gallery.ui

import android.content.Intent
import android.os.Message
import app.analytics2.LockReporter
import app.storage.AndroidVersionUtils
import app.util6.PermissionUtils
import com.talvelor.gallery.vault.GallerySubActivity

class SubActivityHandlerCallback(private val activity: GallerySubActivity) : Function2<Message, GallerySubActivity?, Unit> {
    override fun invoke(msg: Message, subActivity: GallerySubActivity?) {
        if (msg.what == 200) {
            if (PermissionUtils.hasStoragePermission()) {
                if (AndroidVersionUtils.isAndroid11OrLater()) {
                    LockReporter.sendEvent("allfiles_pass", "manage_ok")
                }
                val handler = activity.handler
                // Dropping every pending callback and message stops further polls, so the activity
                // starts only once.
                handler?.removeCallbacksAndMessages(null)
                val intent = Intent(subActivity, GallerySubActivity::class.java)
                // When subActivity is null, nothing is started.
                subActivity?.startActivity(intent)
            } else {
                val handler = activity.handler
                handler?.sendEmptyMessageDelayed(200, 200L)
            }
        }
    }
}
