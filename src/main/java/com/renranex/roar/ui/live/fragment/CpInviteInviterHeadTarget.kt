/*
 * A Glide load ends in onResourceReady, where the bitmap is resized and placed on the
 * SVGADynamicEntity this target was built with.
 */
package com.renranex.roar.ui.live.fragment

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Scales the loaded bitmap to 176x176 and sets it as the "head1" dynamic image.
 */
class CpInviteInviterHeadTarget internal constructor(val svgaImage: SVGADynamicEntity) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // 获得图片的宽高
        val width = resource.width
        val height = resource.height
        // 设置想要的大小
        val newWidth = 176
        val newHeight = 176
        // 计算缩放比例
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        // 取得想要缩放的matrix参数
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        // 得到新的图片
        val newbm: Bitmap = Bitmap.createBitmap(resource, 0, 0, width, height, matrix, true)
        svgaImage.setDynamicImage(newbm, "head1")
    }

    /**
     * On clear the entity keeps the image it was given; nothing is removed.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }

}
