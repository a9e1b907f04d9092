/*
 * Hosts one password-verification fragment chosen by the "verifyPasswordType" extra. A value of 1
 * selects GestureVerifyFragment, 2 selects PinVerifyFragment, and any other value except -1
 * selects SixPinVerifyFragment. When the extra is missing, initCreate returns before setting the
 * icon, adding a fragment or wiring the back button. The title bar's back action finishes the
 * activity.
 */
package com.talvelor.applock.lock;

import app.util2.IconDisguise;

import app.lock.verify.SixPinVerifyFragment;

import app.lock.verify.GestureVerifyFragment;

import app.lock.verify.PinVerifyFragment;

import app.ui.base.BaseBindingFragment;

import listeners.DebounceClickListener;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.talvelor.applock.R;
import com.talvelor.applock.databinding.LockActivityVerifyPasswordBinding;
import com.talvelor.bases.component.activitys.BaseActivity;

public class VerifyPasswordActivity extends BaseActivity<LockActivityVerifyPasswordBinding> {
    @Override
    public void initCreate(Bundle savedInstanceState) {
        var verifyPasswordType = getIntent().getIntExtra("verifyPasswordType", -1);
        // -1 is both the default and the value returned when the extra is absent.
        if (verifyPasswordType == -1) return;
        mViewBinding.imageView.setImageResource(IconDisguise.getIconResId());
        var supportFragmentManager = getSupportFragmentManager();
        var beginTransaction = supportFragmentManager.beginTransaction();
        BaseBindingFragment fragment;
        if (verifyPasswordType == 1) {
            fragment = new GestureVerifyFragment();
        } else if (verifyPasswordType == 2) {
            fragment = new PinVerifyFragment();
        }else {
            fragment = new SixPinVerifyFragment();
        }
        // commitAllowingStateLoss lets the commit go through after state is saved. Any exception
        // is only logged to Crashlytics, leaving the frame empty.
        try {
            beginTransaction.add(mViewBinding.frameLayout.getId(), fragment);
            beginTransaction.setPrimaryNavigationFragment(fragment);
            beginTransaction.commitAllowingStateLoss();
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().log("VerifyPasswordActivity Crash");
        }
        mViewBinding.titleBar.setLeftBack(new DebounceClickListener() {
            @Override
            public void mFilterClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
