/*
 * Implements the GalleryProvider interface for the gallery module. It launches the video player,
 * file details and move-to screens, and shares a file. It picks between a media scan path or posts
 * a restore task based on MMKV flags, and sets a global busy flag. Several debug methods build
 * dialogs and guide overlays. The video launch fills the shared PlaylistManager video list and
 * puts only the start position in the Intent. The guide methods add views to a container supplied
 * by the caller and keep them in fields, so their dismiss handlers can remove them and clear the
 * field.
 */
package com.talvelor.gallery.global;

import app.util4.ResourceUtil;

import app.util.ProtoFactory;

import app.media.AppFlags;

import app.share.ShareUtils;

import app.toast.ToastUtils;

import app.util6.ScreenUtils;
import app.util6.ThreadUtils;

import app.compare.DataCompareScheduler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvelor.bases.component.dialog.AppCommonDialog;
import com.talvelor.bases.component.dialog.StoragePermissionRefuseDialog;
import com.talvelor.bases.component.dialog.WhyNeedPermissionDialog;
import com.talvelor.bases.router.provider.GalleryProvider;
import com.talvelor.gallery.details.FileDetailsActivity;
import com.talvelor.gallery.details.VideoPlayActivity;
import com.talvelor.gallery.vault.MoveToActivity;
import com.talvelor.gallery.vault.dialog.UnHideDialog;
import com.tencent.mmkv.MMKV;

import gallery.bean.ImageBean;
import gallery.bean.MediumBean;

import guide2.GuideOverlay;

import listeners.DebounceClickListener;

import mediascan.RestoreTask;

import playlist.PlaylistManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class GalleryProviderImpl implements GalleryProvider {
    /**
     * 添加新功能的引导
     */
    private android.view.View mGuideCreateView;
    /**
     * 导入页面，展示指引，tab的闪光
     */
    private GuideOverlay guide1;
    /**
     * 导入页面，展示指引，滑动选择的指引
     */
    private GuideOverlay guide2;

    @Override
    public void startVideoPlayerActivity(Context context, List<ImageBean> mAllMediums, ImageBean imageBean) {
        // A null bean, a null MediumBean or an empty path all fall through to the error toast at
        // the end.
        if (imageBean != null) {
            MediumBean mediumBean = imageBean.imageBean;
            if (mediumBean != null && !TextUtils.isEmpty(mediumBean.path)) {
                Intent intent = new Intent(context, VideoPlayActivity.class);
                int position = mAllMediums.indexOf(imageBean);
                // If imageBean is not in mAllMediums, indexOf gives -1, and playback starts at
                // index 0 instead.
                if (position < 0) {
                    position = 0;
                }
                ArrayList playList = PlaylistManager.instance.videoList;
                // The shared list is cleared first so entries from an earlier launch don't remain;
                // with an empty mAllMediums it stays empty.
                playList.clear();
                if (!mAllMediums.isEmpty()) {
                    playList.addAll(mAllMediums);
                }
                intent.putExtra("p_position", position);
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                return;
            }
        }
        ToastUtils.showText(ResourceUtil.getStringRes(2131820756));
    }

    @Override
    public void startDetailActivity(Context context, List<ImageBean> list, List<ImageBean> allList, int position) {
        FileDetailsActivity.start(context, list, allList, position, 1053);
    }

    @Override
    public void shareFile(Context context, String mPath) {
        ShareUtils.shareSingleFile(context, mPath, mPath);
    }

    @Override
    public void startScanSystemMedia() {
        //扫描媒体文件
        if (DataCompareScheduler.running) {
            // A scan already running is not started again.
            return;
        }
        MMKV mmkv = ProtoFactory.mmkv;
        // A missing MMKV instance, or an is_first_load_medium flag that is unset (default true) or
        // true, takes the initial-insert path; otherwise an incremental compare job is queued.
        if (mmkv == null || mmkv.decodeBool("is_first_load_medium", true)) {
            DataCompareScheduler.startInsertIfNeeded();
        } else {
            DataCompareScheduler.enqueueCompareWork();
        }
    }

    /*测试代码*/
    @Override
    public void debugShowProtectFileDialog(Context context) {
        String str = ResourceUtil.getStringRes(2131820681);
        String apkName = ResourceUtil.getStringRes(2131822076);
        String warm = ResourceUtil.getStringRes(2131821592);
        String content = ResourceUtil.getFormattedString(2131821593, str, apkName);
        String negativeText = ResourceUtil.getStringRes(2131820733);
        // AppCommonDialog is built from an Activity, so any other Context throws
        // IllegalArgumentException before a dialog is created.
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("Context must be Activity!");
        }
        AppCommonDialog.DialogConfig builder = new AppCommonDialog.DialogConfig();
        builder.activity = (Activity) context;
        builder.title = warm;
        builder.message = content;
        // The dialog shows the default-size image and one (negative) button.
        builder.useDefaultImageSize = true;
        builder.imageResId = 2131362156;
        builder.negativeText = negativeText;
        builder.hideSecondaryButton = true;
        // An empty title string from the resource aborts with an exception instead of showing the
        // dialog.
        if (TextUtils.isEmpty(builder.title)) {
            throw new IllegalArgumentException("Dialog title is empty!");
        }
        AppCommonDialog dialog = new AppCommonDialog(builder.activity, builder);
        dialog.setCancelable(true);
        dialog.show();
    }

    @Override
    public void debugShowUnHideDialog(Context context, boolean needTitle) {
        // needTitle picks a long sample path with the confirm callback, or a null path with the
        // cancel callback; both callbacks ignore their Boolean.
        if (needTitle) {
            UnHideDialog dialog = new UnHideDialog(context, "Test/abcdefghijklmnopq/rafadsfadsfasdfsadfasdfstuvwxyz/qwertyasdfasdfadsfaadfasdfdasfsdfsadfasfuiop/asdfghjklasdfasdfafasfsadfsdafsaf", new UnHideConfirmCallback());
            dialog.show();
        } else {
            UnHideDialog dialog = new UnHideDialog(context, null, new UnHideCancelCallback());
            dialog.show();
        }
    }

    @Override
    public void debugShowRefuseStorageDialog(Context context) {
        new StoragePermissionRefuseDialog(context,true);
    }

    @Override
    public void debugShowAllFilesWhyDialog(Context context) {
        new WhyNeedPermissionDialog(context, true).show();
    }

    @Override
    public void debugShowImportTabGuide(View time, ViewGroup root) {
        // The dismiss callback detaches this overlay from root and clears guide1, so the field is
        // null once the guide is gone.
        guide1 = new GuideOverlay(time.getContext(), () -> {
            root.removeView(guide1);
            guide1 = null;
            return null;
        });
        guide1.show(time, null, null, root);
    }

    @Override
    public void debugShowImportSlideGuide(View recyclerView, ViewGroup root) {
        guide2 = new GuideOverlay(recyclerView.getContext(), () -> {
            root.removeView(guide2);
            guide2 = null;
            return null;
        });
        List<ImageBean> i = new ArrayList<>();
        i.add(new ImageBean());
        i.add(new ImageBean());
        i.add(new ImageBean());
        i.add(new ImageBean());
        i.add(new ImageBean());
        i.add(new ImageBean());
        // Unlike the tab guide, this passes no anchor view but the RecyclerView together with a
        // list of six empty ImageBean objects.
        guide2.show(null, recyclerView, i, root);
    }

    @Override
    public void debugShowCreateFolderGuide(ViewGroup mGuideContainer) {
        mGuideCreateView = //打开新建文件夹的引导
                LayoutInflater.from(mGuideContainer.getContext())
                        .inflate(2131493105, mGuideContainer, false);
        //这个view手动加的，不隐藏还在那里看得见

        mGuideCreateView.setOnClickListener(new DebounceClickListener() {
            @Override
            public void mFilterClick(View v) {
                // Removes the view only while it is attached to a ViewGroup, then clears the
                // field, so later clicks do nothing.
                if (mGuideCreateView != null && mGuideCreateView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) mGuideCreateView.getParent()).removeView(mGuideCreateView);
                    mGuideCreateView = null;
                }
            }
        });
        android.view.View mView = mGuideCreateView.findViewById(2131296862);
        ViewGroup.LayoutParams params = mView.getLayoutParams();
        // 设置新的 margin
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams guideMarginParams = (ViewGroup.MarginLayoutParams) params;
            // topMargin is set in raw pixels, not scaled by screen density.
            guideMarginParams.topMargin = 300;
            TextView textView = mGuideCreateView.findViewById(2131297826);
            // 设置新的 startMargin
            guideMarginParams.setMarginStart(
                    ScreenUtils.getScreenWidth(mGuideContainer.getContext()) - ResourceUtil.getDimensionPixelSize(2131100358));
            // 设置最大宽度
            int maxWidth = ScreenUtils.getScreenWidth(mGuideContainer.getContext()) - ResourceUtil.getDimensionPixelSize(2131100268);
            textView.setMaxWidth(maxWidth);
            // 应用新的布局参数
            mView.setLayoutParams(params);
            // The view is added only when its child's layout params support margins; otherwise it
            // is inflated and given a listener but never attached.
            mGuideContainer.addView(mGuideCreateView);
        }
    }

    @Override
    public void debugShowVaultBPlan(Activity activity, ViewGroup mGuideContainer) {
        View view = LayoutInflater.from(activity).inflate(2131493106, mGuideContainer, false);
        // Clicking that child detaches this inflated view from the container through
        // RemoveViewClickListener.
        view.findViewById(2131296876).setOnClickListener(new RemoveViewClickListener(mGuideContainer, view));
        TextView mTvFileGuideTitle = view.findViewById(2131297826);
        // The title is capped at the app's real screen width minus a dimension resource, so long
        // text wraps instead of overflowing.
        int maxWidth = ScreenUtils.getAppScreenRealWidth() - ResourceUtil.getDimensionPixelSize(2131100312);
        mTvFileGuideTitle.setMaxWidth(maxWidth);
        mGuideContainer.addView(view);
    }

    @Override
    public boolean restoreBackData() {
        MMKV mmkv = ProtoFactory.mmkv;
        // 从mmkv存储中获取"already_check_restore_data"标识，默认为false
        final boolean[] already_check_restore_data = {mmkv != null && mmkv.decodeBool("already_check_restore_data", false)};
        // 如果标志位为false（即还没有检查过还原数据）
        if (!already_check_restore_data[0]) {
            ThreadUtils.getThreadHandler().postDelayed(
                    new RestoreTask(),
                    200
            );   // 延迟200ms后执行还原任务
        }
        // Returns true exactly when a restore was posted. Example: a missing MMKV or an absent
        // flag reads as false, so RestoreTask runs after 200 ms on the ThreadUtils handler and the
        // method returns true.
        return !already_check_restore_data[0];
    }

    // 设置线程运行状态
    @Override
    public void setRunningThread(boolean running) {
        // Writes the shared busy flag on AppFlags.INSTANCE; this provider keeps no copy of it.
        AppFlags.INSTANCE.busy = running;
    }

    @Override
    public void moveVideoToPrivate(Context context, List<ImageBean> mSelectItems) {
        // Copying the selection into a HashSet collapses beans that are equal by ImageBean.equals
        // and drops the list's order.
        MoveToActivity.Launcher2.start(context, new HashSet<>(mSelectItems), "", 3, 0);
    }


}
