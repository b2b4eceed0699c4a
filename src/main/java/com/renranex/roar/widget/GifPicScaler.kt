/*
 * Scales a loaded picture's first frame, for a GIF, or its bitmap so that its shorter side matches
 * the view's matching side. The adapter in PictureRecycler passes it to
 * ImageRequestUtils.requestPic for GIFs in multi-picture grids.
 */
package com.renranex.roar.widget

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.utils.ImageRequestUtils

import com.bumptech.glide.load.resource.gif.GifDrawable

/**
 * 按控件的宽（竖图）或高（横图）缩放图片首帧
 */
class GifPicScaler(private val view: ImageView, private val adapter: PictureRecycler.PicAdapter, private val url: String?, private val holder: BaseViewHolder?) : ImageRequestUtils.PicHandler {
    override fun handPic(drawable: Drawable): Drawable {
        val bitmap = if (drawable is GifDrawable)
            drawable.firstFrame
        else
            (drawable as? BitmapDrawable)?.bitmap
        // A missing bitmap gives sizes of 1, so neither branch computes a ratio and the scale
        // stays 1F.
        val width = bitmap?.width ?: 1
        val height = bitmap?.height ?: 1

        // Portrait example: a 200x400 frame in a view 100 wide gives a scale of 0.5, so the result
        // is 100x200. Square and landscape frames take the height branch.
        val scale = if (width < height) {
            if (width > 1) {
                (if (view.width >1) view.width else 1) / width.toFloat()
            } else {
                1F
            }
        } else {
            if (height > 1) {
                (if (view.height >1) view.height else 1) / height.toFloat()
            } else {
                1F
            }
        }

        val matrix = Matrix()
        matrix.postScale(scale, scale)
        // Without a bitmap, the incoming drawable is returned unchanged.
        return if (bitmap != null)
            BitmapDrawable(view.resources, Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true))
        else
            drawable
    }
}
