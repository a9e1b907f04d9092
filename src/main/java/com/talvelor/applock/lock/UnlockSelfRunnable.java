package com.talvelor.applock.lock;

/**
 * When run, starts Face ID on the activity through startFaceId.
 */
public final class UnlockSelfRunnable implements Runnable {
    public final UnlockSelfActivity owner;

    public UnlockSelfRunnable(UnlockSelfActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.startFaceId();
    }
}
