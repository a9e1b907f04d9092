package app.background

import android.app.Activity
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.talvelor.bases.utils.devicemanager.DeviceManagerReceiver

/**
 * Uninstall protection: the app as device administrator (DeviceManagerReceiver), which the system
 * asks to deactivate before the app can be uninstalled.
 */
object AdminHelper {
    private fun admin(context: Context) = ComponentName(context, DeviceManagerReceiver::class.java)

    private fun policyManager(context: Context) =
        context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager

    @JvmStatic
    fun isDeviceAdminActive(context: Context): Boolean = policyManager(context).isAdminActive(admin(context))

    /** Opens the system page that activates the administrator; the result comes to requestCode. */
    @JvmStatic
    fun requestDeviceAdmin(activity: Activity, requestCode: Int) {
        val intent = Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, admin(activity))
        activity.startActivityForResult(intent, requestCode)
    }

    @JvmStatic
    fun removeDeviceAdmin(context: Context) {
        if (isDeviceAdminActive(context)) policyManager(context).removeActiveAdmin(admin(context))
    }
}
