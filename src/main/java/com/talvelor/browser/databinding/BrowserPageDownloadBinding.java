/*
 * Binds a layout rooted in a ConstraintLayout that holds a Group, two ShapeLinearLayout sections
 * and a NoAnimatorRecyclerView. inflate creates the tree and passes it to bind. bind checks six
 * child ids one after another and builds the binding from the root and five of them. If any lookup
 * returns null, bind throws an exception naming that id, and the later ids are not checked.
 */
package com.talvelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;
import com.talvelor.bases.widge.shape.ShapeLinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrowserPageDownloadBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final NoAnimatorRecyclerView downloadList;
    public final Group downloadGroup;
    public final ShapeLinearLayout listFooterLayout;
    public final ShapeLinearLayout listHeaderLayout;

    /**
     * The parameter order is not the field order. The group comes first, then header, footer, and
     * the list last. Callers building a binding by hand must follow this order.
     */
    public BrowserPageDownloadBinding(ConstraintLayout rootLayout, Group downloadGroup, ShapeLinearLayout listHeaderLayout, ShapeLinearLayout listFooterLayout, NoAnimatorRecyclerView downloadList) {
        this.rootLayout = rootLayout;
        this.downloadGroup = downloadGroup;
        this.listHeaderLayout = listHeaderLayout;
        this.listFooterLayout = listFooterLayout;
        this.downloadList = downloadList;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static BrowserPageDownloadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BrowserPageDownloadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can use the parent's
        // layout params. The attach step is done separately, and it needs a non-null parent.
        View root = inflater.inflate(2131492986, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BrowserPageDownloadBinding bind(View rootView) {
        // id is updated before each lookup, so when a lookup fails it names the failing view. For
        // example, if the footer lookup fails, id still holds the fourth id and the list and title
        // lookups never run.
        int id = 2131296727;
        Group downloadGroup = ViewBindings.findChildViewById(rootView, 2131296727);
        if (downloadGroup != null) {
            id = 2131296828;
            // This image view and the text view checked last must both exist for bind to succeed.
            AppCompatImageView guideImg = ViewBindings.findChildViewById(rootView, 2131296828);
            if (guideImg != null) {
                id = 2131297029;
                ShapeLinearLayout listHeaderLayout = ViewBindings.findChildViewById(rootView, 2131297029);
                if (listHeaderLayout != null) {
                    id = 2131297039;
                    ShapeLinearLayout listFooterLayout = ViewBindings.findChildViewById(rootView, 2131297039);
                    if (listFooterLayout != null) {
                        id = 2131297322;
                        NoAnimatorRecyclerView downloadList = ViewBindings.findChildViewById(rootView, 2131297322);
                        if (downloadList != null) {
                            id = 2131297691;
                            AppCompatTextView listTitle = ViewBindings.findChildViewById(rootView, 2131297691);
                            if (listTitle != null) {
                                // The root is cast only after all six lookups succeed. A root of
                                // another type fails with ClassCastException instead of the
                                // missing-view error.
                                return new BrowserPageDownloadBinding((ConstraintLayout) rootView, downloadGroup, listHeaderLayout, listFooterLayout, downloadList);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
