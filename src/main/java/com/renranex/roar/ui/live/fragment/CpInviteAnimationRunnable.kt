/*
 * Runnable that shows the SVGA view and plays the invite animation once, filling the animation's
 * dynamic slots from the fragment's relationInvite data. Glide loads both users' avatars
 * circle-cropped, and the gift picture uncropped, into target objects that are each handed the
 * same SVGADynamicEntity. Nicknames, the fragment's mCurrentTime and a room line are set as text
 * slots on that entity. The entity is then wrapped with the video into an SVGADrawable, and
 * playback events go to an SvgaPlaybackCallback that is given this runnable.
 */
package com.renranex.roar.ui.live.fragment

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renranex.roar.utils.ScreenUtil
import io.rong.imkit.R

/**
 * @Description:  大头贴svga动画
 */
class CpInviteAnimationRunnable(private val view: SVGAImageView, internal val dialog: LiveReachCpFragment, private val videoItem: SVGAVideoEntity) : Runnable {

    /**
     * 动画开始
     */
    override fun run() {
        view.visibility = View.VISIBLE
        val svgaDynamicEntity = SVGADynamicEntity()
        val inviteUser = dialog.relationInvite?.data?.inviteUser
        val receiveUser = dialog.relationInvite?.data?.receiveUser
        // With neither user present, no images or texts are set, and the animation plays with an
        // empty dynamic entity.
        if (inviteUser != null || receiveUser != null) {
            //动态设置SVGA图像资源
            Glide.with(view.context)
                    .asBitmap()
                    .load(inviteUser?.avatar)
                    .apply(RequestOptions.bitmapTransform(com.bumptech.glide.load.resource.bitmap.CircleCrop()))
                    .into(CpInviteInviterHeadTarget(svgaDynamicEntity))
            Glide.with(view.context)
                    .asBitmap()
                    .load(receiveUser?.avatar)
                    .apply(RequestOptions.bitmapTransform(com.bumptech.glide.load.resource.bitmap.CircleCrop()))
                    .into(CpInviteReceiverHeadTarget(svgaDynamicEntity))
            Glide.with(view.context)
                    .asBitmap()
                    .load(dialog.relationInvite?.data?.giftPicUrl)
                    .into(CpInviteGiftTarget(svgaDynamicEntity))

            //动态设置SVGA文本资源
            val textPaint1 = TextPaint()
            textPaint1.color = Color.parseColor("#FEFFFE")
            textPaint1.textSize = ScreenUtil.dp2px(7).toFloat()
            textPaint1.textAlign = Paint.Align.CENTER

            // Keys text1 to text4 name text slots inside the SVGA file; a missing nickname becomes
            // an empty string.
            svgaDynamicEntity.setDynamicText(inviteUser?.nickname
                    ?: "", textPaint1, "text1")
            svgaDynamicEntity.setDynamicText(receiveUser?.nickname ?: "", textPaint1, "text2")

            val textPaint2 = TextPaint()
            textPaint2.color = Color.WHITE
            textPaint2.textSize = ScreenUtil.dp2px(9).toFloat()
            textPaint2.typeface = Typeface.DEFAULT_BOLD
            textPaint2.textAlign = Paint.Align.CENTER

            // The time slot uses a larger, bold paint: 9dp against the 7dp used for the other
            // three slots.
            svgaDynamicEntity.setDynamicText(dialog.mCurrentTime, textPaint2, "text3")

            val textPaint3 = TextPaint()
            textPaint3.color = Color.WHITE
            textPaint3.textSize = ScreenUtil.dp2px(7).toFloat()
            textPaint3.textAlign = Paint.Align.CENTER

            // Builds the room line from the app_name resource and the invite's roomTitle.
            svgaDynamicEntity.setDynamicText("我们在「${dialog.getString(R.string.app_name)}」房间：${dialog.relationInvite?.data?.roomTitle}", textPaint3, "text4")
        }

        view.setImageDrawable(SVGADrawable(videoItem, svgaDynamicEntity))
        // Plays a single loop; with clearsAfterStop false, the last frame stays on screen after
        // playback stops.
        view.loops = 1
        view.clearsAfterStop = false
        view.callback = SvgaPlaybackCallback(this)
        view.startAnimation()
    }
}
