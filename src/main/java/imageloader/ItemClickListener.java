package imageloader;

import Z3.q_2;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.talvelor.gallery.databinding.GalleryItemVideoPlayListBinding;

import p4.g_2;

/**
 * Thumbnail load listener of a playlist row (kind 0): a thumbnail that fails to load leaves the
 * row's type icon showing in its place.
 */
public final class ItemClickListener implements g_2<Drawable> {
    public final GalleryItemVideoPlayListBinding binding;
    public final int kind;

    public ItemClickListener(GalleryItemVideoPlayListBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final boolean a(Drawable resource, Object model) {
        if (kind == 0) {
            binding.playIcon.setVisibility(View.GONE);
        }
        return false;
    }

    @Override
    public final boolean d(q_2 error) {
        if (kind == 0) {
            binding.playIcon.setVisibility(View.VISIBLE);
        }
        return false;
    }
}
