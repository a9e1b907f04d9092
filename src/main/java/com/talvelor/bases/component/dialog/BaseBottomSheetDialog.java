/*
 * Wraps BottomSheetDialog so subclasses receive a ready ViewBinding and a fixed presentation. The
 * constructor inflates VB, the first type argument, and sets it as content, which makes binding
 * usable as soon as construction ends. onCreate then applies window animations and the
 * navigation-bar style before calling setupViews and afterSetup. show forces an expanded,
 * non-draggable sheet with a transparent background, pinned to the top, and once it is visible
 * hides the navigation bar and returns focus to the window. onStart stretches the window to full
 * screen. The dialog observes a LifecycleOwner context so the owner's destruction dismisses it.
 * usesLightNavBar picks between two paths: a dark, immersive navigation bar (the default) or a
 * white one.
 */
package com.talvelor.bases.component.dialog;

import app.util2.ViewBindingInflater;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.util6.NavBarUtils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talvelor.browser.home.dialog.VideoRenameDialog;

import drawable.DrawableLoader;

import androidx.viewbinding.ViewBinding;

/**
 * Dialog 底层封装, 支持入参实现了 ViewBinding 的 VB 泛型
 *
 * @param <VB> ViewBinding
 */
public class BaseBottomSheetDialog<VB extends ViewBinding> extends BottomSheetDialog implements DefaultLifecycleObserver {
    /**
     * Dialog 外部传入的上下文对象
     */
    public final Context context;

    /**
     * The same context, under the name some subclasses read it by
     */
    public final Context mContext;

    /**
     * Final and set once in the constructor. When it is null, show returns without displaying the
     * dialog, and setupViews and afterSetup never run.
     */
    public final VB binding;

    /**
     * Dialog 外部绑定的 LifecycleOwner
     */
    public LifecycleOwner lifecycleOwner;

    /**
     * 是否屏蔽返回键 默认不屏蔽返回键
     */
    public boolean blockBackKey = false;


    /**
     * 反射创建 ViewBinding 并设置为内容视图
     */
    public BaseBottomSheetDialog(@NonNull Context context) {
        super(context, 2132017441);
        // Index 0 is VB's position in the type parameters, looked up against the runtime class. A
        // null result leaves the sheet without content.
        this.binding =(VB) ViewBindingInflater.inflateFromTypeArgument(0,this.getClass(), getLayoutInflater(), null);
        if (this.binding != null) {
            setContentView(this.binding.getRoot());
        }
        this.context = context;
        this.mContext = context;
        Window window = getWindow();
        // usesLightNavBar is called here from the constructor, so an override must not depend on
        // subclass fields, which are not yet initialised. The NOT_FOCUSABLE flag set here is
        // cleared at the end of show.
        if(!usesLightNavBar() && window != null) {
            //显示前不获取焦点，在 show 中清除
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    @Override
    public void dismiss() {
        // Does nothing when the dialog is not showing, and swallows any exception from the real
        // dismiss. This lets the dismiss button, onDestroy and other callers all invoke it without
        // coordinating.
        try {
            if (isShowing()) {
                super.dismiss();
            }
        } catch (Exception e) {
            // ignore
        }
    }

    public boolean useWindowAnimations() {
        // Every dialog except VideoRenameDialog gets the window animation style in onCreate.
        return !(this instanceof VideoRenameDialog);
    }

    /**
     * 为了适配 白色底导航
     */
    public boolean usesLightNavBar() {
        // The default of false selects the dark path: not focusable until shown, navigation bar
        // not light, transparent navigation color, and the bar hidden once shown.
        return false;
    }

    /**
     *  binding创建弹窗，子类uI初始化
     */
    public void setupViews() {
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        //注册LifecycleOwner 监听
        if (this.context instanceof LifecycleOwner) {
            this.lifecycleOwner = (LifecycleOwner) this.context;
        }
        if (this.lifecycleOwner != null) {
            this.lifecycleOwner.getLifecycle().addObserver(this);
        }

        Window window = this.getWindow();
        if(!usesLightNavBar() && window != null) {
            // Applied on every attach, in addition to the same call made on each resume.
            NavBarUtils.setNavigationBarLight(window,false);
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
            // Goes through the overridden dismiss, so an exception during the owner's teardown is
            // swallowed.
            this.dismiss();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // The observer is removed before the superclass detach runs, and the owner is cleared so a
        // reattach takes it from the context again.
        if (this.lifecycleOwner != null) {
            this.lifecycleOwner.getLifecycle().removeObserver(this);
        }
        this.lifecycleOwner = null;
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //屏蔽返回键
        if (blockBackKey && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Only the first back-key down event is swallowed; key repeats reach the superclass
            // handler.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // The navigation-bar style is set again each time the observed owner resumes, not only on
        // attach.
        DefaultLifecycleObserver.super.onResume(owner);
        // 重新设置导航栏样式
        if (!usesLightNavBar()) {
            Window window = getWindow();
            if (window != null) {
                NavBarUtils.setNavigationBarLight(window,false);
            }
        }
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
    public void show() {
        // Without a binding there is no sheet to configure, so the dialog is never shown.
        if (binding == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity ctxt = (Activity) context;
            // An Activity that is finishing or destroyed causes a silent return instead of showing
            // a window on it.
            if (ctxt.isFinishing() || ctxt.isDestroyed()) {
                return;
            }
        }
        // The binding root's parent is the sheet container that setContentView placed it in.
        // BottomSheetBehavior.from requires that container to carry the behavior.
        View bottomSheet = (View) binding.getRoot().getParent();
        BottomSheetBehavior behavior;
        //获取 BottomSheetBehavior
        behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // With the sheet expanded and dragging turned off, it cannot be swiped down to close.
        behavior.setDraggable(false);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams layoutParams2 = (CoordinatorLayout.LayoutParams) layoutParams;
            // Top gravity, together with the full-screen window that onStart sets, places the
            // sheet at the top of the screen and centred horizontally.
            layoutParams2.gravity = Gravity.TOP|Gravity.CENTER_HORIZONTAL;
            bottomSheet.setLayoutParams(layoutParams2);
        }
        bottomSheet.setBackgroundColor(0);
        // The decor view only becomes usable after super.show. Focus is restored last, so the
        // window becomes focusable only after the navigation bar is already hidden.
        super.show();
        Window window = this.getWindow();
        if(!usesLightNavBar() && window != null){
            int uiOptions =   View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            window.getDecorView().setSystemUiVisibility(uiOptions);
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            if(useWindowAnimations()) {
                // Animations are applied only when useWindowAnimations allows them.
                window.setWindowAnimations(2132017438);
            }
            if (!usesLightNavBar()) {
                //透明导航栏
                window.setNavigationBarColor(Color.TRANSPARENT);
            } else {
                // 白色底导航
                window.setNavigationBarColor(Color.WHITE);
                // The white path sets the navigation color and then lets NavBarUtils adjust the
                // bar for the white background.
                NavBarUtils.applyWhiteNavigationBar(window);
            }
        }
        if (this.binding != null){
            //UI初始化
            setupViews();
            // setupViews always runs before afterSetup, and both run only when a binding exists.
            // Subclasses fill in views in the first and attach listeners in the second.
            afterSetup();
        }
    }

    /**
     * setupViews之后执行，子类可重写
     */
    public void afterSetup() {

    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = this.getWindow();
        if (null == window) {
            return;
        }
        // Both dimensions are MATCH_PARENT, so the window covers the whole screen and the sheet's
        // own gravity decides where it sits.
        window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
        );
        // 设置背景
        window.setBackgroundDrawable(DrawableLoader.getDrawable(context, 2131166054));
    }
}
