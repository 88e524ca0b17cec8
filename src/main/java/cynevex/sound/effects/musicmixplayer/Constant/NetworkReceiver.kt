/*
 * Forwards every broadcast it receives to liveData.updateStatus(); liveData must be assigned
 * before the first broadcast arrives, or onReceive throws.
 */
package cynevex.sound.effects.musicmixplayer.Constant

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import cynevex.sound.effects.musicmixplayer.Ads.ConnectionLiveData

class NetworkReceiver : BroadcastReceiver() {
    lateinit var liveData: ConnectionLiveData
    override fun onReceive(context: Context, intent: Intent) {
        liveData.updateStatus()
    }
}
