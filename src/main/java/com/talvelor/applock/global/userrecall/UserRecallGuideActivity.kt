package com.talvelor.applock.global.userrecall

import android.app.Activity
import android.os.Bundle
import app.m3u8.AppRouter
import app.recall.UserRecallHelper

/**
 * Opened from the user-recall notification: clears its badge and goes on to the app's start page
 * (language, password set-up or the self lock, as AppRouter.launchStartupPage picks).
 */
class UserRecallGuideActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UserRecallHelper.HolderSingletonInstance.INSTANCE.clearBadge(this)
        AppRouter.launchStartupPage(this)
    }
}
