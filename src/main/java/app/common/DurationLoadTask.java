/*
 * Reads a downloaded video's duration off the UI thread and shows it in a list label.
 * doInBackground extracts the duration with MediaMetadataRetriever. When the duration is positive,
 * it stores it on the task info and in its download record, then returns it. onPostExecute writes
 * the formatted value only if the label is still tagged with the same file path. The three public
 * fields must be set before execute().
 */
package app.common;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.talvelor.bases.widge.shape.ShapeTextView;

import download.db.DownloadRecords;
import app.download2.VideoTaskInfo;

public final class DurationLoadTask extends AsyncTask {
    public ShapeTextView durationView;
    public Context context;
    public VideoTaskInfo videoItem;

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] objArr) {
        long j = 0;
        String path = videoItem.getFilePath(context);
        // Locking AppUtils.class serializes retriever use with any other code that locks the same
        // class.
        synchronized (AppUtils.class) {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                mediaMetadataRetriever.setDataSource(path);
                // Key 9 is MediaMetadataRetriever's duration key, whose value is in milliseconds.
                String extractMetadata = mediaMetadataRetriever.extractMetadata(9);
                if (!TextUtils.isEmpty(extractMetadata)) {
                    // A non-numeric value throws here and is caught, which leaves j at 0, so
                    // nothing is stored.
                    j = Long.parseLong(extractMetadata);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    mediaMetadataRetriever.release();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        // A zero or unreadable duration is not persisted, so a later run can try again.
        if (j > 0) {
            videoItem.videoLength = j;
            DownloadRecords downloadRecords = DownloadRecords.getInstance();
            Context context2 = context;
            VideoTaskInfo videoTaskInfo = videoItem;
            downloadRecords.getClass();
            DownloadRecords.updateExtras(context2, videoTaskInfo);
        }
        return Long.valueOf(j);
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object obj) {
        if (((Long) obj).longValue() > 0) {
            VideoTaskInfo videoTaskInfo = videoItem;
            if (videoTaskInfo != null) {
                ShapeTextView shapeTextView = durationView;
                // The label's tag must still equal this file's path. If the view has since been
                // bound to another item, the result is dropped.
                if (shapeTextView.getTag() == null || !shapeTextView.getTag().equals(videoTaskInfo.getFilePath(context))) {
                    return;
                }
                String formatDuration = AppUtils.formatDuration(((Long) obj).longValue());
                // A value that formats to empty or 00:00 does not make the label visible.
                if (TextUtils.isEmpty(formatDuration) || formatDuration.equals("00:00")) {
                    return;
                }
                shapeTextView.setVisibility(0);
                shapeTextView.setText(formatDuration);
            }
        }
    }
}
