/*
 * Collects the downloadable items found for each page, keyed by page URL. For each item it decides
 * whether to show it at once, hold it until its page is processed, or merge it into an item
 * already listed. createFromUrl and addFromDownload build items and pass them to startTask;
 * enqueue applies similar routing to a ready item, and both paths end in queuePending or addTask.
 * addTask merges near-duplicates using CdnUrls, attaches cookies, names the file, starts a
 * background size lookup when the size is unknown and sends the page's full list to the
 * DownloadTaskHelper. resumeTasks later moves a page's held items into the active map.
 */
package app.m3u8;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;

import config.RemoteConfig;
import app.download.parse.DownloadTaskHelper;
import app.download3.SiteResolver;
import app.callback.ResultCallback;
import app.model.VideoItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;

public final class DownloadTaskStore {
    /**
     * Built lazily by getInstance, which also creates both maps.
     */
    public static DownloadTaskStore instance;

    /** The remote lists (JSON arrays of address parts) of pages whose downloads carry cookies. */
    static String fatherCookieList;
    /**
     * Null means the list has not yet been read from remote config. An empty download list is
     * cached as it is, while an empty father list is replaced by the fallback in applyCookies.
     */
    static String downloadCookieList;

    /**
     * Maps each page URL to the items shown for that page. addTask, clearTasks and getSortedTasks
     * change these lists in place, so a list already returned by getTasks reflects later changes.
     */
    public HashMap<String, ArrayList<VideoItem>> activeTasks;
    /**
     * Maps each page URL to items held back until that page is processed; resumeTasks replays the
     * entry and removes it.
     */
    public HashMap<String, ArrayList<VideoItem>> pendingTasks;

    /**
     * Orders items in descending order: by state when both states are positive, otherwise by size.
     * For example, states 3 and 1 put the state-3 item first whatever the sizes. States 2 and 0
     * fall back to size, so a 500-byte item comes before a 200-byte one.
     */
    public static final class TaskComparator implements Comparator {
        @Override
        public final int compare(Object o1, Object o2) {
            VideoItem v1 = (VideoItem) o1;
            VideoItem v2 = (VideoItem) o2;
            if (v2.state > 0 && v1.state > 0) {
                return Integer.compare(v2.state, v1.state);
            }
            return Long.compare(v2.size, v1.size);
        }
    }

    /**
     * Both maps are created together with the instance, so they are non-null right after the first
     * call.
     */
    public static DownloadTaskStore getInstance() {
        if (instance == null) {
            instance = new DownloadTaskStore();
            instance.activeTasks = new HashMap();
            instance.pendingTasks = new HashMap();
        }
        return instance;
    }

    /**
     * Both cookie lists are read from remote config once and kept in static fields. An empty
     * father list falls back to a one-element JSON array holding AppConfig.fatherUrl. item.cookie
     * is overwritten only with a non-empty cookie.
     */
    /** Whether url contains one of the parts in the JSON array list; a malformed list matches nothing. */
    static boolean isInCookieList(String url, String list) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(list)) {
            return false;
        }
        try {
            JSONArray parts = new JSONArray(list);
            for (int i = 0; i < parts.length(); i++) {
                String part = parts.optString(i);
                // Matching is plain substring containment, so a part such as a bare host also
                // matches any longer URL that contains it.
                if (!TextUtils.isEmpty(part) && url.contains(part)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void applyCookies(Context context, VideoItem item) {
        String str2 = item.pageUrl;
        // Read only once; while this static holds a value, later remote config changes are not
        // picked up.
        if (fatherCookieList == null) {
            fatherCookieList = RemoteConfig.getInstance().getString(context, "father_cookie_list", "");
        }
        if (TextUtils.isEmpty(fatherCookieList)) {
            JSONArray jSONArray = new JSONArray();
            // The fallback list needs AppConfig.fatherUrl, so it is initialized on demand first.
            if (TextUtils.isEmpty(AppConfig.fatherUrl)) {
                AppConfig.initFatherUrl(context);
            }
            jSONArray.put(AppConfig.fatherUrl);
            fatherCookieList = jSONArray.toString();
        }
        // The page URL decides which list applies, and the download list is consulted only when
        // the father list does not match.
        if (isInCookieList(str2, fatherCookieList)) {
            // For father-list pages the cookie is looked up for the page URL, while the
            // download-list branch below looks it up for the media URL itself.
            String cookie = CookieManager.getInstance().getCookie(item.pageUrl);
            if (!TextUtils.isEmpty(cookie)) {
                item.cookie = cookie;
            }
        } else {
            String str4 = item.pageUrl;
            if (downloadCookieList == null) {
                downloadCookieList = RemoteConfig.getInstance().getString(context, "download_cookie_list", "");
            }
            if (isInCookieList(str4, downloadCookieList)) {
                String cookie2 = CookieManager.getInstance().getCookie(item.url);
                if (!TextUtils.isEmpty(cookie2)) {
                    item.cookie = cookie2;
                }
            }
        }
    }

    /**
     * Appends the item to its page's list unless a listed item already has the same URL or, per
     * CdnUrls.isSameCdnResource, the same resource. Callers are expected to hold this instance's
     * lock, which the synchronized modifier provides.
     */
    public synchronized void addTask(Context context, VideoItem item) {
        if (activeTasks == null) {
            activeTasks = new HashMap<>();
        }
        // The loop runs over a copy of the list. On a match, the existing item takes the new URL
        // (for example, one with a fresh query token), and the method returns before cookies,
        // naming, the size lookup or the notification.
        if (activeTasks.containsKey(item.pageUrl)) {
            ArrayList<VideoItem> copy = new ArrayList<>(activeTasks.get(item.pageUrl));
            for (VideoItem existing : copy) {
                if (existing != null && !TextUtils.isEmpty(existing.url)) {
                    String existingUrl = existing.url;
                    if (existingUrl.equals(item.url)) {
                        existing.url = item.url;
                        return;
                    }
                    if (CdnUrls.lenientInstance == null) {
                        CdnUrls.lenientInstance = new CdnUrls(0);
                    }
                    if (CdnUrls.isSameCdnResource(existingUrl, item.url)) {
                        existing.url = item.url;
                        return;
                    }
                }
            }
        }
        // Cookies are looked up only when the item has a page URL, because both cookie lists are
        // matched against it.
        if (!TextUtils.isEmpty(item.pageUrl)) {
            applyCookies(context, item);
        }
        // A name that is already set is kept. Otherwise the helper derives one, and if there is no
        // helper targetName stays empty.
        if (TextUtils.isEmpty(item.targetName)) {
            DownloadTaskHelper helper = AppConfig.downloadHelper;
            if (helper != null) {
                item.targetName = helper.resolveFileName(item);
            }
        }
        ArrayList<VideoItem> tasks;
        // The item is appended to the list stored in the map, so the list later handed to the
        // helper is the live list.
        if (activeTasks.containsKey(item.pageUrl)) {
            tasks = activeTasks.get(item.pageUrl);
            tasks.add(item);
        } else {
            tasks = new ArrayList<>();
            tasks.add(item);
            activeTasks.put(item.pageUrl, tasks);
        }
        // A size of zero or less is treated as unknown.
        if (item.size <= 0) {
            ResultCallback callback = new ResultCallback();
            if (item.size > 0) {
                DownloadTaskHelper helper = AppConfig.downloadHelper;
                if (helper != null) {
                    helper.updateVideoSize(item);
                }
            } else {
                // -1 marks the size as pending. A ProbeTask holding the item, the context and a
                // new ResultCallback is submitted to the shared ThreadPoolManager.
                item.size = -1;
                ThreadPoolManager.getInstance().execute(new ProbeTask(callback, item, context));
            }
        }
        DownloadTaskHelper helper = AppConfig.downloadHelper;
        if (helper != null) {
            // Each successful add sends the page's whole list, not just the new item.
            helper.postVideoDetected(item.pageUrl, tasks, true);
        }
    }

    /**
     * With an empty tasks list, the items held in pendingTasks for this page are replayed through
     * addTask. With a non-empty list, the page's active items are replaced by tasks, unless the
     * first active item has alwaysShow set; in that case nothing changes and the pending entry is
     * kept. Otherwise the pending entry for pageUrl is removed at the end.
     */
    public synchronized void resumeTasks(Context context, String pageUrl, ArrayList<VideoItem> tasks) {
        if (tasks.size() == 0) {
            ArrayList<VideoItem> saved = new ArrayList();
            if (!TextUtils.isEmpty(pageUrl) && pendingTasks != null) {
                saved = pendingTasks.get(pageUrl);
            }
            if (saved != null && saved.size() > 0) {
                for (VideoItem item : saved) {
                    addTask(context, item);
                }
            }
        } else {
            ArrayList<VideoItem> existing = getTasks(pageUrl);
            if (existing.size() <= 0 || !existing.get(0).alwaysShow) {
                // clearTasks empties the existing list in place. The addTask calls that follow
                // append to that same list, and their duplicate check no longer sees the old
                // items.
                clearTasks(pageUrl);
                for (VideoItem item : tasks) {
                    addTask(context, item);
                }
            } else {
                return;
            }
        }
        if (!TextUtils.isEmpty(pageUrl) && pendingTasks != null) {
            pendingTasks.remove(pageUrl);
        }
    }

    /**
     * For pages that SiteResolver supports, an item for an unprocessed page is queued. On a
     * processed page it is added only when no listed item has a non-zero state; otherwise it is
     * dropped. Items for any other page are added directly.
     */
    public synchronized void startTask(Context context, VideoItem item) {
        if (SiteResolver.isSupportedUrl(context, item.pageUrl)) {
            if (!(item.pageUrl == null ? false : SiteResolver.processedUrls.contains(item.pageUrl))) {
                queuePending(item);
                return;
            }
            if (!hasActiveTask(item.pageUrl)) {
                addTask(context, item);
                return;
            }
            return;
        }
        addTask(context, item);
    }

    /**
     * There is no duplicate check, so an item queued twice is stored twice in the pending list.
     */
    public void queuePending(VideoItem item) {
        if (pendingTasks == null) {
            pendingTasks = new HashMap<>();
        }
        if (pendingTasks.containsKey(item.pageUrl)) {
            pendingTasks.get(item.pageUrl).add(item);
        } else {
            ArrayList<VideoItem> list = new ArrayList<>();
            list.add(item);
            pendingTasks.put(item.pageUrl, list);
        }
    }

    /**
     * Classifies videoUrl by the extension that MimeTypeMap extracts, trying the video, image
     * (only when allowImages is set), audio, archive and text lists in that order. The first match
     * builds an item, passes it to startTask and returns it. Unmatched extensions and extensions
     * shorter than three characters return null; a URL ending in ".ts", for example, yields null.
     */
    public VideoItem createFromUrl(Context context, String videoUrl, String pageUrl, String title, boolean allowImages) {
        if (TextUtils.isEmpty(videoUrl)) {
            return null;
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(videoUrl);
        if (!TextUtils.isEmpty(extension) && extension.length() >= 3) {
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            for (String e : FileTypes.getInstance().videoExtensions) {
                // A list entry matches when it ends with the extension, so this is a suffix test
                // rather than an exact comparison.
                if (e.endsWith(extension)) {
                    // If the platform knows no MIME type, one is built from the category and the
                    // extension; for example, "video/" plus "mkv" gives "video/mkv".
                    String videoMime = TextUtils.isEmpty(mimeType) ? "video/" + extension : mimeType;
                    CdnUrls.getInstance();
                    CdnUrls.logMessage("parse from onLoadRes url = " + videoUrl);
                    VideoItem item = VideoItemFactory.create(videoUrl, pageUrl, 2, videoMime, title, "");
                    startTask(context, item);
                    return item;
                }
            }
            if (allowImages && FileTypes.getInstance().isImageExtension(extension)) {
                VideoItem item = VideoItemFactory.create(videoUrl, pageUrl, 3,
                        TextUtils.isEmpty(mimeType) ? "image/" + extension : mimeType, title, "");
                startTask(context, item);
                return item;
            }
            for (String e : FileTypes.getInstance().audioExtensions) {
                if (e.endsWith(extension)) {
                    VideoItem item = VideoItemFactory.create(videoUrl, pageUrl, 4,
                            TextUtils.isEmpty(mimeType) ? "audio/" + extension : mimeType, title, "");
                    startTask(context, item);
                    return item;
                }
            }
            for (String e : FileTypes.getInstance().archiveExtensions) {
                if (e.endsWith(extension)) {
                    // Archive items always get "application/zip", whatever their extension.
                    VideoItem item = VideoItemFactory.create(videoUrl, pageUrl, 6, "application/zip", title, "");
                    startTask(context, item);
                    return item;
                }
            }
            for (String e : FileTypes.getInstance().textExtensions) {
                if (e.endsWith(extension)) {
                    VideoItem item = VideoItemFactory.create(videoUrl, pageUrl, 7,
                            TextUtils.isEmpty(mimeType) ? "text/" + extension : mimeType, title, "");
                    startTask(context, item);
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Builds an item from a download request and gives it the cookie the WebView cookie store
     * holds for the URL. The file name is first guessed from contentDisposition; if that name maps
     * to type 100, it is guessed again from mimeType. Type 5 drops the request entirely. Otherwise
     * the type and the base name before the last dot are stored, so "clip.v2.mp4" gives "clip.v2".
     * If guessing throws, the item keeps the type it was created with and is still started.
     */
    public void addFromDownload(Context context, String url, String pageUrl, String title, String contentDisposition, String mimeType, long size) {
        VideoItem item = VideoItemFactory.create(url, pageUrl, 100, "", title, "");
        item.size = size;
        item.cookie = CookieManager.getInstance().getCookie(url);
        try {
            String filename = URLUtil.guessFileName(url, contentDisposition, null);
            int fileType = FileTypes.getInstance().getFileType(filename);
            if (fileType == 100) {
                filename = URLUtil.guessFileName(url, null, mimeType);
                fileType = FileTypes.getInstance().getFileType(filename);
            }
            if (fileType == 5) {
                return;
            }
            item.fileType = fileType;
            if (!TextUtils.isEmpty(filename) && filename.contains(".")) {
                item.baseName = filename.substring(0, filename.lastIndexOf("."));
                item.hasExtension = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        startTask(context, item);
    }

    public void enqueue(Context context, VideoItem item) {
        ArrayList<VideoItem> tasks;
        synchronized (this) {
            tasks = new ArrayList<>(getTasks(item.pageUrl));
        }
        // This pre-check runs outside the lock on a copy of the list. An existing item with the
        // same state as the new one blocks it.
        if (!tasks.isEmpty()) {
            Iterator<VideoItem> it = tasks.iterator();
            while (it.hasNext()) {
                VideoItem existing = it.next();
                if (existing != null && item.state == existing.state) {
                    return;
                }
            }
        }
        // Under the lock the routing matches startTask, except that on a processed page the item
        // is blocked only while some listed item has a non-zero state and is not yet done.
        synchronized (this) {
            if (!SiteResolver.isSupportedUrl(context, item.pageUrl)) {
                addTask(context, item);
            } else if (!(item.pageUrl == null ? false : SiteResolver.processedUrls.contains(item.pageUrl))) {
                queuePending(item);
            } else {
                ArrayList<VideoItem> existingList = getTasks(item.pageUrl);
                int size = existingList.size();
                for (int i = 0; i < size; i++) {
                    if (existingList.get(i).state != 0 && !existingList.get(i).isDone()) {
                        return;
                    }
                }
                addTask(context, item);
            }
        }
    }

    /**
     * Scans every page's list for an item whose targetName equals str. Any exception during the
     * scan yields false.
     */
    public boolean hasTaskWithTarget(String str) {
        try {
            if (TextUtils.isEmpty(str)) {
                return false;
            }
            if (activeTasks == null) {
                return false;
            }
            for (String key : activeTasks.keySet()) {
                ArrayList<VideoItem> tasks = activeTasks.get(key);
                if (tasks != null) {
                    for (int i = 0; i < tasks.size(); i++) {
                        VideoItem task = tasks.get(i);
                        if (!TextUtils.isEmpty(task.targetName) && !TextUtils.isEmpty(str) && task.targetName.equals(str)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Items with state 0 do not count. An unknown page returns false, because getTasks then yields
     * an empty list.
     */
    public boolean hasActiveTask(String pageUrl) {
        ArrayList<VideoItem> tasks = getTasks(pageUrl);
        int size = tasks.size();
        for (int i = 0; i < size; i++) {
            if (tasks.get(i) != null && tasks.get(i).state != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * For a known page, getTasks returns the stored list, so sorting reorders the live list kept
     * in activeTasks.
     */
    public ArrayList<VideoItem> getSortedTasks(String str) {
        ArrayList<VideoItem> tasks = getTasks(str);
        if (tasks.size() > 1) {
            try {
                Collections.sort(tasks, new TaskComparator());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return tasks;
    }

    /**
     * The empty list returned for an empty or unknown key is new and is not stored, so adding to
     * it registers nothing.
     */
    public ArrayList<VideoItem> getTasks(String str) {
        if (activeTasks == null) {
            activeTasks = new HashMap<String, ArrayList<VideoItem>>();
        }
        if (TextUtils.isEmpty(str)) {
            return new ArrayList<VideoItem>();
        }
        ArrayList<VideoItem> arrayList = activeTasks.get(str);
        return arrayList == null ? new ArrayList<VideoItem>() : arrayList;
    }

    /**
     * The key stays mapped to the now-empty list, so activeTasks.containsKey remains true for this
     * page.
     */
    public void clearTasks(String str) {
        ArrayList<VideoItem> arrayList;
        if (activeTasks != null && (arrayList = activeTasks.get(str)) != null && arrayList.size() > 0) {
            arrayList.clear();
        }
    }
}
