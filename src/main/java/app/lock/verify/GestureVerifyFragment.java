/*
 * Pattern verify screen. initData wires the bound pattern view into a GestureViewManager in UNLOCK
 * mode, lets GestureSetupCallback handle the results, and registers the manager on Q. onCreateView
 * fills context from g() while it is still null, before the superclass builds the view, because
 * the callback reads context to start activities and to finish.
 */
package app.lock.verify;

import android.ac.be.core.GestureViewManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.lock2.LockManager;
import app.ui.base.BaseBindingFragment;
import com.talvelor.applock.databinding.LockFragmentVerifyGestureBinding;
import gesture2.GestureTimerBase;
import gesture.GestureMode;

import java.util.HashMap;

public class GestureVerifyFragment extends BaseBindingFragment<LockFragmentVerifyGestureBinding> {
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
        binding.gestureText.setNormalText(2131820920);
        GestureViewManager.Builder configBuilder = new GestureViewManager.Builder();
        configBuilder.setView(4, binding.patternView);
        GestureTimerBase timer = new LockOptionsListener();
        // timeoutMillis is set to 0 on the base type, as DefaultGestureConfig does for the PIN
        // screens.
        timer.timeoutMillis = 0;
        configBuilder.setTimer(timer);
        GestureMode unlockMode = GestureMode.UNLOCK;
        GestureViewManager.ManagerState config = configBuilder.state;
        config.mode = unlockMode;
        HashMap map = LockManager.sCache;
        // hideUnlockPath is copied once at set-up, so a later change to the setting does not reach
        // this manager.
        config.hidePath = LockManager.Holder.INSTANCE.hideUnlockPath;
        config.gestureCallback = new GestureSetupCallback(this);
        GestureViewManager viewManager = configBuilder.build();
        Q.addObserver(viewManager);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (context == null) {
            context = g();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
