package com.renranex.roar.utils

import android.media.MediaPlayer

/** Looping sounds (the ring of a call); the player is [AudioPlayerManager]. */
object MediaPlayerHelper {
    @JvmStatic
    fun playAudioByAddressLooping(fileName: String): MediaPlayer? = AudioPlayerManager.playAudioByAddressLooping(fileName)

    @JvmStatic
    fun stopLoopingMediaPlayer() = AudioPlayerManager.stopLoopingMediaPlayer()
}
