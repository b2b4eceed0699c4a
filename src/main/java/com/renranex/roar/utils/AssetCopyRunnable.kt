/*
 * Copies bundled assets into a file on disk on whichever thread runs it, then calls the callback.
 * For each asset path, the copy is skipped when the destination file already exists; otherwise the
 * asset is streamed across in 4 KB chunks. An I/O failure deletes the destination file and returns
 * without calling the callback, so the callback only signals that the loop finished.
 */
package com.renranex.roar.utils

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import unnamed.ResultSupplier

internal class AssetCopyRunnable(
        private val paths: Array<String>,
        private val destPath: String?,
        private val context: Context,
        private val callback: () -> Unit
) : Runnable {
    override fun run() {
        val buffer = ByteArray(1024 * 4)
        var fs: FileOutputStream? = null
        for (path in paths) {
            try {
                if (!File(destPath.toString()).exists()) {
                    val `is` = context.assets.open(path)
                    try {
                        fs = FileOutputStream(destPath.toString())
                        var read = `is`.read(buffer)
                        while (read > 0) {
                            fs.write(buffer, 0, read)
                            read = `is`.read(buffer)
                        }
                    } finally {
                        try {
                            fs?.close()
                        } finally {
                            `is`.close()
                        }
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // Removes a partly written file so that the existence check above does not treat
                // it as present on the next run.
                File(destPath.toString()).delete()
                return
            }
        }
        callback.invoke()
    }

}
