/*
 * Moves the cleaning progress from 0 to lazyValue over a third of delayMillis, waits a sixth, and
 * sends 0 on signalChannel. It then adds 30 more points over a fifth of delayMillis. For example,
 * with delayMillis 3000 that is 1000 ms of animation, a 500 ms wait and then 600 ms.
 */
package app.listeners

import app.device.animateInt
import com.talvelor.clean.removejunk.CleanLoadingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** The loading screen's first progress stages, launched in the activity's lifecycle scope. */
class CleanLoadingInitCoroutine(val s: CleanLoadingActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val start = (s.lazyValue as Number).toInt()
        animateInt(0, start, s.delayMillis / 3, ActivityUiHandler(s, 0) as (Int) -> Unit)
        delay(s.delayMillis / 6)
        s.signalChannel.send(0)
        // When loadingState is already true, the extra 30 points are skipped and progress stays at
        // start.
        if (s.mViewModel.loadingState.value == true) return
        animateInt(
            start,
            start + 30,
            s.delayMillis / 5,
            CleanLoadingUpdateHandler(s, 0) as (Int) -> Unit
        )
    }
}
