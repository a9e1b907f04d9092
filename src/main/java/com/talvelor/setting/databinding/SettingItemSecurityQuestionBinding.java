/*
 * Binds the security-question row, a LinearLayout whose question text is exposed as a field. The
 * inflate methods create the tree and delegate to bind. bind requires both a question_image and a
 * question_text child, throws naming the first one missing, and keeps only the text view.
 */
package com.talvelor.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.talvelor.setting.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingItemSecurityQuestionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView questionText;

  public SettingItemSecurityQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView questionText) {
    this.rootView = rootView;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemSecurityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItemSecurityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false; the attach is done explicitly
    // when requested.
    View root = inflater.inflate(R.layout.setting_item_security_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItemSecurityQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bind fails if question_image is absent, even though the constructor receives only the text
      // view.
      id = R.id.question_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.question_image);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.question_text;
      AppCompatTextView questionText = ViewBindings.findChildViewById(rootView, R.id.question_text);
      if (questionText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new SettingItemSecurityQuestionBinding((LinearLayout) rootView, questionText);
    }
    // Reached only after a break, with id holding whichever of the two ids was last set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
