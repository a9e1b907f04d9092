/*
 * Shows a video item from the "p_image_bean" argument as a Glide-loaded preview with a progress
 * bar. A click on the play view starts VideoPlayActivity with the playable videos from the view
 * model's selection. That list travels through PlaylistManager's shared videoList, and only the
 * start position goes in the intent. Other clicks toggle the view model's visibility; a missing
 * argument or path shows a warning and the error frame.
 */
package gallery.audio;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseBindingFragment;
import app.ui.base.BaseBindingViewModelFragment;

import gallery.bean.ImageBean;
import gallery.bean.MediumBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.talvelor.gallery.databinding.GalleryFragmentVideoDetailsBinding;
import com.talvelor.gallery.details.VideoPlayActivity;
import com.talvelor.gallery.details.vm.FileDetailsViewModel;

import java.util.ArrayList;

import com.bumptech.glide.load.engine.GlideException;

import playlist.PlaylistManager;

import request.ImageRequestListener;

import app.util4.ResourceUtil;

import app.toast.ToastUtils;

@SuppressLint("SourceLockedOrientationActivity")
public class VideoDetailsFragment extends BaseBindingViewModelFragment<GalleryFragmentVideoDetailsBinding, FileDetailsViewModel>
        implements View.OnClickListener {
    /**
     * Read in initData, then compared by reference against the selection in onClick to find the
     * start position.
     */
    public ImageBean imageBean;

    @Override
    public final void initData(Bundle bundle) {
        Bundle arguments = this.g;
        // Without arguments there is no item to show.
        if (arguments == null) {
            showLoadFailed();
            return;
        }
        ImageBean serializable = (ImageBean) arguments.getSerializable("p_image_bean");
        this.imageBean = serializable;
        String path = null;
        MediumBean medium;
        String videoPath;
        // A usable item needs a bean, a medium and a non-empty path; every other case ends in
        // showLoadFailed.
        if (serializable != null && (medium = serializable.imageBean) != null && !TextUtils.isEmpty(medium.path)) {
            videoPath = this.imageBean.imageBean.path;
        } else {
            videoPath = null;
        }
        if (videoPath == null) {
            showLoadFailed();
            return;
        }
        ((GalleryFragmentVideoDetailsBinding) binding).progressBar.setVisibility(0);
        RequestManager requestManager = Glide.with(this);
        ImageBean imageBean = this.imageBean;
        // These are the same checks as above, so path here always equals videoPath.
        if (imageBean != null) {
            MediumBean mediumBean = imageBean.imageBean;
            if (mediumBean != null && !TextUtils.isEmpty(mediumBean.path)) {
                path = this.imageBean.imageBean.path;
            }
        }
        ((RequestBuilder) requestManager.load(path).listener(new ImageRequestListener<Drawable>() {
            // On success the progress bar is hidden and secondImage is shown; returning false
            // leaves Glide to set the resource on firstImage.
            @Override // request.ImageRequestListener
            public final boolean onResourceReady(Drawable drawable, Object model) {
                BaseBindingFragment fragment = VideoDetailsFragment.this;
                ((GalleryFragmentVideoDetailsBinding) fragment.binding).progressBar.setVisibility(8);
                ((GalleryFragmentVideoDetailsBinding) fragment.binding).secondImage.setVisibility(0);
                return false;
            }

            // On failure the same views change, and returning false lets the error drawable given
            // to the request be set on firstImage.
            @Override // request.ImageRequestListener
            public final boolean onLoadFailed(GlideException exception) {
                BaseBindingFragment fragment = VideoDetailsFragment.this;
                ((GalleryFragmentVideoDetailsBinding) fragment.binding).progressBar.setVisibility(8);
                ((GalleryFragmentVideoDetailsBinding) fragment.binding).secondImage.setVisibility(0);
                return false;
            }
        }).error(2131165375)).into(((GalleryFragmentVideoDetailsBinding) binding).firstImage);
    }

    /**
     * All three views route to onClick, which tells the play view apart by its id.
     */
    @Override
    public final void setupListeners() {
        ((GalleryFragmentVideoDetailsBinding) binding).secondImage.setOnClickListener(this);
        ((GalleryFragmentVideoDetailsBinding) binding).firstImage.setOnClickListener(this);
        ((GalleryFragmentVideoDetailsBinding) binding).frame.setOnClickListener(this);
    }

    @Override
    public final <T extends ViewModel> T createViewModel(Class<T> c) {
        // The provider is built on the host activity, so the selection list is shared with the
        // other detail fragments of that activity.
        return new ViewModelProvider(context, new ViewModelProvider.NewInstanceFactory()).get(c);
    }

    public final void showLoadFailed() {
        Activity activity = this.context;
        // Only a finishing or destroyed activity stops the update; a null context does not.
        if (activity != null && (activity.isFinishing() || this.context.isDestroyed())) {
            return;
        }
        ToastUtils.showWarningRes(2131820756);
        ((GalleryFragmentVideoDetailsBinding) binding).frame.setVisibility(0);
        ((GalleryFragmentVideoDetailsBinding) binding).firstImage.setVisibility(8);
        ((GalleryFragmentVideoDetailsBinding) binding).secondImage.setVisibility(8);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only the view with this id starts playback; every other registered view toggles
        // visibility.
        if (view.getId() == 2131296924) {
            Context context = this.context;
            ArrayList selectedFiles = ((FileDetailsViewModel) viewModel).selectedFiles;
            ImageBean imageBean = this.imageBean;
            int stable = VideoPlayActivity.STABLE;
            if (imageBean != null) {
                MediumBean medium = imageBean.imageBean;
                if (medium != null && !TextUtils.isEmpty(medium.path)) {
                    Intent intent = new Intent(context, VideoPlayActivity.class);
                    ArrayList list = new ArrayList<>();
                    int position = 0;
                    // Collect the playable videos and find the position of the current one
                    for (int i = 0; i < selectedFiles.size(); i++) {
                        ImageBean item = (ImageBean) selectedFiles.get(i);
                        if (item != null) {
                            MediumBean itemMedium = item.imageBean;
                            if (itemMedium != null && itemMedium.type == 2 && !TextUtils.isEmpty(itemMedium.path)) {
                                // Each kept item records its index in the full selection. For the
                                // selection [image, video A, video B], A stores 1 and B stores 2.
                                item.index = i;
                                list.add(item);
                                // The match is by reference, and the position is the index within
                                // the filtered list. Video B above becomes position 1; if no item
                                // matches, the position stays 0.
                                if (imageBean == item) {
                                    position = list.size() - 1;
                                }
                            }
                        }
                    }
                    // With no playable video, the method returns without a toast.
                    if (list.isEmpty()) {
                        return;
                    }
                    // The shared list is cleared before filling, so no entries from an earlier
                    // launch remain.
                    ArrayList listData = PlaylistManager.instance.videoList;
                    listData.clear();
                    if (!list.isEmpty()) {
                        listData.addAll(list);
                    }
                    intent.putExtra("p_position", position);
                    // A context that is not an activity needs FLAG_ACTIVITY_NEW_TASK to start an
                    // activity.
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                    return;
                }
            }
            // Reached when the current bean, its medium or its path is missing.
            ToastUtils.showErrorText(ResourceUtil.getStringRes(2131820756));
        } else {
            viewModel.toggleVisible();
        }
    }
}
