/*
 * Runs on demand to give a container view the adapter's shared rounded photo background, skipping
 * it when none is returned.
 */
package app.feedback.ui

import android.view.ViewGroup
import android.widget.ImageView

public class BackgroundRunnable(val adapter: PhotoAdapter, val imageView: ImageView, val container: ViewGroup) : Runnable {
    override fun run() {
        adapter.createBackground(imageView.context)?.let {
            container.background = it
        }
    }
}
