/*
 * Holds state for a file-details screen: a page mode, a list of selected files, a list of all
 * files, the current index, a MediaTrashManager instance, and an expand flag that toggleVisible
 * flips.
 */
package com.talvelor.gallery.details.vm;

import app.callback.MediaTrashManager;

import androidx.lifecycle.MutableLiveData;

import com.talvelor.bases.component.activitys.BaseViewModel;

import gallery.bean.ImageBean;

import java.util.ArrayList;

public class FileDetailsViewModel extends BaseViewModel {
    public int pageMode = 0;

    /**
     * 展开状态
     */
    public final MutableLiveData<Boolean> visibleFlag = new MutableLiveData<>();

    public final MediaTrashManager selectionHelper = new MediaTrashManager();

    /**
     * 选中文件
     */
    public final ArrayList<ImageBean> selectedFiles = new ArrayList<>();

    /**
     * 各种操作的文件列表
     */
    public final ArrayList<ImageBean> allFiles = new ArrayList<>();
    /**
     * 当前索引
     */
    public int currentIndex;

    public final void toggleVisible() {
        // A null value counts as collapsed, so the first toggle sets the flag to true.
        if (!Boolean.TRUE.equals(visibleFlag.getValue())) {
            visibleFlag.setValue(true);
        } else {
            visibleFlag.setValue(false);
        }
    }
}
