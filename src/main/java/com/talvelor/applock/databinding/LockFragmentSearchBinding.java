/*
 * Binds the lock_fragment_search layout under a ConstraintLayout root. It exposes a clear icon, a
 * search EditText, a second icon and a NoAnimatorRecyclerView. Each inflate overload inflates the
 * layout and hands the root to bind. bind looks up all four children in order, stores every one of
 * them, and throws a NullPointerException naming the first that is missing.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.applock.R;
import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockFragmentSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final NoAnimatorRecyclerView recyclerView;

  public LockFragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView clearIcon, @NonNull EditText searchEdit,
      @NonNull AppCompatImageView iconView, @NonNull NoAnimatorRecyclerView recyclerView) {
    this.rootView = rootView;
    this.clearIcon = clearIcon;
    this.searchEdit = searchEdit;
    this.iconView = iconView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockFragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockFragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lock_fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockFragmentSearchBinding bind(@NonNull View rootView) {
    // Reports the first required view that is missing from the layout.
    int id;
    // Unlike most bindings in this package, every child found here is also stored, so each
    // required lookup maps to one field. The break path still reports whichever id was set last.
    missingId: {
      id = 2131297414;
      AppCompatImageView clearIcon = ViewBindings.findChildViewById(rootView, 2131297414);
      if (clearIcon == null) {
        break missingId;
      }

      id = 2131297420;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, 2131297420);
      if (searchEdit == null) {
        break missingId;
      }

      id = 2131297422;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, 2131297422);
      if (iconView == null) {
        break missingId;
      }

      id = 2131297423;
      NoAnimatorRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, 2131297423);
      if (recyclerView == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other type fails at this cast.
      return new LockFragmentSearchBinding((ConstraintLayout) rootView, clearIcon, searchEdit,
          iconView, recyclerView);
    }
    // getResourceName converts the id to its package:type/name form so the error names the missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
