/*
 * Binds a layout whose root is a NestedScrollView and exposes a frame, a toolbar-style section, a
 * Group, a RecyclerView and a text view. inflate creates the tree and passes its root to bind.
 * bind checks seven descendant ids in a fixed order and builds the binding from the root and five
 * of them. A null lookup stops bind, and it throws an exception naming that id.
 */
package com.talvelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.talvelor.bases.widge.shape.ShapeLinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrowserViewWebMainBinding implements ViewBinding {
    public final FrameLayout contentFrame;
    public final Group emptyGroup;
    public final ShapeLinearLayout toolbarLayout;
    public final AppCompatTextView titleText;
    public final RecyclerView webRecyclerView;
    /**
     * This is the view getRoot returns. It is the cast root passed to bind, not the
     * ConstraintLayout that bind finds by id.
     */
    public final NestedScrollView scrollRoot;

    /**
     * The parameters go frame, section, group, list, then text. bind must pass its views in this
     * same order.
     */
    public BrowserViewWebMainBinding(NestedScrollView scrollRoot, FrameLayout contentFrame, ShapeLinearLayout toolbarLayout, Group emptyGroup, RecyclerView webRecyclerView, AppCompatTextView titleText) {
        this.scrollRoot = scrollRoot;
        this.contentFrame = contentFrame;
        this.toolbarLayout = toolbarLayout;
        this.emptyGroup = emptyGroup;
        this.webRecyclerView = webRecyclerView;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return this.scrollRoot;
    }

    public static BrowserViewWebMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BrowserViewWebMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must not be null, because the root is attached by a
        // separate parent.addView call.
        View root = inflater.inflate(2131492990, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BrowserViewWebMainBinding bind(View rootView) {
        // id follows each lookup. For example, if the RecyclerView is missing, id holds the fourth
        // value, and the two text lookups and the ConstraintLayout lookup are skipped.
        int id = 2131296663;
        FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, 2131296663);
        if (contentFrame != null) {
            id = 2131297029;
            ShapeLinearLayout listHeaderLayout = ViewBindings.findChildViewById(rootView, 2131297029);
            if (listHeaderLayout != null) {
                id = 2131297144;
                Group emptyGroup = ViewBindings.findChildViewById(rootView, 2131297144);
                if (emptyGroup != null) {
                    id = 2131297318;
                    RecyclerView navList = ViewBindings.findChildViewById(rootView, 2131297318);
                    if (navList != null) {
                        id = 2131297792;
                        AppCompatTextView listTitle = ViewBindings.findChildViewById(rootView, 2131297792);
                        if (listTitle != null) {
                            id = 2131297828;
                            // This text view and the ConstraintLayout below must exist for bind to
                            // return.
                            AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, 2131297828);
                            if (subTitle != null) {
                                id = 2131297912;
                                ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, 2131297912);
                                if (rootLayout != null) {
                                    // Field names differ from the local names: listHeaderLayout
                                    // becomes toolbarLayout, navList becomes webRecyclerView, and
                                    // listTitle becomes titleText. The NestedScrollView cast
                                    // happens only after all seven lookups succeed.
                                    return new BrowserViewWebMainBinding((NestedScrollView) rootView, contentFrame, listHeaderLayout, emptyGroup, navList, listTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
