/*
 * Plays the scan animation and moves progress through three timed stages (0–25, 26–45, 46–60) with
 * 300 ms pauses. It then sends on channel to release the receiver waiting there. While the scan
 * has not reported SCAN_SUCCESS, a final 7-second stage moves progress toward 95.
 */
package app.listeners

import app.device.animateInt
import app.listing.ScanState
import com.talvelor.clean.removejunk.RemoveJunkActivity
import kotlinx.coroutines.delay

suspend fun RemoveJunkActivity.ScanProgressAnimTask() {
        mViewBinding.animationView.playAnimation()

        // Animate scanning progress follows (0% to 95%)
        animateInt(
            0,
            25,
            1000,
            KindedProgressCallback(this, 0) as (Int) -> Unit
        )
        delay(300)
        animateInt(
            26,
            45,
            800,
            KindedSetCallback(this, 0) as (Int) -> Unit
        )
        delay(300)
        animateInt(
            46,
            60,
            600,
            KindedCallback(this, 0) as (Int) -> Unit
        )

        // Signal the waiting receiver that the staged animation has finished
        channel.send(0)

        // Only a scan that has not yet reported SCAN_SUCCESS gets the slow final stage.
        if(mViewModel.scanResult.value == ScanState.SCAN_SUCCESS) {
            return
        }
        animateInt(
            61,
            95,
            7000,
            KindedBookmarkCallback(this, 0) as (Int) -> Unit
        )
    }
