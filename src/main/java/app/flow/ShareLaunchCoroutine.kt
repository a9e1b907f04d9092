/*
 * Runs the upstream flow t into u according to a SharingStarted policy. Eagerly collects at once,
 * and Lazily first waits for a value above zero from u.f(). Any other policy is driven by the
 * commands it derives from u.f().
 */
package app.flow

import app.flow.O_2
import app.flow.W_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun CoroutineScope.launchSharing(
    s: SharingStarted,
    t: Flow<Any?>,
    u: W_2<Any?>,
    v: Any?
) {
    when (s) {
        SharingStarted.Eagerly -> t.collect(u) // directly execute in the caller's context
        SharingStarted.Lazily -> {
            // wait for first subscriber
            u.f().first { it > 0 }
            t.collect(u)
        }
        else -> {
            // react only to changed commands, cancelling the previous one
            s.command(u.f()).distinctUntilChanged().collectLatest { command ->
                when (command) {
                    SharingCommand.START -> t.collect(u)
                    SharingCommand.STOP -> {}
                    SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> if (v === O_2.a)
                        throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                    else
                        u.g(null, v) // reset to the initial value
                }
            }
        }
    }
}
