/*
 * Turns each download record into a list row. It reads the task's id, size and status from
 * FileDownloader and shows them as progress bars, size and speed text, a status icon and click
 * handlers. bindItem passes everything to updateProgressView with isInited true, so every bar in
 * the visible group starts at the current progress. pauseAllRunning, startAllWaiting and
 * toggleDownload pick their action from the same status byte groups, so a change to one group
 * should be mirrored in the others. editMode and each item's paused flag are shared between
 * bindItem and setEditMode.
 */
package com.talvelor.browser.download.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import app.MainApplication
import app.analytics2.LockReporter
import app.clean.similar.SimilarFilesTask
import app.common.AppListUpdater
import app.common.DatabaseFactory
import app.common.NetworkType
import app.common.StorageDirs
import app.common.UserProfile
import app.common.WebViewInjector
import app.download2.VideoTaskInfo
import app.download3.SiteResolver
import app.download5.DownloadProgressDeleteClick
import app.download5.DownloadProgressItemClick
import app.download5.DownloadProgressLongClick
import app.download5.DownloadProgressRemoveClick
import app.download5.DownloadProgressWebClick
import app.download5.DownloadRunnable
import app.download5.DownloadTask
import app.download5.ProgressUpdater
import app.download5.SupplierAdapter
import app.download6.DownloadUtils
import app.download6.NotifyManager
import app.m3u8.CryptoUtils
import app.recycler.GenericViewHolder
import app.tasks.ActionTask
import app.tasks.FileTaskRunnable
import app.theme2.ProgressLoadListener
import app.util4.ResourceUtil
import app.util6.ThreadUtils
import com.bumptech.glide.Glide
import com.liulishuo.filedownloader.FileDownloader
import com.talvelor.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter
import com.talvelor.browser.databinding.BrowserItemDownloadProgressBinding
import download.db.DownloadRecords
import drawable.DrawableLoader
import java.io.File
import java.util.Random
import text.regex.StringUtils

class DownloadProgressRvAdapter(
  context: Context,
  progressUpdater: ProgressUpdater
) : BaseViewBindRecycleAdapter<VideoTaskInfo, BrowserItemDownloadProgressBinding>(context) {

  /**
   * Built on first use from SupplierAdapter(0).invoke(). Every use casts it to java.util.Random,
   * so the supplier must yield a Random or the cast throws ClassCastException.
   */
  @JvmField
  val randomLazy = lazy { SupplierAdapter(0).invoke() }
  /**
   * Read by bindItem to swap the three action icons for the checkbox. It is changed through
   * setEditMode.
   */
  @JvmField
  var editMode = false
  /**
   * updateProgressView uses its progressBinding, adapter and position to post a DownloadTask when
   * a finished task's file exists.
   */
  @JvmField
  val listener = progressUpdater

  /**
   * The row's buttons and clicks are wired to handlers that receive this adapter, the item and,
   * for delete and item click, the position or holder captured here.
   */
  override fun bindItem(
    viewHolder: GenericViewHolder<BrowserItemDownloadProgressBinding>,
    any: VideoTaskInfo?,
    i: Int
  ) {
    // A null item fails this cast with an exception, so the list must hold no nulls.
    val videoTaskInfo = any as VideoTaskInfo
    (viewHolder!!.binding as BrowserItemDownloadProgressBinding).let {
      it.titleText.setText(
        videoTaskInfo.fileName
      )
      val jsonString = videoTaskInfo.getJsonString()
      val context: Context = mContext
      // The id comes from the JSON string plus the file path. pauseAllRunning, startAllWaiting,
      // toggleDownload and the clear call derive it the same way, so they all address the same
      // FileDownloader task.
      val id = CryptoUtils.getTaskId(
        jsonString,
        videoTaskInfo.getFilePath(context)
      )
      // Sizes come from the running task when the served FileDownloader has one, otherwise from
      // its database.
      val totalSize = FileDownloader.getImpl().getTotal(id)
      val downloadedSize = FileDownloader.getImpl().getSoFar(id)
      val status = FileDownloader.getImpl().getStatus(
        id, videoTaskInfo.getFilePath(context)
      )
      // The speed comes from WebViewInjector.computeSpeed, given the downloaded bytes and the file
      // path.
      updateProgressView(
        it, status, downloadedSize, totalSize,
        WebViewInjector.computeSpeed(
          downloadedSize,
          videoTaskInfo.getFilePath(context)
        ), videoTaskInfo, true
      )
      it.imageView2.visibility = View.VISIBLE
      // With no thumbnail URL, the local file is loaded through getFile until more than half has
      // arrived, then through a file URI. With a total of 100, 50 downloaded still uses getFile
      // and 51 switches to the URI. A zero on either size also keeps getFile.
      val request = if (TextUtils.isEmpty(videoTaskInfo.thumbnailUrl)) {
        if (downloadedSize == 0L ||
          totalSize == 0L ||
          downloadedSize <= totalSize / 2
        ) {
          Glide.with(context)
            .load(videoTaskInfo.getFile(context))
        } else {
          Glide.with(context)
            .load(CryptoUtils.toFileUri(videoTaskInfo.getFilePath(context)))
        }
      } else {
        Glide.with(context)
          .load(videoTaskInfo.thumbnailUrl)
      }
      request
        .listener(ProgressLoadListener(viewHolder, 1))
        .into(it.shapeImage)
      val checkBox = it.imageView3
      val imageView4 = it.imageView4
      val imageView5 = it.imageView5
      val imageView1 = it.imageView1
      // The checkbox and the three action icons are mutually exclusive. Leaving edit mode shows
      // the icons again on the next bind.
      if (editMode) {
        checkBox.visibility = View.VISIBLE
        // In edit mode paused acts as the checkbox selection. setEditMode(false) clears it on
        // every item.
        checkBox.isSelected =
          videoTaskInfo.paused
        imageView5.visibility = View.GONE
        imageView4.visibility = View.GONE
        imageView1.visibility = View.GONE
      } else {
        checkBox.visibility = View.GONE
        imageView5.visibility = View.VISIBLE
        imageView4.visibility = View.VISIBLE
        imageView1.visibility = View.VISIBLE
      }
      // The position i is fixed at bind time. If the list shifts without a rebind, the delete
      // handler keeps the old index.
      imageView4.setOnClickListener(
        DownloadProgressDeleteClick(
          this@DownloadProgressRvAdapter,
          videoTaskInfo, i
        )
      )
      imageView5.setOnClickListener(
        DownloadProgressWebClick(
          videoTaskInfo,
          this@DownloadProgressRvAdapter,
        )
      )
      imageView1.setOnClickListener(
        DownloadProgressRemoveClick(
          videoTaskInfo,
          this@DownloadProgressRvAdapter,
        )
      )
      val progressLongClick = DownloadProgressLongClick(
        videoTaskInfo,
        this
      )
      // The whole row gets both the long-click and the click handler, independent of edit mode.
      val shadowLayout = it.rootView
      shadowLayout.setOnLongClickListener(progressLongClick)
      shadowLayout.setOnClickListener(
        DownloadProgressItemClick(
          this, videoTaskInfo,
          viewHolder
        )
      )
    }
  }

  /**
   * Only items with status 1, 2, 3, 5 or 6 are handed to DatabaseFactory.adjustPriority and
   * redrawn, the same group as the pause branch of toggleDownload. Any other status, or an empty
   * list, does nothing.
   */
  fun pauseAllRunning() {
    baseList.forEachIndexed { i, item ->
      val videoTaskInfo = item as VideoTaskInfo
      val context = mContext
      val filePath = videoTaskInfo.getFilePath(context)
      val status = FileDownloader.getImpl().getStatus(
        CryptoUtils.getTaskId(videoTaskInfo.getJsonString(), filePath),
        filePath
      )
      if ((status == 1.toByte() || status == 2.toByte() ||
            status == 6.toByte()) || status == 5.toByte() ||
        status == 3.toByte()
      ) {
        DatabaseFactory.adjustPriority(context, videoTaskInfo)
        notifyItemChanged(i)
      }
    }
  }

  /**
   * Statuses 0, -2, -1, 10 and 11 each get a DownloadRunnable(0, ...) on pool 4. Unlike
   * toggleDownload, -1 is treated like the others here and no row is refreshed.
   */
  fun startAllWaiting() {
    baseList.forEachIndexed { _, item ->
      val videoTaskInfo = item as VideoTaskInfo
      val filePath = videoTaskInfo.getFilePath(mContext)
      val status = FileDownloader.getImpl().getStatus(
        CryptoUtils.getTaskId(videoTaskInfo.getJsonString(), filePath),
        filePath
      )
      if ((status == 0.toByte() || status == (-2).toByte() ||
            status == (-1).toByte()) || status == 11.toByte() ||
        status == 10.toByte()
      ) {
        ThreadUtils.executeOnPool(4, DownloadRunnable(0, this, videoTaskInfo))
      }
    }
  }

  /**
   * No notify call is made here, so rows already drawn keep their old layout until they are
   * rebound.
   */
  fun setEditMode(isEdit: Boolean) {
    this.editMode = isEdit
    if (!isEdit) {
      val it: Iterator<*> = baseList.iterator()
      while (it.hasNext()) {
        (it.next() as VideoTaskInfo).paused = false
      }
    }
  }

  /**
   * For source type 2 whose directory differs from the storage path, the record is given a free
   * name in the storage directory and that directory's new fileDir, and both are persisted. After
   * that the download is started, notified and reported.
   */
  fun startDownload(videoTaskInfo: VideoTaskInfo) {
    val context = mContext
    if (NetworkType.getSourceType(
        videoTaskInfo.getFilePath(context)
      ) == 2
    ) {
      val fileDir = videoTaskInfo.fileDir
      if (fileDir != null && fileDir != StorageDirs.getStoragePath(context)) {
        val fileName = videoTaskInfo.fileName
        // When the index is 0 or more, the name is split there. A suffix is inserted between the
        // two parts: if the index were 4 for "clip.mp4", the result would be "clip_<millis>.mp4".
        // Otherwise the suffix is appended to the whole name.
        val indexOfFrom = StringUtils.indexOfFrom(6, fileName, ".")
        var str = ""
        var subSequence = videoTaskInfo.fileName
        if (indexOfFrom >= 0) {
          subSequence = videoTaskInfo.fileName.substring(0, indexOfFrom)
          str = videoTaskInfo.fileName.substring(indexOfFrom)
        }
        var file: File = File(
          StorageDirs.getStoragePath(context),
          videoTaskInfo.fileName
        )
        var sb2 = videoTaskInfo.fileName
        // Append a timestamp until the name is free in the storage directory
        while (file.exists()) {
          val currentTimeMillis2: Long = System.currentTimeMillis() + 0
          sb2 = subSequence + "_" + currentTimeMillis2 + str
          file = File(StorageDirs.getStoragePath(context), sb2)
        }
        // The record is only rewritten when the loop actually had to change the name.
        if (videoTaskInfo.fileName != sb2) {
          videoTaskInfo.fileName = sb2
          DownloadRecords.updateFileName(context, videoTaskInfo)
        }
        // fileDir is replaced only after the name is settled, then the extras are saved.
        videoTaskInfo.setFileDir(UserProfile.load(context).fileDir)
        DownloadRecords.updateExtras(context, videoTaskInfo)
      }
    }
    AppListUpdater.startDownload(context, videoTaskInfo)
    NotifyManager.getInstance().notifyDownload(context,
      videoTaskInfo)
    // The task is run on the main thread after the download has been started.
    ThreadUtils.runOnMainThread(
      SimilarFilesTask(this, 1)
    )
    LockReporter.sendEvent("download_progress",
      "progress_start")
  }

  companion object {
    @JvmStatic
    fun toggleDownload(adapter: DownloadProgressRvAdapter?, temp: VideoTaskInfo?, i : Int) {
      // Both !! throw NullPointerException if the adapter or the item is null.
      val name = temp!!.getJsonString()
      val context = adapter!!.mContext
      val id: Int = CryptoUtils.getTaskId(
        name,
        temp.getFilePath(context)
      )
      val status: Byte = FileDownloader.getImpl().getStatus(
        id,
        temp.getFilePath(context)
      )
      // Statuses 0, -2, 10 and 11 start through ActionTask(1). -1 goes through FileTaskRunnable(3)
      // instead. 1, 2, 3, 5 and 6 take the pause path of pauseAllRunning.
      if ((status == 0.toByte() || status == (-2).toByte()) ||
        (status == 11.toByte() || status == 10.toByte())
      ) {
        ThreadUtils.executeOnPool(4, ActionTask(1, adapter, temp))
        LockReporter.sendEvent("download_progress",
          "progress_download")
      } else if (status == (-1).toByte()) {
        ThreadUtils.executeOnPool(4, FileTaskRunnable(3, adapter, temp))
        LockReporter.sendEvent("download_progress",
          "progress_download")
      } else if (status == 1.toByte() || status == 2.toByte() ||
        status == 6.toByte() || status == 5.toByte() ||
        status == 3.toByte()
      ) {
        DatabaseFactory.adjustPriority(context, temp)
        adapter.notifyItemChanged(i)
        LockReporter.sendEvent("download_progress",
          "progress_pause")
      }
    }

    @JvmStatic
    fun getAdapterContext(adapter: DownloadProgressRvAdapter): Context? {
      return adapter.mContext
    }

    /**
     * Applies drawable resource i to all ten bars, in both the four-bar and six-bar groups,
     * whichever is visible. It loads with the application context.
     */
    @JvmStatic
    fun setProgressDrawables(
      binding: BrowserItemDownloadProgressBinding,
      i: Int
    ) {
      val context = MainApplication.appContext
      binding.progressBar1.setProgressDrawable(
        DrawableLoader.load(
          context,
          i
        )
      )
      val context2 = MainApplication.appContext
      binding.progressBar2.setProgressDrawable(
        DrawableLoader.load(
          context2,
          i
        )
      )
      val context3 = MainApplication.appContext
      binding.progressBar3.setProgressDrawable(
        DrawableLoader.load(
          context3,
          i
        )
      )
      val context4 = MainApplication.appContext
      binding.progressBar4.setProgressDrawable(
        DrawableLoader.load(
          context4,
          i
        )
      )
      val context5 = MainApplication.appContext
      binding.progressBar5.setProgressDrawable(
        DrawableLoader.load(
          context5,
          i
        )
      )
      val context6 = MainApplication.appContext
      binding.progressBar6.setProgressDrawable(
        DrawableLoader.load(
          context6,
          i
        )
      )
      val context7 = MainApplication.appContext
      binding.progressBar7.setProgressDrawable(
        DrawableLoader.load(
          context7,
          i
        )
      )
      val context8 = MainApplication.appContext
      binding.progressBar8.setProgressDrawable(
        DrawableLoader.load(
          context8,
          i
        )
      )
      val context9 = MainApplication.appContext
      binding.progressBar9.setProgressDrawable(
        DrawableLoader.load(
          context9,
          i
        )
      )
      val context10 = MainApplication.appContext
      binding.progressBar10.setProgressDrawable(
        DrawableLoader.load(
          context10,
          i
        )
      )
    }

    /**
     * Returns true only when SiteResolver.isDailymotion accepts the referer, the record has no
     * cookies, and its stored error info contains "403". Any cookie value makes it false at once.
     */
    @JvmStatic
    fun isForbiddenRecord(
      videoTaskInfo: VideoTaskInfo,
      adapter: DownloadProgressRvAdapter?
    ): Boolean {
      var z = true
      val defaultReferUrl = videoTaskInfo.defaultReferUrl
      val context = adapter!!.mContext
      if (!SiteResolver.isDailymotion(
          context,
          defaultReferUrl
        ) ||
        !TextUtils.isEmpty(videoTaskInfo.cookies)
      ) {
        return false
      }
      // The error info is read from NetworkType using the task's file path.
      val errorInfo: String? = NetworkType.getErrorInfo(
        videoTaskInfo.getFilePath(context)
      )
      // An empty or null error info, or one without "403", makes the result false.
      if (TextUtils.isEmpty(errorInfo) ||
        errorInfo == null ||
        !StringUtils.contains(errorInfo, "403", false)
      ) {
        z = false
      }
      return z
    }
  }

  /**
   * Sets the bars, size text, speed texts, status text and icon of one row. isInited true updates
   * every bar in the visible group, false updates one random bar.
   */
  fun updateProgressView(
    binding: BrowserItemDownloadProgressBinding,
    status: Byte,
    downloaded: Long,
    fileLength: Long,
    speed: Long,
    videoTaskInfo: VideoTaskInfo,
    isInited: Boolean
  ) {
    var fileSize = fileLength
    // An unknown length from FileDownloader (0 or less) falls back to the size stored on the
    // record.
    if (fileSize <= 0) {
      fileSize = videoTaskInfo.fileSize
    }
    // Downloaded already past the known size: pad the total by 1 MiB
    if (downloaded > fileSize) {
      // With 5,000,000 bytes downloaded against a size of 4,000,000, the total becomes 6,048,576,
      // giving progress 82.
      fileSize = 1048576 + downloaded
    }
    // The result is truncated: 25 of 200 bytes gives 12, and a zero size or zero downloaded gives
    // 0.
    val progress =
      if (fileSize > 0 && downloaded > 0) (downloaded * 100.0 / fileSize.toDouble()).toInt() else 0
    // Unless all bars are set up, only one randomly picked bar gets the new progress
    if (videoTaskInfo.speedUp) {
      binding.linearLayout2.visibility = View.VISIBLE
      binding.linearLayout1.visibility = View.GONE
      val nextInt = (randomLazy.value as Random).nextInt(6)
      if (nextInt == 0 || isInited) {
        binding.progressBar5.setProgress(progress)
      }
      if (nextInt == 1 || isInited) {
        binding.progressBar6.progress = progress
      }
      if (nextInt == 2 || isInited) {
        binding.progressBar7.progress = progress
      }
      if (nextInt == 3 || isInited) {
        binding.progressBar8.progress = progress
      }
      if (nextInt == 4 || isInited) {
        binding.progressBar9.progress = progress
      }
      if (nextInt == 5 || isInited) {
        binding.progressBar10.progress = progress
      }
    } else {
      binding.linearLayout2.visibility = View.GONE
      binding.linearLayout1.visibility = View.VISIBLE
      val nextInt2 = (randomLazy.value as Random).nextInt(4)
      if (nextInt2 == 0 || isInited) {
        binding.progressBar1.setProgress(progress)
      }
      if (nextInt2 == 1 || isInited) {
        binding.progressBar2.progress = progress
      }
      if (nextInt2 == 2 || isInited) {
        binding.progressBar3.progress = progress
      }
      if (nextInt2 == 3 || isInited) {
        binding.progressBar4.progress = progress
      }
    }
    val tvTotalSize = binding.textView1
    val tvSpeed = binding.textView3
    val tvSpeedUp = binding.textView2
    val tvStatus = binding.textView4
    // Shows "--" only if the size is still 0 or less after both fallbacks.
    if (fileSize > 0) {
      tvTotalSize.text = DownloadUtils.formatSize(fileSize)
    } else {
      tvTotalSize.text = "--"
    }
    // The two speed texts show only for statuses 3 and 4. Every other status shows the status text
    // instead.
    if (status == 3.toByte() || status == 4.toByte()) {
      tvSpeedUp.visibility = View.VISIBLE
      tvSpeed.visibility = View.VISIBLE
      tvStatus.visibility = View.GONE
    } else {
      tvSpeedUp.visibility = View.GONE
      tvSpeed.visibility = View.GONE
      tvStatus.visibility = View.VISIBLE
    }
    val mContext = mContext
    val imageView4 = binding.imageView4
    // This look, with the same icon, text and colour, is also used for a -3 record whose own
    // status is 4 and for a finished source type 5 task.
    if (status == 1.toByte() || status == 2.toByte() || status == 5.toByte()
      || status == 6.toByte() || status == (-4).toByte()
    ) {
      imageView4.setImageResource(2131362313)
      tvStatus.setText(
        ResourceUtil.getStringRes(
          2131822142
        )
      )
      tvStatus.setTextColor(
        ResourceUtil.getColorRes(2131165299)
      )
    } else if (status == 3.toByte() || status == 4.toByte()) {
      imageView4.setImageResource(2131362312)
      tvSpeedUp.setText(
        DownloadUtils.formatSize(speed) + "/S"
      )
      setProgressDrawables(binding, 2131362289)
      // Extra shown on top of the real speed: a random 30..69 percent of it
      tvSpeed.setText(
        "+" + DownloadUtils.formatSize(((randomLazy.value as Random).nextInt(40) + 30) * speed / 100) + "/S"
      )
    } else if (status == (-3).toByte()) {
      // Status -3 has three outcomes: the record's own status 4 gives the look above, an existing
      // file posts a DownloadTask, and a missing file resets the row and clears the task.
      if (videoTaskInfo.status == 4.toByte()) {
        imageView4.setImageResource(2131362313)
        tvStatus.setText(
          ResourceUtil.getStringRes(
            2131822142
          )
        )
        tvStatus.setTextColor(
          ResourceUtil.getColorRes(2131165299)
        )
      } else if (videoTaskInfo.getFile(mContext).exists()) {
        // The task is posted to the listener's row view with the listener's adapter and position,
        // not this row's, and runs on the UI thread after the current pass.
        listener.progressBinding.binding.rootLayout.post(
          DownloadTask(
            listener.adapter,
            listener.position, 0,
            videoTaskInfo
          )
        )
      } else {
        tvStatus.setTextColor(
          ResourceUtil.getColorRes(2131165378)
        )
        tvStatus.setText(
          ResourceUtil.getStringRes(2131821023)
        )
        imageView4.setImageResource(2131362311)
        setProgressDrawables(binding, 2131362289)
        // The FileDownloader record is cleared with the same id and path pair, so the next status
        // read for this item starts fresh.
        FileDownloader.getImpl().clear(
          CryptoUtils.getTaskId(
            videoTaskInfo.getJsonString(),
            videoTaskInfo.getFilePath(mContext)
          ),
          videoTaskInfo.getFilePath(mContext)
        )
      }
    } else if (status == 0.toByte() || status == (-2).toByte()) {
      tvStatus.setTextColor(
        ResourceUtil.getColorRes(2131165378)
      )
      tvStatus.setText(
        ResourceUtil.getStringRes(2131821023)
      )
      imageView4.setImageResource(2131362311)
      setProgressDrawables(binding, 2131362289)
    } else if (status == (-1).toByte()) {
      tvStatus.setTextColor(
        ResourceUtil.getColorRes(2131165391)
      )
      imageView4.setImageResource(2131362310)
      setProgressDrawables(binding, 2131362290)
      // For status -1, source types 1, 2, 3 and any unlisted type show text 2131820982. Type 4
      // takes the same look as statuses 0 and -2. Type 5 shows the finished look only when
      // AppListUpdater.isFinished agrees.
      val sourceType = NetworkType.getSourceType(
        videoTaskInfo.getFilePath(mContext)
      )
      if (sourceType != 1 &&
        sourceType != 2 &&
        sourceType != 3
      ) {
        if (sourceType != 4) {
          if (sourceType != 5) {
            tvStatus.setText(
              ResourceUtil.getStringRes(
                2131820982
              )
            )
          } else if (AppListUpdater.isFinished(
              mContext,
              videoTaskInfo
            )
          ) {
            tvStatus.setTextColor(
              ResourceUtil.getColorRes(2131165299)
            )
            tvStatus.setText(
              ResourceUtil.getStringRes(2131822142)
            )
            imageView4.setImageResource(2131362313)
          } else {
            tvStatus.setText(
              ResourceUtil.getStringRes(2131820982)
            )
          }
        } else {
          tvStatus.setTextColor(
            ResourceUtil.getColorRes(2131165378)
          )
          setProgressDrawables(binding, 2131362289)
          tvStatus.setText(
            ResourceUtil.getStringRes(2131821023)
          )
          imageView4.setImageResource(2131362311)
        }
      } else {
        tvStatus.setText(
          ResourceUtil.getStringRes(2131820982)
        )
      }
    } else if (status == 11.toByte() || status == 10.toByte()) {
      tvStatus.setTextColor(
        ResourceUtil.getColorRes(2131165378)
      )
      setProgressDrawables(binding, 2131362289)
      tvStatus.setText(
        ResourceUtil.getStringRes(2131821023)
      )
      imageView4.setImageResource(2131362311)
    } else {
      tvStatus.setTextColor(
        ResourceUtil.getColorRes(2131165378)
      )
      setProgressDrawables(binding, 2131362289)
      tvStatus.setText(
        ResourceUtil.getStringRes(2131821023)
      )
      imageView4.setImageResource(2131362311)
    }
  }
}
