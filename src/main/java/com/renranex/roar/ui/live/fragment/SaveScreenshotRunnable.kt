/*
 * Saves a screenshot of the activity window as a PNG in a folder on external storage, then
 * schedules the share step and registers the image with the media store and the media scanner.
 * Each run writes a new file named by a random UUID. Whatever happens, the finally block posts
 * ResetMainViewRunnable, which clears shareInProgress.
 */
package com.renranex.roar.ui.live.fragment

import android.graphics.Bitmap
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

class SaveScreenshotRunnable(val fragment: LiveHandSucFragment) : Runnable {
    override fun run() {
        try {
            // If the activity is absent or finishing, the capture is skipped, but the finally
            // block still posts the reset.
            if (fragment.activity == null || fragment.activity?.isFinishing ?: throw NullPointerException()) {
                return
            }
            val view = fragment.activity?.window?.decorView
            // The window's drawing cache supplies the bitmap. A null bitmap still leaves an empty
            // file behind.
            view?.isDrawingCacheEnabled = true
            val bitmap = view?.drawingCache
            val folderPath = Environment.getExternalStorageDirectory().toString() + File.separator + "laihouPic" + File.separator
            val folder = File(folderPath)
            val filePath = folderPath + "/" + UUID.randomUUID() + ".png"
            val file = File(filePath)
            if (!folder.exists()) {
                folder.mkdirs()
            }
            if (!file.exists()) {
                file.createNewFile()
            }
            val fileOut = FileOutputStream(file)
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOut)
            }
            fileOut.flush()
            fileOut.close()
            // LiveHandSucShareImageRunnable receives this runnable and both paths, and is posted
            // 100 ms later on the fragment's handler.
            fragment.mHandler.postDelayed(LiveHandSucShareImageRunnable(this, folderPath, filePath), 100)
            MediaStore.Images.Media.insertImage(fragment.context?.contentResolver, bitmap, filePath, null)
            if (fragment.context != null) {
                val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                val contentUri = Uri.fromFile(file)
                mediaScanIntent.data = contentUri
                fragment.context!!.sendBroadcast(mediaScanIntent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            fragment.mHandler.post(ResetMainViewRunnable(this))
        }
    }
}
