/*
 * Holds the chosen password type and publishes lock status changes through stateLiveData. Both
 * post methods use setValue, so they must be called on the main thread. Each replaces the observed
 * value with a new LockStatus whose first argument is 8 for recorded and 1 for setup.
 */
package com.talvelor.applock.startup.password.vm;

import androidx.lifecycle.MutableLiveData;

import com.talvelor.bases.component.activitys.BaseViewModel;

import status.LockStatus;

public class LockPasswordViewModel extends BaseViewModel {
    public int pwType;
    public final MutableLiveData<LockStatus> stateLiveData = new MutableLiveData<>();

    public final void postRecordedState(int code) {
        this.stateLiveData.setValue(new LockStatus(8, code));
    }

    public final void postSetupState(int code) {
        this.stateLiveData.setValue(new LockStatus(1, code));
    }
}
