/*
 * Single callback that receives the update info, which may be null.
 */
package app.update

import com.google.android.play.core.appupdate.AppUpdateInfo

interface UpdateCheckCallback {
    fun onUpdateInfo(updateInfo: AppUpdateInfo?)
}
