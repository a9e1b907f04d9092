/*
 * Gives typed access to a ConstraintLayout root holding three images, a framework SeekBar and two
 * texts. The inflate overloads inflate a layout resource and delegate to bind. bind looks the
 * children up by ID, stops at the first one it cannot find and throws with that ID's resource
 * name, so a returned binding has every field set.
 */
package com.talvelor.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GalleryDialogVideoPlaySettingBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView firstImage;

    public final AppCompatTextView firstText;

    public final AppCompatImageView secondImage;

    public final AppCompatTextView secondText;

    public final AppCompatImageView thirdImage;

    public final SeekBar seekBar;

    /**
     * Parameters run images, then SeekBar, then texts, which is also the order bind resolves them.
     * Fields are assigned by name, so their declaration order does not matter.
     */
    public GalleryDialogVideoPlaySettingBinding(ConstraintLayout rootView,
            AppCompatImageView firstImage, AppCompatImageView secondImage,
            AppCompatImageView thirdImage, SeekBar seekBar,
            AppCompatTextView firstText, AppCompatTextView secondText) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.seekBar = seekBar;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static GalleryDialogVideoPlaySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GalleryDialogVideoPlaySettingBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply LayoutParams but
        // always returns the layout root. addView then attaches it by hand, which needs a non-null
        // parent.
        View root = inflater.inflate(2131493069, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GalleryDialogVideoPlaySettingBinding bind(View rootView) {
        // Looks up every required child view; the first one missing is reported by its resource name.
        int id;
        // The lookups stop at the first miss, so views after a missing one are never searched. For
        // example, a missing SeekBar leaves both text lookups unrun.
        missingId: {
            id = 2131296809;
            AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = 2131296831;
            AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = 2131296924;
            AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }

            id = 2131297432;
            // A view with this ID that is not a SeekBar fails the implicit cast from
            // findChildViewById with ClassCastException, rather than taking the missing-view path.
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = 2131297772;
            AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = 2131297828;
            AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // The root itself is never searched by findChildViewById. Its type is checked only by
            // this cast.
            return new GalleryDialogVideoPlaySettingBinding((ConstraintLayout) rootView, firstImage,
                    secondImage, thirdImage, seekBar, firstText, secondText);
        }
        // getResourceName throws Resources.NotFoundException if the ID is not in these resources,
        // so the NullPointerException below is raised only for IDs that resolve.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
