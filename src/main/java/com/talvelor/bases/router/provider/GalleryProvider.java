/*
 * Declares a contract with no state or defaults, so all behavior lives in implementations. Several
 * methods receive ImageBean lists together with a position or a chosen item, others take a Context
 * or a View and ViewGroup for UI, and the last three need no Context at all.
 */
package com.talvelor.bases.router.provider;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import gallery.bean.ImageBean;

import java.util.List;

public interface GalleryProvider {

    void startDetailActivity(Context ctx, List<ImageBean> source, List<ImageBean> selectedFileList, int position);

    void moveVideoToPrivate(Context mActivity, List<ImageBean> selectedFileLis);

    void shareFile(Context activity, String pk);

    void startVideoPlayerActivity(Context ctx, List<ImageBean> data, ImageBean imageBean);

    void debugShowRefuseStorageDialog(Context ctx);

    void debugShowUnHideDialog(Context ctx, boolean isRestore);

    void debugShowProtectFileDialog(Context ctx);

    void debugShowImportTabGuide(View view, ViewGroup container);

    void debugShowImportSlideGuide(View view, ViewGroup container);

    void debugShowCreateFolderGuide(ViewGroup container);

    void debugShowAllFilesWhyDialog(Context ctx);

    void debugShowVaultBPlan(Activity ctx, ViewGroup container);

    /**
     * Takes no input yet returns a boolean, so whatever state decides the result must be held by
     * the implementation.
     */
    boolean restoreBackData();

    void startScanSystemMedia();

    void setRunningThread(boolean runningThread);
}
