/*
 * Saves an ImageView's bitmap to the MediaStore images collection and turns the returned content
 * URI into a file path. saveQRImg inserts the image, parses the returned URI string and passes it
 * to getRealPathFromURI, which reads the DATA column.
 */
package com.renranex.roar.utils

import android.content.Context
import android.database.Cursor
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.widget.ImageView

object ImageSaver {

    /**
     * Reads the DATA column from the first row; a missing cursor or an empty result throws inside
     * the try, so it prints the error and returns null, and the cursor is closed either way.
     */
    fun getRealPathFromURI(contentUri: Uri, context: Context): String? {
        var cursor: Cursor? = null
        var result: String? = null
        try {
            val proj: Array<String> = arrayOf(MediaStore.Images.Media.DATA)
            cursor = context.contentResolver.query(contentUri, proj, null, null, null)
            val column_index: Int? = cursor?.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor!!.moveToFirst()

            if (column_index != null) {
                result = cursor.getString(column_index)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return result
    }

    /**
     *  保存二维码
     */
    fun saveQRImg(view: ImageView?, isToast: Boolean): String? {
        var result: String? = null
        val bitmap = (view?.drawable as BitmapDrawable).bitmap
        try {
            if (bitmap != null) {
                // 保存图片成功的话，返回保存的URL，
                result = MediaStore.Images.Media.insertImage(view!!.context.contentResolver,
                    bitmap,
                    System.currentTimeMillis().toString(),
                    "")
                // If insertImage returned null, Uri.parse throws and the catch block returns that
                // null without a toast.
                val uri: Uri = Uri.parse(result)
                val realPath = getRealPathFromURI(uri, view!!.context)
                if (isToast) ToastUtils.showToast("保存成功")
                // On success the file path is returned, not the content URI string held in result.
                return realPath
            } else {
                if (isToast) ToastUtils.showToast("保存失败")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return result
        }
        return result
    }
}
