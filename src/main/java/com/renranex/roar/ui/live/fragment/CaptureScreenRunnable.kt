/*
 * Grabs the activity's decor view through its drawing cache and writes it as a PNG with a random
 * UUID name into a laihouPic folder on external storage. After 100 ms it posts a
 * ShareImageRunnable with that path on the fragment's handler. Any exception instead dismisses the
 * progress dialog and shows a failure toast.
 */
package com.renranex.roar.ui.live.fragment

import android.graphics.Bitmap
import android.os.Environment
import com.renranex.roar.utils.ToastUtils
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

// Saves a screenshot of the host activity as a PNG and passes its path on for sharing.
class CaptureScreenRunnable(internal val fragment: LiveReachCpFragment) : Runnable {

    override fun run() {
        try {
            if (fragment.getActivity() == null)
                return
            // A finishing activity is skipped silently, with no file written and no toast.
            if (!fragment.getActivity()!!.isFinishing) {
                val decorView = fragment.getActivity()?.window?.decorView
                decorView?.isDrawingCacheEnabled = true
                val bitmap = decorView?.getDrawingCache()
                val SavePath =
                    Environment.getExternalStorageDirectory().toString() + File.separator + "laihouPic" + File.separator
                val path = File(SavePath)
                val filepath = SavePath + "/" + UUID.randomUUID() + ".png"
                val file = File(filepath)
                if (!path.exists()) {
                    path.mkdirs()
                }
                if (!file.exists()) {
                    file.createNewFile()
                }
                val fos = FileOutputStream(file)
                // PNG is lossless, so the quality of 90 is ignored, and a null bitmap leaves an
                // empty file behind.
                bitmap?.compress(Bitmap.CompressFormat.PNG, 90, fos)
                fos.flush()
                fos.close()
                fragment.handler.postDelayed(ShareImageRunnable(this, filepath), 100)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.dismissProgressDialog()
            ToastUtils.showToast("保存失败")
        }
    }

}
