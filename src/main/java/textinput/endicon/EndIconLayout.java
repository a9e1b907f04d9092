/*
 * Builds a horizontal strip for a TextInputLayout from its styled attributes: a
 * CheckableImageButton icon inflated from a layout resource, followed by a helper text view. The
 * strip is visible only while the icon is visible or the helper text is non-empty and not
 * suppressed, and updateVisibility applies that rule after each change. setEndIconDrawable shows
 * or hides the icon, and each real change goes through setEndIconVisible. That method recomputes
 * the helper text padding so the text lines up with the layout's e when the icon is hidden.
 */
package textinput.endicon;

import L7.r_2;

import N7.c_2;

import P.c0_2;

import T7.k_2;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/** Layout holding an icon and a text label for a {@link TextInputLayout}. */
@SuppressLint("ViewConstructor")
public final class EndIconLayout extends LinearLayout {
  public final CheckableImageButton endIconView;
  /**
   * Kept so that it can be passed to k_2.c before it is cleared.
   */
  @Nullable public OnLongClickListener endIconLongClickListener;
  /**
   * Read from the attributes before any drawable is set, because setEndIconDrawable applies both
   * through k_2.a.
   */
  @Nullable public ColorStateList endIconTintList;
  @Nullable public PorterDuff.Mode endIconTintMode;
  public final TextInputLayout textInputLayout;

  public final AppCompatTextView helperTextView;
  /**
   * Holds the helper text when that text is non-empty, and non-null here is what lets
   * updateVisibility show the helper.
   */
  @Nullable public CharSequence endIconContentDescription;
  /**
   * True keeps the helper text hidden even when text is present.
   */
  public boolean hintSuppressed;

  public EndIconLayout(TextInputLayout layout, c0_2 a) {
    super(layout.getContext());
    this.textInputLayout = layout;

    // The strip starts GONE, and updateVisibility at the end of the constructor decides its final
    // state.
    setVisibility(View.GONE);
    setOrientation(HORIZONTAL);
    setLayoutParams(new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            Gravity.START));

    endIconView =
            (CheckableImageButton)
                    LayoutInflater.from(getContext())
                            .inflate(2131493031, this, false);

    helperTextView = new AppCompatTextView(getContext(), null);

    // When c_2.d returns true, the icon's end margin is set to 0.
    if (c_2.d(getContext())) {
      MarginLayoutParams lp = (MarginLayoutParams) endIconView.getLayoutParams();
      lp.setMarginEnd(0);
    }

    // Clear the icon's click and long-click listeners.
    OnLongClickListener onLongClickListener = endIconLongClickListener;
    endIconView.setOnClickListener(null);
    k_2.c(endIconView, onLongClickListener);
    // During construction the field still holds null, so this sequence only puts both listeners
    // into a cleared state.
    endIconLongClickListener = null;
    endIconView.setOnLongClickListener(null);
    k_2.c(endIconView, null);

    if (a.b.hasValue(62)) {
      endIconTintList =
              c_2.a(getContext(), a, 62);
    }
    if (a.b.hasValue(63)) {
      // A missing int is read as -1 before r_2.b converts it.
      endIconTintMode = r_2.b(a.b.getInt(63, -1), null);
    }
    // The content description and checkable flag are applied only when an icon drawable attribute
    // exists, and checkable defaults to true.
    if (a.b.hasValue(61)) {
      setEndIconDrawable(a.b(61));
      if (a.b.hasValue(60)) {
        CharSequence contentDescription = a.b.getText(60);
        // This compares references, so text that is equal but a different object is still set
        // again.
        if (endIconView.getContentDescription() != contentDescription) {
          endIconView.setContentDescription(contentDescription);
        }
      }
      endIconView.setCheckable(a.b.getBoolean(59, true));
    }

    helperTextView.setVisibility(GONE);
    helperTextView.setId(2131297589);
    LinearLayout.LayoutParams hlp =
            new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
    helperTextView.setLayoutParams(hlp);
    helperTextView.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_POLITE);
    helperTextView.setTextAppearance(
            a.b.getResourceId(55, 0));
    if (a.b.hasValue(56)) {
      helperTextView.setTextColor(a.a(56));
    }
    CharSequence helperText = a.b.getText(54);
    // Null or empty helper text is stored as null, so updateVisibility keeps the helper GONE.
    endIconContentDescription = !TextUtils.isEmpty(helperText) ? helperText : null;
    helperTextView.setText(helperText);
    // This runs before the children are added and reads the icon visibility that
    // setEndIconDrawable left.
    updateVisibility();
    // The icon is added first, so it comes before the helper text in the horizontal order.
    addView(endIconView);
    addView(helperTextView);
  }

  /** Sets the end icon's {@link Drawable}. */
  public final void setEndIconDrawable(@Nullable Drawable endIconDrawable) {
    endIconView.setImageDrawable(endIconDrawable);
    // A non-null drawable is tinted first, then shown, and then passed with the tint list to
    // k_2.b.
    if (endIconDrawable != null) {
      k_2.a(
              textInputLayout, endIconView, endIconTintList, endIconTintMode);
      setEndIconVisible(true);
      k_2.b(textInputLayout, endIconView, endIconTintList);
    } else {
      // Removing the drawable hides the icon and drops its listeners and description, so a later
      // drawable starts without old handlers.
      setEndIconVisible(false);
      // Clear listeners and content description when the drawable is removed.
      OnLongClickListener onLongClickListener = endIconLongClickListener;
      endIconView.setOnClickListener(null);
      k_2.c(endIconView, onLongClickListener);
      endIconLongClickListener = null;
      endIconView.setOnLongClickListener(null);
      k_2.c(endIconView, null);

      if (endIconView.getContentDescription() != null) {
        endIconView.setContentDescription(null);
      }
    }
  }

  public final void setEndIconVisible(boolean visible) {
    boolean currentlyVisible = endIconView.getVisibility() == View.VISIBLE;
    // Nothing happens when the requested state already holds, so padding and visibility are
    // recomputed only on a real change.
    if (visible != currentlyVisible) {
      // GONE rather than INVISIBLE, so the hidden icon takes no space.
      endIconView.setVisibility(visible ? VISIBLE : GONE);
      updateEditTextPadding();
      updateVisibility();
    }
  }

  public final void updateEditTextPadding() {
    // While textInputLayout.e is null the padding is left unchanged.
    if (textInputLayout.e == null) {
      return;
    }
    // With the icon visible, the helper text gets no start padding. With it hidden, the text takes
    // e's start padding so it lines up with e. Top and bottom copy e's compound padding, and the
    // end comes from a fixed dimension.
    int paddingStart =
            endIconView.getVisibility() == View.VISIBLE
                    ? 0
                    : textInputLayout.e.getPaddingStart();
    final int paddingTop = textInputLayout.e.getCompoundPaddingTop();
    final int paddingEnd =
            getContext()
                    .getResources()
                    .getDimensionPixelSize(2131100689);
    final int paddingBottom = textInputLayout.e.getCompoundPaddingBottom();

    helperTextView.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom);
  }

  public final void updateVisibility() {
    // For example, an icon that is GONE plus helper text with hintSuppressed false makes the
    // helper VISIBLE and so the strip VISIBLE. With hintSuppressed true the whole strip becomes
    // GONE.
    int helperVisibility =
            (endIconContentDescription != null
                    && !hintSuppressed)
                    ? View.VISIBLE
                    : GONE;
    setVisibility(
            endIconView.getVisibility() == VISIBLE
                    || helperVisibility == VISIBLE
                    ? View.VISIBLE
                    : View.GONE);
    helperTextView.setVisibility(helperVisibility);
    // textInputLayout.o() is called after every visibility update, including the one in the
    // constructor.
    textInputLayout.o();
  }

  // Padding follows the edit text, so refresh it on every measure.
  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    updateEditTextPadding();
  }
}
