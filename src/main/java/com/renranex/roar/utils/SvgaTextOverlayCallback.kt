/*
 * Parse callback that draws "name 降临" into a StaticLayout, puts it into the animation's "text"
 * slot, plays the animation once and keeps its last frame. It then gives itself and the drawable
 * to SvgaFinishedCallback. If parsing fails, it instead runs EnterRoomAnimHelper's nickname
 * dismiss animation on the VIP card layout.
 */
package com.renranex.roar.utils

import android.graphics.Color
import android.graphics.Typeface
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.draridex.hwpeiyuyin.R

class SvgaTextOverlayCallback(
        val view: SVGAImageView?,
        val name:String,
        val color:String):SVGAParser.ParseCompletion {

    override fun onComplete(videoItem: SVGAVideoEntity) {

        // With a null view nothing happens, and no finish callback is set.
        if (view != null) {
            view.visibility = View.VISIBLE
            EnterRoomAnimHelper.getMaxPlayTime(videoItem.frames, videoItem.FPS, 2)
            val dynamicEntity = SVGADynamicEntity()

            val layout:StaticLayout
            val textPaint= TextPaint()
            val str = SpannableStringBuilder("$name 降临")
            // Color.parseColor throws IllegalArgumentException on a malformed string, and that
            // exception leaves onComplete.
            val parseColor = Color.parseColor(color)
            // Only offsets 0 until name.length are colored and bold; for name "Ann", chars 0–2 get
            // the custom color and " 降临" keeps the paint's white.
            str.setSpan(ForegroundColorSpan(parseColor), 0, name.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            str.setSpan(StyleSpan(Typeface.BOLD), 0, name.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

            textPaint.color = ContextCompat.getColor(view.context, R.color.color_white_90p)//颜色对应的值
            textPaint.textSize = ScreenUtil.dp2px(11).toFloat()//设置文本字体大小
           layout = StaticLayout(
                    str, 0, str.length, textPaint, 0,
                    Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false
            )

            // The key "text" must match an image key in the SVGA file, or the text is not drawn.
            dynamicEntity.setDynamicText(layout, "text")
            val drawable =
                    SVGADrawable(videoItem, dynamicEntity)
            view.setImageDrawable(drawable)
            view.loops = 1
            view.startAnimation()
            // With loops = 1, clearsAfterStop false and fill mode Forward keep the final frame on
            // screen after playback ends.
            view.clearsAfterStop = false
            view.fillMode = SVGAImageView.FillMode.Forward
            System.currentTimeMillis()
            // The finish callback is attached after startAnimation.
            view.callback = SvgaFinishedCallback(this, drawable)
        }
    }

    override fun onError() {
        EnterRoomAnimHelper.playDimissNickNameAnim(EnterRoomAnimHelper.getVipCardLayout())
    }


}
