/*
 * Binds the album rename dialog's views. inflate inflates the layout and hands its root to bind.
 * Each of bind's nested lookups must return a view before the binding is built with its title,
 * name field, clear icon, two buttons and tvName. A failed lookup throws a NullPointerException
 * naming the id last assigned.
 */
package com.talvelor.gallery.databinding;

import bindingutil.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.bases.widge.shape.ShapeTextView;

public final class GalleryDialogRenameAlbumBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView dialogTitle;

    /**
     * Typed as AppCompatEditText, an EditText, so the entered text is read from it with getText().
     * The binding itself neither reads nor sets any text.
     */
    @NonNull
    public final AppCompatEditText etName;

    @NonNull
    public final AppCompatImageView ivClear;

    /**
     * btnCancel and btnDone are ShapeTextView from the shared widget package. The casts in bind
     * fail if the XML uses another class under these ids.
     */
    @NonNull
    public final ShapeTextView btnCancel;

    @NonNull
    public final ShapeTextView btnDone;

    @NonNull
    public final AppCompatTextView tvName;

    /**
     * Arguments are stored unchanged, in the same order bind passes them.
     */
    public GalleryDialogRenameAlbumBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView dialogTitle,
            @NonNull AppCompatEditText etName,
            @NonNull AppCompatImageView ivClear,
            @NonNull ShapeTextView btnCancel,
            @NonNull ShapeTextView btnDone,
            @NonNull AppCompatTextView tvName) {
        this.rootView = rootView;
        this.dialogTitle = dialogTitle;
        this.etName = etName;
        this.ivClear = ivClear;
        this.btnCancel = btnCancel;
        this.btnDone = btnDone;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static GalleryDialogRenameAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalleryDialogRenameAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot) {
        // Inflation never attaches. When attachToRoot is true, parent must be non-null because
        // addView is called on it directly.
        View root = inflater.inflate(2131493065, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalleryDialogRenameAlbumBinding bind(@NonNull View rootView) {
        int id;
        id = 2131296580;
        AppCompatTextView dialogTitle = (AppCompatTextView) ViewBindings.findChildView(id, rootView);
        if (dialogTitle != null) {
            id = 2131296631;
            // Cast to AppCompatEditText, so a plain EditText under this id would throw
            // ClassCastException.
            AppCompatEditText etName = (AppCompatEditText) ViewBindings.findChildView(id, rootView);
            if (etName != null) {
                id = 2131296805;
                AppCompatImageView ivClear = (AppCompatImageView) ViewBindings.findChildView(id, rootView);
                if (ivClear != null) {
                    id = 2131297648;
                    ShapeTextView btnCancel = (ShapeTextView) ViewBindings.findChildView(id, rootView);
                    if (btnCancel != null) {
                        id = 2131297659;
                        ShapeTextView btnDone = (ShapeTextView) ViewBindings.findChildView(id, rootView);
                        if (btnDone != null) {
                            id = 2131297700;
                            AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildView(id, rootView);
                            if (tvName != null) {
                                return new GalleryDialogRenameAlbumBinding((ConstraintLayout) rootView, dialogTitle, etName, ivClear, btnCancel, btnDone, tvName);
                            }
                        }
                    }
                }
            }
        }
        // Worked case: if etName is missing, id holds 2131296631, set just before its lookup, and
        // the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
