/*
 * Shows the current video or audio playlist from PlaylistManager in a bottom sheet, with a
 * play-mode toggle and close controls. The constructor picks the list and the stored play mode by
 * listType. setupViews builds the RecyclerView with VideoPlayListRvAdapter, and afterSetup wires
 * the clicks. Item clicks and mode changes go to the activity given as PlayListListener.
 * selectPosition only stores its value until the adapter exists, and setupViews later applies it.
 */
package com.talvelor.gallery.details.dialog;

import listeners.OnItemClickListener;
import listeners.DebounceClickListener;

import app.util4.ResourceUtil;

import app.util6.ScreenUtils;

import app.util.ProtoFactory;

import app.ui2.SpaceItemDecoration;

import app.MainApplication;

import drawable.DrawableLoader;

import playlist.PlaylistManager;

import gallery.bean.ImageBean;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.core.widget.TextViewCompat;

import com.talvelor.bases.component.activitys.ViewModelActivity;
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog;
import com.talvelor.gallery.databinding.GalleryDialogVideoPlayListBinding;
import com.talvelor.gallery.details.adapter.VideoPlayListRvAdapter;

import java.util.ArrayList;

public class VideoPlayListDialog extends BaseBottomSheetDialog<GalleryDialogVideoPlayListBinding> implements OnItemClickListener {
    public VideoPlayListRvAdapter adapter;
    /**
     * The same list object that PlaylistManager holds, assigned directly in the constructor.
     */
    public final ArrayList<ImageBean> mediaList;
    /**
     * Modes 1, 2 and 4 have their own label and icon; any other value is shown like 0, and a tap
     * moves it to 2.
     */
    public int playMode;
    public int selectedPosition;
    public final int listType;
    /**
     * 2 means the full-height layout and any other value the compact one; the default is 0.
     */
    public int expandState;
    /**
     * The constructor casts the listener to ViewModelActivity and the callbacks cast it back, so
     * the object passed in must be both types.
     */
    public final ViewModelActivity listener;

    public interface PlayListListener {
        void onItemClicked(ImageBean imageBean, int i);

        void onPlayModeChanged(int i);
    }

    public VideoPlayListDialog(ViewModelActivity activity, int listType, PlayListListener playListListener) {
        super(activity);
        this.listType = listType;
        // Only listType 2 uses the video list and the "video_play_mode" key; every other type,
        // including 32, uses the audio ones, with 0 as the default mode.
        if (listType == 2) {
            mediaList = PlaylistManager.instance.videoList;
            playMode = ProtoFactory.getInt("video_play_mode", 0);
        } else {
            mediaList = PlaylistManager.instance.audioList;
            playMode = ProtoFactory.getInt("audio_play_mode", 0);
        }
        listener = (ViewModelActivity) playListListener;
    }

    @Override
    public final boolean usesLightNavBar() {
        return false;
    }

    @Override
    public final void setupViews() {
        Context context = mContext;
        // For type 32 the close icon, mode text color, icon tint and header color change and the
        // mode text loses its background; the tint uses the AppCompat setter below API 24 and
        // TextViewCompat otherwise.
        if (listType == 32) {
            binding.closeImage.setImageResource(2131362047);
            androidx.appcompat.widget.AppCompatTextView appCompatTextView = binding.firstText;
            ColorStateList valueOf = ColorStateList.valueOf(ResourceUtil.getColorRes(2131165333));
            if (Build.VERSION.SDK_INT < 24) {
                appCompatTextView.setSupportCompoundDrawablesTintList(valueOf);
            } else {
	         TextViewCompat.setCompoundDrawableTintList(appCompatTextView, valueOf);
            }
            binding.secondText.setTextColor(ResourceUtil.getColorRes(2131165263));
            binding.firstText.setTextColor(ResourceUtil.getColorRes(2131165333));
            binding.firstText.setBackground(null);
        }

        // The item count is formatted once here and is not refreshed if the list changes while the
        // dialog is open.
        binding.secondText.setText(ResourceUtil.getFormattedString(2131821582, Integer.valueOf(mediaList.size())));
        // Same mode-to-label mapping as the click handler in afterSetup; keep the two in sync.
        int i = playMode;
        if (i == 1) {
            binding.firstText.setText(2131821670);
            binding.firstText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, DrawableLoader.getDrawable(MainApplication.appContext, 2131362522), null);
        } else if (i == 2) {
            binding.firstText.setText(2131821811);
            binding.firstText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, DrawableLoader.getDrawable(MainApplication.appContext, 2131362523), null);
        } else if (i == 4) {
            binding.firstText.setText(2131821669);
            binding.firstText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, DrawableLoader.getDrawable(MainApplication.appContext, 2131362521), null);
        } else {
            binding.firstText.setText(2131821518);
            binding.firstText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, DrawableLoader.getDrawable(MainApplication.appContext, 2131362520), null);
        }

        binding.playList.setLayoutManager(new LinearLayoutManager(context));

        binding.playList.addItemDecoration(new SpaceItemDecoration(ResourceUtil.getDimensionPixelSize(2131100329)));

        ViewGroup.LayoutParams layoutParams = binding.listContainer.getLayoutParams();
        if (layoutParams != null) {
            // The width is capped at the smaller of screen width and real height. Example: with a
            // width of 2400 and a height of 1080 the container is 1080 wide.
            layoutParams.width = Math.min(ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenRealHeight(context));
            binding.listContainer.setLayoutParams(layoutParams);
        }

        adapter = new VideoPlayListRvAdapter(context, listType, this);
        binding.playList.setAdapter(adapter);
        adapter.refreshAllData(mediaList);
        // Applies any position stored by selectPosition before the views existed, then scrolls to
        // it.
        adapter.setSelectedPosition(selectedPosition);
        binding.playList.scrollToPosition(selectedPosition);
    }

    @Override
    public final void afterSetup() {
        binding.closeImage.setOnClickListener(new DebounceClickListener() {
            @Override
            public final void mFilterClick(View view) {
                dismiss();
            }
        });

        binding.firstText.setOnClickListener(new DebounceClickListener() {
            @Override
            public final void mFilterClick(View view) {
                // Cycles the play mode 1 -> 4 -> 0 -> 2 -> 1
                if (playMode == 1) {
                    playMode = 4;
                    binding.firstText.setText(2131821669);
                    binding.firstText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, DrawableLoader.getDrawable(MainApplication.appContext, 2131362521), null);
                } else if (playMode == 2) {
                    playMode = 1;
                    binding.firstText.setText(2131821670);
                    binding.firstText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, DrawableLoader.getDrawable(MainApplication.appContext, 2131362522), null);
                } else if (playMode == 4) {
                    playMode = 0;
                    binding.firstText.setText(2131821518);
                    binding.firstText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, DrawableLoader.getDrawable(MainApplication.appContext, 2131362520), null);
                } else {
                    playMode = 2;
                    binding.firstText.setText(2131821811);
                    binding.firstText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, DrawableLoader.getDrawable(MainApplication.appContext, 2131362523), null);
                }

                // The new mode goes only to the listener; this dialog reads the stored mode but
                // never writes it back.
                if (listener != null) {
                    ((PlayListListener) listener).onPlayModeChanged(playMode);
                }
            }
        });

        // A tap on the root outside the list closes the sheet.
        binding.rootView.setOnClickListener(new DebounceClickListener() {
            @Override
            public final void mFilterClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Safe to call before setupViews: the index is always stored, and the highlight and scroll
     * happen only once the adapter exists.
     */
    public final void selectPosition(int i) {
        if (adapter != null) {
            adapter.setSelectedPosition(i);
            binding.playList.scrollToPosition(i);
        }

        selectedPosition = i;
    }

    /**
     * Repeating the current state is a no-op. State 2 sets the height to MATCH_PARENT (-1) and
     * passes -1 to setMaxHeight. Every other state uses WRAP_CONTENT (-2) with a dimension-capped
     * maximum and a background chosen by list type. Without a binding only the field changes, and
     * setupViews does not reapply it.
     */
    public final void setExpandState(int i) {
        if (expandState == i) return;

        expandState = i;
        if (binding != null) {
            ViewGroup.LayoutParams layoutParams;
            if (i == 2) {
                binding.listContainer.setBackgroundResource(2131362482);
                layoutParams = binding.listContainer.getLayoutParams();
                layoutParams.height = -1;
                binding.listContainer.setLayoutParams(layoutParams);
                binding.playList.setMaxHeight(-1.0F);
                return;
            }

            if (listType == 32) {
                binding.listContainer.setBackgroundResource(2131362016);
            } else {
                binding.listContainer.setBackgroundResource(2131362484);
            }

            layoutParams = binding.listContainer.getLayoutParams();
            layoutParams.height = -2;
            binding.listContainer.setLayoutParams(layoutParams);
            binding.playList.setMaxHeight(ResourceUtil.getDimensionPixelSize(2131100321));
        }
    }

    @Override
    public final void onItemClick(View view, Object obj, int i) {
        ImageBean imageBean = (ImageBean) obj;
        if (listener != null) {
            ((PlayListListener) listener).onItemClicked(imageBean, i);
        }

        adapter.setSelectedPosition(i);
        dismiss();
    }

    @Override
    public final void show() {
        super.show();
        // After the base show, the root view's parent is stretched to MATCH_PARENT height.
        View view = (View) binding.rootView.getParent();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = -1;
            view.setLayoutParams(layoutParams);
        }
    }
}
