package app.media2;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.ArrayList;

public final class MediaScanner {
    public static void scanFiles(Context context, ArrayList arrayList) {
        String[] strArr = (String[]) arrayList.toArray(new String[arrayList.size()]);
        // MIME types line up index for index with the paths; a null entry leaves the scanner to
        // infer the type from the file.
        String[] strArr2 = new String[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            String mimeType = null;
            if (new File((String) arrayList.get(i)).isDirectory()) {
                // Directories get the wildcard type because they have no extension to look up.
                mimeType = "*/*";
            } else {
                try {
                    String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl((String) arrayList.get(i));
                    if (fileExtensionFromUrl != null) {
                        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
                    }
                } catch (RuntimeException e) {
                    // A runtime failure during extension lookup falls back to image/jpeg instead
                    // of null.
                    mimeType = "image/jpeg";
                } catch (Exception e) {
                    // Any other failure leaves the MIME type unknown.
                }
            }
            strArr2[i] = mimeType;
        }
        // No completion callback is passed, so callers get no notice when scanning ends.
        MediaScannerConnection.scanFile(context, strArr, strArr2, null);
    }
}
