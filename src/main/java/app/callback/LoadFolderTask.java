/*
 * Loads the private media of one folder for the view model's item list. It queries the media DAO
 * with a folder query built from the type and folder name, wraps the rows as ImageBean items,
 * fills album metadata for type-32 items and posts the list to the view model's items. An empty
 * result and any exception both post a new empty list, so a failure still produces a value for
 * observers.
 */
package app.callback;

import app.media.MediaLibrary;
import app.media2.MediaQueryBuilder;
import analytics.AnalyticsLogger;
import app.m3u8.CdnUrls;
import app.video.MediaJsonCodec;
import gallery.bean.ImageBean;
import gallery.bean.MediumBean;

import java.util.ArrayList;

public final class LoadFolderTask implements Runnable {

    public final PrivateFolderViewModel viewModel;
    public final String folder;
    public final int type;

    public LoadFolderTask(PrivateFolderViewModel viewModel, String folder, int type) {
        this.viewModel = viewModel;
        this.folder = folder;
        this.type = type;
    }

    @Override
    public final void run() {
        PrivateFolderViewModel vm = viewModel;
        String str = folder;
        int mediaType = type;
        vm.getClass();
        try {
            ArrayList<MediumBean> mediaList = MediaLibrary
                    .getMediaDao().findByFolder(MediaQueryBuilder.buildFolderQuery(mediaType, str));
            // No rows means an empty list is posted instead of skipping the update.
            if (CdnUrls.isEmptyList(mediaList)) {
                vm.getItems().postValue(new ArrayList<ImageBean>());
            } else {
                ArrayList<ImageBean> imageBeans = AnalyticsLogger.toSimpleItems(mediaList);
                for (ImageBean folder : imageBeans) {
                    MediumBean mediumBean = folder.imageBean;
                    // Only type-32 entries get pathPair parsed from their hash; items of other
                    // types are posted as converted.
                    if (32 == mediumBean.type) {
                        mediumBean.pathPair = MediaJsonCodec.parseAlbumMetadata(mediumBean.hash);
                    }
                }
                vm.getItems().postValue(imageBeans);
            }
        } catch (Exception ignored) {
            vm.getItems().postValue(new ArrayList<ImageBean>());
        }
    }
}
