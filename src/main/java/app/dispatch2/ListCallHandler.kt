package app.dispatch2

import analytics.AnalyticsLogger
import app.analytics.AnalyticsBridge
import app.callback.PrivateHelper
import app.util.ListUtil
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import mf.a_2
import mf.b_2
import w8.d_2
import w8.u_2

class ListCallHandler : d_2, b_2.c_2 {
    override fun c(obj: Any?, reply: a_2?) {
        val callback = AnalyticsBridge.instance
        PrivateHelper.decodeString("", "")
        val method = ((obj as List<Any?>)[0] as String)
        var errorList: List<Any?>?
        try {
            val result = callback.resolveValue(method)
            errorList = ListUtil.wrap(result)
        } catch (th: Throwable) {
            errorList = AnalyticsLogger.toErrorList(th)
        }
        reply!!.c(errorList)
    }

    override fun e(container: u_2?): Any? {
        return FirebaseInstallationsRegistrar.a(container)
    }
}
