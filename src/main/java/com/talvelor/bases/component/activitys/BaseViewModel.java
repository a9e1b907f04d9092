/*
 * A ViewModel that can also be added as a lifecycle observer of its host, so it receives the
 * host's lifecycle callbacks. onCreate, onStart and onStop are final and do nothing beyond the
 * interface defaults, which leaves onResume, onPause and onDestroy as the only callbacks a
 * subclass can override.
 */
package com.talvelor.bases.component.activitys;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

/**
 * 实现自动管理 生命周期的 ViewModel
 */
public class BaseViewModel extends ViewModel implements DefaultLifecycleObserver {
    /**
     * Final with an empty body, so no subclass code runs when the observed owner reaches CREATED.
     */
    @Override
    public final void onCreate(@NonNull LifecycleOwner owner) {

    }


    /**
     * Overridable hook for the owner's destruction; the base only forwards to the interface
     * default, so subclasses need not call super.
     */
    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public final void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public final void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }
}
