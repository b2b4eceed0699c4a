/*
 * Passes a local video file to a callback, caching it under the app's files directory in a video
 * folder with a name made from the MD5 of the source. play downloads a remote URL when the file is
 * not cached. playFromAssert copies the file from assets and posts the callback to the main
 * thread. buryingPoint sends an analytics event carrying an error code and an ID.
 */
package com.renranex.roar.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.mvvmlibrary.http.HttpDownloader
import org.json.JSONObject
import java.io.File

object VideoPlayer {

    /** The object itself, for callers that ask for an instance. */
    @JvmField
    val instance: VideoPlayer = this
    fun play(
        context: Context, url: String, play: (file: File) -> Unit
    ) {
        val path = context.filesDir.absolutePath + "/video"
        // The same URL always maps to the same file name, so a later call finds the file and skips
        // the download.
        val fileName = CryptoUtils.Md5Utils.md5(url) + ".mp4"
        val mFile = File(path + File.separator + fileName)
        // On a cache hit, play runs right away on the caller's thread.
        if (mFile.exists()) play(mFile)
        else HttpDownloader.getInstance().load(
            url, FileDownloadCallback(
                play, mFile, path, fileName, path, fileName
            )
        )
    }

    fun playFromAssert(
        context: Context, filePath: String, play: (file: File) -> Unit
    ) {
        try {
            val path = context.filesDir.absolutePath + "/video"
            // An empty path returns before any file work, so play is never called.
            if (filePath.isEmpty()) return
            val fileName = CryptoUtils.Md5Utils.md5(filePath) + ".mp4"
            val mFile = File(path + File.separator + fileName)
            if (mFile.exists()) play(mFile)
            else CryptoUtils.Md5Utils.copyAssetsToStorage(
                context, path + File.separator + fileName, arrayOf(filePath)
            ) {
                // Posting makes play run on the main looper after the copy finishes. Any exception
                // in this method is swallowed, and then play never runs.
                Handler(Looper.getMainLooper()).post {
                    play(mFile)
                }
            }
        } catch (e: Exception) {
        }
    }

    fun buryingPoint(code: Int, vapID: String) {
        val json = JSONObject()
        json.put("VapTape", code)
        json.put("VapID", vapID)
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.d_VapError, json)
    }
}
