package signature

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import kotlin.random.Random

/**
 * The app's tamper check: screens compare slices of the signing certificate with the release
 * values and call fail() on a mismatch, which ends the app.
 */
object SignatureCheck {
    @JvmField
    val random: Random = Random.Default

    /** The first signing certificate of this app as hex text (Signature.toCharsString). */
    @JvmStatic
    fun readSignature(context: Context): String {
        val pm = context.packageManager
        val signatures = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                .signingInfo?.apkContentsSigners
        } else {
            @Suppress("DEPRECATION")
            pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
        }
        return signatures!![0].toCharsString()
    }

    @JvmStatic
    fun fail() {
        Process.killProcess(Process.myPid())
    }
}
