package cynevex.sound.effects.musicmixplayer.Service

import android.content.Context
import android.media.audiofx.LoudnessEnhancer
import android.util.Log

/**
 * Boosts the loudness of one deck at a time. start attaches a LoudnessEnhancer to the deck
 * player's audio session, and setBoostLevel sets how far it lifts the sound, from 0 (none) to 50.
 */
object VolumeBoosterService {
    private const val TAG = "VolumeBoosterService"
    /**
     * Gain added per boost level, in millibels, so level 50 lifts the sound by 20 dB.
     */
    private const val GAIN_PER_LEVEL_MB = 40

    private var enhancer: LoudnessEnhancer? = null
    private var sessionId = 0
    private var boostLevel = 0

    /**
     * Moves the boost to the player's session; the enhancer goes on fallbackSessionId when the
     * player's session refuses one. Starting again on the same session keeps its enhancer, and
     * starting on another session takes the boost away from the previous one.
     */
    @JvmStatic
    fun start(context: Context, playerSessionId: Int, fallbackSessionId: Int) {
        if (enhancer != null && sessionId == playerSessionId) {
            return
        }
        enhancer?.release()
        enhancer = create(playerSessionId) ?: create(fallbackSessionId)
        sessionId = playerSessionId
        applyBoost()
    }

    @JvmStatic
    fun setBoostLevel(level: Int) {
        boostLevel = level
        applyBoost()
    }

    private fun create(session: Int): LoudnessEnhancer? {
        return try {
            LoudnessEnhancer(session)
        } catch (e: RuntimeException) {
            Log.w(TAG, "No loudness enhancer for session $session", e)
            null
        }
    }

    private fun applyBoost() {
        val effect = enhancer ?: return
        try {
            effect.setTargetGain(boostLevel * GAIN_PER_LEVEL_MB)
            effect.enabled = boostLevel > 0
        } catch (e: RuntimeException) {
            Log.w(TAG, "Boost level $boostLevel not applied", e)
        }
    }
}
