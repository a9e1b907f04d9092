package com.talvelor.applock.lock;

/**
 * When run, calls startAuthenticate on the starter's activity.
 */
public final class AuthenticateRunnable implements Runnable {
    public final UnlockSelfActivity.AuthenticateStarter owner;

    public AuthenticateRunnable(UnlockSelfActivity.AuthenticateStarter owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.activity.startAuthenticate();
    }
}
