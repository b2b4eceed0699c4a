/*
 * When playback finishes, stops and releases the player, then nulls the shared reference so other
 * holders see it is gone.
 */
package com.renranex.roar.utils

import android.media.MediaPlayer
import kotlin.jvm.internal.Ref

internal class MediaCompletionListener(private val ref: Ref.ObjectRef<MediaPlayer?>) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mediaPlayer: MediaPlayer?) {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        ref.element = null
    }
}
