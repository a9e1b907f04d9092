package app.recycler;

import android.view.View;

public final class GenericViewHolder<VB extends androidx.viewbinding.ViewBinding> extends BaseViewHolder {
    /**
     * Null until the creator assigns it. HideAppClickHandler checks it for null.
     */
    public VB binding;

    public GenericViewHolder() {
        super(noView());
    }

    public GenericViewHolder(View view) {
        super(view);
    }

    // Always throws: this holder cannot be created without a view.
    private static View noView() {
        throw new NullPointerException();
    }
}
