package com.renranex.roar.widget.jinliwheel

/**
 * Hears a [WheelView] spin: when it starts, when it stops, and once it has scrolled to its
 * target (right after it stops).
 */
interface WheelScrollListener {
    fun onScrollingStarted(wheel: WheelView) {}

    fun onScrollingFinished(wheel: WheelView) {}

    fun onScrolled(wheelView: WheelView) {}
}
