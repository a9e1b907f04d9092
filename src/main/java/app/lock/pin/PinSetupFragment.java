/*
 * PIN step of lock setup and the counterpart of the pattern screen. initData wires a status text,
 * keypad and indicator into a GestureViewManager in LOCK mode with a PinPageCallback and registers
 * it with Q. The two underlined links open the password type dialog or restart entry. passwordType
 * 0 marks first setup, and bits 16 and 2 choose the modify and change events. Unlike the pattern
 * screen, the click handlers reset input themselves, and updateButtons only switches the links.
 */
package app.lock.pin;

import android.ac.be.core.GestureViewManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import app.analytics2.LockReporter;
import app.clean.other.FileDealCallbacks;
import app.lock2.LockManager;
import app.util.ProtoFactory;

import gesture.GestureMode;
import gesture2.GestureIndicatorTimer;

import com.talvelor.applock.databinding.LockFragmentPinBinding;
import com.talvelor.applock.startup.password.dialog.PasswordTypeDialog;
import com.tencent.mmkv.MMKV;

import listeners.DebounceClickListener;

public class PinSetupFragment extends PasswordFragmentBase<LockFragmentPinBinding> {

    /**
     * 0 means first setup, bit 16 picks the modify events, and bit 2 picks the change events.
     */
    public int passwordType;
    public GestureViewManager gestureManager;
    public boolean changePinClicked;
    public boolean resetClicked;
    public boolean resetConfirmShown;
    public boolean fromForgotPassword;
    public boolean fromPinConfirm;

    @Override
    public final void E() {
        F = true;
    }

    @Override
    public final void initData(Bundle bundle) {
        super.initData(bundle);

        // Outside first setup the change-type link is hidden and the status text switches to other
        // strings.
        if (!isFirstSetup()) {
            binding.titleText.setVisibility(View.INVISIBLE);
            if (!isFirstSetup()) {
                binding.gestureText.setNormalText(2131821779);
                binding.gestureText.setText(2131821779);
                binding.gestureText.setConfirmText(2131820819);
            }
        }

        binding.messageText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.titleText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        GestureViewManager.Builder builder = new GestureViewManager.Builder();
        builder.setView(1, binding.gestureText);
        builder.setView(8, binding.pinCodeView);
        builder.setView(16, binding.pinIndicator);
        // LockManager's random keyboard setting is read once, when the manager is built.
        builder.state.randomKeyboard = LockManager.InstanceHolder.INSTANCE.randomKeyboard;
        builder.setTimer(new GestureIndicatorTimer());
        GestureViewManager.ManagerState state = builder.state;
        state.mode = GestureMode.LOCK;
        state.gestureCallback = new PinPageCallback(this);

        gestureManager = builder.build();
        Q.addObserver(gestureManager);

        // Skipped when ProtoFactory.mmkv is null.
        MMKV mmkv = ProtoFactory.mmkv;
        if (mmkv != null) {
            mmkv.m("firstShowPin", false);
        }

    }

    @Override
    public final void setupListeners() {
        binding.titleText.setOnClickListener(new DebounceClickListener() {
            @Override
            final public void mFilterClick(View view) {
                if (passwordViewModel != null) {
                    // fromPinConfirm is the once-only guard here, so guide_changepattern_click is
                    // sent on the first click in first setup only.
                    if (!fromPinConfirm) {
                        if (isFirstSetup()) {
                            LockReporter.sendEvent("pin_set", "guide_changepattern_click");
                        }
                        fromPinConfirm = true;
                    }
                    // The dialog gets 2 here, where the pattern screen passes 1.
                    new PasswordTypeDialog(PinSetupFragment.this.context, 2, new FileDealCallbacks(PinSetupFragment.this)).show();
                }
                // Entry is reset whether or not the dialog opened, and skipped only when there is
                // no manager.
                GestureViewManager viewManager = gestureManager;
                if (viewManager != null) {
                    viewManager.resetInput(2);
                }
            }
        });
        binding.messageText.setOnClickListener(new DebounceClickListener() {
            @Override
            final public void mFilterClick(View view) {
                if (passwordViewModel != null) {
                    // resetConfirmShown is this link's once-only guard. For example, passwordType
                    // 18 has bit 16 set, so outside forgot-password it logs
                    // changepin_confirm_reset.
                    if (!resetConfirmShown) {
                        if (isFirstSetup()) {
                            LockReporter.sendEvent("pin_confirm", "guide_resetpin_click");
                        } else if ((passwordType & 16) >= 16 && !fromForgotPassword) {
                            LockReporter.sendEvent("modify_password_set", "changepin_confirm_reset");
                        } else if ((passwordType & 2) == 2 && !fromForgotPassword) {
                            LockReporter.sendEvent("change_password_set", "conpin_reset");
                        }
                        resetConfirmShown = true;
                    }
                    // Recorded state -1 tells the view model that entry restarts.
                    passwordViewModel.postRecordedState(-1);
                }
                GestureViewManager gestureManager = PinSetupFragment.this.gestureManager;
                if (gestureManager != null) {
                    gestureManager.resetInput(2);
                }
                // Reset then hides the reset link and, in first setup, shows the change-type link
                // again.
                updateButtons(false);
            }
        });
    }

    /**
     * True hides the change-type link (first setup only) and shows the reset link; false does the
     * reverse.
     */
    public final void updateButtons(boolean z) {
        if (isFirstSetup()) {
            binding.titleText.setVisibility(z ? View.INVISIBLE : View.VISIBLE);
        }
        binding.messageText.setVisibility(!z ? View.INVISIBLE : View.VISIBLE);
    }

    public final boolean isFirstSetup() {
        return passwordType == 0;
    }

    @Override
    public final void z() {
        F = true;
    }

}
