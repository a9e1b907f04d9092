/*
 * Holds the email verification result and the connection helper, and tears the helper down when
 * the view model is cleared.
 */
package com.talvelor.setting.security.vm;

import androidx.lifecycle.MutableLiveData;

import app.storage.model.TextRecord;

import com.talvelor.bases.component.activitys.BaseViewModel;

public class VerifyEmailViewModel extends BaseViewModel {
    public final MutableLiveData<TextRecord> emailResult = new MutableLiveData<>();
    public EmailHttpConnection emailConnection;

    @Override
    public void onCleared() {
        super.onCleared();

        if (emailConnection != null) {
            // onDestroy never reads its owner argument, so passing null is enough here.
            emailConnection.onDestroy(null);
        }
    }
}
