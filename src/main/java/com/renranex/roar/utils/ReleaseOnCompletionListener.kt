/*
 * Completion listener for the looping player that stops and releases the finished player and
 * clears AudioPlayerManager.mediaPlayer so a new loop can start.
 */
package com.renranex.roar.utils

import android.media.MediaPlayer

/**
 * Completion for Media Player
 *
 */
object ReleaseOnCompletionListener: MediaPlayer.OnCompletionListener {

    override fun onCompletion(mp: MediaPlayer?) {
        mp?.stop()
        mp?.release()
        AudioPlayerManager.mediaPlayer = null
    }

}
