package ads2

import app.background2.HostMatcher
import app.lock.camera.CameraRunnable
import app.util6.ThreadUtils

class QueryCallback(
    val onComplete: () -> Unit
) {
    /**
     * 成功回调
     */
    fun onSuccess(payload: String?) {
        // Success and error both run on the main thread, each through a different runnable.
        ThreadUtils.runOnMainThread(HostMatcher(onComplete, 5))
    }

    /**
     * 错误回调
     */
    fun onError(errorMsg: String?) {
        ThreadUtils.runOnMainThread(CameraRunnable(onComplete, 1))
    }

}
