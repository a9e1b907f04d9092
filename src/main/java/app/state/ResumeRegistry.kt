/*
 * Keeps a lock-free registry of waiters in one volatile state field, which is changed only through
 * the companion's AtomicReferenceFieldUpdater. The state starts as ResumeStates.regState, becomes
 * a list on the first addWaiter and grows with each later call. onCancel moves the state to
 * cancelledState unless it is already completedState. addWaiter reports its outcome as a code: 1
 * for added, 2 for cancelled, and 3 for completed or a CancelledMarker.
 */
package app.state

import app.util.ListUtil
import app.collections.CollectionUtil2
import app.handle.CompletionHandle
import coroutine.SegmentWaiter
import coroutine.CancellationCallback
import coroutine.SuspendedWaiter
import app.sync.SlotSegment
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class ResumeRegistry<R> constructor() : CancellationCallback, ResumeHandle<R>, SegmentWaiter {
    @Volatile
    private var `state$volatile`:Any? = ResumeStates.regState

    /**
     * Compares the code from addWaiter with 0; the state argument is not read.
     */
    override fun tryAdd(cont:Any?, state:Any?):Boolean {
        val added = addWaiter(cont)
        return added == 0
    }

    override fun attachHandle(handle:CompletionHandle) {}
    override fun registerAt(segment:SlotSegment<*>, index:Int) {}
    override fun onCancel(cause:Throwable):Unit {
        // Overwrites any state except completedState, including a waiter list. It retries when
        // another thread changes the state between the read and the CAS.
        while (true) { // lock-free loop on state
            val state = this.`state$volatile` // atomic read
            if (state === ResumeStates.completedState) return // close-once
            if (stateUpdater.compareAndSet(this, state, ResumeStates.cancelledState))
                return // successfully marked as cancelled
        }
    }

    fun addWaiter(obj:Any?): Int {
        while (true) { // lock-free loop on state
            val state = stateUpdater.get(this)
            when (state) {
                is SuspendedWaiter -> {
                    // read the state again
                }
                ResumeStates.completedState, is CancelledMarker -> return 3
                ResumeStates.cancelledState -> return 2
                ResumeStates.regState -> {
                    // The first waiter turns regState into a one-element list: addWaiter(a) gives
                    // [a] and returns 1. A later addWaiter(b) takes the List branch and stores
                    // CollectionUtil2.plus([a], b).
                    val newState = ListUtil.of(obj)
                    if (stateUpdater.compareAndSet(this, state, newState)) return 1
                }
                is List<*> -> {
                    val newState = CollectionUtil2.plus(state, obj)
                    // The CAS compares by reference, so a list stored by a racing thread makes it
                    // fail, and the loop rebuilds from the newer state.
                    if (stateUpdater.compareAndSet(this, state, newState)) return 1
                }
                else -> error("Unexpected state: $state")
            }
        }
    }

    inner class CancelledMarker

    companion object {
        val stateUpdater:AtomicReferenceFieldUpdater<ResumeRegistry<*>, Any?>
        init {
            // The field is found by its exact name through reflection, so renaming state$volatile
            // or dropping @Volatile makes class initialization fail.
            stateUpdater = AtomicReferenceFieldUpdater.newUpdater(ResumeRegistry::class.java, Any::class.java, "state\$volatile") as AtomicReferenceFieldUpdater<ResumeRegistry<*>, Any?>
        }
    }
}
