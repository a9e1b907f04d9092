package app.lifecycle2

import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry

interface SavedStateOwner : LifecycleOwner {
    /**
     * The [SavedStateRegistry] associated with this owner.
     */
    val savedStateRegistry: SavedStateRegistry
}
