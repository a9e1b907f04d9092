/*
 * Continuation frame for the suspending getRegisteredSubscribers of FirebaseSessionsDependencies.
 * Its fields hold that function's loop state while it is suspended. On each resume, invokeSuspend
 * stores the incoming result, flags the label and calls the owner's function again with this same
 * frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sessions

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    c = "com.google.firebase.sessions.api.FirebaseSessionsDependencies",
    f = "FirebaseSessionsDependencies.kt",
    l = [124],
    m = "getRegisteredSubscribers\$com_google_firebase_firebase_sessions"
)
class GetRegisteredSubscribersContinuation(
    val owner: FirebaseSessionsDependencies,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    var sourceMap: Map<*, *>? = null
    var iterator: Iterator<*>? = null
    var key: Any? = null
    var value: Any? = null
    var targetMap: Map<*, *>? = null
    var current: Any? = null
    var resultVal: Result<Any?> = Result.success(null)
    var labelVal: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.resultVal = result
        // The sign bit marks the continuation as being resumed
        this.labelVal = this.labelVal or Int.MIN_VALUE
        // The owner's function reads this frame's fields and label to continue from where it
        // suspended.
        return owner.getRegisteredSubscribers(this)
    }
}
