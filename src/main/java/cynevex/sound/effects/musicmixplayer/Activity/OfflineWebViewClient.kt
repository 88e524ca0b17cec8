/*
 * Web view client whose error callback is empty, so failed loads trigger no handling.
 */
package cynevex.sound.effects.musicmixplayer.Activity

import android.webkit.WebView
import android.webkit.WebViewClient

class OfflineWebViewClient : WebViewClient() {
    // Load errors are ignored
    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
    }
}
