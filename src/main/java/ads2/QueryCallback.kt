/*
 * Runs one completion action on the main thread after success or error alike, ignoring the payload
 * and message.
 */
package ads2

import app.util6.ThreadUtils

class QueryCallback(
    val onComplete: () -> Unit
) {
    /**
     * 成功回调
     */
    fun onSuccess(payload: String?) {
        ThreadUtils.runOnMainThread { onComplete() }
    }

    /**
     * 错误回调
     */
    fun onError(errorMsg: String?) {
        ThreadUtils.runOnMainThread { onComplete() }
    }

}
