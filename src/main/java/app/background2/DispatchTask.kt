/*
 * Runs one of four unrelated actions, chosen by kind, after casting target and argument to the
 * types that branch expects. Kind 0 forwards decoder counters to the player's event collector,
 * kind 1 marks a camera use case inactive, and kind 2 completes a constraint-tracking worker's
 * future. Any other kind passes an Intent and a Context to Oj.a.
 */
package app.background2

import android.content.Context
import android.content.Intent
import androidx.work.ListenableWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.camera.CameraController
import app.camera.state.AttachStateTracker
import app.player.DecoderStats
import com.google.common.util.concurrent.ListenableFuture
import com.inmobi.media.Oj

/**
 * Each branch casts target and argument to its own types, so a pair that does not match kind fails
 * with ClassCastException when run executes.
 */
class DispatchTask(val kind: Int, val target: Any, val argument: Any) : Runnable {

    private fun completeConstraintCheck() {
        val worker = target as ConstraintTrackingWorker
        @Suppress("UNCHECKED_CAST")
        val innerFuture = argument as ListenableFuture<ListenableWorker.Result>
        // The g check and the update to h happen under one lock, so choosing between Retry and
        // forwarding innerFuture cannot interleave with other code that locks the same object.
        synchronized(worker.f) {
            if (worker.g) {
                val future = worker.h
                future.set(ListenableWorker.Result.Retry())
            } else {
                worker.h.setFuture(innerFuture)
            }
        }
    }

    override fun run() {
        val source = target
        val payload = argument
        when (kind) {
            0 -> {
                val dispatcher = source as RendererEventRelay
                val counters = payload as DecoderStats
                synchronized(counters) {}
                val listener = dispatcher.listener
                listener.player.eventCollector.onCountersReported(counters)
            }
            1 -> {
                val camera = source as CameraController
                val useCaseId = payload as String
                camera.debugLog("Use case $useCaseId INACTIVE")
                val entries = camera.attachState.entries
                // An entry is removed only when it is neither active nor attached; an attached
                // entry stays in the map with active cleared.
                if (entries.containsKey(useCaseId)) {
                    val entry = entries[useCaseId] as AttachStateTracker.Entry
                    entry.active = false
                    if (!entry.attached) {
                        entries.remove(useCaseId)
                    }
                }
                // updateState runs even when the use case id was not in the map.
                camera.updateState()
            }
            2 -> completeConstraintCheck()
            else -> Oj.a(source as Intent, payload as Context)
        }
    }
}
