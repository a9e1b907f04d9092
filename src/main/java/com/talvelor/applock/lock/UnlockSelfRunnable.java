package com.talvelor.applock.lock;

/**
 * When run, starts Face ID for the starter's activity through startFaceIdFor.
 */
public final class UnlockSelfRunnable implements Runnable {
    public final UnlockSelfActivity.FaceIdStarter owner;

    public UnlockSelfRunnable(UnlockSelfActivity.FaceIdStarter owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        UnlockSelfActivity.startFaceIdFor(owner.activity);
    }
}
