/*
 * Handles a tap on the lock window's logo. Nothing happens while the lock countdown is running.
 * Otherwise the close panel is inflated on first use from the owner's stub, fingerprint listening
 * is stopped, and a fresh CloseCallback is installed that passes cancel and confirm on to the
 * owner's LogoListener. The panel is then sized for the stored orientation and shown, back
 * handling is enabled, and an analytics event is sent.
 */
package com.talvelor.applock.lockwindow.component;

import app.lockwindow.LockCountdownState;

import app.analytics2.LockReporter;

import android.view.View;

public final class LockLogoClickListener implements View.OnClickListener {

    public final LockLogoViewComponent owner;

    public LockLogoClickListener(LockLogoViewComponent owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Taps are ignored while the countdown is active, so the panel cannot be opened then.
        if (LockCountdownState.Holder.INSTANCE.isCounting()) {
            return;
        }
        if (owner.closeView == null) {
            if (owner.closeStub == null) {
                return;
            }
            // ViewStub.inflate works only once, so the result is kept in closeView and later taps
            // reuse it instead of inflating again.
            owner.closeView = (LockCloseLogoViewComponent) owner.closeStub.inflate();
        }
        if (owner.closeView == null) {
            return;
        }
        if (owner.listener != null) {
            owner.listener.owner.stopFingerprintListening();
        }
        // Each tap replaces the previous callback with a new one bound to the same owner.
        owner.closeView.setCallback(new LockLogoViewComponent.CloseCallback() {
            @Override
            public void onCancel() {
                if (owner.listener != null) {
                    owner.listener.onCancel();
                }
            }

            @Override
            public void onConfirm() {
                // On confirm the whole logo component is hidden, not just the panel, which has
                // already hidden itself.
                owner.setVisibility(View.GONE);
                if (owner.listener != null) {
                    owner.listener.onConfirm();
                }
                LockReporter.sendEvent("third_unlock", "appname_close_yes");
            }
        });
        // updateCloseWidth returns early while closeView is null, so the stored orientation is
        // applied again here, after a possible first inflation.
        owner.updateCloseWidth(owner.orientation);
        owner.closeView.setVisibility(View.VISIBLE);
        if (owner.listener != null) {
            owner.listener.owner.binding.root.setEnableBack(true);
        }
        LockReporter.sendEvent("third_unlock", "appname_close");
    }
}
