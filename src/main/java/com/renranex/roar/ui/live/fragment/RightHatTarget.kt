/*
 * Takes a bitmap loaded by Glide, scales it to the right hat size and injects it into the SVGA
 * dynamic entity under the key R-maozi.
 */
package com.renranex.roar.ui.live.fragment

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 右边帽子目标回调
 */
class RightHatTarget(private val svgaPlayer: SVGADynamicEntity) : CustomTarget<Bitmap>() {
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val mBitmap = resource
        val w = mBitmap.width
        val h = mBitmap.height
        val matrix = Matrix()
        // The output is forced to 120 by 110 pixels. A 240x220 image gets factor 0.5 on both axes,
        // while a square 110x110 image gets about 1.09 and 1.0 and is widened.
        val scaleWidth = 120.0 / w
        val scaleHeight = 110.0 / h
        matrix.postScale(scaleWidth.toFloat(), scaleHeight.toFloat())
        val matrixBit = Bitmap.createBitmap(mBitmap, 0, 0, w, h, matrix, true)
        svgaPlayer.setDynamicImage(matrixBit, "R-maozi")
    }
}
