/*
 * Sizes the holder's animation view to 360dp wide, derives its height from the config's aspect
 * ratio, and applies the config's fps; it does nothing when the view is null.
 */
package com.renranex.roar.utils

class AnimLayoutRunnable(val parent:AnimConfigPoster):Runnable{
    override fun run() {
        val width=ScreenUtil.dp2px(360)
        val animView = parent.holder.holder.view ?: return
        val layoutParams=animView.layoutParams
        layoutParams.width=width
        // The float step keeps the ratio from truncating early; for example, config 720x1280 with
        // a width of 1080px gives (1080*1280/720) = 1920.
        layoutParams.height=(width*parent.config.height*1.0f/parent.config.width).toInt()
        animView.layoutParams=layoutParams
        animView.setFps(parent.config.fps)
    }

}
