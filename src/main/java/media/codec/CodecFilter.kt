package media.codec

import store.KeyValueStore

class CodecFilter : L1.H_2.f_2, G6.p_2.a_2, w8.d_2, mf.b_2.c_2 {
    override fun a(item: Any): Int {
        val info = (item as L1.o_2).a
        if (info.startsWith("OMX.google") || info.startsWith("c2.android")) return 1
        if (A1.M_2.a_5 < 26 && info == "OMX.MTK.AUDIO.DECODER.RAW") return -1
        return 0
    }

    override fun c(message: Any, reply: mf.a_2) {
        val handler = KeyValueStore.Handler
        val list = message as List<*>
        val str = list[0] as String
        val result = try {
            handler.handle(str)
            A1.N_2.f(null)
        } catch (e: Throwable) {
            AnalyticsLogger.toErrorList(e)
        }
        reply.c(result)
    }

    override fun e(container: w8.u_2): Any {
        val set = container.h(c9.d_2::class.java)
        var registrar = c9.c_2.b
        // Lazily creates the shared instance under the class lock
        if (registrar == null) {
            synchronized(c9.c_2::class.java) {
                registrar = c9.c_2.b
                if (registrar == null) {
                    registrar = c9.c_2()
                    c9.c_2.b = registrar
                }
            }
        }
        return c9.b_2(set, registrar)
    }

    override fun invoke(listener: Any) {
        (listener as Q5.b_2).javaClass
    }

    companion object {
        fun appendAll(
            builder: StringBuilder, first: String?, second: String?, third: String?,
            fourth: String?): String {
            builder.append(first)
            builder.append(second)
            builder.append(third)
            builder.append(fourth)
            return builder.toString()
        }

        fun themeName(i: Int): String {
            return when (i) {
                1 -> "light"
                2 -> "dark"
                else -> throw NullPointerException()
            }
        }
    }
}
