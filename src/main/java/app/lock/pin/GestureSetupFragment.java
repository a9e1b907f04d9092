/*
 * Pattern-drawing step of lock setup, used for first setup and for changing or modifying the
 * password, as the passwordType bit field tells. initData wires the two status texts and the
 * pattern view into a GestureViewManager in LOCK mode. Its callback is a PatternCallbackAdapter,
 * which reads this fragment's public flags and calls updateButtons back. The two underlined links
 * open the password type dialog or restart drawing, and each logs an event only on its first
 * click.
 */
package app.lock.pin;

import android.ac.be.core.GestureViewManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import app.analytics2.LockReporter;
import app.callback.CallbackAdapter;
import app.lock2.LockManager;
import app.util.ProtoFactory;

import gesture.GestureMode;
import gesture2.GestureTextTimer;
import gesture2.GestureTimerBase;

import com.talvelor.applock.databinding.LockFragmentGestureBinding;
import com.talvelor.applock.startup.password.dialog.PasswordTypeDialog;
import com.tencent.mmkv.MMKV;

import listeners.DebounceClickListener;

public class GestureSetupFragment extends PasswordFragmentBase<LockFragmentGestureBinding> {

    /**
     * Set by PatternCallbackAdapter.onFirstInput so that the confirm-screen event is logged once.
     */
    public boolean resetConfirmShown;
    public GestureViewManager gestureManager;

    /**
     * 0 means first setup, bit 8 means modifying, and bit 1 picks the change-password events.
     */
    public int passwordType;
    /**
     * Once-only guards, so each link's analytics event is sent on its first click only.
     */
    public boolean changePinClicked;
    public boolean resetClicked;
    /**
     * Read here and by PatternCallbackAdapter to choose which analytics event is sent.
     */
    public boolean fromForgotPassword;
    public boolean fromPinConfirm;

    @Override
    public final void E() {
        F = true;
    }

    @Override
    public final void initData(Bundle bundle) {
        super.initData(bundle);
        // Outside first setup the change-type link is hidden, and when modifying, the status text
        // uses other strings.
        if (!isFirstSetup()) {
            binding.titleText.setVisibility(View.INVISIBLE);
            if (isModifying()) {
                binding.gestureTextTwo.setNormalText(2131820919);
                binding.gestureTextTwo.setText(2131820919);
                binding.gestureTextTwo.setConfirmText(2131820818);
            }
        }

        // Skipped when ProtoFactory.mmkv is null.
        MMKV mmkv = ProtoFactory.mmkv;
        if (mmkv != null) {
            mmkv.m("firstShowPattern", false);
        }
        binding.messageText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.titleText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        GestureViewManager.Builder builder = new GestureViewManager.Builder();
        builder.setView(1, binding.gestureTextTwo);
        builder.setView(2, binding.gestureTextOne);
        builder.setView(4, binding.patternView);

        GestureTimerBase config = new GestureTextTimer();
        config.timeoutMillis = 2000;
        builder.setTimer(config);

        // LockManager's hide-path setting is read once here, when the manager is built.
        builder.state.hidePath = LockManager.InstanceHolder.INSTANCE.hideUnlockPath;

        GestureViewManager.ManagerState state = builder.state;
        state.mode = GestureMode.LOCK;
        // The adapter keeps this fragment as host, so its callbacks read the flags above and call
        // updateButtons.
        state.gestureCallback = new PatternCallbackAdapter(this);

        gestureManager = builder.build();
        Q.addObserver(gestureManager);
    }

    @Override
    public final void setupListeners() {
        // guide_changepin_click is logged only on the first click and only in first setup.
        // updateButtons(false) then resets input even when the dialog could not open for lack of a
        // view model.
        binding.titleText.setOnClickListener(new DebounceClickListener() {
            @Override
            final public void mFilterClick(View view) {
                if (passwordViewModel != null) {
                    if (!changePinClicked) {
                        if (isFirstSetup()) {
                            LockReporter.sendEvent("pattern_set", "guide_changepin_click");
                        }
                        changePinClicked = true;
                    }
                    new PasswordTypeDialog(GestureSetupFragment.this.context, 1, new CallbackAdapter(GestureSetupFragment.this)).show();
                }
                updateButtons(false);
            }
        });
        // On the first click one event is chosen by mode in this order, so a first-setup screen
        // never logs the modify or change events. Posting recorded state -1 then restarts entry.
        binding.messageText.setOnClickListener(new DebounceClickListener() {
            @Override
            final public void mFilterClick(View view) {
                if (passwordViewModel != null) {
                    if (!resetClicked) {
                        if (isFirstSetup()) {
                            LockReporter.sendEvent("pattern_confirm", "guide_resetpattern_click");
                        } else if (isModifying() && !fromForgotPassword) {
                            LockReporter.sendEvent("modify_password_set", "changepattern_confirm_reset");
                        } else if ((passwordType & 1) == 1 && !fromForgotPassword) {
                            LockReporter.sendEvent("change_password_set", "conpattern_reset");
                        }
                        resetClicked = true;
                    }
                    passwordViewModel.postRecordedState(-1);
                }
                updateButtons(false);
            }
        });
    }

    /**
     * True, after a first pattern, hides the change-type link (first setup only) and shows the
     * reset link. False reverses both and clears the input with resetInput(1).
     */
    public final void updateButtons(boolean z) {
        if (isFirstSetup()) {
            binding.titleText.setVisibility(z ? View.INVISIBLE : View.VISIBLE);
        }
        binding.messageText.setVisibility(!z ? View.INVISIBLE : View.VISIBLE);
        if (!z) {
            gestureManager.resetInput(1);
        }
    }

    public final boolean isModifying() {
        // Bit 8 set gives true: for example 9 & 8 = 8 gives true, and 1 & 8 = 0 gives false.
        return (passwordType & 8) >= 8;
    }

    public final boolean isFirstSetup() {
        return passwordType == 0;
    }

    @Override
    public final void z() {
        // The manager reference is dropped here, while Q's observer registration is left as it is.
        gestureManager = null;
        F = true;
    }

}
