/*
 * Holds a loading flag and a total size that starts at zero, for observers of the loading screen.
 */
package com.talvelor.clean.removejunk.vm

import androidx.lifecycle.MutableLiveData
import com.talvelor.bases.component.activitys.BaseViewModel

class CleanLoadingViewModel : BaseViewModel() {
    val loadingState = MutableLiveData<Boolean>()
    val totalSize = MutableLiveData<Long>(0)
}
