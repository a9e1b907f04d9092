/*
 * Inflates or wraps the lock_hide_app_viewpager layout and exposes its ConstraintLayout root and
 * the recycler view found under rv_hide_apps. Each inflate overload passes the new root to bind,
 * which returns a binding only if that child is found and otherwise throws with the id's resource
 * name.
 */
package com.talvelor.applock.databinding;

import views.ViewFinder;

import binding.LayoutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.applock.R;
import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;

public final class LockHideAppViewpagerBinding implements LayoutBinding {
  public final ConstraintLayout rootView;

  public final NoAnimatorRecyclerView recyclerView;

  public LockHideAppViewpagerBinding(ConstraintLayout rootView,
      NoAnimatorRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LockHideAppViewpagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockHideAppViewpagerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when asked, the root is added to parent afterwards, so
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.lock_hide_app_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockHideAppViewpagerBinding bind(View rootView) {
    int id;
    // With only one lookup, any break from this block reports rv_hide_apps through the throw
    // below.
    missingId: {
      id = R.id.rv_hide_apps;
      NoAnimatorRecyclerView recyclerView = (NoAnimatorRecyclerView) ViewFinder.findChildView(R.id.rv_hide_apps, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new LockHideAppViewpagerBinding((ConstraintLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
