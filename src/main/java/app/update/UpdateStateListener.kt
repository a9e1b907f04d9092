/*
 * Three callbacks for install state changes, completion and failure.
 */
package app.update

import com.google.android.play.core.install.InstallState

interface UpdateStateListener {
    fun onStateUpdate(state: InstallState?)
    fun onCompleted()
    fun onFailed()
}
