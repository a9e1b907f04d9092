package app.common

import android.content.Context
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.core.app.ZoeUtils
import app.tasks3.Supplier
import com.google.android.gms.internal.measurement.zzoy
import com.google.android.gms.measurement.internal.zzfx
import config.RemoteConfig
import continuations.ContinuationBase
import jobs.FailedResult
import jobs.JobStates
import scopes.ScopeJob
import suspension.SuspendStarter
import suspension.SuspendState
import java.util.Locale

object RegionDetector : Supplier<Any?> {
    override fun zza(): Any? {
        // reading the flag list makes sure its holder class is initialised
        zzfx.a
        return zzoy.zzag()
    }

    /**
     * get sim country
     */
    @JvmStatic
    fun getSimCountry(context: Context): String {
        try {
            val telephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            if (telephonyManager != null) {
                val simCountryIso = telephonyManager.simCountryIso
                if (!TextUtils.isEmpty(simCountryIso)) {
                    return simCountryIso.uppercase(Locale.getDefault())
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * check for China
     */
    @JvmStatic
    fun isChina(context: Context): Boolean {
        if (AppSettings.chinaState == 0) {
            val firebaseConfig = RemoteConfig.getInstance()
            val checkResource = firebaseConfig.getString("is_china", "0")
            AppSettings.chinaState =
                if (ZoeUtils.b(context, getSimCountry(context), checkResource == "1")) 1 else -1
        }
        return AppSettings.chinaState == 1
    }

    /**
     * check for Singapore
     */
    @JvmStatic
    fun isSingapore(context: Context): Boolean {
        if (AppSettings.singaporeState == 0) {
            val firebaseConfig = RemoteConfig.getInstance()
            val checkResource = firebaseConfig.getString("is_singapore", "0")
            AppSettings.singaporeState =
                if (ZoeUtils.c(context, getSimCountry(context), checkResource == "1")) 1 else -1
        }
        return AppSettings.singaporeState == 1
    }

    /**
     * check for US
     */
    @JvmStatic
    fun isUnitedStates(context: Context): Boolean {
        if (AppSettings.usState == 0) {
            val firebaseConfig = RemoteConfig.getInstance()
            val checkResource = firebaseConfig.getString("is_united_states", "0")
            AppSettings.usState =
                if (ZoeUtils.d(context, getSimCountry(context), checkResource == "1")) 1 else -1
        }
        return AppSettings.usState == 1
    }

    @JvmStatic
    fun runCoroutine(coroutine: ScopeJob, receiver: ScopeJob, block: (Any?, Any?) -> Any?): Any? {
        // Run the block right here; a thrown failure becomes a failed result.
        val started: Any? = try {
            if (block !is ContinuationBase) {
                SuspendStarter.startWrapped(block, receiver, coroutine)
            } else {
                block.invoke(receiver, coroutine)
            }
        } catch (e: Throwable) {
            FailedResult(false, e)
        }
        var result: Any? = SuspendState.COROUTINE_SUSPENDED
        // If the block suspended, that value is returned right away.
        if (started !== result) {
            val state = coroutine.completeOnce(started)
            if (state !== JobStates.waitingChildren) {
                coroutine.afterCompletion()
                if (state is FailedResult) {
                    throw state.cause
                }
                result = JobStates.unbox(state)
            }
        }
        return result
    }
}
