/*
 * Wraps one inflated list-item layout and gives typed, final references to its root and 24 child
 * views, so callers need no repeated lookups. Both inflate overloads build the tree from one
 * layout resource, then pass the root to bind. bind looks up each required child by ID in a fixed
 * order and builds the holder only when every lookup succeeds. Otherwise it throws, naming the
 * first ID that was not found. The fields are set once in the constructor, so a binding always
 * points into the tree it was built from.
 */
package com.talvelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.talvelor.bases.widge.MiddleEllipsisTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Immutable holder for the views of one item. Adapter or screen code can keep it beside the item's
 * root view and reach every child through a field.
 */
public final class BrowserItemDownloadProgressBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind searches under this view for every other
   * field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ShapeableImageView shapeImage;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final AppCompatImageView imageView4;

  @NonNull
  public final AppCompatImageView imageView5;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ProgressBar progressBar5;

  @NonNull
  public final ProgressBar progressBar6;

  @NonNull
  public final ProgressBar progressBar7;

  @NonNull
  public final ProgressBar progressBar8;

  @NonNull
  public final ProgressBar progressBar9;

  @NonNull
  public final ProgressBar progressBar10;

  @NonNull
  public final MiddleEllipsisTextView titleText;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  /**
   * Stores the references exactly as passed and checks nothing. Only bind verifies that each view
   * was found, so code that calls this constructor directly must supply non-null views itself.
   */
  public BrowserItemDownloadProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ShapeableImageView shapeImage,
      @NonNull AppCompatImageView imageView1, @NonNull AppCompatImageView imageView2,
      @NonNull AppCompatImageView imageView3, @NonNull AppCompatImageView imageView4,
      @NonNull AppCompatImageView imageView5, @NonNull LinearLayout linearLayout1,
      @NonNull ProgressBar progressBar1, @NonNull ProgressBar progressBar2,
      @NonNull ProgressBar progressBar3, @NonNull ProgressBar progressBar4,
      @NonNull LinearLayout linearLayout2, @NonNull ProgressBar progressBar5,
      @NonNull ProgressBar progressBar6, @NonNull ProgressBar progressBar7,
      @NonNull ProgressBar progressBar8, @NonNull ProgressBar progressBar9,
      @NonNull ProgressBar progressBar10, @NonNull MiddleEllipsisTextView titleText,
      @NonNull AppCompatTextView textView1, @NonNull AppCompatTextView textView2,
      @NonNull AppCompatTextView textView3, @NonNull AppCompatTextView textView4) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.shapeImage = shapeImage;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.linearLayout1 = linearLayout1;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.progressBar4 = progressBar4;
    this.linearLayout2 = linearLayout2;
    this.progressBar5 = progressBar5;
    this.progressBar6 = progressBar6;
    this.progressBar7 = progressBar7;
    this.progressBar8 = progressBar8;
    this.progressBar9 = progressBar9;
    this.progressBar10 = progressBar10;
    this.titleText = titleText;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  /**
   * Returns the same root instance on every call. Generic ViewBinding code uses it to add the item
   * to a hierarchy or to hand it to a holder.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout attributes have no container to resolve against when it
   * is inflated. Whoever adds the root later decides its layout parameters.
   */
  @NonNull
  public static BrowserItemDownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating and binding happen in one step, so the returned holder always matches a freshly
   * built tree. When attachToParent is true, parent must be non-null, because addView is called on
   * it.
   */
  @NonNull
  public static BrowserItemDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build layout parameters for the root from the
    // parent without attaching it. The explicit addView below then attaches it only when the
    // caller asks.
    View root = inflater.inflate(2131492977, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root that was already inflated, for example one recycled by a list. It fails on the
   * first required child that is absent, and the checks run in the order written here.
   */
  @NonNull
  public static BrowserItemDownloadProgressBinding bind(@NonNull View rootView) {
    // Shared between the lookups and the error path below. It always holds the ID of the lookup
    // currently being checked.
    int id;
    // Each null lookup breaks out of this labeled block to the error path. Only a run where all 24
    // lookups succeed reaches the return statement inside.
    missingId: {
      // The ID is assigned before each lookup, so after a break it names the view that came back
      // null. If the third and fifth views were both missing, only the third would be reported.
      id = 2131296685;
      // ViewBindings.findChildViewById searches the descendants of rootView for the ID and returns
      // null when no view carries it. A view of a different class would fail on the assignment
      // instead.
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, 2131296685);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131296812;
      ShapeableImageView shapeImage = ViewBindings.findChildViewById(rootView, 2131296812);
      if (shapeImage == null) {
        break missingId;
      }

      id = 2131296819;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, 2131296819);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131296833;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, 2131296833);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131296916;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, 2131296916);
      if (imageView3 == null) {
        break missingId;
      }

      id = 2131296925;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, 2131296925);
      if (imageView4 == null) {
        break missingId;
      }

      id = 2131296943;
      AppCompatImageView imageView5 = ViewBindings.findChildViewById(rootView, 2131296943);
      if (imageView5 == null) {
        break missingId;
      }

      id = 2131297492;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, 2131297492);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = 2131297493;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, 2131297493);
      if (progressBar1 == null) {
        break missingId;
      }

      id = 2131297494;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, 2131297494);
      if (progressBar2 == null) {
        break missingId;
      }

      id = 2131297495;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, 2131297495);
      if (progressBar3 == null) {
        break missingId;
      }

      id = 2131297496;
      ProgressBar progressBar4 = ViewBindings.findChildViewById(rootView, 2131297496);
      if (progressBar4 == null) {
        break missingId;
      }

      id = 2131297497;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, 2131297497);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = 2131297498;
      ProgressBar progressBar5 = ViewBindings.findChildViewById(rootView, 2131297498);
      if (progressBar5 == null) {
        break missingId;
      }

      id = 2131297499;
      ProgressBar progressBar6 = ViewBindings.findChildViewById(rootView, 2131297499);
      if (progressBar6 == null) {
        break missingId;
      }

      id = 2131297500;
      ProgressBar progressBar7 = ViewBindings.findChildViewById(rootView, 2131297500);
      if (progressBar7 == null) {
        break missingId;
      }

      id = 2131297501;
      ProgressBar progressBar8 = ViewBindings.findChildViewById(rootView, 2131297501);
      if (progressBar8 == null) {
        break missingId;
      }

      id = 2131297502;
      ProgressBar progressBar9 = ViewBindings.findChildViewById(rootView, 2131297502);
      if (progressBar9 == null) {
        break missingId;
      }

      id = 2131297503;
      ProgressBar progressBar10 = ViewBindings.findChildViewById(rootView, 2131297503);
      if (progressBar10 == null) {
        break missingId;
      }

      id = 2131297750;
      MiddleEllipsisTextView titleText = ViewBindings.findChildViewById(rootView, 2131297750);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297800;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, 2131297800);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131297804;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, 2131297804);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131297810;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, 2131297810);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131297814;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, 2131297814);
      if (textView4 == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded. The cast requires the layout's root to be a
      // ConstraintLayout. Any other root type throws ClassCastException here rather than the
      // missing-view error.
      return new BrowserItemDownloadProgressBinding((ConstraintLayout) rootView, frameLayout,
          shapeImage, imageView1, imageView2, imageView3, imageView4, imageView5, linearLayout1,
          progressBar1, progressBar2, progressBar3, progressBar4, linearLayout2, progressBar5,
          progressBar6, progressBar7, progressBar8, progressBar9, progressBar10, titleText, textView1,
          textView2, textView3, textView4);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message identifies
    // the view in terms a reader can find in the layout. An ID unknown to these resources would
    // make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the resource name, so the caller
    // gets an exception at once rather than a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
