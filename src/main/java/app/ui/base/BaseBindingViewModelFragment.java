package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Type;
import androidx.viewbinding.ViewBinding;

/**
 *
 * Fragment kế thừa BaseBindingViewModelFragment<BINDING, VIEWMODEL> không cần manual lifecycle management
 * Tự động bind ViewModel và đăng ký Lifecycle observers
 */
public abstract class BaseBindingViewModelFragment<VB extends ViewBinding, VM extends ViewModel>
        extends BaseBindingFragment<VB> {

    public VM viewModel;

    /**
     * types[1] is VM because subclasses declare <binding, view model>. This runs inside super.y(),
     * so viewModel is already set when y() below checks it.
     */
    @Override
    public final void onTypeArgsResolved(Type[] types){
        // ViewModel là type argument thứ 2 ,khởi tạo ViewModel
        @SuppressWarnings("unchecked")
        Class<VM> viewModelClass = (Class<VM>) types[1];
        viewModel = createViewModel(viewModelClass);


    }

    /**
     * Check nếu đã sẵn sàng
     */
    @Override
    public final boolean isReady() {
        // A missing view model also makes I() skip setup.
        return super.isReady() && viewModel != null;
    }

    /**
     * Override nếu cần custom ViewModel creation
     */
    public <T extends ViewModel> T createViewModel(Class<T> viewModelClass) {
        // The provider is created once per fragment and reused. NewInstanceFactory needs the
        // ViewModel class to have a public no-argument constructor.
        if (viewModelProvider == null) {
            viewModelProvider = new ViewModelProvider(this,
                    new ViewModelProvider.NewInstanceFactory());
        }
        return viewModelProvider.get(viewModelClass);
    }

    public ViewModelProvider viewModelProvider;


    @Override
    public final View y(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       View v=super.y(inflater, container, savedInstanceState);
        // Only view models that implement LifecycleObserver are registered.
        if(viewModel instanceof LifecycleObserver){
            Q.addObserver((LifecycleObserver) viewModel);

        }
        return v;
    }
}
