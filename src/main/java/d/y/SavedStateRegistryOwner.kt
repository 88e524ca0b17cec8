package d.y

import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry

/**
 * Owner of a saved state registry.
 */
interface SavedStateRegistryOwner : LifecycleOwner {
    /**
     * Returns the registry of this owner.
     */
    fun getSavedStateRegistry(): SavedStateRegistry
}
