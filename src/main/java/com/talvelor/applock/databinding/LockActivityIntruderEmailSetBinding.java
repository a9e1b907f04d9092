/*
 * Wraps the views of the lock_activity_intruder_email_set layout in typed final fields, including
 * an editable text field with id emailInput. inflate builds the tree and calls bind, which finds
 * seven children by id in order. bind then either constructs the binding or throws a
 * NullPointerException naming the first id that is absent.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.applock.R;
import com.talvelor.bases.widge.shape.ShapeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockActivityIntruderEmailSetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText emailInput;

  /**
   * iconFirst and iconSecond come from ids back_button and close_all_button.
   */
  @NonNull
  public final AppCompatImageView iconFirst;

  @NonNull
  public final AppCompatImageView iconSecond;

  /**
   * Holds the view with id submit_button.
   */
  @NonNull
  public final ShapeTextView saveButton;

  /**
   * Holds the view with id hint_text_05aa.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  public LockActivityIntruderEmailSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText emailInput, @NonNull AppCompatImageView iconFirst,
      @NonNull AppCompatImageView iconSecond, @NonNull ShapeTextView saveButton,
      @NonNull AppCompatTextView titleText, @NonNull TextView textFirst,
      @NonNull TextView textSecond) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.saveButton = saveButton;
    this.titleText = titleText;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockActivityIntruderEmailSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockActivityIntruderEmailSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching is done afterwards and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.lock_activity_intruder_email_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockActivityIntruderEmailSetBinding bind(@NonNull View rootView) {
    // Records the id under lookup, so a failed lookup can be reported after the labeled block.
    int id;
    missingId: {
      id = R.id.emailInput;
      // Lookup order decides which id is reported when several are absent. If emailInput and
      // submit_button are both missing, only emailInput is named, because its lookup comes first.
      AppCompatEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.close_all_button;
      AppCompatImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.submit_button;
      ShapeTextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.hint_text_05aa;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvFirst;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; a different root type throws
      // ClassCastException on this cast.
      return new LockActivityIntruderEmailSetBinding((ConstraintLayout) rootView, emailInput,
          iconFirst, iconSecond, saveButton, titleText, tvFirst, tvSecond);
    }
    // Produces the resource name of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
