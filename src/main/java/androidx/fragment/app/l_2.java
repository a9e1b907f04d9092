package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

/**
 * The name R8 gave Fragment in the code, which overrides and calls its renamed members. Each real
 * callback runs the Fragment's own one first and then the renamed hook, so a hook that skips the
 * super call still leaves the fragment in a valid state. The renamed fields mirror the fragment's
 * state: F mCalled, g the arguments, A hidden, M the cached inflater, Q the lifecycle.
 */
public class l_2 extends Fragment {
    public boolean F;
    public Bundle g;
    public boolean A;
    public LayoutInflater M;
    public Lifecycle Q = getLifecycle();

    /** The host activity (getActivity). */
    public AppCompatActivity g() {
        return (AppCompatActivity) getActivity();
    }

    /** The host context (getContext). */
    public Context i() {
        return getContext();
    }

    /** onGetLayoutInflater. */
    public LayoutInflater C(Bundle savedInstanceState) {
        return onGetLayoutInflater(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        g = getArguments();
        Q = getLifecycle();
        super.onAttach(context);
    }

    @Override
    public void onAttach(Activity activity) {
        w((AppCompatActivity) activity);
    }

    /** onAttach(Activity). */
    public void w(AppCompatActivity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return y(inflater, container, savedInstanceState);
    }

    /** onCreateView. */
    public View y(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        I(view, savedInstanceState);
    }

    /** onViewCreated. */
    public void I(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        E();
    }

    /** onResume. */
    public void E() {
        F = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        D();
    }

    /** onPause. */
    public void D() {
        F = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        A();
    }

    /** onDestroyView. */
    public void A() {
        F = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        z();
    }

    /** onDestroy. */
    public void z() {
        F = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        B();
    }

    /** onDetach. */
    public void B() {
        F = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        A = hidden;
    }
}
