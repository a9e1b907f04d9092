/*
 * Activity task carrying an optional title, adding no behavior beyond ActivityTask.
 */
package app.rate.ui

import android.app.Activity
import task.ActivityTask

internal class ShareTask(private val act: Activity, val title: String?): ActivityTask(act) {

    companion object {
        private val callbackFlag = 0
    }
}
