/*
 * Shares the poster file at path through the host activity. It then inserts the bitmap into the
 * media store and broadcasts a media scan for that file.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import kotlin.jvm.internal.Ref
import java.io.File

class SaveImageRunnable(private val path: String, private val holder: SavePosterRunnable, private val bitmap: Bitmap?) : Runnable {

    override fun run() {
        holder.host.activity.shareImage(holder.host.activity, path)
        val f = File(path)
        // The bitmap goes into the gallery after sharing starts.
        MediaStore.Images.Media.insertImage(holder.host.activity.contentResolver, bitmap, path, null)
        // The scan broadcast targets the file at path, separately from the media store copy.
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val uri = Uri.fromFile(f)
        intent.data = uri
        holder.host.activity.sendBroadcast(intent)
    }
}
