/*
 * A Runnable that shows the consent form for the home activity, and stores a new dismiss listener
 * as SessionHolder.homeCallback only when SessionHolder.sharedFlag is set.
 */
package com.talvelor.applock.home

import app.analytics2.SessionHolder
import app.consent.ConsentManager

class ShowDialogTask(private val homeActivity: HomeActivity) : Runnable {
    override fun run() {

        val myDismissListener = HomeActivity.ConsentFlow.DismissListener(homeActivity)
        ConsentManager.getInstance().showConsentForm(homeActivity.thisActivity())
        if (SessionHolder.sharedFlag) {
            SessionHolder.homeCallback = myDismissListener
        }
    }

    inner class DismissListener
}
