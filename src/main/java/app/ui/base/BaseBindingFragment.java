package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.l_2;
import androidx.appcompat.app.AppCompatActivity;

import app.util2.ViewBindingInflater;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import androidx.viewbinding.ViewBinding;

/**
 * Base Fragment với ViewBinding
 * Tự động inflate ViewBinding tại runtime
 */
public abstract class BaseBindingFragment<VB extends ViewBinding> extends l_2 {
    public VB binding;
    /**
     * Set from g() in w, after the superclass call, and used to build the placeholder view.
     */
    public AppCompatActivity context;

    /** The host activity under the name the Kotlin fragments read (mContext). */
    public AppCompatActivity getMContext() {
        return context;
    }
    /**
     * Returned by y when no binding was created; it is built once and then reused.
     */
    public View placeholderView;


    public void onTypeArgsResolved(Type[] types){

    }
    public abstract void initData(Bundle savedInstanceState);

    public void initViews() {
        // Override nếu cần
    }
    public void setupListeners() {
        // Override nếu cần
    }
    public boolean isReady() {
        return context != null && binding != null;
    }

    @Override
    public final void w(AppCompatActivity activity) {

        super.w(activity);
        context = g();
    }

    @Override
    public final void B() {
        F = true;
    }

    @Override
    public View y(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The runtime class's direct superclass must be parameterized with concrete classes, with
        // the binding class first. A class two levels below a parameterized base fails these
        // casts.
        ParameterizedType superClass = (ParameterizedType) getClass().getGenericSuperclass();

        if (superClass != null) {
            Type[] types = superClass.getActualTypeArguments();

            // VB là type argument đầu tiên
            @SuppressWarnings("unchecked")
            Class<VB> bindingClass = (Class<VB>) types[0];

            // Khởi tạo M nếu là null
            LayoutInflater layoutInflater = M;
            // The inflater is created once through C(null) and cached in M for later calls.
            if (layoutInflater == null) {
                layoutInflater = C(null);
                M = layoutInflater;
            }


            // Inflate binding
            binding = (VB) ViewBindingInflater.inflate(bindingClass, layoutInflater, null);
            // Called only after the binding is assigned, so subclass hooks see the binding in
            // place.
            onTypeArgsResolved(types);
        }
        // Return view từ binding

        return binding != null ? binding.getRoot()
                : (placeholderView == null ? (placeholderView = new View(context)) : placeholderView);
    }

    @Override
    public final void I(View view, Bundle savedInstanceState) {
        // If either context or binding is missing, none of the three setup hooks run.
        if (!isReady()){
            return;
        }
        initData(savedInstanceState);

        initViews();
        setupListeners();
    }
}
