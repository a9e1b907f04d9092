package ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import app.ui.FeedbackContext
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selvovan.provider.ShareProvider
import java.io.File

/**
 * The feedback sheet's camera option: the photo is taken into a cache file whose uri the form keeps
 * as cameraUri, and comes back to the activity as request 1001.
 */
class FeedbackOptionClickHandler(val feedback: FeedbackContext, val dialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        val activity = feedback.activity
        val dir = File(activity.cacheDir, "feedback")
        if (!dir.exists() && !dir.mkdirs()) return
        val file = File(dir, "camera_" + System.currentTimeMillis() + ".jpg")
        val uri = ShareProvider.getShareUri(file, file.name) ?: return
        feedback.feedbackView.cameraUri = uri
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        try {
            activity.startActivityForResult(intent, 1001)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
