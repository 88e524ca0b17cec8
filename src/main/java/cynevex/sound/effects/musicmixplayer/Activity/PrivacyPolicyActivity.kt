/*
 * Shows a web page in a WebView and swaps it for an offline layout according to
 * ConnectionLiveData. onCreate loads the page once directly, and the observer then calls
 * onConnectivityChanged whenever connectivity is reported: true reapplies the settings and
 * reloads, false hides the page. Back steps through the WebView history before leaving the screen.
 */
package cynevex.sound.effects.musicmixplayer.Activity

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import cynevex.sound.effects.musicmixplayer.Ads.ConnectionLiveData
import cynevex.sound.effects.musicmixplayer.R

class PrivacyPolicyActivity : AppCompatActivity() {
    private var webView: WebView? = null
    var offlineLayout: ConstraintLayout? = null
    private var retryView: TextView? = null
    private lateinit var  connectionLiveData: ConnectionLiveData

    /**
     * On true, each call reloads the page from scratch and installs a client that ignores load
     * errors; the return keeps execution from reaching the lines that show the offline layout, and
     * an exception also returns, leaving the WebView visible. On false, only the visibility swap
     * below runs.
     */
    fun onConnectivityChanged(connected: Boolean) {
        if (connected) {
            webView?.visibility = View.VISIBLE
            offlineLayout?.visibility = View.GONE
            try {
                webView!!.settings.useWideViewPort = true
                webView!!.settings.javaScriptEnabled = true
                webView!!.webViewClient = object : WebViewClient() {
                    // Load errors are ignored
                    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                    }
                }
                webView!!.loadUrl("https://privacy-policy.example/2019/03/image-crop-n-wallpaper-changer.html")
                return
            } catch (e: Exception) {
                return
            }
        }
        webView?.visibility = View.GONE
        offlineLayout?.visibility = View.VISIBLE
    }

    /**
     * Only shows a toast; reloading is left to the connectivity observer.
     */
    fun onRetryClicked(view: View) {
        Toast.makeText(this, "Check Internet Connection", Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * Goes back through pages visited inside the WebView first, and leaves the activity only when
     * there is no history.
     */
    public override fun onBackPressed() {
        if (webView != null && webView!!.canGoBack()) {
            webView!!.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Clears the light status bar flag on API 23 and up, so status bar icons are drawn light; any
     * failure there is ignored.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        } catch (e: Exception) {
        }
        setContentView(R.layout.activity_privacy_policy)
        webView = findViewById(R.id.webView)
        offlineLayout = findViewById(R.id.frameOffline)
        retryView = findViewById(R.id.txtRetry)
        this.connectionLiveData = ConnectionLiveData(this)
        // The observer is bound to this activity's lifecycle, so callbacks stop once the activity
        // is destroyed.
        this.connectionLiveData.observe( this) { onConnectivityChanged(it) }
        retryView!!.setOnClickListener(View.OnClickListener { v: View -> onRetryClicked(v) })
        // This first load runs whatever the connection state; the OfflineWebViewClient set here is
        // replaced when the observer reports a connection.
        try {
            webView!!.settings.useWideViewPort = true
            webView!!.settings.javaScriptEnabled = true
            webView!!.webViewClient = OfflineWebViewClient()
            webView!!.loadUrl("https://privacy-policy.example/2019/03/image-crop-n-wallpaper-changer.html")
        } catch (e: Exception) {
        }
    }
}
