/*
 * Declares a contract with no fields or default methods, so callers depend only on these
 * signatures and each implementation supplies the behavior. 11 of the 17 methods take a Context;
 * the others take a task id, progress sizes, a file-name list or nothing, and getDownloadPath
 * returns a String.
 */
package com.talvelor.bases.router.provider;

import android.content.Context;
import android.view.View;
import android.view.Window;

import java.util.List;

public interface BrowserProvider {

    View debugShowDownloadProgressView(Context ctx, int initPosition);

    void debugShowDownloadPathDialog(Context mActivity);

    void debugShowDownloadCompletedView(Context context, Window view);

    void debugShowHttpRequestDialog(Context ctx);

    void debugShowNoCopyrightDialog(Context ctx);

    void debugShowVideoManualDialog(Context ctx);

    void debugShowResubmissionDialog(Context ctx);

    void debugShowNoResourceDialog(Context ctx);

    void setVideoHaveView(long taskID);

    void deleteVideoByFileName(List<String> strings);

    void debugShowParsingDialog(Context ctx);

    void debugShowDownloadVideoDialog(Context ctx, boolean variant);

    void debugShowFakeNotify(Context context);

    void moveVideoToPrivate(List<String> strings);

    void updateVideoProgress(long taskId, int sizeDownloaded, long totalSize);

    void redownloadTask();

    String getDownloadPath();
}
