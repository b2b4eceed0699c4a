/*
 * Fills in the suspension float view: it loads the user's avatar, wires the click handler and
 * starts the phone animation.
 */
package com.renranex.roar.ui.escortvoice

import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.result.SimpleUserResult
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.renranex.roar.utils.SvgaParserHolder
import com.draridex.hwpeiyuyin.R

class SuspensionViewCallback internal constructor(private val result: SimpleUserResult) : EscortFloatManager.EscortInvokeListener {
    override fun suspensionOnInvokeView() {
        // The !! throws if suspensionFloatView or its roomImg is null, so this must run only when
        // both exist.
        with(EscortFloatManager.suspensionFloatView?.findViewById<ImageView>(R.id.roomImg)) {
            Glide.with(RoarBaseApplication.getApplication()).load(result.avatar).into(this!!)
        }

        with(EscortFloatManager.suspensionFloatView?.findViewById<RelativeLayout>(R.id.float_one_layout)) {
            // The click listener is set only when float_one_layout is found.
            this?.setOnClickListener(SuspensionCallClickListener)
        }

        with(EscortFloatManager.suspensionFloatView?.findViewById<SVGAImageView>(R.id.tv_one_answer_btn_svg)) {
            // The animation is decoded from assets on each call, and the view, which may be null,
            // is handed to SvgaLoadCallback.
            SvgaParserHolder.getParser().decodeFromAssets("svga/escort_phone_w.svga", SvgaLoadCallback(this))
        }
    }

    override fun answerOnInvokeView() {
    }
}
