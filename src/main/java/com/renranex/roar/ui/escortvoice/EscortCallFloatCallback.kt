/*
 * Fills the floating incoming-call view for an escort call and wires up its controls. When the
 * float manager invokes the answer view, it starts a looping ringtone and looks up child views
 * inside EscortFloatManager.answerFloatView. It then starts an SVGA animation on the answer button
 * and attaches click listeners, two of which receive this callback so they can reach escortCall.
 * Last, it binds the caller's avatar, nickname, profile line, city and description from the
 * message data. The suspension hook does nothing.
 */
package com.renranex.roar.ui.escortvoice

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.entity.Message
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.renranex.roar.utils.AudioPlayerManager
import com.renranex.roar.utils.SvgaParserHolder
import com.draridex.hwpeiyuyin.R

class EscortCallFloatCallback(internal val escortCall: Message.EscortCall) :
        EscortFloatManager.EscortInvokeListener {

    override fun suspensionOnInvokeView() {
    }

    override fun answerOnInvokeView() {
        AudioPlayerManager.playAudioByAddressLooping("escort_calling.mp3")
        val floatOneTvName: TextView? = EscortFloatManager.answerFloatView?.findViewById(R.id.float_one_tv_name)
        val year: TextView? = EscortFloatManager.answerFloatView?.findViewById(R.id.year)
        val location: TextView? = EscortFloatManager.answerFloatView?.findViewById(R.id.location)
        val desc: TextView? = EscortFloatManager.answerFloatView?.findViewById(R.id.tv_one_answer_desc1)
        val roomImg: ImageView? = EscortFloatManager.answerFloatView?.findViewById(R.id.roomImg)

        val tvAnswer: TextView? = EscortFloatManager.answerFloatView?.findViewById(R.id.tv_one_answer_btn)
        val tvOneAnswerBtnSvg: SVGAImageView? = EscortFloatManager.answerFloatView?.findViewById(R.id.tv_one_answer_btn_svg)
        // The shared parser decodes the asset, and SvgaCompleteCallback gets the button view even
        // when the lookup returned null.
        val svgaParser = SvgaParserHolder.parser
        svgaParser.decodeFromAssets("svga/escort_phone_z.svga", SvgaCompleteCallback(tvOneAnswerBtnSvg))

        EscortFloatManager.answerFloatView?.findViewById<TextView>(R.id.float_one_answer_close)?.setOnClickListener(RefuseCallClickListener(this))
        roomImg?.setOnClickListener(CallerInfoClickListener(this))
        tvAnswer?.setOnClickListener(AnswerClickListener)

        val requestManager = Glide.with(RoarBaseApplication.getApplication())
        val user = escortCall.getmData().user
        // Unlike the other lookups, this one requires answerFloatView to exist and to contain
        // roomImg, or it throws here.
        requestManager.load(user.avatar).into(roomImg!!)
        floatOneTvName?.text = escortCall.getmData().user.nickname
        // For sex 1, age 25 and constellation C this yields "男·25岁·C"; any sex value other than 1
        // gives "女".
        year?.text = (if (user.sex == 1) "男" else "女") + "·" + user.age + "岁·" + user.constellation
        // A null or empty city hides the location view instead of showing blank text.
        if (!user.city.isNullOrEmpty()) {
            location?.text = user.city
            location?.visibility = View.VISIBLE
        } else {
            location?.visibility = View.GONE
        }
        desc?.text = escortCall.getmData().desc

    }
}
