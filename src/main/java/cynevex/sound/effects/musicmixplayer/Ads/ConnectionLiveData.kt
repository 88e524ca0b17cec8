package cynevex.sound.effects.musicmixplayer.Ads

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.lifecycle.LiveData
import cynevex.sound.effects.musicmixplayer.Constant.NetworkReceiver
import app.ads.NetworkUtils

/**
 * Whether the device is online; while observed, a NetworkReceiver keeps it current.
 */
class ConnectionLiveData(private val context: Context) : LiveData<Boolean>() {
    private val receiver = NetworkReceiver().also { it.liveData = this }

    fun updateStatus() {
        postValue(NetworkUtils.isNetworkConnected(context))
    }

    override fun onActive() {
        super.onActive()
        context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        updateStatus()
    }

    override fun onInactive() {
        super.onInactive()
        context.unregisterReceiver(receiver)
    }
}
