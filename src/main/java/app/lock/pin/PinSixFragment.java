/*
 * Sets up a PIN entry screen by building a GestureViewManager from the fragment's text, PIN code
 * view and indicator, in LOCK mode, with the random-keyboard setting taken from LockManager and a
 * PinCallback that points back at this fragment. The manager is registered with Q, and the
 * firstShowPin flag is cleared in storage. The title text opens a password type dialog, and the
 * message text posts a reset state; both clear the manager's input. pinMode 0 marks the new-PIN
 * flow, and the bits 32 and 4 of pinMode choose which analytics events are sent. patternClicked
 * and resetClicked keep each click event to one send per fragment.
 */
package app.lock.pin;

import android.ac.be.core.GestureViewManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import app.analytics2.LockReporter;
import app.callback.AppLockCallback;
import app.lock2.LockManager;
import app.util.ProtoFactory;

import com.talvelor.applock.databinding.LockFragmentPinSixBinding;
import com.talvelor.applock.startup.password.dialog.PasswordTypeDialog;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;

import gesture.GestureMode;
import listeners.DebounceClickListener;
import gesture2.GestureIndicatorTimer;

public class PinSixFragment extends PasswordFragmentBase<LockFragmentPinSixBinding> {
    public GestureViewManager gestureViewManager;
    public boolean fromForgetPassword;
    public boolean shownTracked, patternClicked, resetClicked;
    public int pinMode;
    public boolean isGuideFlow;

    /**
     * Sets the inherited F to true; z() does the same.
     */
    @Override
    public final void E() {
        F = true;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // When pinMode is not 0 the title link is hidden and the gesture text gets its own normal,
        // current and confirm strings.
        if (!isNewPin()) {
            binding.titleText.setVisibility(View.INVISIBLE);
            if (!isNewPin()) {
                binding.gestureText.setNormalText(2131821779);
                binding.gestureText.setText(2131821779);
                binding.gestureText.setConfirmText(2131820819);
            }
        }

        binding.messageText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.titleText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        GestureViewManager.Builder builder = new GestureViewManager.Builder();

        // Views are registered under their slot flags
        builder.setView(1, binding.gestureText);
        builder.setView(8, binding.sixPinCodeView);
        builder.setView(16, binding.pinIndicator);
        HashMap stateMap = LockManager.sCache;
        // Read once while building, so a later change of the LockManager setting does not reach
        // this manager.
        boolean randomKeyboard = LockManager.Holder.instance.randomKeyboard;
        GestureViewManager.ManagerState params = builder.state;
        params.randomKeyboard = randomKeyboard;
        builder.setTimer(new GestureIndicatorTimer());
        params.mode = GestureMode.LOCK;
        params.gestureCallback = new PinCallback(this);

        gestureViewManager = builder.build();

        Q.addObserver(gestureViewManager);


        // When store is null the firstShowPin flag is left as it is.
        MMKV store = ProtoFactory.store;
        if (store != null) {
            store.m("firstShowPin", false);
        }
    }

    @Override
    public final void setupListeners() {
        // The event and the dialog need a view model; the event is sent once per fragment and only
        // for a new PIN. The input is reset with 2 even when there is no view model.
        binding.titleText.setOnClickListener(new DebounceClickListener() {
            @Override
            public void mFilterClick(View v) {
                if (passwordViewModel != null) {
                    if (!patternClicked) {
                        if (isNewPin()) {
                            LockReporter.sendEvent("pin_set", "guide_changepattern_click");
                        }

                        patternClicked = true;
                    }
                    new PasswordTypeDialog(context, 3, new AppLockCallback(PinSixFragment.this)).show();
                }
                if (gestureViewManager != null) {
                    gestureViewManager.resetInput(2);
                }
            }
        });

        binding.messageText.setOnClickListener(new DebounceClickListener() {
            @Override
            public void mFilterClick(View v) {
                if (passwordViewModel != null) {
                    if (!resetClicked) {
                        if (isNewPin()) {
                            LockReporter.sendEvent("pin_confirm", "guide_resetpin_click");
                        } else {
                            // Bit tests, e.g. pinMode 36 (32|4) takes only the modify branch and
                            // pinMode 4 takes change_password_set; in the forgot-password flow
                            // neither event is sent.
                            if ((pinMode & 32) >= 32 && !fromForgetPassword) {
                                LockReporter.sendEvent("modify_password_set", "changepin_confirm_reset");
                            } else if ((pinMode & 4) == 4 && !fromForgetPassword) {
                                LockReporter.sendEvent("change_password_set", "conpin_reset");
                            }
                        }

                        resetClicked = true;
                    }

                    // Runs on every click while a view model exists, after the one-time event
                    // logic.
                    passwordViewModel.postRecordedState(-1);
                }
                if (gestureViewManager != null) {
                    gestureViewManager.resetInput(2);
                }
                // false shows the title (new PIN only) and hides this message text again.
                updateButtonVisibility(false);
            }
        });
    }

    /**
     * pinShowing true hides the title and shows the message text. The title is changed only in the
     * new-PIN flow, so for an existing PIN it stays hidden as initData left it.
     */
    public final void updateButtonVisibility(boolean pinShowing) {
        if (isNewPin()) {
            binding.titleText.setVisibility(pinShowing ? View.INVISIBLE : View.VISIBLE);
        }
        binding.messageText.setVisibility(pinShowing ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * True only when pinMode is 0; any set bit, e.g. 4 or 32, counts as an existing PIN.
     */
    public final boolean isNewPin() {
        return pinMode == 0;
    }

    /**
     * Same effect as E().
     */
    @Override
    public final void z() {
        F = true;
    }

}
