package app.listeners

import app.device.animateInt
import com.talvelor.clean.removejunk.CleanLoadingActivity
import kotlinx.coroutines.delay

suspend fun cleanLoadingInitCoroutine(s: CleanLoadingActivity) {
    val c = s.lazyValue
    val intValue = (c.value as Number).toInt()
    animateInt(0, intValue, s.delayMillis / 3, ActivityUiHandler(s, 0))
    delay(s.delayMillis / 6)
    s.signalChannel.send(0)
    // If the loading state is already true after the signal, the final step is skipped.
    if (CleanLoadingActivity.viewModelOf(s).loadingState.value == true) return
    // Continues from the same value up by 30, e.g. 50 to 80, over a fifth of delayMillis.
    animateInt(
        (c.value as Number).toInt(),
        (c.value as Number).toInt() + 30,
        s.delayMillis / 5,
        CleanLoadingUpdateHandler(s, 0)
    )
}
