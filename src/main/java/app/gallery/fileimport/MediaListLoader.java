/*
 * Rebuilds the import screen's media lists for one media type from the media table, then publishes
 * the flat item list. It loads all matching non-private items newest first, replaces
 * viewModel.items and groups the items into itemsByDirectory by parent path. It then rebuilds
 * directories as one all-items entry followed by one entry per folder from a grouped query, and
 * mirrors the entry paths into paths. listData receives the list only after all of this is done.
 */
package app.gallery.fileimport;

import analytics.AnalyticsLogger;

import album.AlbumItem;
import app.collections.CollectionUtil;
import app.dao.MediaDao;
import app.log.AppLogger;
import app.media.MediaLibrary;
import app.util4.ResourceUtil;
import app.video.MediaJsonCodec;

import com.talvelor.gallery.fileimport.vm.FileImportViewModel;

import gallery.bean.DirectoryBean;
import gallery.bean.ImageBean;
import gallery.bean.MediumBean;
import gallery.bean.PathPair;

import java.util.ArrayList;
import java.util.List;

public final class MediaListLoader implements Runnable {

    public final FileImportViewModel viewModel;
    public final int mediaType;

    public MediaListLoader(FileImportViewModel viewModel, int mediaType) {
        this.viewModel = viewModel;
        this.mediaType = mediaType;
    }


    @Override
    public final void run() {
        FileImportViewModel viewModel = this.viewModel;
        int mediaType = this.mediaType;

        viewModel.repository.getClass();
        MediaDao mediaDao = MediaLibrary.getMediaDao();
        String mediaFilterClause;
        // Type filter: 1 selects types 1 and 4; 2 and 32 select only themselves; any other value,
        // such as 0 or 5, applies only isPrivate=0.
        if (mediaType == 1) {
            mediaFilterClause = "where isPrivate=0 and (type=1 or type=4)";
        } else if (mediaType == 2) {
            mediaFilterClause = "where isPrivate=0 and type=2";
        } else {
            mediaFilterClause = mediaType == 32 ? "where isPrivate=0 and type=32" : "where isPrivate=0";
        }
        // Items are ordered newest first by lastModified. This order decides which item comes
        // first, and that item supplies the all-items entry's path and type below.
        List<MediumBean> items = mediaDao.findByFolder("select path,videoDuration,parentPath,parentName,type,lastModifiedDay," + "lastModified,takenTime,filename,otherValueLong,otherValueStr from media " + mediaFilterClause + " order by lastModified desc");
        ArrayList<ImageBean> fileItems = AnalyticsLogger.toSimpleItems(items);
        viewModel.items.clear();
        viewModel.items.addAll(fileItems);
        // The map is cleared and refilled by the loop, so folders from an earlier run do not
        // linger.
        viewModel.itemsByDirectory.clear();

        // Group items by directory; type 32 items get their metadata parsed first
        for (ImageBean imageBean : fileItems) {
            MediumBean mediumBean = imageBean.imageBean;
            // For type 32 items with a non-empty hash, the hash is parsed into pathPair before
            // grouping. A null or empty hash leaves pathPair untouched.
            if (mediumBean.type == 32) {
                String hash = mediumBean.hash;
                if (hash != null && hash.length() != 0) {
                    MediumBean medium = imageBean.imageBean;
                    medium.pathPair = MediaJsonCodec.parseAlbumMetadata(medium.hash);
                }
            }
            // Items are grouped under their parentPath.
            String name = imageBean.imageBean.parentPath;
            // Example: parent paths /a, /b, /a in that order give {/a: [first, third], /b:
            // [second]}, and each list keeps the newest-first order of the query.
            if (viewModel.itemsByDirectory.get(name) == null) {
                viewModel.itemsByDirectory.put(name, new ArrayList<>());
            }
            ArrayList<ImageBean> imageBeans = viewModel.itemsByDirectory.get(name);
            if (imageBeans != null) {
                imageBeans.add(imageBean);
            }
        }
        ArrayList<AlbumItem> albumItems = viewModel.directories;
        albumItems.clear();
        String fullPath = "";
        if (!fileItems.isEmpty()) {
            // For a type 32 first item, the path comes from the second half of its parsed
            // metadata. A null parse result or a null second half leaves an empty string.
            if (fileItems.get(0).imageBean.type == 32) {
                PathPair result = MediaJsonCodec.parseAlbumMetadata(
                        fileItems.get(0).imageBean.hash);
                if (result != null) {
                    fullPath = result.second;
                    if (fullPath == null) {
                        fullPath = "";
                    }
                }
            } else {
                fullPath = fileItems.get(0).imageBean.path;
            }
        }
        String itemsTitle = ResourceUtil.getStringRes(2131820642);
        // The leading entry counts every loaded item, has an empty parentPath, and takes the first
        // item's type, or 0 when nothing was loaded.
        albumItems.add(new AlbumItem(fileItems.size(), "", fullPath, itemsTitle, true,
                fileItems.isEmpty() ? 0 : fileItems.get(0).imageBean.type));
        viewModel.repository.getClass();
        String rawQuery;

        // Groups rows by parentPath with a per-folder count and newest lastModified, newest folder
        // first, using the same type filter as the item query.
        if (mediaType == 1) {
            rawQuery = "select filename,parentName,parentPath,max(lastModified) as max_value,path,type,count(*)" + " as num from media where isPrivate=0 and (type=1 or type=4) group by parentPath order by " + "max_value desc";
        } else if (mediaType == 2) {
            rawQuery = "select filename,parentName,parentPath,max(lastModified) as max_value,path,type,count(*)" + " as num from media where isPrivate=0 and type=2 group by parentPath order by " + "max_value desc";
        } else if (mediaType == 32) {
            rawQuery = "select filename,parentName,parentPath,max(lastModified) as max_value,path,type,count(*)" + " as num from media where isPrivate=0 and type=32 group by parentPath order by " + "max_value desc";
        } else {
            rawQuery = "select filename,parentName,parentPath,max(lastModified) as max_value,path,type,count(*)" + " as num from media where isPrivate=0 group by parentPath order by " + "max_value desc";
        }

        // The same type filter as a WHERE suffix for the cover query; it stays empty when
        // mediaType is not 1, 2 or 32.
        String sqlFilter = "";
        if (mediaType == 1) {
            sqlFilter = " and (type=1 or type=4)";
        } else if (mediaType == 2) {
            sqlFilter = " and type=2";
        } else if (mediaType == 32) {
            sqlFilter = " and type=32";
        }
        List<ImageBean> imageBeans2 = null;
        try {
            imageBeans2 = AnalyticsLogger.toGroupItems((List) MediaLibrary.resolveCovers(false,
                    MediaLibrary.getMediaDao().findByType(rawQuery),
                    MediaLibrary.getMediaDao().findByFolder("SELECT parentName,parentPath,filename,path,type,lastModified,otherValueStr FROM media WHERE isPrivate" + "=0" + sqlFilter + " ORDER BY lastModified DESC"),
                    null).first);
        } catch (Exception error) {
            error.getLocalizedMessage();
            boolean debug = AppLogger.initialized;
            // A failure in either query or in cover resolution leaves an empty group list, so
            // directories then holds only the leading all-items entry.
            imageBeans2 = new ArrayList<>();
        }
        
        for (ImageBean imageBean : imageBeans2) {
            String path = imageBean.directoryBean.parentPath;
            // A group is added only when its parentPath is a key of itemsByDirectory, and those
            // keys are item parent paths.
            if (viewModel.itemsByDirectory.get(path) != null) {
                DirectoryBean directoryBean = imageBean.directoryBean;
                String parentPath = directoryBean.parentPath;
                String name = directoryBean.path;
                String parentName = directoryBean.parentName;
                int count = directoryBean.count;
                int type = directoryBean.sortOrder;

                albumItems.add(new AlbumItem(count, parentPath, name, parentName, false, type));
            }
        }

        ArrayList<String> paths = viewModel.paths;
        // albumPaths is sized from albumItems, with 10 as the fallback. Each entry's path is taken
        // in directory order, and a null path becomes an empty string.
        ArrayList<String> albumPaths = new ArrayList<>(CollectionUtil.collectionSizeOrDefault(albumItems, 10));
        for (AlbumItem albumItem : albumItems) {
            String path = albumItem.path;
            if (path == null) {
                path = "";
            }
            albumPaths.add(path);
        }
        // paths is replaced after directories is complete, so index i in paths matches index i in
        // directories.
        paths.clear();
        paths.addAll(albumPaths);
        // Posting comes last, so observers of listData find items, itemsByDirectory, directories
        // and paths already rebuilt.
        viewModel.listData.postValue(fileItems);
    }
}
