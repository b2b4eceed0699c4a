/*
 * Builds the award animation once its SVGA file has parsed. Up to four fields of host.result.mData
 * are each rendered into a StaticLayout with its own color and size, and each layout is bound to a
 * named text slot of the animation. The animation then plays once and holds its last frame. A null
 * field leaves its slot without dynamic text. Nothing happens when parsing fails or when the
 * layout has no svgaImageView.
 */
package com.renranex.roar.ui.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renranex.roar.R.id
import com.renranex.roar.utils.ScreenUtil

/**
 * Fills the award animation's text slots from host.result once the SVGA file is parsed, then
 * plays it once.
 */
class GemAwardSvgaCallback(private val host:RedPackageAwardDialog) : SVGAParser.ParseCompletion {
    /**
     * The null check guards every later lookup of svgaImageView in this method.
     */
    override fun onComplete(svgaVideoEntity: SVGAVideoEntity) {
        if (host.findViewById<SVGAImageView>(id.svgaImageView) != null) {
            host.findViewById<SVGAImageView>(id.svgaImageView).visibility = View.VISIBLE
            // Collects the text layouts keyed by slot name. Every setDynamicText call has to
            // happen before this entity is passed to SVGADrawable.
            val durationProvider = SVGADynamicEntity()
            // Safe calls mean that a null result or null mData also skips the slot.
            val eventName = host.result?.mData?.event_name
            if (eventName != null) {
                var textPaint = TextPaint()
                // toString accepts a field of any type. One color span then covers the whole
                // string, from index 0 to its length.
                val myString = eventName.toString()
                val spannableString = SpannableStringBuilder(myString)
                val textColor = Color.parseColor("#FDCB9A")

                val colorSpan = ForegroundColorSpan(textColor)
                spannableString.setSpan(colorSpan, 0, myString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                // The size is given in dp and converted to pixels through ScreenUtil.dp2px.
                textPaint.textSize = ScreenUtil.dp2px(8).toFloat()
                // The layout is built from the styled text, centered, with line spacing multiplier
                // 1, no extra spacing and no font padding.
                val mStaticLayout = StaticLayout(spannableString, 0, spannableString.length, textPaint, 0,
                        android.text.Layout.Alignment.ALIGN_CENTER, 1f, 0f, false)
                // The slot name must match a text key inside the SVGA file for this text to be
                // drawn there.
                durationProvider.setDynamicText(mStaticLayout, "text2")
            }
            val awardCnt = host.result?.mData?.award_cnt
            if (awardCnt != null) {
                var textPaint = TextPaint()
                // The award count gets the largest size, 46 dp, and a bold span over the same
                // range as its color span, bound to slot text3.
                val myString = awardCnt.toString()
                val spannableString = SpannableStringBuilder(myString)
                val textColor = Color.parseColor("#FFF2C1")

                val colorSpan = ForegroundColorSpan(textColor)
                spannableString.setSpan(colorSpan, 0, myString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                val styleSpan = StyleSpan(Typeface.BOLD)
                spannableString.setSpan(styleSpan, 0, myString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                textPaint.textSize = ScreenUtil.dp2px(46).toFloat()
                val mStaticLayout = StaticLayout(spannableString, 0, spannableString.length, textPaint, 0,
                        android.text.Layout.Alignment.ALIGN_CENTER, 1f, 0f, false)
                durationProvider.setDynamicText(mStaticLayout, "text3")
            }
            val awardName = host.result?.mData?.award_name
            if (awardName != null) {
                var textPaint = TextPaint()
                // award_name is drawn at 11 dp in slot text4.
                val myString = awardName.toString()
                val spannableString = SpannableStringBuilder(myString)
                val textColor = Color.parseColor("#FEEEB4")

                val colorSpan = ForegroundColorSpan(textColor)
                spannableString.setSpan(colorSpan, 0, myString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                textPaint.textSize = ScreenUtil.dp2px(11).toFloat()
                val mStaticLayout = StaticLayout(spannableString, 0, spannableString.length, textPaint, 0,
                        android.text.Layout.Alignment.ALIGN_CENTER, 1f, 0f, false)
                durationProvider.setDynamicText(mStaticLayout, "text4")
            }
            val awardUseDesc = host.result?.mData?.award_use_desc
            if (awardUseDesc != null) {
                var textPaint = TextPaint()
                // The usage note is the smallest text, 7 dp, bound to slot text5.
                val myString = awardUseDesc.toString()
                val spannableString = SpannableStringBuilder(myString)
                val textColor = Color.parseColor("#FFF2C1")

                val colorSpan = ForegroundColorSpan(textColor)
                spannableString.setSpan(colorSpan, 0, myString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                textPaint.textSize = ScreenUtil.dp2px(7).toFloat()
                val mStaticLayout = StaticLayout(spannableString, 0, spannableString.length, textPaint, 0,
                        android.text.Layout.Alignment.ALIGN_CENTER, 1f, 0f, false)
                durationProvider.setDynamicText(mStaticLayout, "text5")
            }
            // The drawable combines the parsed frames with all texts collected above.
            val d = SVGADrawable(svgaVideoEntity, durationProvider)
            host.findViewById<SVGAImageView>(id.svgaImageView).setImageDrawable(d)
            // One loop, combined with setClearsAfterStop(false) and forward fill mode below, keeps
            // the final frame on screen once playback ends.
            host.findViewById<SVGAImageView>(id.svgaImageView).setLoops(1)
            host.findViewById<SVGAImageView>(id.svgaImageView).startAnimation()

            host.findViewById<SVGAImageView>(id.svgaImageView).setClearsAfterStop(false)
            host.findViewById<SVGAImageView>(id.svgaImageView).setFillMode(SVGAImageView.FillMode.Forward)
            val startTime = System.currentTimeMillis()
            host.findViewById<SVGAImageView>(id.svgaImageView).callback = object : SVGACallback {
                override fun onPause() {}
                override fun onRepeat() {}
                override fun onStep(frame: Int, percentage: Double) {}
                //动画播放完毕
                override fun onFinished() {
                }
            }
        }
    }


    /**
     * On a parse error nothing runs, so svgaImageView is never made visible.
     */
    override fun onError() {
    }
}
