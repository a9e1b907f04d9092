package media.codec

import store.KeyValueStore

class GoogleCodecFilter : L1.H_2.f_2, G6.p_2.a_2, mf.b_2.c_2 {
    override fun a(item: Any): Int {
        val info = (item as L1.o_2).a
        return if (info.startsWith("OMX.google")) {
            1
        } else {
            0
        }
    }

    override fun c(message: Any, reply: mf.a_2) {
        val list = message as List<*>
        val str = list[0] as String
        val str2 = list[1] as String
        val result = try {
            KeyValueStore.values.put(str, str2)
            A1.N_2.f(null)
        } catch (e: Throwable) {
            AnalyticsLogger.toErrorList(e)
        }
        reply.c(result)
    }

    override fun invoke(listener: Any) {
        (listener as Q5.b_2).javaClass
    }
}
