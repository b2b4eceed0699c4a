/*
 * Handles the end of a magic-effect SVGA play on one view. It lowers the view's pending-play
 * counter and stops there while a dispel play is marked or other plays are still pending. After
 * the last play it resets the counter, restarts the clearing countdown from the magic's duration,
 * and shows the lasting effect. A URL ending in .png is loaded as an image; any other URL is
 * decoded as SVGA.
 */
package com.renranex.roar.utils

import com.opensource.svgaplayer.SVGACallback
import com.draridex.hwpeiyuyin.R

class EffectPlayCallback(private val applyMagicHolder: SvgaMagicCallback) : SVGACallback {
    override fun onFinished() {
        SvgaDisplayUtils.subCount(applyMagicHolder.imageView)
        if (applyMagicHolder.imageView?.getTag(R.id.magic_affect_svga_dispel) == true) {
            //播放了dispel的svga
            return
        }
        val uncleared = applyMagicHolder.imageView?.getTag(R.id.magic_affect_svga_state) as? Int
        // Another play is still pending, so only the last play to finish draws the lasting effect.
        if (uncleared ?: 0 > 0) {
            return
        }
        applyMagicHolder.imageView?.setTag(R.id.magic_affect_svga_state, 0)
        val magicData = applyMagicHolder.applyMagic?.getmData() ?: return
        SvgaDisplayUtils.updateMagicTimer(applyMagicHolder.imageView, magicData.duration, true)
        if (magicData.magic_affect_url!=null&&magicData.magic_affect_url.endsWith(".png")){
            val width = applyMagicHolder.imageView?.measuredWidth ?: 0
            val height = applyMagicHolder.imageView?.measuredHeight ?: 0
            ImageRequestUtils.requestImage(applyMagicHolder.imageView, magicData.magic_affect_url, width, height, R.drawable.transparent)
        }else{
            SvgaDisplayUtils.showSvga(applyMagicHolder.imageView, magicData.magic_affect_url, 0)
        }
    }

    override fun onPause() {
    }

    override fun onRepeat() {
    }

    override fun onStep(frame: Int, percentage: Double) {
    }
}
