/*
 * Shared base of the setup-step fragments. initData gets the LockPasswordViewModel scoped to the
 * hosting context, so the steps in one host share one instance.
 */
package app.lock.pin;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.base.BaseBindingFragment;

import com.talvelor.applock.startup.password.vm.LockPasswordViewModel;
import androidx.viewbinding.ViewBinding;

public class PasswordFragmentBase<VB extends ViewBinding> extends BaseBindingFragment<VB> {

    public LockPasswordViewModel passwordViewModel;

    @Override
    public void initData(Bundle bundle) {
        // If context is not a ViewModelStoreOwner, passwordViewModel stays null, and subclasses
        // check for that before use.
        if (context instanceof ViewModelStoreOwner) {
            passwordViewModel = (new ViewModelProvider(context, new ViewModelProvider.NewInstanceFactory())).get(LockPasswordViewModel.class);
        }
    }
}
