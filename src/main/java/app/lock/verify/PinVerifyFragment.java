/*
 * PIN verify screen. initData attaches the bound PIN pad and indicator to a GestureViewManager in
 * UNLOCK mode, with DefaultGestureConfig as the timer and PinSetupCallback handling the results,
 * then registers the manager on Q. onCreateView sets context from g() when it is null, because the
 * callback needs it.
 */
package app.lock.verify;

import android.ac.be.core.GestureViewManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.lock2.LockManager;
import app.ui.base.BaseBindingFragment;
import com.talvelor.applock.databinding.LockFragmentVerifyPinBinding;
import gesture.GestureMode;

import java.util.HashMap;

public class PinVerifyFragment extends BaseBindingFragment<LockFragmentVerifyPinBinding> {
    @Override
    public final void E() {

        F = true;
    }

    @Override
    public final void z() {
        F = true;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        GestureViewManager.Builder viewBuilder = new GestureViewManager.Builder();
        // 8 goes with the input view and 16 with the indicator, the same pairing
        // SixPinVerifyFragment uses.
        viewBuilder.setView(8, binding.pinCodeView);
        viewBuilder.setView(16, binding.pinIndicator);
        HashMap map = LockManager.sCache;
        boolean randomKeyboard = LockManager.Holder.INSTANCE.randomKeyboard;
        GestureViewManager.ManagerState config = viewBuilder.state;
        // randomKeyboard is copied when the screen is set up, so a later change to the setting
        // needs a new set-up.
        config.randomKeyboard = randomKeyboard;
        viewBuilder.setTimer(new DefaultGestureConfig());
        config.mode = GestureMode.UNLOCK;
        config.gestureCallback = new PinSetupCallback(this);
        GestureViewManager pinManager = viewBuilder.build();
        Q.addObserver(pinManager);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (context == null) {
            context = g();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
