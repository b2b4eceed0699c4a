/*
 * Takes a bitmap loaded by Glide, scales it to the right avatar size and injects it into the SVGA
 * dynamic entity under the key R-touxiang.
 */
package com.renranex.roar.ui.live.fragment

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 右边头像目标回调
 */
class RightAvatarTarget(private val svgaPlayer: SVGADynamicEntity) : CustomTarget<Bitmap>() {
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val mBitmap = resource
        val w = mBitmap.width
        val h = mBitmap.height
        val matrix = Matrix()
        // Each axis is scaled on its own to 140 pixels, ignoring the aspect ratio. A 70x280 image
        // gets factors 2.0 and 0.5 and still comes out 140x140, with filtering turned on.
        val scaleWidth = 140.0 / w
        val scaleHeight = 140.0 / h
        matrix.postScale(scaleWidth.toFloat(), scaleHeight.toFloat())
        val matrixBit = Bitmap.createBitmap(mBitmap, 0, 0, w, h, matrix, true)
        svgaPlayer.setDynamicImage(matrixBit, "R-touxiang")
    }
}
