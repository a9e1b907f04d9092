/*
 * One adapter serves three callback interfaces, and each one casts the shared target to the type
 * it expects. A given instance is therefore usable only through the interface that matches its
 * target's type.
 */
package app.permission2;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import android.view.View;

import functions.ActionConsumer;

import com.talvelor.applock.global.permission.PermissionBackgroundSetGuideActivity;

import ads.AdRequest2.Callback;

import insets.InsetsHolder;
import insets.WindowInsetsWrapper;

import functions.Supplier;

public final class ActivityCallbackAdapter
    implements OnApplyWindowInsetsListener, ActionConsumer, Callback {

  public final Object target;

  public ActivityCallbackAdapter(Object target) {
    this.target = target;
  }

  @Override
  public Object apply(Object obj) {
    WindowInsetsWrapper insets = (WindowInsetsWrapper) obj;
    InsetsHolder target = (InsetsHolder) this.target;

    return insets;
  }

  @Override
  public void onResult(Object obj) {
    // Throws ClassCastException unless the target is a Supplier, and the value returned by invoke
    // is discarded.
    Supplier target = (Supplier) this.target;
    target.invoke();
  }

  @Override
  public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
    // Padding is left to the activity's static helper, and the insets are passed on unconsumed.
    PermissionBackgroundSetGuideActivity.applyNavBarPadding(
        (PermissionBackgroundSetGuideActivity)target, insets);
    return insets;
  }
}
