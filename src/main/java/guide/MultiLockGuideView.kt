package guide

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.db.entity.AppInfo
import app.icon.loader.AppIconModel
import com.talvelor.applock.databinding.LockMultiLockGuideViewBinding

/**
 * The first-run overlay of the app picker (ChooseLockAppActivity) that shows how to select an app to
 * lock, with the first listed app's icon. The activity animates its views and removes it with [dismiss].
 */
class MultiLockGuideView(context: Context, app: AppInfo?) : FrameLayout(context) {
    val binding: LockMultiLockGuideViewBinding = LockMultiLockGuideViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        if (app?.packageName != null) AppIconModel.load(context, app.packageName, binding.firstIcon)
    }

    fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
    }
}
