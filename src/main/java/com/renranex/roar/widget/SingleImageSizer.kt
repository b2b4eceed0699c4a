/*
 * Sizes a lone picture. A landscape or square image gets a width of 247dp, and a portrait image
 * gets a height of 185dp, with the other side scaled to keep its proportions. The ImageView params
 * and the holder's aspectLayout container are set to that same size. The container's aspectRatio
 * is set to 0F, and a bitmap scaled by the same factor is returned.
 */
package com.renranex.roar.widget

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.RelativeLayout

import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.ScreenUtil
import com.draridex.hwpeiyuyin.R

import com.bumptech.glide.load.resource.gif.GifDrawable

/**
 * 单图显示：横图按宽247dp、竖图按高185dp等比缩放，并同步调整外层布局的宽高
 */
class SingleImageSizer(private val params: RelativeLayout.LayoutParams?, private val view: ImageView, private val adapter: PictureRecycler.PicAdapter, private val url: String?, private val holder: BaseViewHolder?) : ImageRequestUtils.PicHandler {
    override fun handPic(drawable: Drawable): Drawable {
        val bitmap = if (drawable is GifDrawable) drawable.firstFrame else (drawable as? BitmapDrawable)?.bitmap
        var resultDrawable = drawable
        // Without a bitmap, no layout is touched and the original drawable is returned.
        bitmap?.let {
            val width = it.width
            val height = it.height

            // Example: if dp2px(247) is 741, a 494x247 image gets a scale of 1.5, so the params
            // become 741x370. A 300x600 image with dp2px(185) = 555 gets a scale of 0.925, giving
            // 277x555.
            val scale = if (width >= height) {
                ScreenUtil.dp2px(247) / width.toFloat()
            } else {
                ScreenUtil.dp2px(185)/ height.toFloat()
            }

            if (width >= height) {
                params?.width = ScreenUtil.dp2px(247)
                params?.height = (height * scale).toInt()
            } else {
                params?.width = (width * scale).toInt()
                params?.height = ScreenUtil.dp2px(185)
            }

            // The container starts at 247x185dp, and then the side that was not fixed is replaced,
            // so it ends up the same size as the ImageView.
            var viewWidth = ScreenUtil.dp2px(247)
            var viewHeight = ScreenUtil.dp2px(185)
            if (width >= height) {
                viewHeight = (height * scale).toInt()
            } else {
                viewWidth = (width * scale).toInt()
            }

            // If there is no holder, the container is left as it is, and only the ImageView is
            // resized.
            var layoutParams = holder?.getView<FixedAspectRatioRelativeLayout>(R.id.aspectLayout)?.layoutParams
            layoutParams?.width = viewWidth
            layoutParams?.height = viewHeight

            holder?.getView<FixedAspectRatioRelativeLayout>(R.id.aspectLayout)?.layoutParams = layoutParams
            holder?.getView<FixedAspectRatioRelativeLayout>(R.id.aspectLayout)?.aspectRatio = 0F

            // The params are assigned back so the width and height changes above are applied to
            // the view.
            view.layoutParams = params

            val matrix = Matrix()
            matrix.postScale(scale, scale)
            resultDrawable = BitmapDrawable(view.resources, Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true))
        }
        return resultDrawable
    }

}
