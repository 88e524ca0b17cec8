/*
 * Runs a given action once, after the view's next global layout pass, by removing itself from the
 * ViewTreeObserver before calling the action.
 */
package cynevex.sound.effects.musicmixplayer.Activity

import android.view.View
import android.view.ViewTreeObserver

class OneShotLayoutListener(
    private val actualView: View,
    private val action: () -> Unit,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        actualView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        action()
    }
}
