/*
 * Holds the state of one video download task and turns a subset of its fields into a JSON string.
 * Getters normalise values: a null name or JSON text becomes an empty string, non-http thumbnails
 * are cleared, and an empty refer URL falls back to defaultReferUrl. getFile chooses between the
 * custom fileDir and the default download directory. It caches the writability check in
 * fileWritable, which setFileDir resets so that a new directory is checked again.
 */
package app.download2;

import app.codec.FileNameCodec;
import app.common.StorageDirs;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoTaskInfo implements Serializable {
  public long downloadId;

  public int state;

  public byte status;

  public int subState;

  public String jsonString = "";

  public String defaultReferUrl = "";

  public String fileName = "";

  public long videoLength;

  public String thumbnailUrl;

  public long createTime;

  public String fileDir = "";

  /**
   * Cached result of the check in getFile; false only means writability is not yet confirmed, not
   * that the directory is unwritable.
   */
  public boolean fileWritable;

  public String cookies = "";

  public String userAgent = "";

  public long fileSize;

  public int playProgress;

  public boolean speedUp;

  public String extraInfo;

  public String content;

  public int videoQuality;

  public int retryCount;

  public boolean haveView;

  public boolean finished;

  public boolean paused;

  public String referUrl = "";

  public int threadNum;

  public int serverErrorCount;

  public String audioLink = "";

  public int fromPage;

  public String origin = "";

  public String audioUrl = "";

  public boolean discontinuity;

  public boolean convert;

  public final String getJsonString() {
    return jsonString == null ? "" : jsonString;
  }

  public final String getFileName() {
    return fileName == null ? "" : fileName;
  }

  // Clears thumbnail values that are not http(s) links.
  public final String getThumbnailUrl() {
    // A null or empty value stays as it is, so this can still return null; a value like /img/a.jpg
    // is replaced by an empty string and the field itself is overwritten.
    if (!TextUtils.isEmpty(thumbnailUrl) && !thumbnailUrl.startsWith("http")) {
      thumbnailUrl = "";
    }
    return thumbnailUrl;
  }

  public final void setFileDir(String fileDir) {
    // Clearing the cache makes getFile check the new directory rather than reuse the old
    // directory's result.
    fileWritable = false;
    this.fileDir = fileDir;
  }

  public final String getReferUrl() {
    return TextUtils.isEmpty(referUrl) ? defaultReferUrl : referUrl;
  }

  public final boolean isJsonFormat() {
    // Only the first character is checked; the text is not parsed, so a malformed object still
    // counts.
    return !TextUtils.isEmpty(jsonString) && jsonString.startsWith("{");
  }

  /**
   * Writes a fixed set of fields; downloadId, state, fileName, createTime, extraInfo, finished and
   * paused are among those left out. Thumbnail and refer URL go through their getters, so the
   * non-http cleanup and the defaultReferUrl fallback apply here too. If building fails, an empty
   * string is returned.
   */
  public final String toJson() {
    String json = "";
    try {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("video_length", videoLength);
      jsonObject.put("video_thumbnail", getThumbnailUrl());
      jsonObject.put("file_dir", fileDir);
      jsonObject.put("cookies", cookies);
      jsonObject.put("user_agent", userAgent);
      jsonObject.put("file_size", fileSize);
      jsonObject.put("speed_up", speedUp);
      jsonObject.put("content", content);
      jsonObject.put("video_quality", videoQuality);
      jsonObject.put("retry_numbers", retryCount);
      jsonObject.put("have_view", haveView);
      jsonObject.put("refer_url", getReferUrl());
      jsonObject.put("thread_num", threadNum);
      jsonObject.put("server_error_count", serverErrorCount);
      jsonObject.put("play_progress", playProgress);
      jsonObject.put("a_l", audioLink);
      jsonObject.put("from_page", fromPage);
      jsonObject.put("origin", origin);
      jsonObject.put("audio_u", audioUrl);
      jsonObject.put("discontinuity", discontinuity);
      jsonObject.put("convert", convert);
      json = jsonObject.toString();
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return json;
  }

  // Uses the custom directory only while it exists and is writable; otherwise the default download directory.
  public final File getFile(Context context) {
    if (TextUtils.isEmpty(fileDir)) {
      return new File(StorageDirs.resolveDownloadDir(context), getFileName());
    } else {
      File dir = new File(fileDir);
      // Writability is probed only while not yet confirmed; once true, it is kept without checking
      // again until setFileDir resets it.
      if (!fileWritable) {
        fileWritable = dir.exists() && dir.canWrite();
      }
      if (fileWritable) {
        return new File(fileDir, getFileName());
      } else {
        return new File(StorageDirs.resolveDownloadDir(context), getFileName());
      }
    }
  }

  public final String getFilePath(Context context) {
    return getFile(context).getAbsolutePath();
  }

  /**
   * An empty or null name yields an empty string; if FileNameCodec.decode throws any Exception or
   * Error, the stored name is returned as it is.
   */
  public final String getDecodedFileName() {
    if (TextUtils.isEmpty(fileName)) {
      return "";
    }
    try {
      return FileNameCodec.decode(fileName);
    } catch (Exception e) {
      e.printStackTrace();
    } catch (Error error) {
      error.printStackTrace();
    }
    return fileName;
  }
}
