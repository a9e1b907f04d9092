package app.permission

import androidx.lifecycle.Observer

/** "more_permission_success" (kind 0): every permission is granted now, so the request waiting in the helper goes on. */
class PermissionEventObserver(private val helper: OverlayPermissionHelper, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val callback = helper.onGranted ?: return
        helper.onGranted = null
        callback.invoke()
    }
}
