/*
 * Binds ImageBean search results into recycle-bin rows and forwards row taps, long presses and
 * menu-icon taps to a RecycleSearchActivity. Listeners are attached once per view holder when it
 * is created. Each bind stores the row's adapter position as a tag under R.id.position on the root
 * view and on the menu icon, and the listeners read that tag back to fetch the item from
 * mBaseList. A tap is dropped when activity is null, the tag is missing or the position is out of
 * range.
 */
package com.talvelor.gallery.recycle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter;
import com.talvelor.gallery.R;
import com.talvelor.gallery.databinding.GalleryItemRecycleBinBinding;
import com.talvelor.gallery.recycle.RecycleSearchActivity;

import gallery.bean.ImageBean;
import gallery.bean.MediumBean;
import gallery.bean.PathPair;

import app.recycler.GenericViewHolder;

import recyclebin.BindingImageTarget;

public class RecycleSearchRvAdapter extends BaseViewBindRecycleAdapter<ImageBean, GalleryItemRecycleBinBinding> {

    /**
     * Receives all tap events; while it is null, taps do nothing and long presses return false, so
     * they are not consumed.
     */
    public RecycleSearchActivity activity;
    /**
     * When true, bindItem shows the menu icon on each row; a change only appears on rows that are
     * bound again.
     */
    public boolean selectMode;

    public RecycleSearchRvAdapter(Context context) {
        super(context);
    }

    @Override
    public final GenericViewHolder<GalleryItemRecycleBinBinding> childCreateViewHolder(ViewGroup parent, int viewType) {
        GenericViewHolder<GalleryItemRecycleBinBinding> firstViewHolder = super.childCreateViewHolder(parent, viewType);
        GalleryItemRecycleBinBinding binding = firstViewHolder.binding;
        // A holder without a binding is returned with no listeners, so its row never reacts to
        // taps.
        if (binding == null) return firstViewHolder;
        // The listener reads the position tag at tap time instead of capturing a position, because
        // a recycled holder shows different rows over time.
        binding.rootView.setOnLongClickListener(v -> {
            if (activity != null) {
                Object tag = v.getTag(R.id.position);
                if (tag instanceof Integer) {
                    int sourcePosition = (int) tag;
                    // Guards against a tag left over from an earlier bind, e.g. a tag of 5 while
                    // getItemCount() is 3 is ignored.
                    if (sourcePosition >= 0 && sourcePosition < getItemCount()) {
                        ImageBean item = mBaseList.get(sourcePosition);
                        // The activity's return value decides whether the long press is consumed.
                        return activity.handleItemLongClick(item, sourcePosition);
                    }
                }
            }
            return false;
        });
        binding.menuIcon.setOnClickListener(this::onItemMoreClick);
        binding.rootView.setOnClickListener(this::onItemClick);

        return firstViewHolder;
    }

    public void onItemClick(View v) {
        if (activity != null) {
            Object tag = v.getTag(R.id.position);
            if (tag instanceof Integer) {
                int position = (int) tag;
                if (position >= 0 && position < getItemCount()) {
                    activity.handleItemClick(mBaseList.get(position), position);
                }
            }
        }

    }

    private void onItemMoreClick(View v) {
        if (activity != null) {
            Object tag = v.getTag(R.id.position);
            if (tag instanceof Integer) {
                int position = (int) tag;
                if (position >= 0 && position < getItemCount()) {
                    activity.handleItemMoreClick(mBaseList.get(position), position);
                }
            }
        }
    }

    @Override
    public final void bindItem(GenericViewHolder holder, ImageBean item, int position) {
        GalleryItemRecycleBinBinding binding = (GalleryItemRecycleBinBinding) holder.binding;
        if (binding == null) return;

        // The menu icon's selected state below mirrors item.isSelect even when the icon is hidden.
        int menuVisible = selectMode ? View.VISIBLE : View.GONE;
        binding.menuIcon.setVisibility(menuVisible);

        binding.nameText.setText(item.imageBean.fileName);
        // The check icon appears only for type 2.
        int checkVisible = item.imageBean.type == 2 ? View.VISIBLE : View.GONE;
        binding.checkIcon.setVisibility(checkVisible);
        binding.menuIcon.setSelected(item.isSelect);
        // iconView is always hidden here, but its drawable is still chosen by type (2, 32 or
        // other), so making it visible later shows the matching image.
        binding.iconView.setVisibility(View.GONE);
        if (item.imageBean.type == 2) {
            binding.iconView.setImageResource(R.drawable.gallery_thumb_video_icon);
        } else if (item.imageBean.type == 32) {
            binding.iconView.setImageResource(R.drawable.gallery_thumb_audio_icon);
        } else {
            binding.iconView.setImageResource(R.drawable.app_shape_translation);
        }
        MediumBean mediumBean = item.imageBean;
        String thumbPath;
        // For type 32 the thumbnail is loaded from pathPair.second, or from an empty string when
        // pathPair is null; other types load from path.
        if (mediumBean.type == 32) {
            PathPair pathPair = mediumBean.pathPair;
            thumbPath = pathPair != null ? pathPair.second : "";
        } else {
            thumbPath = mediumBean.path;
        }
        Glide.with(mContext)
                .load(thumbPath)
                .error(R.drawable.gallery_default_thumb)
                .listener(new BindingImageTarget(binding)).into(binding.thumbnailImage);
        // Tags are written on every bind so that the listeners set up in childCreateViewHolder
        // resolve this row's current position.
        binding.rootView.setTag(R.id.position, position);
        binding.menuIcon.setTag(R.id.position, position);
    }
}
