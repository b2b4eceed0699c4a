/*
 * Plays short sound files from the app's assets, either once through a new player per call or on
 * loop through the single shared player in mediaPlayer. The looping player is built only when the
 * field is null, and ReleaseOnCompletionListener or stopLoopingMediaPlayer releases it and sets
 * the field back to null so a later call can build another.
 */
package com.renranex.roar.utils

import android.media.MediaPlayer
import com.renranex.roar.ui.base.application.RoarBaseApplication
import java.io.IOException

/**
 * 本地短音频播放
 *
 */
object AudioPlayerManager {

    var mediaPlayer: MediaPlayer? = null

    /**
     * Each call makes its own player that stops and releases itself on completion; nothing here
     * keeps a reference to it.
     */
    fun playAudioByAddress(fileName: String): MediaPlayer? {
        var tmpMediaPlayer: MediaPlayer? = null
        try {
            tmpMediaPlayer = MediaPlayer()
            val afd = RoarBaseApplication.getApplication().assets.openFd(fileName)
            tmpMediaPlayer.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            afd.close()
            tmpMediaPlayer.prepare()
            tmpMediaPlayer.start()
            tmpMediaPlayer.setOnCompletionListener {
                it.stop()
                it.release()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return tmpMediaPlayer
    }

    /**
     * 循环播放
     */
    fun playAudioByAddressLooping(fileName: String): MediaPlayer? {
        try {
            // While a loop is active, a second call returns the existing player and ignores
            // fileName.
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer()
                mediaPlayer?.isLooping = true
                val afd = RoarBaseApplication.getApplication().assets.openFd(fileName)
                mediaPlayer?.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                afd.close()
                mediaPlayer?.prepare()
                mediaPlayer?.start()
                mediaPlayer?.setOnCompletionListener(ReleaseOnCompletionListener)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // If opening or preparing fails, the player is released and the field cleared so a
            // later call can try again.
            mediaPlayer?.release()
            mediaPlayer = null
        }

        return mediaPlayer
    }

    fun stopLoopingMediaPlayer() {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
