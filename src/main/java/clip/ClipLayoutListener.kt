package clip

import android.graphics.Bitmap
import android.view.ViewTreeObserver
import android.widget.ImageView
import com.talvelor.bases.widge.clipe.ClipViewLayout

/**
 * Once the crop view has its size, the photo is placed in it: scaled to cover the view and
 * centred, which is the scale that pinching starts from.
 */
class ClipLayoutListener(private val layout: ClipViewLayout, private val bitmap: Bitmap) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val imageView = layout.imageView
        imageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val viewWidth = imageView.width.toFloat()
        val viewHeight = imageView.height.toFloat()
        if (viewWidth <= 0f || viewHeight <= 0f || bitmap.width <= 0 || bitmap.height <= 0) return
        val scale = maxOf(viewWidth / bitmap.width, viewHeight / bitmap.height)
        layout.baseScale = scale
        layout.imageMatrix.reset()
        layout.imageMatrix.postScale(scale, scale)
        layout.imageMatrix.postTranslate((viewWidth - bitmap.width * scale) / 2f, (viewHeight - bitmap.height * scale) / 2f)
        imageView.scaleType = ImageView.ScaleType.MATRIX
        imageView.setImageBitmap(bitmap)
        imageView.imageMatrix = layout.imageMatrix
    }
}
