package com.talvelor.bases.component.activitys;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Type;

import androidx.viewbinding.ViewBinding;

/**
 * 带有ViewModel 的ViewBinding Activity
 * @param <VB>  VB 的ViewBinding
 * @param <VM>  VM 的ViewModel
 */
public abstract class ViewModelActivity<VB extends ViewBinding,VM extends ViewModel> extends BaseActivity<VB> {
    //反射得到的 ViewModel
    public VM mViewModel;

    private ViewModelProvider mViewModelProvider;
    /**
     * 根据泛型参数创建 ViewModel
     * @param parameter 泛型参数，第二个为 ViewModel 的类型
     */
    @Override
    public void reflectViewModel(Type[] parameter) {
        // Index 1 is VM because the type parameters are declared as <VB, VM>. The unchecked cast
        // is not verified here.
        mViewModel =  createViewModel((Class<VM>)parameter[1]);
        addVmToLifeCycle() ;
    }

    /**
     * 创建一个 ViewModel的对象
     * @param clazz ViewModel 的类型
     * @return 创建的 ViewModel
     * @param <T> ViewModel 的类型
     */
    public <T extends ViewModel> T createViewModel(@NonNull Class<T> clazz) {
        // The provider is built once and reused, so asking again for the same class returns the
        // instance already scoped to this activity.
        entreCreateViewModelProvider() ;
        return mViewModelProvider.get(clazz) ;
    }

    private void entreCreateViewModelProvider() {
        if (mViewModelProvider == null) {
            // NewInstanceFactory needs the view model class to have a public no-argument
            // constructor.
            mViewModelProvider = new ViewModelProvider(this,new ViewModelProvider.NewInstanceFactory());
        }
    }

    @Override
    public boolean ensureCreateSuccess(){
        // Creation also counts as failed when no view model was produced.
        return super.ensureCreateSuccess() && mViewModel != null;
    }

    /**
     * 添加 ViewModel 到生命周期
     */
    private void addVmToLifeCycle() {
        // Only view models that are lifecycle observers, such as BaseViewModel, receive this
        // activity's lifecycle callbacks.
        if (mViewModel instanceof LifecycleObserver) {
            getLifecycle().addObserver((LifecycleObserver) mViewModel);
        }
    }



}
