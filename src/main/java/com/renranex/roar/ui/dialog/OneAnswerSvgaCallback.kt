/*
 * Once the SVGA animation for the one-answer button has parsed, sets it on that view in the owning
 * dialog, sets loops to -1 and starts it. A parse error is ignored.
 */
package com.renranex.roar.ui.dialog

import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renranex.roar.R

class OneAnswerSvgaCallback(private val owner: EscortCallDialog) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        owner.findViewById<SVGAImageView>(R.id.tv_one_answer_btn_svg)?.setImageDrawable(SVGADrawable(videoItem))
        owner.findViewById<SVGAImageView>(R.id.tv_one_answer_btn_svg)?.loops = -1
        owner.findViewById<SVGAImageView>(R.id.tv_one_answer_btn_svg)?.startAnimation()
    }

    override fun onError() {
    }
}
