/*
 * Gives typed access to a FrameLayout root that holds a LinearLayout, a close image, a
 * MaxHeightRecyclerView and two texts. The inflate overloads build the tree from a layout resource
 * and hand it to bind. bind finds the children in ascending ID order and throws with the name of
 * the first ID that is absent.
 */
package com.talvelor.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.talvelor.bases.widge.MaxHeightRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GalleryDialogVideoPlayListBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final AppCompatImageView closeImage;

    public final AppCompatTextView firstText;

    public final LinearLayout listContainer;

    public final MaxHeightRecyclerView playList;

    public final AppCompatTextView secondText;

    /**
     * Each parameter is stored in the field with the same name. The parameter order matches the
     * order in which bind finds the views.
     */
    public GalleryDialogVideoPlayListBinding(FrameLayout rootView,
            LinearLayout listContainer, AppCompatImageView closeImage,
            MaxHeightRecyclerView playList, AppCompatTextView firstText,
            AppCompatTextView secondText) {
        this.rootView = rootView;
        this.listContainer = listContainer;
        this.closeImage = closeImage;
        this.playList = playList;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static GalleryDialogVideoPlayListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GalleryDialogVideoPlayListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added afterwards, so attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(2131493068, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GalleryDialogVideoPlayListBinding bind(View rootView) {
        // Looks up every required child view; the first one missing is reported by its resource name.
        int id;
        // The labeled block lets a failed lookup jump straight to the error path with id still
        // set. For example, if the RecyclerView is absent, the two lookups before it succeed, its
        // ID is in id, and the two text lookups never run.
        missingId: {
            id = 2131296544;
            LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }

            id = 2131296809;
            AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = 2131297317;
            MaxHeightRecyclerView playList = ViewBindings.findChildViewById(rootView, id);
            if (playList == null) {
                break missingId;
            }

            id = 2131297746;
            AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = 2131297828;
            AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // The root must be a FrameLayout. Any other root type throws ClassCastException even
            // when every child was found.
            return new GalleryDialogVideoPlayListBinding((FrameLayout) rootView, listContainer,
                    closeImage, playList, firstText, secondText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
