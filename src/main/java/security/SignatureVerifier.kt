/*
 * Checks at runtime that the app carries an expected signing certificate and ends the process when
 * it does not. getSignature reads the first signing certificate of the package as a hex character
 * string. It returns an empty string instead when the package manager's inner mPM field holds a
 * dynamic proxy, when the application class is not named AppApplication, or when a superclass
 * below android.app.Application has "Killer" in its name. verifySignature compares a fixed slice
 * of that string with an embedded constant and calls fail on a mismatch or on any exception.
 */
package security

import android.content.pm.PackageManager
import com.talvelor.bases.component.activitys.BaseActivity
import java.lang.reflect.Proxy
import kotlin.random.Random
import kotlin.system.exitProcess

object SignatureVerifier {

    /**
     * Seeded with the clock, so the prefix length picked in verifySignature differs between runs.
     */
    val random = Random(System.currentTimeMillis())

    /**
     * Declared as Nothing so callers know control never continues past it; the process exits with
     * status 0.
     */
    fun fail(): Nothing {
        exitProcess(0)
    }

    fun getSignature(activity: BaseActivity<*>): String {
        var sign = ""
        try {
            // Reads the private mPM field of the concrete PackageManager class by reflection; if
            // that class has no such field, the exception is printed and the checks below still
            // run.
            val mPM = activity.packageManager::class.java
                .getDeclaredField("mPM")
            mPM.isAccessible = true
            if (Proxy.isProxyClass(mPM[activity.packageManager].javaClass)) {
                return sign
            }
        } catch (e: Exception) {
            try {
                e.printStackTrace()
            } catch (e2: Exception) {
                // Reached only if printing the stack trace itself throws.
                return sign
            }
        }
        try {
            val application =
                activity.applicationContext
            // Any other application class skips the certificate read and leaves sign empty.
            if (application.javaClass.simpleName == "AppApplication") {
                var superClass: Class<*>? =
                    application.javaClass.superclass
                // Walks the superclass chain up to, but not including, android.app.Application;
                // the "Killer" match is case-sensitive.
                while (superClass != null && superClass.name != "android.app.Application") {
                    if (superClass.name.contains("Killer", false)) {
                        return sign
                    }
                    superClass =
                        superClass.superclass
                }
                // A null signatures array throws a NullPointerException here, which the outer
                // catch absorbs, so the method returns "".
                sign = try {
                    activity.packageManager.getPackageInfo(
                        activity.packageName,
                        PackageManager.GET_SIGNATURES
                    )
                        .signatures!![0].toCharsString()
                        .toString()
                } catch (e2: PackageManager.NameNotFoundException) {
                    return sign
                }
                return sign
            }
            sign = ""
        } catch (e4: Exception) {
        }
        return sign
    }

    fun verifySignature(activity: BaseActivity<*>) {
        try {
            // Characters 723 to 753, 31 in all; a signature string shorter than 754 characters,
            // including the empty one, throws here and ends in fail.
            val signatureCheck =
                getSignature(
                    activity
                ).substring(723, 754).toByteArray()

            val verifyCode = "9b5a3fddd90010e9ed67773da20458c".toByteArray()

            // result keeps this value only if no byte differs, so the xor below is zero exactly on
            // a match; a mismatch sets 16 and the xor is non-zero.
            val options = (1 shl 27)
            // On even milliseconds only a random-length prefix is compared, otherwise the whole fragment
            if (System.currentTimeMillis() % 2 == 0L) {
                // For a 31-byte slice, size / 2 is 15, so end is 0 to 14 and the loop compares
                // between 1 and 15 leading bytes.
                val end = random.nextInt(0, signatureCheck.size / 2)
                var result = options
                for (index in 0..end) {
                    if (signatureCheck[index] != verifyCode[index]) {
                        result = 16
                        break
                    }
                }
                if ((result xor options) != 0) {
                    fail()
                }
            } else {
                // Full byte-by-byte comparison of all 31 bytes.
                if (!verifyCode.contentEquals(signatureCheck))
                    fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            fail()
        }
    }
}
