/*
 * Finishes saving the CP report image for CPReportActivity: it ends the view's drawing cache,
 * reports the save path, closes the progress dialog, shares the image, then makes the image known
 * to the gallery.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import com.renranex.roar.utils.ToastUtils
import java.io.File
import kotlin.jvm.internal.Ref

class CPReportSaveRunnable(private val activity: CPReportActivity,private val view: View?,
                           private val savePath:String,private val imagePath:String,private val saveType:Int,
                           private val bitmapRef:Ref.ObjectRef<*>,private val file: File):Runnable {
    override fun run() {
        view?.isDrawingCacheEnabled = false
        ToastUtils.showToast("牵手图片已保存至$savePath" + "下")
        ToastUtils.dismissProgressDialog()
        activity.shareImage(activity,imagePath)
        activity.doAfterSave(saveType)
        // bitmapRef must hold a Bitmap or null for this cast, and imagePath is passed as the
        // MediaStore title.
        MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmapRef.element as Bitmap?, imagePath, null)
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val uri = Uri.fromFile(file)
        intent.data = uri
        activity.sendBroadcast(intent)
    }
}
