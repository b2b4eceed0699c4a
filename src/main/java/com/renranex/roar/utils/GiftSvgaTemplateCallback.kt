/*
 * Parse-completion callback for gift animations that can carry a text template. For SVGAData gifts
 * whose template produces spanned text, it draws that text into the animation's "text" element
 * through a dynamic entity. Other gift types, or a null span result, play the bare animation.
 * Before playback it asks the queue to lay out the tail views for this gift, then plays once with
 * GiftTailCallback attached.
 */
package com.renranex.roar.utils

import com.renranex.roar.utils.ScreenUtil.dp2px
import com.renranex.roar.utils.MessageSpanUtils.getSpanstringFromMessageTemplate
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.View
import androidx.core.content.ContextCompat
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renranex.roar.entity.Message
import com.draridex.hwpeiyuyin.R

/**
 * Svga帖图Item的各数据更新
 * **/
class GiftSvgaTemplateCallback(
    val host: GiftAnimQueue,
    val giftData: Message.GiftSvgaData
): SVGAParser.ParseCompletion {
    override fun onError() {
        // On a parse failure only the stating flag is reset, and no animation is shown.
        host.stating = false
    }

    override fun onComplete(videoItem: SVGAVideoEntity) {
        val drawable = if (giftData is Message.SVGAData) {
            val templateMsg = giftData.extra?.templateMsg
            getSpanstringFromMessageTemplate(templateMsg)?.let {
                SVGADynamicEntity().apply {
                    val textPaint = TextPaint().apply {
                        // Color and text size are set only when the queue's view and its context
                        // exist. Otherwise the paint keeps its default values.
                        host.mView?.context?.let { context ->
                            color = ContextCompat.getColor(context, R.color.color_white_60p)
                            textSize = dp2px(11).toFloat()
                        }

                    }
                    // The whole span, from 0 to its length, is laid out centered with width 0, a
                    // line-spacing multiplier of 1 and no extra spacing. It is bound to the
                    // animation element named "text".
                    setDynamicText(StaticLayout(it, 0, it.length, textPaint, 0, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false), "text")
                }.let { dynamicEntity ->
                    SVGADrawable(videoItem, dynamicEntity)
                }
            } ?: SVGADrawable(videoItem)
        } else {
            SVGADrawable(videoItem)
        }

        // Tail views are laid out before the view is made visible and started.
        host.layoutTailViews(giftData)

        host.mView?.run {
            visibility = View.VISIBLE
            setImageDrawable(drawable)
            loops = 1
            startAnimation()
            callback = GiftTailCallback(this@GiftSvgaTemplateCallback)
        }
    }

}
