/*
 * A dialog whose content is inflated from its first type argument, VB, when the dialog is created.
 * The window is then set to a transparent background, full width, wrapped height and bottom
 * gravity, after which onBindingReady runs. On attach it observes its context's lifecycle when the
 * context is a LifecycleOwner, so destruction of that owner dismisses the dialog. On detach it
 * stops observing. The back key can be swallowed through blockBackKey.
 */
package com.talvelor.bases.component.dialog;

import app.util2.ViewBindingInflater;

import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.viewbinding.ViewBinding;

/**
 * Dialog 底层封装, 支持入参实现了 ViewBinding 的 VB 泛型
 *
 * @param <VB> ViewBinding
 */
public abstract class BaseBottomDialog<VB extends ViewBinding> extends AppCompatDialog implements DefaultLifecycleObserver {

    /**
     * Null until onCreate runs, and stays null if inflation returns null.
     */
    public VB binding;

    /**
     * Dialog 外部绑定的 LifecycleOwner
     */
    public LifecycleOwner lifecycleOwner;

    /**
     * 是否屏蔽返回键 默认不屏蔽返回键
     */
    public boolean blockBackKey;

    public BaseBottomDialog(@NonNull ContextThemeWrapper context, int themeId) {
        super(context, themeId);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        //注册LifecycleOwner 监听
        Context context = getContext();
        // Only a context that is a LifecycleOwner replaces the field; otherwise a lifecycleOwner
        // assigned from outside before attaching is still used.
        if (context instanceof LifecycleOwner) {
            this.lifecycleOwner = (LifecycleOwner) context;
        }
        if (this.lifecycleOwner != null) {
            // Adding the observer makes the lifecycle replay events up to its current state, so an
            // already destroyed owner never ends up holding this dialog.
            this.lifecycleOwner.getLifecycle().addObserver(this);
        }
    }

    @Override
    public final void onCreate(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }


    @Override
    public final void onDestroy(@NonNull LifecycleOwner owner) {
        //生命周期组件绑定，自动销毁弹窗
        if (isShowing()) {
            // Calls the superclass dismiss directly, and only while the dialog is showing.
            super.dismiss();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        //取消注册LifecycleOwner 监听
        if (this.lifecycleOwner != null) {
            // The field is cleared afterwards, so a later attach takes the owner from the context
            // again and never reuses an earlier external one.
            this.lifecycleOwner.getLifecycle().removeObserver(this);
        }
        this.lifecycleOwner = null;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        //屏蔽返回键
        if (blockBackKey && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Only the first back-key down event is consumed; auto-repeat events, with a repeat
            // count above 0, still reach the superclass.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public final void onResume(@NonNull LifecycleOwner owner) {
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

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        //去除默认标题
        Window window = getWindow();
        if (window != null) {
            // Runs before super.onCreate and setContentView, because a window feature must be
            // requested before any content is installed.
            window.requestFeature(1);
        }
        super.onCreate(savedInstanceState);
        //反射创建View
        binding = (VB) ViewBindingInflater.inflateFromTypeArgument(0,this.getClass(), getLayoutInflater(), null);
        // Index 0 selects VB from the runtime subclass. A null binding leaves the dialog with no
        // content, no window layout and no onBindingReady call.
        if (binding != null) {
            setContentView(binding.getRoot());
        }
        if (binding != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().setGravity(Gravity.BOTTOM);
            // Runs once per onCreate, after the content is set and the window is configured, so
            // subclasses can assume both.
            onBindingReady();
        }
    }

    /**
     * ViewBinding 独立出来实现
     */
    public void onBindingReady() {
    }
}
