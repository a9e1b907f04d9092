/*
 * Binds each playlist entry into a row: it sets the selection highlight, size, duration and name
 * texts, and loads a thumbnail with Glide, using a different layout when listType is 32. The
 * selected row is tracked in selectedPosition. setSelectedPosition notifies the old and new rows
 * with the "payload_select_state" payload. The onBindViewHolder override redraws only the
 * highlight for that payload and hands every other bind to the base class.
 */
package com.talvelor.gallery.details.adapter;

import app.util4.ResourceUtil;

import app.util6.FileConstants;
import app.util6.DateFormats;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import imageloader.ItemClickListener;

import com.bumptech.glide.Glide;
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter;
import com.talvelor.gallery.databinding.GalleryItemVideoPlayListBinding;
import com.talvelor.gallery.details.dialog.VideoPlayListDialog;

import gallery.bean.ImageBean;

import app.recycler.GenericViewHolder;
import app.recycler.BaseViewHolder;

import java.io.File;
import java.util.List;

public class VideoPlayListRvAdapter extends BaseViewBindRecycleAdapter<ImageBean, GalleryItemVideoPlayListBinding> {
    /**
     * Fixed at construction; the value 32 switches both bind paths to the alternate colors, texts
     * and thumbnail source.
     */
    public final int listType;
    /**
     * Starts at 0 as the int default, so row 0 is highlighted until setSelectedPosition says
     * otherwise.
     */
    public int selectedPosition;

    public VideoPlayListRvAdapter(Context mContext, int listType, VideoPlayListDialog dialog) {
        super(mContext, dialog);
        this.listType = listType;
    }

    @Override
    public final void bindItem(GenericViewHolder genericViewHolder, ImageBean obj, int i) {
        ImageBean imageBean = (ImageBean) obj;
        GalleryItemVideoPlayListBinding galleryItemVideoPlayListBinding = (GalleryItemVideoPlayListBinding) genericViewHolder.binding;
        String str = "";
        // Same highlight rules as the payload path in onBindViewHolder, so both must change
        // together; the unselected branch clears the background so a recycled view never keeps an
        // old highlight.
        if (selectedPosition == i) {
            if (listType == 32) {
                galleryItemVideoPlayListBinding.root.setBackgroundResource(2131362466);
                galleryItemVideoPlayListBinding.durationText.setTextColor(ResourceUtil.getColorRes(2131165299));
            } else {
                galleryItemVideoPlayListBinding.root.setBackgroundResource(2131362485);
            }
        } else {
            if (listType == 32) galleryItemVideoPlayListBinding.durationText.setTextColor(ResourceUtil.getColorRes(2131165263));
            galleryItemVideoPlayListBinding.root.setBackground(null);
        }

        // The size is read lazily from the file when it is not known yet
        if (imageBean.imageBean.fileSize <= 0) imageBean.imageBean.fileSize = FileConstants.getFileSize(new File(imageBean.imageBean.path));

        // The play icon is hidden for every row, though its image is still set per list type
        // below.
        galleryItemVideoPlayListBinding.playIcon.setVisibility(View.GONE);
        int resourceId = 2131165297;
        // For type 32 the title is hidden, the size goes in sizeText and the date line shows the
        // duration plus a middle dot and a label.
        if (listType == 32) {
            galleryItemVideoPlayListBinding.titleText.setVisibility(View.GONE);
            galleryItemVideoPlayListBinding.playIcon.setImageResource(2131362492);
            galleryItemVideoPlayListBinding.sizeText.setVisibility(View.VISIBLE);
            galleryItemVideoPlayListBinding.sizeText.setText(ResourceUtil.formatByteSize(imageBean.imageBean.fileSize));
            String duration = DateFormats.formatDuration(imageBean.imageBean.duration, false);
            // With a pathPair, its second value is the thumbnail source and its first is the
            // label; without one, a string resource is the label and str stays the empty string
            // set above.
            if (imageBean.imageBean.pathPair != null) {
                str = imageBean.imageBean.pathPair.second;
                duration += " \u00B7 " + imageBean.imageBean.pathPair.first;
            } else {
                duration += " \u00B7 " + ResourceUtil.getStringRes(2131822081);
            }

            galleryItemVideoPlayListBinding.dateText.setText(duration);
        } else {
            galleryItemVideoPlayListBinding.playIcon.setImageResource(2131362545);
            galleryItemVideoPlayListBinding.titleText.setText(DateFormats.formatDuration(imageBean.imageBean.duration, false));
            galleryItemVideoPlayListBinding.dateText.setText(ResourceUtil.formatByteSize(imageBean.imageBean.fileSize));
            str = imageBean.imageBean.path;
        }

        // durationText holds the file name for every list type.
        galleryItemVideoPlayListBinding.durationText.setText(imageBean.imageBean.fileName);
        if (listType == 32) resourceId = 2131165375;
        // The same drawable serves as placeholder and error image, picked by list type.
        Glide.with(mContext).load(str).placeholder(resourceId).error(resourceId).listener(new ItemClickListener(galleryItemVideoPlayListBinding, 0)).into(galleryItemVideoPlayListBinding.thumbnail);
    }

    /**
     * Does nothing when the position is unchanged; otherwise it rebinds only the two affected
     * rows. Example: moving from 3 to 5 sends the payload to row 3, which clears, and to row 5,
     * which highlights.
     */
    public final void setSelectedPosition(int i) {
        if (i != selectedPosition) {
            // The old index is kept before the field is overwritten, so both rebinds already see
            // the new selectedPosition.
            int i2 = selectedPosition;
            selectedPosition = i;
            notifyItemChanged(i2, "payload_select_state");
            notifyItemChanged(selectedPosition, "payload_select_state");
        }
    }

    @Override 
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List list) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
        // An empty payload list means a full rebind.
        if (list.isEmpty()) {
            super.onBindViewHolder(baseViewHolder, i, list);
            return;
        }

        // Only the selection highlight is refreshed for this payload
        for (Object obj : list) {
            // Payloads other than "payload_select_state", and holders without this binding type,
            // are skipped and redraw nothing.
            if ("payload_select_state".equals(obj) && (baseViewHolder instanceof GenericViewHolder) && (((GenericViewHolder) baseViewHolder).binding instanceof GalleryItemVideoPlayListBinding)) {
                GalleryItemVideoPlayListBinding galleryItemVideoPlayListBinding = ((GalleryItemVideoPlayListBinding) ((GenericViewHolder) baseViewHolder).binding);
                if (selectedPosition == i) {
                    if (listType == 32) {
                        galleryItemVideoPlayListBinding.root.setBackgroundResource(2131362466);
                        galleryItemVideoPlayListBinding.durationText.setTextColor(ResourceUtil.getColorRes(2131165299));
                    } else {
                        galleryItemVideoPlayListBinding.root.setBackgroundResource(2131362485);
                    }
                } else {
                    if (listType == 32) galleryItemVideoPlayListBinding.durationText.setTextColor(ResourceUtil.getColorRes(2131165263));
                    galleryItemVideoPlayListBinding.root.setBackground(null);
                }
            }
        }
    }
}
