/*
 * Receives the parsed SVGA animation for the tasks page's btnWinFenBei button. On success it sets
 * the animation as the button's drawable and starts playback; on failure it shows a static icon.
 */
package com.renranex.roar.ui.fragment.family

import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.layout_family_tasks_fragment.*

class WinFenBeiAnimCallback(private val fragment: FamilyTasksFragment) : SVGAParser.ParseCompletion{

    override fun onComplete(videoItem: SVGAVideoEntity) {
        // Skipped when the fragment has no view, since the synthetic lookup then returns null.
        fragment.btnWinFenBei?.let {
            val drawable = SVGADrawable(videoItem)
            it.setImageDrawable(drawable)
            it.startAnimation()
        }
    }

    override fun onError() {
        fragment.btnWinFenBei?.setImageResource(R.drawable.icon_win_fenbei)
    }

}
