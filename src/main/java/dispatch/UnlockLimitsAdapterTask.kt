package dispatch

import com.talvelor.applock.intruder.adapter.IntruderAlertRvAdapter
import com.talvelor.applock.intruder.adapter.UnlockLimitsRvAdapter

/** Kind 0: the unlock-limits screen stopped, so its alarm preview player is released. */
class UnlockLimitsAdapterTask(private val adapter: UnlockLimitsRvAdapter, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) adapter.releaseMediaPlayer()
    }
}

/** Kind 0: the alarm chooser's preview stops with the screen. */
class IntruderAlertAdapterTask(private val adapter: IntruderAlertRvAdapter, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) adapter.stopMediaPlayer()
    }
}
