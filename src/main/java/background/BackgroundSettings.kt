package background

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the page where the system lets this app start in the background (MIUI's permission editor, else app details). */
object BackgroundSettings {
    @JvmStatic
    fun open(context: Context) {
        for (page in arrayOf("PermissionsEditorActivity", "AppPermissionsEditorActivity")) {
            try {
                val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
                intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.$page")
                intent.putExtra("extra_pkgname", context.packageName)
                context.startActivity(intent)
                return
            } catch (e: Exception) {
            }
        }
        context.startActivity(Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", context.packageName, null)))
    }
}
