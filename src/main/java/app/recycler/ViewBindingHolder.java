package app.recycler;

import android.view.View;

public final class ViewBindingHolder extends BaseViewHolder {
    public androidx.viewbinding.ViewBinding binding;
    /**
     * The view type that the holder was created for; stays at -1 until something assigns it.
     */
    public int viewType = -1;

    public ViewBindingHolder(View view) {
        super(view);
    }

    /**
     * Returns null instead of throwing when there is no binding or it is not a cls instance.
     */
    public final <T> T castBinding(Class<T> cls) {
        androidx.viewbinding.ViewBinding viewBinding = this.binding;
        if (viewBinding == null) {
            return null;
        }
        try {
            return (T) cls.cast(viewBinding);
        } catch (Exception unused) {
            return null;
        }
    }
}
