package notice

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.talvelor.gallery.view.ToastNoticeViewComponent

/** Hides the notice toast when its timeout message (10) arrives. */
class ToastHandler(private val toast: ToastNoticeViewComponent, looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        if (msg.what == 10) {
            toast.hide()
        }
    }
}
