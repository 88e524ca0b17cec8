@file:JvmName("f_2")

package d.y

import android.view.View
import androidx.savedstate.R.id as b

/**
 * Stores [owner] on this view under the saved state registry owner tag.
 */
fun View.a(owner: e_2?) {
    // A null owner is stored too, replacing any tag set before.
    setTag(b.view_tree_saved_state_registry_owner, owner)
}
