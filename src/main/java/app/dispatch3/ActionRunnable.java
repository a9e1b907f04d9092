/*
 * Runnable that runs one of four actions on its stored target, chosen by the id given at
 * construction. Ids 0 and 1 pass the target to a static method of its own class. Id 2 marks a
 * PendingState as done, and any other id sets the browser view model's progress LiveData to 4.
 */
package app.dispatch3;

import app.bridge.BrowserTabFragment;
import app.core.PendingState;
import app.lock.pin.PinPageCallback;
import app.video2.JsBridge;

import com.inmobi.media.Xn;
import com.inmobi.media.z2_2;
import com.talvelor.browser.home.vm.PrivacyBrowserViewModel;

public final class ActionRunnable implements Runnable {
    public final int id;
    public final Object target;

    public ActionRunnable(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                Xn.c((Xn) this.target);
                return;
            case 1:
                z2_2.a((z2_2) this.target);
                return;
            case 2:
                ((PendingState) this.target).done = true;
                return;
            default:
                JsBridge jsBridge = (JsBridge) this.target;
                PinPageCallback pinPageCallback = jsBridge.playerCallbacks;
                // getClass() throws NullPointerException here if the bridge has no player
                // callbacks.
                pinPageCallback.getClass();
                int i = BrowserTabFragment.DEFAULT_REFRESH_OFFSET;
                PrivacyBrowserViewModel privacyBrowserViewModel = ((BrowserTabFragment) pinPageCallback.target).viewModel;
                Integer n = 4;
                privacyBrowserViewModel.getProgress().setValue(n);
                return;
        }
    }

    /**
     * The string argument is ignored; this constructor always selects the default branch through
     * id 3.
     */
    public ActionRunnable(JsBridge target, String s) {
        this.id = 3;
        this.target = target;
    }
}
