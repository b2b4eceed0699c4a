/*
 * Captures the scroll view as a bitmap, shows the prompt layout again and hides the QR code
 * layout. It then writes the bitmap as a PNG into the public Pictures directory. After 200 ms, it
 * posts a SaveImageRunnable with the path, this runnable and the bitmap.
 */
package com.renranex.roar.ui.activity

import android.graphics.Bitmap
import android.os.Environment
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import com.blankj.utilcode.util.ImageUtils
import com.renranex.roar.R
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.ScreenshotUtils
import java.util.UUID

class SavePosterRunnable(internal val host: IntimacyQrClickListener) : Runnable {
    override fun run() {
        // The capture runs before the visibility changes below, so it shows the layout as it was
        // when this ran.
        val bitmap =
            ScreenshotUtils.shotScrollView(host.activity.findViewById<ScrollView>(R.id.scrollLayout))
        host.activity.findViewById<LinearLayout>(R.id.promptIntimacyLayout).visibility =
            View.VISIBLE
        host.activity.findViewById<LinearLayout>(R.id.qrcodeLayout).visibility = View.GONE
        if (bitmap != null) {
            val externalStoragePublicDirectory =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val picCachePath =
                externalStoragePublicDirectory.path + "/" + UUID.randomUUID() + ".png"

            ImageUtils.save(bitmap, picCachePath, Bitmap.CompressFormat.PNG)

            LogUtils.i("cccc", picCachePath)
            host.activity.findViewById<LinearLayout>(R.id.promptIntimacyLayout).postDelayed(
                SaveImageRunnable(picCachePath, this, bitmap), 200)
        } else {
            // Without a bitmap, nothing is saved and only a log line is written, though the
            // layouts have already been switched.
            LogUtils.i("cccc", "bitmap ==  null")
        }

    }
}
