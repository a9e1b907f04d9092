/*
 * Turns a file into a content URI through the androidx FileProvider with the authority given name
 * plus ".provider", logging and returning null when the provider rejects the file.
 */
package app.feedback;

import android.net.Uri;

import androidx.core.content.FileProvider;

import com.talvelor.setting.feedback.FeedbackActivity;

import java.io.File;

public final class FileUriHelper {
    public static String authority;

    public static Uri getFileUri(FeedbackActivity feedbackActivity, File file, String authority) {
        Uri tmp = null;
        try {
            tmp = FileProvider.getUriForFile(feedbackActivity, authority + ".provider", file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tmp;
    }
}
