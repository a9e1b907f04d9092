/*
 * Runs one of two unrelated jobs chosen by kind. For kind 0 it builds the private folder list. It
 * compares the media row count with the files in the private directory and turns folder rows and
 * history records into ImageBean items. It then trims counts for files gone from disk, moves
 * topped folders to the front, drops folders named in the argument list, stamps dates and posts
 * the result to getLiveFolders. Any other kind derives a .json comments URL from the argument and
 * launches it for the bridge's web view.
 */
package app.callback;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.WebView;


import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.base.AsyncTaskRunner;

import app.media.MediaLibrary;

import app.media2.MediaQueryBuilder;

import app.m3u8.CdnUrls;

import app.download4.DownloadTaskHelper;

import app.download3.SiteResolver;

import app.m3u8.AppConfig;

import app.m3u8.DownloadTaskStore;

import analytics.AnalyticsLogger;

import app.video2.JsBridge;

import app.lock.pin.PinPageCallback;




import gallery.bean.ImageBean;

import gallery.bean.DirectoryBean;

import app.entity.MediaEntity;

/**
 * kind 0 builds the private folder list and posts it, and any other value opens the JSON of a comment thread for
 * the web view
 */
public final class LoadFoldersTask implements Runnable {

    public final int kind;
    public final Object owner;
    public final Object argument;

    public LoadFoldersTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                PrivateFolderViewModel privateFolderViewModel = (PrivateFolderViewModel) this.owner;
                if (MediaLibrary.restorePrivateFiles()) {
                    privateFolderViewModel.reload();
                }
                int countAll = MediaLibrary.getMediaDao().countAll();
                FileListCache fileListCache = FileListCache.Holder.INSTANCE;
                File privateDir = DownloadTaskHelper.getPrivateDir();
                ArrayList stalePaths = null;
                // A missing private directory yields null, which turns the disk check off for
                // every folder.
                File[] listFiles = privateDir.exists() ? privateDir.listFiles(new SixteenCharNameFilter()) : null;
                // the database and the private directory disagree on the number of files
                boolean outOfSync = listFiles != null && listFiles.length != countAll;
                // The path map is built only when the counts differ, e.g. 12 rows but 10 listed
                // files; with equal counts map stays null.
                Map<String, Integer> map = outOfSync ? fileListCache.getFilePaths(listFiles) : null;
                // resolveCovers returns the folder beans in first and a per-folder map in second,
                // and the second is reused to build the history items.
                Pair<List<DirectoryBean>, HashMap<String, Pair<Integer, String>>> resolveCovers = MediaLibrary.resolveCovers(true, MediaLibrary.getMediaDao().findByType(MediaQueryBuilder.buildFolderCountQuery()), MediaLibrary.getMediaDao().findByFolder(MediaQueryBuilder.buildSortedQuery()), map);
                ArrayList groupItems = AnalyticsLogger.toGroupItems((List) resolveCovers.first);
                ArrayList all = MediaLibrary.getHistoryDao().getAll();
                if (!all.isEmpty()) {
                    AsyncTaskRunner.sortFolders(all);
                    groupItems.addAll(AsyncTaskRunner.buildFolderItems(resolveCovers.second, all));
                }
                ArrayList toppedItems = new ArrayList();
                ArrayList queryNames = MediaLibrary.getHistoryDao().findByFolder("select name from private_folders where isTop=1 and isToDelete=0");
                // The walk runs from the last index down. Removing a topped item at size never
                // shifts items not yet visited, and inserting each topped item at index 0 keeps
                // them in their original order.
                for (int size = groupItems.size() - 1; size >= 0; size--) {
                    // An item without a directoryBean ends the whole task, so nothing is posted
                    // for this load.
                    if (((ImageBean) groupItems.get(size)).directoryBean != null) {
                        ImageBean imageBean = (ImageBean) groupItems.get(size);
                        String folderName = imageBean.directoryBean.folderName;
                        ArrayList<String> parentNames = MediaLibrary.getMediaDao().findByParentPath(folderName);
                        // More than one parent path result clears parentName to an empty string,
                        // exactly one sets it, and none leaves it unchanged.
                        if (parentNames.size() > 1) {
                            imageBean.directoryBean.parentName = "";
                        } else if (parentNames.size() == 1) {
                            imageBean.directoryBean.parentName = parentNames.get(0);
                        }
                        // number of files of this folder that no longer exist on disk
                        int missing = 0;
                        // Disk checks run only when out of sync and the folder claims files; a row
                        // counts as missing when its path is not a key of map.
                        if (outOfSync && imageBean.directoryBean.count > 0) {
                            ArrayList<MediaEntity> mediaInFolder = MediaLibrary.getMediaDao().findByFolderName(folderName);
                            if (map != null && map.size() > 0) {
                                Iterator<MediaEntity> it = mediaInFolder.iterator();
                                while (it.hasNext()) {
                                    MediaEntity media = it.next();
                                    if (map.get(media.path) == null) {
                                        if (stalePaths == null) {
                                            stalePaths = new ArrayList(Math.max(mediaInFolder.size(), 8));
                                        }
                                        missing++;
                                        stalePaths.add(media.path);
                                    }
                                }
                            } else if (listFiles == null || listFiles.length <= 0) {
                                if (stalePaths == null) {
                                    stalePaths = new ArrayList(mediaInFolder.size());
                                }
                                Iterator<MediaEntity> it = mediaInFolder.iterator();
                                while (it.hasNext()) {
                                    stalePaths.add(it.next().path);
                                }
                                missing = imageBean.directoryBean.count;
                            }
                        }
                        if (missing > 0) {
                            DirectoryBean directoryBean = imageBean.directoryBean;
                            // The count is clamped at zero, e.g. count 10 with 3 missing gives 7,
                            // and count 5 with 7 missing gives 0.
                            directoryBean.count = Math.max(directoryBean.count - missing, 0);
                        }
                        // Topped folders leave the main list here and are reinserted at the front
                        // after the loop.
                        if (queryNames.contains(folderName)) {
                            ((ImageBean) groupItems.get(size)).checked = true;
                            toppedItems.add(0, (ImageBean) groupItems.get(size));
                            groupItems.remove(size);
                        }
                    } else {
                        return;
                    }
                }
                if (!CdnUrls.isEmptyList(stalePaths)) {
                    // Runs once after the walk, and is skipped when the walk returned early.
                    MediaLibrary.processPathBatches(stalePaths, CryptoHelper.INSTANCE);
                }
                // topped folders go first
                if (CdnUrls.isNotEmptyList(queryNames)) {
                    groupItems.addAll(0, toppedItems);
                }
                // Excluded folders are removed from a copy so the loop can keep indexing
                // groupItems; remove drops the first equal item.
                ArrayList visibleItems = new ArrayList(groupItems);
                // argument must be a list of folder names, and an empty list excludes nothing.
                List<String> excluded = (ArrayList) this.argument;
                if (!CdnUrls.isEmptyList(excluded)) {
                    for (int i = 0; i < groupItems.size(); i++) {
                        ImageBean item = (ImageBean) groupItems.get(i);
                        if (excluded.contains(item.directoryBean.folderName)) {
                            visibleItems.remove(item);
                        }
                    }
                }
                Iterator visibleIterator = visibleItems.iterator();
                while (visibleIterator.hasNext()) {
                    ImageBean item = (ImageBean) visibleIterator.next();
                    item.directoryBean.dateAdded = MediaLibrary.getMediaDao().getTakenTime(item.directoryBean.folderName);
                }
                // postValue hands the list to LiveData observers on the main thread, so this may
                // run on a worker thread.
                privateFolderViewModel.getLiveFolders().postValue(visibleItems);
                return;
            default:
                // This branch needs owner to be a JsBridge and argument a string; a missing
                // activity, a missing web view or an empty argument ends it with no effect.
                JsBridge jsBridge = (JsBridge) this.owner;
                Activity activity = jsBridge.activity;
                if (activity != null) {
                    WebView webView = jsBridge.scrollWebView;
                    if (webView != null) {
                        String commentUrl = (String) this.argument;
                        if (!TextUtils.isEmpty(commentUrl)) {
                            try {
                                String url = webView.getUrl();
                                if (url != null) {
                                    // The current page URL is dropped from processedUrls and its
                                    // tasks are cleared before parsing, so this happens even when
                                    // no comments segment is found.
                                    SiteResolver.processedUrls.remove(url);
                                }
                                DownloadTaskStore.getInstance().clearTasks(webView.getUrl());
                                // The lazy group takes the text between /comments/ and the next
                                // slash, e.g. /r/x/comments/abc1/title/ yields abc1 and then
                                // baseUrl/comments/abc1.json?depth=1&limit=1.
                                Matcher matcher = Pattern.compile("/comments/(.*?)/").matcher(commentUrl);
                                if (matcher.find()) {
                                    String group = matcher.group(1);
                                    StringBuilder sb = new StringBuilder();
                                    if (TextUtils.isEmpty(AppConfig.baseUrl)) {
                                        AppConfig.init(activity);
                                    }
                                    String jsonUrl = sb.append(AppConfig.baseUrl).append("/comments/").append(group).append(".json?depth=1&limit=1").toString();
                                    SiteResolver.launchSpecialUrl(activity, webView.getUrl(), jsonUrl, webView.getTitle());
                                    PinPageCallback pinPageCallback = jsBridge.playerCallbacks;
                                    if (pinPageCallback != null) {
                                        pinPageCallback.setStepOne();
                                        return;
                                    }
                                    return;
                                }
                                return;
                            } catch (Exception e) {
                                // An exception is printed and swallowed, and the earlier removals
                                // stay in place.
                                e.printStackTrace();
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
