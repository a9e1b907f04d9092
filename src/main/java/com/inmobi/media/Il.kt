package com.inmobi.media

import Nf.c_2
import kotlin.jvm.internal.s_2

// Continuation of the suspending Kl.c call: stores the result and re-enters it.
class Il(val c: Kl, completion: c_2?) :
    c_2(completion) {
    var a: s_2? = null
    var b: Any? = null
    /**
     * Sets the sign bit of d and keeps its other bits, then re-enters Kl.c with this continuation.
     */
    var d: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.b = result
        d = d or Int.MIN_VALUE
        return Kl.c(this.c, null, this)
    }
}
