/*
 * Wraps the lock_item_intruder_switch layout and exposes only its ShapeLinearLayout root. The
 * inflate overloads inflate the layout and pass its root to bind. bind builds the binding only
 * after a lookup for a SwitchCompat child returns non-null. Otherwise it throws a
 * NullPointerException naming that id.
 */
package com.talvelor.applock.databinding;

import views.ViewLookup;

import binding.LayoutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.talvelor.applock.R;
import com.talvelor.bases.widge.shape.ShapeLinearLayout;

public final class LockItemIntruderSwitchBinding implements LayoutBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  public LockItemIntruderSwitchBinding(@NonNull ShapeLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockItemIntruderSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockItemIntruderSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout root rather than parent, so bind's
    // ShapeLinearLayout cast applies to the right view.
    View root = inflater.inflate(R.layout.lock_item_intruder_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockItemIntruderSwitchBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id looked up last.
    int id;
    missingId: {
      id = 2131297544;
      // If this lookup returns null, bind throws. If it returns a view of another type, the cast
      // throws ClassCastException.
      SwitchCompat toggleSwitch = (SwitchCompat) ViewLookup.findChildView(2131297544, rootView);
      if (toggleSwitch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ShapeLinearLayout.
      return new LockItemIntruderSwitchBinding((ShapeLinearLayout) rootView);
    }
    // getResourceName turns the id into its name for the message, or throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
