/*
 * Turns the gallery_activity_home layout into a binding with typed fields for its content area,
 * four frames, four icons, a divider, a bottom bar and six text views. inflate builds the tree
 * from the layout resource, adds it to a parent if asked, and calls bind. bind looks up twenty-one
 * required descendants in a fixed order and throws on the first one missing. It hands the root and
 * seventeen of the found views to the constructor, whose parameter order, not the alphabetical
 * field order, decides which view lands in which field.
 */
package com.talvelor.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.gallery.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GalleryActivityHomeBinding implements ViewBinding {
    /**
     * Obtained by casting the view passed to bind, so the layout's top element must be a
     * ConstraintLayout; contentLayout below is a separate, nested ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Holds the LinearLayout found under ID 2131297034.
     */
    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * Found first in bind, under ID 2131296490, and passed as the second constructor argument.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Found under ID 2131296975, the same ID the sub-file binding uses for its divider.
     */
    @NonNull
    public final View dividerView;

    /**
     * Holds the view under ID 2131296663; frameSecond, frameThird and frameFourth follow under
     * 2131296666, 2131296684 and 2131296695, in lookup order.
     */
    @NonNull
    public final FrameLayout frameFirst;

    @NonNull
    public final FrameLayout frameFourth;

    @NonNull
    public final FrameLayout frameSecond;

    @NonNull
    public final FrameLayout frameThird;

    /**
     * Holds the image view under ID 2131296868, the sixth image lookup in bind.
     */
    @NonNull
    public final AppCompatImageView iconFour;

    /**
     * Holds the image view under ID 2131296799, the second image lookup in bind.
     */
    @NonNull
    public final AppCompatImageView iconOne;

    /**
     * Holds the image view under ID 2131296841, the fourth image lookup.
     */
    @NonNull
    public final AppCompatImageView iconThree;

    /**
     * Holds the image view under ID 2131296800, the third image lookup.
     */
    @NonNull
    public final AppCompatImageView iconTwo;

    /**
     * Holds the text view under ID 2131297838, the seventh text lookup.
     */
    @NonNull
    public final AppCompatTextView textFive;

    /**
     * Holds the text view under ID 2131297826, the sixth text lookup.
     */
    @NonNull
    public final AppCompatTextView textFour;

    /**
     * Holds the text view under ID 2131297637, the second text lookup in bind.
     */
    @NonNull
    public final AppCompatTextView textOne;

    /**
     * Holds the text view under ID 2131297855, the last lookup in bind.
     */
    @NonNull
    public final AppCompatTextView textSix;

    /**
     * Holds the text view under ID 2131297768, the fifth text lookup.
     */
    @NonNull
    public final AppCompatTextView textThree;

    /**
     * Holds the text view under ID 2131297705, the third text lookup.
     */
    @NonNull
    public final AppCompatTextView textTwo;

    @NonNull
    public static GalleryActivityHomeBinding bind(@NonNull View view) {
        // i is updated before each lookup, so when a lookup fails the exception names that ID;
        // e.g. if the content layout and first frame are found but 2131296666 is not, the message
        // is built from 2131296666.
        int i = 2131296490;
        // findChildViewById returns null when no descendant carries the ID; its generic result is
        // cast to the declared type, so a wrong widget class throws ClassCastException rather than
        // yielding null.
        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, 2131296490);
        if(constraintLayout != null) {
            i = 2131296663;
            FrameLayout frameFirst = ViewBindings.findChildViewById(view, 2131296663);
            if(frameFirst != null) {
                i = 2131296666;
                FrameLayout frameSecond = ViewBindings.findChildViewById(view, 2131296666);
                if(frameSecond != null) {
                    i = 2131296684;
                    FrameLayout frameThird = ViewBindings.findChildViewById(view, 2131296684);
                    if(frameThird != null) {
                        i = 2131296695;
                        FrameLayout frameFourth = ViewBindings.findChildViewById(view, 2131296695);
                        if(frameFourth != null) {
                            i = 2131296798;
                            // First of six image lookups; only the second, third, fourth and sixth
                            // reach the constructor, as iconOne to iconFour.
                            AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, 2131296798);
                            if(appCompatImageView != null) {
                                i = 2131296799;
                                AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(view, 2131296799);
                                if(appCompatImageView2 != null) {
                                    i = 2131296800;
                                    AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(view, 2131296800);
                                    if(appCompatImageView3 != null) {
                                        i = 2131296841;
                                        AppCompatImageView appCompatImageView4 = ViewBindings.findChildViewById(view, 2131296841);
                                        if(appCompatImageView4 != null) {
                                            i = 2131296842;
                                            AppCompatImageView appCompatImageView5 = ViewBindings.findChildViewById(view, 2131296842);
                                            if(appCompatImageView5 != null) {
                                                i = 2131296868;
                                                AppCompatImageView appCompatImageView6 = ViewBindings.findChildViewById(view, 2131296868);
                                                if(appCompatImageView6 != null) {
                                                    i = 2131296975;
                                                    // Declared as plain View, so any widget class under
                                                    // this ID passes the cast.
                                                    View dividerView = ViewBindings.findChildViewById(view, 2131296975);
                                                    if(dividerView != null) {
                                                        i = 2131297034;
                                                        LinearLayout linearLayout = ViewBindings.findChildViewById(view, 2131297034);
                                                        if(linearLayout != null) {
                                                            i = 2131297630;
                                                            // First of eight text lookups; the constructor
                                                            // receives the second, third and fifth to eighth as
                                                            // textOne to textSix.
                                                            AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(view, 2131297630);
                                                            if(appCompatTextView != null) {
                                                                i = 2131297637;
                                                                AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(view, 2131297637);
                                                                if(appCompatTextView2 != null) {
                                                                    i = 2131297705;
                                                                    AppCompatTextView appCompatTextView3 = ViewBindings.findChildViewById(view, 2131297705);
                                                                    if(appCompatTextView3 != null) {
                                                                        i = 2131297764;
                                                                        AppCompatTextView appCompatTextView4 = ViewBindings.findChildViewById(view, 2131297764);
                                                                        if(appCompatTextView4 != null) {
                                                                            i = 2131297768;
                                                                            AppCompatTextView appCompatTextView5 = ViewBindings.findChildViewById(view, 2131297768);
                                                                            if(appCompatTextView5 != null) {
                                                                                i = 2131297826;
                                                                                AppCompatTextView appCompatTextView6 = ViewBindings.findChildViewById(view, 2131297826);
                                                                                if(appCompatTextView6 != null) {
                                                                                    i = 2131297838;
                                                                                    AppCompatTextView appCompatTextView7 = ViewBindings.findChildViewById(view, 2131297838);
                                                                                    if(appCompatTextView7 != null) {
                                                                                        i = 2131297855;
                                                                                        AppCompatTextView appCompatTextView8 = ViewBindings.findChildViewById(view, 2131297855);
                                                                                        if(appCompatTextView8 != null) {
                                                                                            // Argument order must match the constructor; the
                                                                                            // icon and text arguments skip some found views, so
                                                                                            // shifting one argument would silently bind a
                                                                                            // different widget.
                                                                                            return new GalleryActivityHomeBinding((ConstraintLayout) view, constraintLayout, frameFirst, frameSecond, frameThird, frameFourth, appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatImageView6, dividerView, linearLayout, appCompatTextView2, appCompatTextView3, appCompatTextView5, appCompatTextView6, appCompatTextView7, appCompatTextView8);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup; the message uses the resource name of the ID held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static GalleryActivityHomeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, leaving the root detached and without parent layout params.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static GalleryActivityHomeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false; a given parent only supplies layout params, and attaching
        // happens below when requested.
        View inflate = layoutInflater.inflate(R.layout.gallery_activity_home, viewGroup, false);
        // When z is true, viewGroup must be non-null because addView is called on it; the view is
        // attached before bind runs, so a failing bind leaves it attached.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public GalleryActivityHomeBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout frameFirst, @NonNull FrameLayout frameSecond, @NonNull FrameLayout frameThird, @NonNull FrameLayout frameFourth, @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo, @NonNull AppCompatImageView iconThree, @NonNull AppCompatImageView iconFour, @NonNull View dividerView, @NonNull LinearLayout bottomLayout, @NonNull AppCompatTextView textOne, @NonNull AppCompatTextView textTwo, @NonNull AppCompatTextView textThree, @NonNull AppCompatTextView textFour, @NonNull AppCompatTextView textFive, @NonNull AppCompatTextView textSix) {
        this.rootView = constraintLayout;
        this.contentLayout = contentLayout;
        this.frameFirst = frameFirst;
        this.frameSecond = frameSecond;
        this.frameThird = frameThird;
        this.frameFourth = frameFourth;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.dividerView = dividerView;
        this.bottomLayout = bottomLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
    }
}
