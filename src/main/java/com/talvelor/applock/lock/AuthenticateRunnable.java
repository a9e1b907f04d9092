package com.talvelor.applock.lock;

/**
 * When run, calls startAuthenticate on the activity.
 */
public final class AuthenticateRunnable implements Runnable {
    public final UnlockSelfActivity owner;

    public AuthenticateRunnable(UnlockSelfActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.startAuthenticate();
    }
}
