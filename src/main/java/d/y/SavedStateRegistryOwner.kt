package d.y

import androidx.lifecycle.LifecycleOwner as q
import androidx.savedstate.SavedStateRegistry as c_2

/**
 * Owner of a saved state registry.
 */
interface e_2 : q {
    /**
     * Returns the registry of this owner.
     */
    fun v(): c_2
}
