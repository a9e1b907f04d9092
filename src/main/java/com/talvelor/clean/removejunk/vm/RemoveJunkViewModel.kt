/*
 * Creates a JunkScanner and exposes its categories, the scan state, a selection pair and two sizes
 * as LiveData, with both sizes starting at zero.
 */
package com.talvelor.clean.removejunk.vm

import app.itemsupplier.JunkScanner
import app.listing.ListItem
import app.listing.ScanState
import app.listing.SelectionList
import androidx.lifecycle.MutableLiveData
import com.talvelor.bases.component.activitys.BaseViewModel

class RemoveJunkViewModel : BaseViewModel() {
    val scanner = JunkScanner()

    val summary = MutableLiveData(scanner.getCategories())

    val scanResult = MutableLiveData<ScanState>()

    val resultPair = MutableLiveData<Pair<SelectionList, ListItem>>()

    val junkSizeData = MutableLiveData(0L)
    /**
     * junkSize is the same object as junkSizeData, and selectedSize is the same as
     * selectedSizeData, so a value posted to either name reaches the same observers.
     */
    val junkSize = junkSizeData
    val selectedSizeData = MutableLiveData(0L)
    val selectedSize = selectedSizeData
}
