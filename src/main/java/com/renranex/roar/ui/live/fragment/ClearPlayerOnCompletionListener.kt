/*
 * Stops and releases the player that finished, then sets the shared reference to null.
 */
package com.renranex.roar.ui.live.fragment

import android.media.MediaPlayer
import kotlin.jvm.internal.Ref

internal class ClearPlayerOnCompletionListener(private val playerRef: Ref.ObjectRef<MediaPlayer?>) : MediaPlayer.OnCompletionListener {

    override fun onCompletion(mp: MediaPlayer?) {
        mp?.let {
            it.stop()
            it.release()
        }
        // The reference is cleared even when mp is null.
        playerRef.element = null
    }
}
