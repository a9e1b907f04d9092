/*
 * Builds the property sheet for the current selection and posts it on the show_property bus. For
 * folders it loads the media behind them: a single folder through a direct query filtered by
 * filterType plus its history record, several folders through MediaQueryCallback batches. For
 * files it fetches their rows through AppLockCallback. The loaded items get album metadata, and
 * totalSize sums their file sizes.
 */
package app.callback;

import android.media.MediaMetadataRetriever;

import app.cue.StringUtils;
import app.dao.MediaDao;
import app.m3u8.CdnUrls;
import app.media.MediaLibrary;
import app.media2.MediaFileUtils;
import app.property.PropertyInfo;
import app.video.MediaJsonCodec;
import analytics.AnalyticsLogger;
import gallery.bean.ImageBean;
import gallery.bean.MediumBean;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 显示属性弹框
 */
public final class ShowPropertyTask implements Runnable {

    public final PrivateFolderViewModel viewModel;
    public final int filterType;

    public ShowPropertyTask(PrivateFolderViewModel viewModel, int filterType) {
        this.viewModel = viewModel;
        this.filterType = filterType;
    }

    @Override
    public final void run() {
        PrivateFolderViewModel model = viewModel;
        model.getClass();
        PropertyInfo property = new PropertyInfo();
        ArrayList<ImageBean> entries = property.items;
        // A snapshot of the selection. Its contents are later replaced with the loaded media
        // items, so the size loop sums media rather than the selected folders.
        ArrayList bundles = new ArrayList(model.selectedItems);
        ArrayList paths = new ArrayList();
        // count is fixed here from the selection, so three selected folders give 3 however many
        // files they contain.
        property.count = bundles.size();
        ArrayList folderItems;
        // An empty selection, or one whose first item has no directoryBean, takes the file branch.
        // An empty selection there yields no paths and a total size of 0.
        if (CdnUrls.isNotEmptyList(bundles) && null != ((ImageBean) bundles.get(0)).directoryBean) {
            if (bundles.size() == 1) {
                String folderName = ((ImageBean) bundles.get(0)).directoryBean.folderName;
                property.folderName = folderName;
                // A folder recorded with count 0 skips the query entirely.
                if (((ImageBean) bundles.get(0)).directoryBean.count == 0) {
                    folderItems = new ArrayList();
                } else {
                    MediaDao mediaDao = MediaLibrary.getMediaDao();
                    // 转义双引号，避免文件夹名破坏 SQL 语句
                    String escapedName = String.valueOf(folderName).replace("\"", "\"\"");
                    // The escaped name is quoted into the where clause, so a folder named a"b
                    // becomes folderName="a""b".
                    String buildPrivateFolderSqlPrefix = StringUtils.concat3("where isPrivate=1 and deleteTS=0 and folderName=\"", escapedName, "\"");
                    // Same type mapping as MediaQueryCallback: 1 selects types 1 and 4, 2 and 32
                    // select themselves, and any other value adds no filter.
                    if (filterType == 1) {
                        buildPrivateFolderSqlPrefix = StringUtils.concat(buildPrivateFolderSqlPrefix, " and (type=1 or type=4)");
                    } else if (filterType == 2) {
                        buildPrivateFolderSqlPrefix = StringUtils.concat(buildPrivateFolderSqlPrefix, " and type=2");
                    } else if (filterType == 32) {
                        buildPrivateFolderSqlPrefix = StringUtils.concat(buildPrivateFolderSqlPrefix, " and type=32");
                    }
                    // Rows come back newest first by lastModified.
                    folderItems = mediaDao.findByFolder("select folderName,path,type,size,lastModifiedDay,lastModified,takenTime,filename,originalPath,otherValueStr from media " + buildPrivateFolderSqlPrefix + " order by lastModified desc");
                    folderItems = AnalyticsLogger.toSimpleItems(folderItems);
                }
                // folderInfo is looked up only in the single-folder case; with several folders
                // this method does not set it.
                property.folderInfo = MediaLibrary.getHistoryDao().findByKey(folderName);
            } else {
                for (int i = 0; i < bundles.size(); i++) {
                    paths.add(((ImageBean) bundles.get(i)).directoryBean.folderName);
                }
                ArrayList results = new ArrayList();
                MediaLibrary.processPathBatches(paths, new MediaQueryCallback(results, filterType));
                folderItems = MediaLibrary.toMediaItems(results);
            }
            // Unlike LoadFolderTask, this parses pathPair for every item that has an imageBean,
            // whatever its type.
            for (ImageBean item : (List<ImageBean>) folderItems) {
                MediumBean mediumBean = item.imageBean;
                if (null != mediumBean) {
                    mediumBean.pathPair = MediaJsonCodec.parseAlbumMetadata(mediumBean.hash);
                }
            }
            bundles.clear();
            bundles.addAll(folderItems);
            entries.addAll(bundles);
        } else {
            for (int i = 0; i < bundles.size(); i++) {
                paths.add(((ImageBean) bundles.get(i)).imageBean.path);
            }
            ArrayList results = new ArrayList();
            MediaLibrary.processPathBatches(paths, new AppLockCallback(results));
            ArrayList items = MediaLibrary.toMediaItems(results);
            bundles.clear();
            bundles.addAll(items);
            entries.addAll(items);
        }
        int i = 0;
        long size = 0;
        for (; i < bundles.size(); i++) {
            // Items without an imageBean add nothing to the total.
            if (null != ((ImageBean) bundles.get(i)).imageBean) {
                size += ((ImageBean) bundles.get(i)).imageBean.fileSize;
            }
        }
        property.totalSize = size;
        MediaMetadataRetriever mediaMetadataRetriever = MediaFileUtils.retriever;
        if (size > 0L) {
            // 1. 定义单位数组
            String[] sizeUnits = {"B", "KB", "MB", "GB", "TB"};

            // 2. 计算单位索引（基于1024进制）
            int index = (int) (Math.log10(size) / Math.log10(1024));

            // 3. 计算转换后的大小
            double convertedSize = size / Math.pow(1024, index);

            // 4. 格式化为最多一位小数的字符串
            String formattedSize = new DecimalFormat("#,##0.#").format(convertedSize);
            String unit = sizeUnits[index];
        }
        LiveEventBus.get("show_property", PropertyInfo.class).post(property);
    }
}
