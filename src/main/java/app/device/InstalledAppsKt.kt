/*
 * Refills the shared scannedApps list with one AppInfo per package that has an ACTION_MAIN
 * activity, leaving out this app's own package. The list is cleared first, so a failed query
 * leaves it empty. An exception during the loop leaves the entries added so far.
 */
package app.device

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.text.TextUtils
import app.listing.AppInfo

val scannedApps = ArrayList<AppInfo>()

fun scanLaunchableApps(context: Context) {
    try {
        scannedApps.clear()

        var resolveInfoList: List<ResolveInfo>? = null
        try {
            val categoryIntent = Intent(Intent.ACTION_MAIN, null)
            // MATCH_ALL includes activities that default filtering would leave out.
            val flags = PackageManager.MATCH_ALL
            resolveInfoList = context.packageManager.queryIntentActivities(categoryIntent, flags)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (resolveInfoList != null && resolveInfoList.isNotEmpty()) {
            for (resolveInfo in resolveInfoList) {
                val activityInfo = resolveInfo.activityInfo
                val pkg = activityInfo.packageName
                val appInfo = AppInfo()

                if (!TextUtils.isEmpty(pkg) &&
                    !TextUtils.equals(pkg, context.packageName)) {
                    appInfo.packageName = pkg
                    // The duplicate check relies on AppInfo equality, because the same package can
                    // have several matching activities.
                    if (!scannedApps.contains(appInfo)) {
                        scannedApps.add(appInfo)
                    }
                }
            }
        }
    } catch (t: Exception) {
        t.printStackTrace()
    }
}
