package filetasks;

import android.content.Context;
import android.graphics.Point;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Pair;

import com.talvelor.gallery.details.VideoPlayActivity;
import com.talvelor.gallery.details.vm.VideoPlayViewModel;

import java.io.FileDescriptor;
import java.math.BigDecimal;

public final class VideoSizeRunnable implements Runnable {

    public final VideoPlayViewModel viewModel;

    public final VideoPlayActivity activity;

    public final String videoPath;

    public VideoSizeRunnable(VideoPlayViewModel videoPlayViewModel, VideoPlayActivity videoPlayActivity, String str) {
        this.viewModel = videoPlayViewModel;
        this.activity = videoPlayActivity;
        this.videoPath = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Context context = this.activity;
        VideoPlayViewModel videoPlayViewModel = this.viewModel;
        videoPlayViewModel.getClass();
        String str = this.videoPath;
        boolean isEmpty = TextUtils.isEmpty(str);
        Point point = null;
        if (!isEmpty) {
            // 18 / 19: video width / height metadata keys
            try {
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                try {
                    mediaMetadataRetriever.setDataSource(str);
                    // BigDecimal parses the metadata string and intValue truncates any fraction; a
                    // null or non-numeric value throws, is caught below, and leaves point null.
                    int intValue = new BigDecimal(mediaMetadataRetriever.extractMetadata(18)).intValue();
                    int intValue2 = new BigDecimal(mediaMetadataRetriever.extractMetadata(19)).intValue();
                    point = new Point(intValue, intValue2);
                } finally {
                    // Releasing in finally frees the retriever even when extraction throws.
                    mediaMetadataRetriever.release();
                }
            } catch (Exception e) {
            }
            // The fallback runs only for content URIs; every other path gets a single attempt.
            if (point == null && str.startsWith("content://")) {
                // try-with-resources closes the descriptor once the inner retriever has been
                // released.
                try (ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(Uri.parse(str), "r")) {
                    FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                    MediaMetadataRetriever mediaMetadataRetriever2 = new MediaMetadataRetriever();
                    try {
                        mediaMetadataRetriever2.setDataSource(fileDescriptor);
                        int intValue3 = new BigDecimal(mediaMetadataRetriever2.extractMetadata(18)).intValue();
                        int intValue4 = new BigDecimal(mediaMetadataRetriever2.extractMetadata(19)).intValue();
                        point = new Point(intValue3, intValue4);
                    } finally {
                        mediaMetadataRetriever2.release();
                    }
                } catch (Exception e) {
                }
            }
        }
        if (point != null) {
            // postValue allows this to be called from a background thread.
            videoPlayViewModel.lockState.postValue(new Pair<>(str, point));
        }
    }
}
