/*
 * Binds a dialog layout rooted in a ConstraintLayout with a FrameLayout, three image icons, a
 * ShapeTextView button and an AutoSizeTextView. inflate loads the layout and passes its root to
 * bind. bind requires all six child ids to be present and otherwise throws, naming the first one
 * missing; the constructor runs only after every lookup succeeds.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.bases.widge.autosize.AutoSizeTextView;
import com.talvelor.bases.widge.shape.ShapeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockDialogThemeAskBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final FrameLayout previewFrame;

  public final AppCompatImageView themeIconOne;

  public final AppCompatImageView themeIconThree;

  public final AppCompatImageView themeIconTwo;

  public final ShapeTextView confirmButton;

  public final AutoSizeTextView questionText;

  /**
   * The three same-typed icon parameters come in the order One, Three, Two, matching both the
   * fields and the call in bind. Reordering one side alone would still compile and silently swap
   * the images.
   */
  public LockDialogThemeAskBinding(ConstraintLayout rootLayout,
      FrameLayout previewFrame, AppCompatImageView themeIconOne,
      AppCompatImageView themeIconThree, AppCompatImageView themeIconTwo,
      ShapeTextView confirmButton, AutoSizeTextView questionText) {
    this.rootLayout = rootLayout;
    this.previewFrame = previewFrame;
    this.themeIconOne = themeIconOne;
    this.themeIconThree = themeIconThree;
    this.themeIconTwo = themeIconTwo;
    this.confirmButton = confirmButton;
    this.questionText = questionText;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * Builds a detached tree: with no parent, the root gets no layout parameters from a container,
   * and the caller must attach getRoot() itself.
   */
  public static LockDialogThemeAskBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockDialogThemeAskBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout's own root, which bind needs.
    // Attaching follows explicitly, and attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(2131493178, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockDialogThemeAskBinding bind(View rootView) {
    // Each step records the id being looked up so a missing view can be named in the error.
    int id;
    // A null result at any step breaks out here with id unchanged, so the error names the first
    // missing view in this order.
    missingId: {
      id = 2131296663;
      FrameLayout previewFrame = ViewBindings.findChildViewById(rootView, id);
      if (previewFrame == null) {
        break missingId;
      }

      id = 2131296862;
      AppCompatImageView themeIconOne = ViewBindings.findChildViewById(rootView, id);
      if (themeIconOne == null) {
        break missingId;
      }

      id = 2131296937;
      AppCompatImageView themeIconThree = ViewBindings.findChildViewById(rootView, id);
      if (themeIconThree == null) {
        break missingId;
      }

      id = 2131296940;
      AppCompatImageView themeIconTwo = ViewBindings.findChildViewById(rootView, id);
      if (themeIconTwo == null) {
        break missingId;
      }

      id = 2131297826;
      ShapeTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = 2131297839;
      AutoSizeTextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      return new LockDialogThemeAskBinding((ConstraintLayout) rootView, previewFrame, themeIconOne,
          themeIconThree, themeIconTwo, confirmButton, questionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
