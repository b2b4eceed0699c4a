/*
 * Sizes the animation view to 360dp wide, keeps the height at the config's aspect ratio, then
 * applies the config frame rate.
 */
package com.renranex.roar.utils

internal class AnimViewResizer(val outer: AnimPostRunnable) : Runnable {
    override fun run() {
        val width = DisplayUtils.dp2px(360)
        // Returns without change when no view is held.
        val animView = outer.outer.wrapper.outer.mAnimView ?: return
        val lp = animView.layoutParams
        lp.width = width
        // Example: 360dp = 1080px and a 720x1280 config give 1080*1280/720 = 1920px. The 1f makes
        // the division fractional.
        val height = width * outer.config.height * 1f / outer.config.width
        lp.height = height.toInt()
        animView.layoutParams = lp
        animView.setFps(outer.config.fps)

    }
}
