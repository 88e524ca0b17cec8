@file:JvmName("ViewTreeSavedStateRegistryOwner")

package d.y

import android.view.View
import androidx.savedstate.R

/**
 * Stores [owner] on this view under the saved state registry owner tag.
 */
fun View.setViewTreeSavedStateRegistryOwner(owner: SavedStateRegistryOwner?) {
    // A null owner is stored too, replacing any tag set before.
    setTag(R.id.view_tree_saved_state_registry_owner, owner)
}
