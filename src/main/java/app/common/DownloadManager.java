/*
 * Drives the lifecycle of video downloads. startDownload turns a VideoTaskInfo into a
 * DownloadTask, choosing headers from the task and from remote-config exclusion lists, registers
 * it with DownloadServiceHolder and DownloadTracker, and attaches one shared VideoProcessor
 * listener. On success, onTaskComplete runs onDownloadFinished's bookkeeping, the subclass's
 * onComplete hook and cleanup of the tracker, queues and retry state, while onMergeResult handles
 * the separate merge step. On failure, scheduleRetry, handleLocationError, handleThreadLimit and
 * fixTsPrefix each adjust the task and call startDownload again. The static listener and
 * retryStates map are shared by all instances, and several steps read their Context from the
 * static CostStrategy.context.
 */
package app.common;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import storage.StorageChecker;
import app.download2.TimeoutConfig;
import app.download2.VideoTaskInfo;
import app.download3.SiteResolver;
import app.m3u8.AppConfig;
import app.m3u8.CostStrategy;
import app.m3u8.CryptoUtils;
import app.m3u8.DownloadTaskStore;
import analytics.AnalyticsLogger;
import app.model.VideoItem;
import config.RemoteConfig;
import download.db.DownloadRecords;
import app.analytics2.LockReporter;
import downloader.DownloadServiceHolder;
import downloader.DownloadTask;
import events.DownloadEvent;
import app.toast.ToastUtils;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.nio.file.CopyOption;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class DownloadManager {
  /**
   * Created on the first startDownload call with that manager as its argument, then reused for
   * every later request and for DownloadServiceHolder, whichever instance starts the download.
   */
  public static VideoProcessor listener;
  public long endTime;
  /**
   * Created lazily by scheduleRetry; the no-argument Handler constructor binds it to the Looper of
   * the thread making that first call.
   */
  public Handler retryHandler;
  /**
   * Holds the last retry delay in seconds for each save path; a delayed retry only starts if an
   * entry still exists for the task's file path.
   */
  public static HashMap<String, TimeoutConfig> retryStates = new HashMap<>();
  public long startTime;

  public abstract void onComplete(DownloadTask downloadTask);

  public abstract void onPrepare(DownloadTask downloadTask);

  /**
   * Creates the folder if needed, then tests it by creating and deleting a test.mp4 inside. Any
   * exception, such as an IOException from createNewFile, yields false; a createNewFile that
   * returns false without throwing still yields true.
   */
  public static boolean isDirectoryWritable(File file) {
    try {
      if (!file.exists()) {
        file.mkdirs();
        // mkdirs is tried a second time when the first call did not leave a directory.
        if (!file.isDirectory()) {
          file.mkdirs();
        }
      }
      File testFile = new File(file.getAbsolutePath(), "test.mp4");
      testFile.createNewFile();
      testFile.delete();
      return true;
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * Does nothing without a context. Otherwise it reports the result, optionally adds the file to
   * the media scan, bumps profile counters and marks the record finished (state 2) before
   * notifying the user.
   */
  public static void onDownloadFinished(DownloadTask downloadTask) {
    boolean playWhenFinish;
    Context context = CostStrategy.context;
    if (context == null) {
      return;
    }
    VideoTaskInfo videoTaskInfo = (VideoTaskInfo) downloadTask.getTaskInfo();
    VideoEventReporter.reportDownloadResult(context, videoTaskInfo, 1);
    if (UserProfile.load(context).syncToGallery) {
      AppUtils.scanMediaFile(context, downloadTask.getPath());
    }
    UserProfile.load(context).downloadFinishedNumber = UserProfile.load(context).downloadFinishedNumber + 1;
    // Only tasks without extraInfo count toward downloadFinishedNotSeen.
    if (TextUtils.isEmpty(videoTaskInfo.extraInfo)) {
      UserProfile.load(context).downloadFinishedNotSeen = UserProfile.load(context).downloadFinishedNotSeen + 1;
    } else {
      UserStatus.getInstance(context);
      UserStatus.getInstance(context);
    }
    UserProfile.load(context).save(context);
    DownloadRecords.getInstance().updateDownloadState(context, videoTaskInfo.downloadId, 2);
    Context currentContext = CostStrategy.context;
    String configTag = AppSettings.configTag;
    if (currentContext == null) {
      playWhenFinish = false;
    } else {
      // A missing or empty remote value counts as "1", so auto-play stays on unless the config
      // holds another string such as "0".
      String enabledValue = RemoteConfig.getInstance().getString("is_enable_play_when_finish", "1");
      if (TextUtils.isEmpty(enabledValue)) {
        enabledValue = "1";
      }
      playWhenFinish = enabledValue.equals("1");
    }
    // When enabled, app.download.DownloadEvent (not the downloader event posted in onTaskComplete)
    // carries the info. Otherwise the file name is formatted into a string resource and shown as a
    // toast.
    if (playWhenFinish) {
      EventBus.getDefault().post(new app.download.DownloadEvent(videoTaskInfo));
    } else {
      String message = context.getString(2131820911, videoTaskInfo.getFileName());
      ToastUtils.showText(message);
    }
    AnalyticsLogger.logEvent(context, "download_finish_count", null, true);
    videoTaskInfo.status = 2;
    // 3145728 is 3 × 1024 × 1024. A 2,097,152-byte file is below it and gets its URL pieces
    // logged; a 4,000,000-byte file is not.
    if (downloadTask.getTotalSize() < 3145728) {
      String pageUrl = videoTaskInfo.defaultReferUrl;
      String downloadUrl = videoTaskInfo.getJsonString();
      // keys and values pair by index: the host of the page URL, two segments of the page URL,
      // then three segments of the download URL.
      String[] keys = {"domain", "fatherUrl1", "fatherUrl2", "downloadUrl1", "downloadUrl2", "downloadUrl3"};
      String[] values = new String[6];
      values[0] = UrlHelper.extractHost(pageUrl);
      values[1] = VideoEventReporter.headSegment(pageUrl);
      values[2] = VideoEventReporter.middleSegment(pageUrl);
      values[3] = VideoEventReporter.headSegment(downloadUrl);
      values[4] = VideoEventReporter.middleSegment(downloadUrl);
      values[5] = VideoEventReporter.tailSegment(downloadUrl);
      VideoEventReporter.logEventWithParams(context, "下载低于3MB的视频", keys, values);
    }
  }

  /**
   * A result of 0 means the merge succeeded; any other value is only logged as failed.
   */
  public static void onMergeResult(DownloadTask downloadTask, int result) {
    VideoEventReporter.logEvent(CostStrategy.context, "ffmpeg", result == 0 ? "success" : "failed");
    if (result == 0) {
      VideoTaskInfo videoTaskInfo = (VideoTaskInfo) downloadTask.getTaskInfo();
      // The target is recomputed from the current download folder, so the merged file lands there
      // even if fileDir held an older folder.
      videoTaskInfo.setFileDir(StorageDirs.resolveDownloadDir(CostStrategy.context));
      File targetFile = new File(videoTaskInfo.fileDir, videoTaskInfo.getFileName());
      String path = downloadTask.getPath();
      // For the path /d/a.mp4, the intermediate files are /d/a.ts and /d/a_f_.mp4. String.replace
      // changes every ".mp4" in the path, not just the extension.
      String tsPath = path.replace(".mp4", ".ts");
      videoTaskInfo.convert = true;
      try {
        new File(tsPath).delete();
        new File(path).delete();
        String mergedPath = path.replace(".mp4", "_f_.mp4");
        // From SDK 34 the move goes through FileMover and replaces an existing target. Older
        // versions use renameTo and return before touching the records if it fails.
        if (Build.VERSION.SDK_INT >= 34) {
          FileMover.moveFile(new File(mergedPath).toPath(), targetFile.toPath(), new CopyOption[]{StandardCopyOption.REPLACE_EXISTING});
        } else {
          if (!new File(mergedPath).renameTo(targetFile)) {
            return;
          }
        }
        // convert and the new fileDir are persisted only after the merged file has reached the
        // target.
        DownloadRecords.getInstance().updateExtras(CostStrategy.context, videoTaskInfo);
        DownloadRecords.getInstance().updateDownloadState(CostStrategy.context, videoTaskInfo.downloadId, 2);
        // Removes the merged file if it still exists at its old path.
        new File(mergedPath).delete();
      } catch (Throwable th) {
        th.printStackTrace();
      }
    }
  }

  public static void removeRetryState(String path) {
    HashMap<String, TimeoutConfig> map = retryStates;
    // A null map or empty path is ignored, and removing an absent key is a no-op.
    if (map == null || TextUtils.isEmpty(path)) {
      return;
    }
    map.remove(path);
  }

  // Moves the URL prefix shared by all ts segments into a "prefix" field.
  public final void fixTsPrefix(VideoTaskInfo videoTaskInfo) {
    // Works only on JSON task data. The prefix is the longest slash-terminated start of the first
    // segment that the second segment shares, and the rewrite happens only if every segment shares
    // it. JSON errors, a missing ts array or fewer than two segments all end in the catch.
    String prefix;
    if (videoTaskInfo.isJsonFormat()) {
      try {
        JSONObject json = new JSONObject(videoTaskInfo.getJsonString());
        String existingPrefix = json.optString("prefix");
        // An existing prefix means the list was already shortened, so a second call changes
        // nothing.
        if (!TextUtils.isEmpty(existingPrefix)) {
          return;
        }
        JSONArray tsArray = json.optJSONArray("ts");
        String firstSegment = tsArray.getString(0);
        String secondSegment = tsArray.getString(1);
        // Relative segment URLs are left unchanged.
        if (firstSegment.startsWith("http")) {
          int slashIndex = firstSegment.lastIndexOf("/");
          while (true) {
            // No slash after index 0 means there is no shared prefix.
            if (slashIndex <= 0) {
              prefix = "";
              break;
            }
            prefix = firstSegment.substring(0, slashIndex + 1);
            if (secondSegment.startsWith(prefix)) {
              break;
            }
            slashIndex = firstSegment.lastIndexOf("/", slashIndex - 1);
          }
          if (TextUtils.isEmpty(prefix)) {
            return;
          }
          json.put("prefix", prefix);
          int length = prefix.length();
          JSONArray shortened = new JSONArray();
          for (int i = 0; i < tsArray.length(); i++) {
            // One segment without the prefix aborts the whole rewrite. The JSON that already has
            // the prefix field is discarded, because jsonString is only assigned afterwards.
            if (!tsArray.getString(i).startsWith(prefix)) {
              return;
            }
            shortened.put(tsArray.getString(i).substring(length));
          }
          json.put("ts", shortened);
          // The task now holds the shortened list; the record is updated and the download
          // restarted with it.
          videoTaskInfo.jsonString = json.toString();
          DownloadRecords.getInstance().updateDownloadLink(CostStrategy.context, videoTaskInfo, videoTaskInfo.getJsonString());
          startDownload(CostStrategy.context, videoTaskInfo);
          AppLogger.writeLog(CostStrategy.context, "add prefix:" + videoTaskInfo.getFileName());
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Order: finish bookkeeping and the downloader-level DownloadEvent come first. Then the task is
   * dropped from DownloadTracker and the wake lock taken in startDownload is released, then the
   * subclass hook runs, then per-path caches are cleared. Retry state is cleared last, even when
   * the context is null.
   */
  public final void onTaskComplete(DownloadTask downloadTask) {
    onDownloadFinished(downloadTask);
    EventBus.getDefault().post(new DownloadEvent(downloadTask));
    DownloadTracker.getInstance().removeTask(downloadTask.getPath());
    DownloadTracker.getInstance().releaseWakeLockAndStop(CostStrategy.context);
    onComplete(downloadTask);
    NetworkType.clear(downloadTask.getPath());
    WebViewInjector.removeTiming(downloadTask.getPath());
    Context context = CostStrategy.context;
    if (context != null) {
      // Under 10 app opens, every download increments rateUsDownloadNum. After that,
      // rateUsLateDownloadNum is incremented only while below 1, so it stops at 1.
      if (UserProfile.load(context).appOpenTimes < 10) {
        UserProfile.load(context).rateUsDownloadNum = UserProfile.load(context).rateUsDownloadNum + 1;
        UserProfile.load(context).save(context);
      } else if (UserProfile.load(context).rateUsLateDownloadNum < 1) {
        UserProfile.load(context).rateUsLateDownloadNum = UserProfile.load(context).rateUsLateDownloadNum + 1;
        UserProfile.load(context).save(context);
      }
      LockReporter.sendEvent("web_download", "web_download_video_download_ok1");
      DownloadPriorityQueue downloadPriorityQueue = DownloadPriorityQueue.getInstance(context);
      Context context2 = CostStrategy.context;
      // The task is removed by id from both the priority queue and the plain queue.
      downloadPriorityQueue.remove(downloadTask.getId(), context2);
      DownloadQueue downloadQueue = DownloadQueue.getInstance(context);
      Context context3 = CostStrategy.context;
      downloadQueue.removeTask(downloadTask.getId(), context3);
    }
    removeRetryState(downloadTask.getPath());
  }

  // Retries a failed task later; the delay doubles for each retry of the same path.
  public final void scheduleRetry(DownloadTask downloadTask) {
    // The handler is built once per manager. When a message arrives, it restarts the task only if
    // the context exists, the file path is known, a retry entry for that path still exists
    // (completion removes it) and allowRetryTime has passed.
    if (this.retryHandler == null) {
      this.retryHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
          Context context = CostStrategy.context;
          if (context == null || message.obj == null) {
            return;
          }
          VideoTaskInfo videoTaskInfo = (VideoTaskInfo) message.obj;
          String savePath = videoTaskInfo.getFilePath(context);
          if (TextUtils.isEmpty(savePath)) {
            return;
          }
          HashMap<String, TimeoutConfig> states = DownloadManager.retryStates;
          if (states == null || !states.containsKey(savePath) || System.currentTimeMillis() <= UserProfile.load(context).allowRetryTime) {
            return;
          }
          DownloadManager.this.startDownload(CostStrategy.context, videoTaskInfo);
        }
      };
    }
    // While the current time is at or before allowRetryTime, a failure schedules nothing and
    // leaves retryStates untouched.
    if (this.retryHandler == null || System.currentTimeMillis() <= UserProfile.load(CostStrategy.context).allowRetryTime) {
      return;
    }
    String path = downloadTask.getPath();
    if (retryStates == null) {
      retryStates = new HashMap<>();
    }
    // Delays run 8, 16, 32 … seconds per path, each one doubling the stored interval. An empty
    // path always gets 8 seconds and no entry.
    long delaySeconds = 8;
    if (!TextUtils.isEmpty(path)) {
      TimeoutConfig retryState = retryStates.get(path);
      long nextSeconds;
      if (retryState == null) {
        retryState = new TimeoutConfig();
        retryStates.put(path, retryState);
        nextSeconds = 8;
      } else {
        nextSeconds = retryState.interval * 2;
      }
      // keeps 8 seconds once the doubled delay overflows
      if (nextSeconds * 1000 > 0) {
        delaySeconds = nextSeconds;
      }
      retryState.interval = delaySeconds;
    }
    long delayMillis = delaySeconds * 1000;
    // Only delays under 24 hours are sent. 8 × 2^13 = 65536 s is the last one, so from a path's
    // 15th failure on no retry is scheduled, though the stored interval keeps doubling.
    if (delayMillis < 86400000) {
      Message retryMessage = Message.obtain();
      retryMessage.obj = downloadTask.getTaskInfo();
      this.retryHandler.sendMessageDelayed(retryMessage, delayMillis);
      // The logged label includes the delay, e.g. failed_task_retry_16000 for the second retry.
      VideoEventReporter.logSampledEvent(CostStrategy.context, "download_retry", "failed_task_retry_" + delayMillis);
    }
  }

  // Moves the download to another writable folder when the current one is not permitted.
  public final void handleLocationError(Context context, VideoTaskInfo videoTaskInfo, DownloadTask downloadTask, String error) {
    // Reacts only on SDK 30 and later, and only to the exact error text "Operation not permitted".
    if (context == null || TextUtils.isEmpty(error) || Build.VERSION.SDK_INT < 30 || !error.equals("Operation not permitted")) {
      return;
    }
    String model = Build.MODEL;
    VideoEventReporter.logSampledEvent(context, "change_download_location", model + ":" + StorageChecker.getStorageInfo());
    // Candidates in order: VideoDownloader under public Downloads, the same under public
    // Documents, then the app's external Downloads folder or, if that is null, a Download folder
    // in the cache dir. Only the first two are probed with isDirectoryWritable.
    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "VideoDownloader");
    File documentsFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "VideoDownloader");
    if (!isDirectoryWritable(file)) {
      if (isDirectoryWritable(documentsFile)) {
          file = documentsFile;
      } else {
        File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        file = externalFilesDir == null ? new File(context.getCacheDir().getAbsolutePath() + "/Download/") : externalFilesDir;
        if (!file.exists()) {
          file.mkdirs();
          if (!file.isDirectory()) {
            file.mkdirs();
          }
        }
      }
    }
    // If the chosen folder is the one already in use, moving cannot help. The case is logged and
    // the file name is sanitized and saved instead, with no restart.
    if (TextUtils.equals(videoTaskInfo.fileDir, file.getAbsolutePath())) {
      StringBuilder sb = new StringBuilder();
      sb.append(model);
      sb.append(":");
      sb.append(StorageChecker.getStorageInfo());
      sb.append("..");
      sb.append(videoTaskInfo.fileDir);
      sb.append("/");
      sb.append(videoTaskInfo.getFileName());
      VideoEventReporter.logSampledEvent(context, "operation_not_permitted", sb.toString());
      videoTaskInfo.fileName = FileNameUtils.sanitizeFileName(context, videoTaskInfo.getFileName());
      DownloadRecords.getInstance().updateFileName(context, videoTaskInfo);
      return;
    }
    // The new folder becomes both the task's folder and the profile's default for later downloads.
    videoTaskInfo.setFileDir(file.getAbsolutePath());
    DownloadRecords.getInstance().updateExtras(context, videoTaskInfo);
    UserProfile.load(context).fileDir = file.getAbsolutePath();
    UserProfile.load(context).save(context);
    // A key built from the old URL and path is passed to DownloadServiceHolder.enqueue before the
    // restart.
    DownloadServiceHolder.enqueue(CryptoUtils.buildKey(downloadTask.getUrl(), downloadTask.getPath()), downloadTask.getPath());
    startDownload(CostStrategy.context, videoTaskInfo);
  }

  // After repeated 50x responses with little progress, restarts the task with a single thread.
  public final void handleThreadLimit(Context context, VideoTaskInfo videoTaskInfo, DownloadTask downloadTask, String error) {
    if (context == null) {
      return;
    }
    // singleThreadFlag caches the remote switch: 0 means unread, 1 on, -1 off. It is read once,
    // with a default of true.
    if (AppSettings.singleThreadFlag == 0) {
      AppSettings.singleThreadFlag = RemoteConfig.getInstance().getBoolean(context, "use_set_thread_num_one", true) ? 1 : -1;
    }
    // serverErrorCount reaches 4 only when the switch is made, so this path drops a task to one
    // thread at most once.
    if (AppSettings.singleThreadFlag != 1 || videoTaskInfo.threadNum == 1 || videoTaskInfo.serverErrorCount >= 4) {
      return;
    }
    String[] networkTypes = NetworkType.networkTypes;
    try {
      if (TextUtils.isEmpty(error)) {
        return;
      }
      // Only response codes starting with 50 count, e.g. 503, in either of the two message
      // formats.
      if (!error.startsWith("response code error: 50") && !error.contains("http-state[50")) {
        return;
      }
    } catch (Exception e) {
      e.printStackTrace();
      return;
    }
    videoTaskInfo.serverErrorCount++;
    // Only the third counted error can trigger the switch, and only with at most 1% downloaded:
    // 80,000 of 10,000,000 bytes passes (limit 100,000). If that check fails, the next error
    // raises the count to 4 and the guard above stops further checks.
    if (videoTaskInfo.serverErrorCount == 3 && downloadTask.getDownloadedSize() <= downloadTask.getTotalSize() / 100.0f) {
      videoTaskInfo.threadNum = 1;
      videoTaskInfo.serverErrorCount = 4;
      DownloadRecords.getInstance().updateExtras(context, videoTaskInfo);
      DownloadServiceHolder.enqueue(CryptoUtils.buildKey(downloadTask.getUrl(), downloadTask.getPath()), downloadTask.getPath());
      startDownload(CostStrategy.context, videoTaskInfo);
      VideoEventReporter.logSampledEvent(context, "set_thread_num_one", videoTaskInfo.defaultReferUrl);
    }
  }

  /**
   * Synchronized on the manager, so restarts from the different failure handlers build and
   * register requests one at a time.
   */
  public final synchronized void startDownload(Context context, VideoTaskInfo videoTaskInfo) {
    boolean refererExcluded;
    boolean cookieExcluded;
    if (!DownloadServiceHolder.isServiceRunning() && !DownloadServiceHolder.isServiceRunning()) {
      DownloadServiceHolder.start(CostStrategy.context);
    }
    // wifiOnly is the inverse of useMobileData, forced to false for pages matched by
    // SiteResolver's two site checks.
    boolean wifiOnly = !UserProfile.load(context).useMobileData;
    String pageUrl = videoTaskInfo.defaultReferUrl;
    if (SiteResolver.isTwitter(context, pageUrl) || SiteResolver.isInstagram(context, pageUrl)) {
      wifiOnly = false;
    }
    String url;
    // Status 3 downloads the separate audio URL; any other status uses the task's JSON string as
    // the URL.
    if (videoTaskInfo.status == 3) {
      url = videoTaskInfo.audioUrl;
    } else {
      url = videoTaskInfo.getJsonString();
    }
    try {
      // From SDK 34, tasks with discontinuity set or status 3 are reset to state 1 if finished,
      // moved into the app's external files folder, and have any existing file deleted so the
      // download starts fresh. Errors here are printed and the download still proceeds.
      if (Build.VERSION.SDK_INT >= 34 && (videoTaskInfo.discontinuity || videoTaskInfo.status == 3)) {
        if (videoTaskInfo.status == 2) {
          videoTaskInfo.status = 1;
          DownloadRecords.getInstance().updateDownloadState(context, videoTaskInfo.downloadId, 1);
        }
        String absolutePath = context.getExternalFilesDir(null).getAbsolutePath();
        if (!videoTaskInfo.fileDir.equals(absolutePath)) {
          videoTaskInfo.getFile(context).createNewFile();
          videoTaskInfo.setFileDir(context.getExternalFilesDir(null).getAbsolutePath());
          DownloadRecords.getInstance().updateExtras(context, videoTaskInfo);
        }
        if (videoTaskInfo.getFile(context).exists()) {
          videoTaskInfo.getFile(context).delete();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    DownloadTask downloadRequest = new DownloadTask(url);
    String savePath = videoTaskInfo.getFilePath(context);
    downloadRequest.savePath = savePath;
    downloadRequest.fileName = new File(savePath).getName();
    downloadRequest.taskInfo = videoTaskInfo;
    downloadRequest.wifiOnly = wifiOnly;
    // Any threadNum other than 1 becomes 2 threads.
    downloadRequest.threadCount = videoTaskInfo.threadNum == 1 ? 1 : 2;
    downloadRequest.connectTimeout = 10000;
    downloadRequest.readTimeout = 1000;
    if (!TextUtils.isEmpty(videoTaskInfo.getReferUrl()) && !videoTaskInfo.getReferUrl().equals("unset")) {
      String refererPageUrl = videoTaskInfo.defaultReferUrl;
      refererExcluded = false;
      try {
        if (!TextUtils.isEmpty(refererPageUrl)) {
          String excludedSites = RemoteConfig.getInstance().getString(context, "down_ex_fer", "");
          if (!TextUtils.isEmpty(excludedSites)) {
            JSONArray excludedArray = new JSONArray(excludedSites);
            for (int i = 0; i < excludedArray.length(); i++) {
              String excludedSite = excludedArray.optString(i);
              if (!TextUtils.isEmpty(excludedSite) && refererPageUrl.contains(excludedSite)) {
                refererExcluded = true;
                break;
              }
            }
          }
        }
      } catch (Exception e2) {
        e2.printStackTrace();
      }
      if (!refererExcluded) {
        downloadRequest.addHeader("Referer", videoTaskInfo.getReferUrl());
      }
    }
    if (AppSettings.is412Url(context, videoTaskInfo.defaultReferUrl)) {
      downloadRequest.addHeader("custom_disable412", "a");
    }
    // Cookies follow the same exclusion rule, using the down_ex_cook list.
    if (!TextUtils.isEmpty(videoTaskInfo.cookies)) {
      String cookiePageUrl = videoTaskInfo.defaultReferUrl;
      cookieExcluded = false;
      try {
        if (!TextUtils.isEmpty(cookiePageUrl)) {
          String excludedSites = RemoteConfig.getInstance().getString(context, "down_ex_cook", "");
          if (!TextUtils.isEmpty(excludedSites)) {
            JSONArray excludedArray = new JSONArray(excludedSites);
            for (int i2 = 0; i2 < excludedArray.length(); i2++) {
              String excludedSite = excludedArray.optString(i2);
              if (!TextUtils.isEmpty(excludedSite) && cookiePageUrl.contains(excludedSite)) {
                cookieExcluded = true;
                break;
              }
            }
          }
        }
      } catch (Exception e3) {
        e3.printStackTrace();
      }
      if (!cookieExcluded) {
        downloadRequest.addHeader("cookie", videoTaskInfo.cookies);
      }
    }
    // audioLink is sent as Accept-Language, but only for JSON task data or pages SiteResolver
    // matches.
    if (!TextUtils.isEmpty(videoTaskInfo.audioLink) && (videoTaskInfo.isJsonFormat() || SiteResolver.isPornhub(context, videoTaskInfo.defaultReferUrl))) {
      downloadRequest.addHeader("Accept-Language", videoTaskInfo.audioLink);
    }
    if (!TextUtils.isEmpty(videoTaskInfo.origin)) {
      downloadRequest.addHeader("Origin", videoTaskInfo.origin);
    }
    // When a header name is configured, its value is the task's content if present. Otherwise it
    // is the configured value for URLs that AppSettings.isWebSite accepts, or else an empty
    // string.
    if (!TextUtils.isEmpty(AppConfig.getHeaderName(context))) {
      if (TextUtils.isEmpty(videoTaskInfo.content)) {
        if (AppSettings.isWebSite(videoTaskInfo.getJsonString())) {
          downloadRequest.addHeader(AppConfig.getHeaderName(context), AppConfig.getHeaderValue(context));
        } else {
          downloadRequest.addHeader(AppConfig.getHeaderName(context), "");
        }
      } else {
        downloadRequest.addHeader(AppConfig.getHeaderName(context), videoTaskInfo.content);
      }
    }
    downloadRequest.getId();
    DownloadServiceHolder.register(downloadRequest);
    // The listener is created once, then given to the request and to DownloadServiceHolder.
    if (listener == null) {
      listener = new VideoProcessor(this);
    }
    downloadRequest.listener = listener;
    DownloadServiceHolder.setListener(listener);
    // Tracked by file path; onTaskComplete removes the task by that path and releases the wake
    // lock taken here.
    DownloadTracker.getInstance().addTask(videoTaskInfo.getFilePath(context), downloadRequest);
    DownloadTracker.getInstance().acquireWakeLock(CostStrategy.context);
    if (videoTaskInfo.videoQuality > 0) {
      ArrayList<VideoItem> sortedTasks = DownloadTaskStore.getInstance().getSortedTasks(videoTaskInfo.defaultReferUrl);
      // If the chosen quality equals that of the first entry DownloadTaskStore sorts for this
      // page, 10000 is stored instead of the quality itself.
      if (sortedTasks.size() > 0 && videoTaskInfo.videoQuality == sortedTasks.get(0).quality) {
        UserProfile.load(context).lastDownloadQuality = 10000;
      } else {
        UserProfile.load(context).lastDownloadQuality = videoTaskInfo.videoQuality;
      }
    }
  }
}
