/*
 * Runs a callback once after a view's next global layout, unregistering itself before calling it.
 */
package cynevex.sound.effects.musicmixplayer.Activity

import android.view.View
import android.view.ViewTreeObserver

class LayoutOnceListener(
    private val view: View,
    private val callback: () -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() = view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        .also { callback() }
}
