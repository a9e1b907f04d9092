/*
 * Builds a list of folder rows followed by loose items from the view model's folder list and the
 * media DAO, then posts it to vm.groupedFiles. The mode picks the filter: 1 keeps children of type
 * 1 or 4, 2 keeps type 2, and 32 keeps type 32 and decodes hash strings through MediaJsonCodec.
 * Any other value passes the folders through unfiltered. In the filtering modes each folder's
 * children are queried by folder name. The folder ImageBean objects from fileRepository are then
 * rewritten in place with a cover path, a count and a selectedIndex, so anyone holding those
 * objects sees the changes.
 */
package app.gallery.load;

import analytics.AnalyticsLogger;

import gallery.bean.ImageBean;
import gallery.bean.PathPair;

import app.collections.ListUtils;

import com.talvelor.gallery.vault.vm.GallerySubViewModel;

import app.media.MediaLibrary;

import app.media2.MediaQueryBuilder;

import app.video.MediaJsonCodec;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Loads the folder rows and loose items for one media type and posts the combined list.
 */
public final class GalleryLoadTask implements Runnable {

    /**
     * Selects the branch in run: 1, 2 and 32 filter folders by item type, and every other value
     * takes the unfiltered path.
     */
    public final int mode;
    /**
     * Supplies both the folder source (fileRepository) and the output (groupedFiles); run reads
     * the first and posts to the second.
     */
    public final GallerySubViewModel vm;

    public GalleryLoadTask(int mode, GallerySubViewModel vm) {
        this.mode = mode;
        this.vm = vm;
    }

    /**
     * Every branch posts exactly one value to groupedFiles: the folder rows (the folders tab) first,
     * then the loose items (the files tab).
     */
    @Override
    public void run() {
        List<List<ImageBean>> merged;

        switch (mode) {
            case 1: {
                // The cast requires getFolders to return an ArrayList; any other List
                // implementation would throw ClassCastException here.
                ArrayList<ImageBean> source = (ArrayList<ImageBean>) vm.fileRepository.getFolders();
                ArrayList<ImageBean> videoRows = new ArrayList<>();

                for (ImageBean bean : source) {
                    ArrayList<ImageBean> children = AnalyticsLogger.toSimpleItems(
                            MediaLibrary.getMediaDao()
                                    .findByFolder(MediaQueryBuilder.buildFolderQuery(0, bean.directoryBean.folderName)));
                    // A folder with no stored children is kept untouched, with no path, count or
                    // selectedIndex set, so empty folders show up in every mode.
                    if (children.isEmpty()) {
                        videoRows.add(bean);
                        continue;
                    }

                    // count tallies matching children; flag turns to 1 as soon as one child of
                    // another type is seen, marking the folder as mixed.
                    int count = 0;
                    int flag = 0;
                    boolean hasVideo = false;
                    boolean keptPath = false;

                    for (ImageBean child : children) {
                        switch (child.imageBean.type) {
                            case 1:
                            case 4:
                                hasVideo = true;
                                count++;
                                if (!keptPath) {
                                    keptPath = true;
                                    // The cover path comes from the first matching child in query
                                    // order; keptPath stops later matches from overwriting it.
                                    bean.directoryBean.path = child.imageBean.path;
                                }
                                break;
                            default:
                                flag = 1;
                                break;
                        }
                    }

                    // Folders whose children are all of other types are dropped. For example,
                    // children of types 1, 2 and 4 give count 2 and flag 1, so selectedIndex is 0
                    // and the path is taken from the type-1 child.
                    if (hasVideo) {
                        // 1 when the folder holds only these items, 0 when it is mixed
                        bean.directoryBean.selectedIndex = flag ^ 1;
                        bean.directoryBean.count = count;
                        videoRows.add(bean);
                    }
                }

                // merge receives the kept folder rows first and the loose items from list query 1
                // second, matching the order the posted list is read in.
                merged = ListUtils.<List<ImageBean>>merge(videoRows, AnalyticsLogger.toSimpleItems(
                        MediaLibrary.getMediaDao().findByFolder(MediaQueryBuilder.buildListQuery(1))));
                vm.groupedFiles.postValue(merged);
                break;
            }
            case 2: {
                ArrayList<ImageBean> source = (ArrayList<ImageBean>) vm.fileRepository.getFolders();
                ArrayList<ImageBean> photoRows = new ArrayList<>();

                for (ImageBean bean : source) {
                    ArrayList<ImageBean> children = AnalyticsLogger.toSimpleItems(
                            MediaLibrary.getMediaDao()
                                    .findByFolder(MediaQueryBuilder.buildFolderQuery(0, bean.directoryBean.folderName)));
                    if (children.isEmpty()) {
                        photoRows.add(bean);
                        continue;
                    }

                    int count = 0;
                    int flag = 0;
                    boolean hasPhoto = false;
                    boolean keptPath = false;

                    for (ImageBean child : children) {
                        if (child.imageBean.type == 2) {
                            hasPhoto = true;
                            if (!keptPath) {
                                keptPath = true;
                                bean.directoryBean.path = child.imageBean.path;
                            }
                            count++;
                        } else {
                            flag = 1;
                        }
                    }

                    if (hasPhoto) {
                        // Photo folders use 2 rather than 1 for the pure case. For example,
                        // children of types 2 and 2 give count 2 and selectedIndex 2, while adding
                        // a type-1 child makes it 0.
                        bean.directoryBean.selectedIndex = flag != 0 ? 0 : 2;
                        bean.directoryBean.count = count;
                        photoRows.add(bean);
                    }
                }

                merged = ListUtils.<List<ImageBean>>merge(photoRows, AnalyticsLogger.toSimpleItems(
                        MediaLibrary.getMediaDao().findByFolder(MediaQueryBuilder.buildListQuery(2))));
                vm.groupedFiles.postValue(merged);
                break;
            }
            default: {
                // Mode 32 also arrives at default and skips this block; every other unmatched
                // mode, 0 included, shows all folders with no filtering or counting.
                if (mode != 32) {
                    ArrayList<ImageBean> source = (ArrayList<ImageBean>) vm.fileRepository.getFolders();
                    ArrayList<ImageBean> rows = AnalyticsLogger.toSimpleItems(
                            MediaLibrary.getMediaDao().findByFolder(MediaQueryBuilder.buildListQuery(0)));
                    Iterator<ImageBean> it = rows.iterator();

                    while (it.hasNext()) {
                        ImageBean bean = it.next();
                        // Only type-32 items get a decoded pathPair. A null or empty hash is
                        // skipped, leaving pathPair at whatever value it already had.
                        if (bean.imageBean.type == 32) {
                            if (bean.imageBean.hash != null && bean.imageBean.hash.length() != 0) {
                                bean.imageBean.pathPair = MediaJsonCodec.parseAlbumMetadata(bean.imageBean.hash);
                            }
                        }
                    }

                    // Unlike the filtering branches, the folders are posted exactly as
                    // fileRepository returned them, with no count or cover path written.
                    merged = ListUtils.<List<ImageBean>>merge(source, rows);
                    vm.groupedFiles.postValue(merged);
                    break;
                }

                ArrayList<ImageBean> source = (ArrayList<ImageBean>) vm.fileRepository.getFolders();
                ArrayList<ImageBean> filtered = new ArrayList<>();

                for (ImageBean bean : source) {
                    ArrayList<ImageBean> children = AnalyticsLogger.toSimpleItems(
                            MediaLibrary.getMediaDao()
                                    .findByFolder(MediaQueryBuilder.buildFolderQuery(0, bean.directoryBean.folderName)));
                    if (children.isEmpty()) {
                        filtered.add(bean);
                        continue;
                    }

                    int count = 0;
                    int flag = 0;
                    boolean hasAlbum = false;
                    boolean keptPath = false;

                    for (ImageBean child : children) {
                        if (child.imageBean.type == 32) {
                            hasAlbum = true;
                            count++;
                            if (!keptPath) {
                                keptPath = true;
                                // The cover path is the second half of the decoded pair. A missing
                                // hash, a null pair or an empty second value all give an empty
                                // path rather than null.
                                if (child.imageBean.hash != null
                                        && child.imageBean.hash.length() != 0) {
                                    PathPair pair = MediaJsonCodec.parseAlbumMetadata(child.imageBean.hash);
                                    if (pair == null || pair.second == null || pair.second.length() <= 0) {
                                        bean.directoryBean.path = "";
                                    } else {
                                        bean.directoryBean.path = pair.second;
                                    }
                                } else {
                                    bean.directoryBean.path = "";
                                }
                            }
                        } else {
                            flag = 1;
                        }
                    }

                    if (hasAlbum) {
                        // 32 marks a folder holding only albums, and 0 a mixed one; for example,
                        // two type-32 children and one type-2 child give count 2 and selectedIndex
                        // 0.
                        bean.directoryBean.selectedIndex = flag == 0 ? 32 : 0;
                        bean.directoryBean.count = count;
                        filtered.add(bean);
                    }
                }

                ArrayList<ImageBean> rows = AnalyticsLogger.toSimpleItems(
                        MediaLibrary.getMediaDao().findByFolder(MediaQueryBuilder.buildListQuery(32)));
                // Every loose row from list query 32 has its hash decoded whatever its type,
                // unlike the unfiltered branch, which checks for type 32 first.
                Iterator<ImageBean> it = rows.iterator();

                while (it.hasNext()) {
                    ImageBean bean = it.next();
                    if (bean.imageBean.hash != null && bean.imageBean.hash.length() != 0) {
                        bean.imageBean.pathPair = MediaJsonCodec.parseAlbumMetadata(bean.imageBean.hash);
                    }
                }

                merged = ListUtils.<List<ImageBean>>merge(filtered, rows);
                vm.groupedFiles.postValue(merged);
                break;
            }
        }
    }
}
