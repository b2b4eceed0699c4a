/*
 * Runnable that shows the fragment's main view again by calling toogleMainView(true).
 */
package com.renranex.roar.ui.live.fragment

import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * @Description: 显示主界面
 */
internal class CpMainViewShowRunnable(private val dialog: LiveReachCpFragment, private val videoItem: SVGAVideoEntity?) : Runnable {
    override fun run() {
        dialog.toogleMainView(true)
    }
}
