/*
 * A WorkManager job shows a recall notification only when the shared UserRecallHelper state is 4,
 * and first sets that state to 1. Any other state ends at once. Both paths return success, so
 * WorkManager treats the work as finished and does not retry it.
 */
package com.talvelor.applock.global.userrecall

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.log.AppLogger
import app.recall.UserRecallHelper

class UserRecallWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val recall = UserRecallHelper.HolderSingletonInstance.INSTANCE
        if (recall.state != 4) return Result.success()
        val debug = AppLogger.initialized

        recall.state = 1
        val delay = (System.currentTimeMillis() - recall.lastScheduledTime) / 1000
        recall.showNotification(false)
        return Result.success()
    }
}
