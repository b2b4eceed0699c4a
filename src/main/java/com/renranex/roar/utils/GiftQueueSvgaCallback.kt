package com.renranex.roar.utils

import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.View
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renranex.roar.entity.Message
import com.draridex.hwpeiyuyin.R

class GiftQueueSvgaCallback(val giftData: Message.GiftSvgaData) : SVGAParser.ParseCompletion {

    /**
     * Clears the busy flag so a failed parse does not block later gifts.
     */
    override fun onError() {
        GiftQueueManager.stating = false
    }

    override fun onComplete(videoItem: SVGAVideoEntity) {
        var drawable: SVGADrawable
        if(giftData is Message.SVGAData){
            // Only SVGAData carries template text. It is drawn into the animation's "text" slot.
            val spanStr = MessageSpanUtils.getSpanstringFromMessageTemplate(giftData?.extra?.templateMsg)
            if(spanStr != null){
                val dynamic = SVGADynamicEntity()
                val textPaint = TextPaint()

                // Color and size are set only when mView has a context. Otherwise the paint keeps
                // its defaults.
                GiftQueueManager.mView?.context?.let {
                    textPaint.setColor(androidx.core.content.ContextCompat.getColor(it, R.color.color_white_60p))
                    textPaint.textSize = ScreenUtil.dp2px(11).toFloat()
                }
                val sl = StaticLayout(spanStr,
                    0,
                    spanStr.length,
                    textPaint,
                    0,
                    Layout.Alignment.ALIGN_CENTER,
                    1.0f,
                    0.0f, false)

                dynamic.setDynamicText(sl, "text");
                drawable = SVGADrawable(videoItem, dynamic)
            }else{
                drawable = SVGADrawable(videoItem)
            }
        }else{
            drawable = SVGADrawable(videoItem)
        }

        // The tail views are laid out before the animation starts, so TailAnimationListener can
        // show them at the halfway point.
        GiftQueueManager.layoutTailViews(giftData)

        GiftQueueManager.mView?.run {
            visibility = View.VISIBLE
            setImageDrawable(drawable)
            loops = 1
            startAnimation()
        }

        // This listener shows the tail and advances the queue when this gift's animation finishes.
        GiftQueueManager.mView?.callback = TailAnimationListener(this@GiftQueueSvgaCallback)
    }
}
