/*
 * An empty view model that adds nothing to BaseViewModel.
 */
package com.talvelor.gallery.details.vm

import com.talvelor.bases.component.activitys.BaseViewModel

class AudioPlayViewModel: BaseViewModel() {
}
