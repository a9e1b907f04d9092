/*
 * Fingerprint step of the lock setup guide. On initData its two text views slide up and fade in,
 * and a show event is logged. A click on either text view records in LockManager whether
 * fingerprint unlock is on. It then logs the pattern screen and moves the shared
 * LockPasswordViewModel to setup state 1. super.initData runs first so that passwordViewModel can
 * be resolved, and both click handlers skip the view model step while it is null.
 */
package app.lock.pin;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.analytics2.LockReporter;
import app.lock2.LockManager;
import app.util4.ResourceUtil;

import com.talvelor.applock.databinding.LockFragmentFingerprintBinding;

import app.bundle.BundleCodec;

public class FingerprintGuideFragment extends PasswordFragmentBase<LockFragmentFingerprintBinding> {

    @Override
    public final void initData(Bundle bundle) {
        super.initData(bundle);
        // Posting queues the animation on the root view's message queue, so it starts after
        // initData returns and not in the middle of it.
        binding.rootView.post(new Runnable() {
            @Override
            final public void run() {
                // Both texts start this many pixels below their resting place and move to offset 0
                // while alpha goes from 0 to 1.
                float translationY = ResourceUtil.getDimensionPixelSize(2131100364);
                ObjectAnimator appNameAnimY = ObjectAnimator.ofFloat(binding.secondTextView, "translationY", translationY, 0f);
                ObjectAnimator appTypeAnimY = ObjectAnimator.ofFloat(binding.firstTextView, "translationY", translationY, 0f);
                ObjectAnimator appNameAnimAy = ObjectAnimator.ofFloat(binding.secondTextView, "alpha", 0f, 1f);
                ObjectAnimator appTypeAnimAy = ObjectAnimator.ofFloat(binding.firstTextView, "alpha", 0f, 1f);
                AnimatorSet atsFingerprint = new AnimatorSet();
                atsFingerprint.setInterpolator(new LinearInterpolator());
                atsFingerprint.setDuration(500);
                // All four animators run together for 500 ms at a constant rate.
                atsFingerprint.play(appNameAnimY).with(appTypeAnimY).with(appNameAnimAy).with(appTypeAnimAy);
                atsFingerprint.start();
            }
        });

        // No show event is sent when g is null; isFromLang true sends kind 2, otherwise kind 1.
        if (g != null) {
            boolean isFromLang = g.getBoolean("isFromLang", false);
            BundleCodec.sendKindEvent(isFromLang ? 2 : 1, "guide_fingerprint_show_", "fingerprint_set");
        }

    }

    @Override
    public final void setupListeners() {
        // The first text view declines, so fingerprint unlock is turned off before setup moves on.
        binding.firstTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            final public void onClick(View view2) {
                LockReporter.sendEvent("fingerprint_set", "guide_fingerprint_no");
                LockManager.InstanceHolder.INSTANCE.setFingerprintEnabled(false);
                if (passwordViewModel != null) {
                    LockReporter.sendEvent("pattern_set", "guide_setpattern_show_1");
                    passwordViewModel.postSetupState(1);
                }
            }
        });
        // The second text view accepts, so fingerprint unlock is turned on before setup moves on.
        binding.secondTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            final public void onClick(View v) {
                LockReporter.sendEvent("fingerprint_set", "guide_fingerprint_yes");
                LockManager.InstanceHolder.INSTANCE.setFingerprintEnabled(true);
                if (passwordViewModel != null) {
                    LockReporter.sendEvent("pattern_set", "guide_setpattern_show_1");
                    passwordViewModel.postSetupState(1);
                }
            }
        });
    }

    @Override
    public final void E() {
        F = true;
    }
}
