package com.renranex.roar.ui.dialog

import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.draridex.hwpeiyuyin.R

class TeamFightResultSvgaLoadCallback(private val svgaView: SVGAImageView) : SVGAParser.ParseCompletion{
        override fun onComplete(videoItem: SVGAVideoEntity) {
            // Setting loops to -1 makes the animation repeat with no end.
            svgaView.loops = -1
            val dr = SVGADrawable(videoItem)
            svgaView.setImageDrawable(dr)
            svgaView.startAnimation()
        }

        override fun onError() {
            // If parsing fails, a static image is shown instead.
            svgaView.setImageResource(R.drawable.icon_group_battle_win_sun)
        }
    }
