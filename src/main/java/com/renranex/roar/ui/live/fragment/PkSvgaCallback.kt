/*
 * Playback callback for the PK start animation; it reacts only to the finish event, and the other
 * events do nothing.
 */
package com.renranex.roar.ui.live.fragment

import android.view.View
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.R

class PkSvgaCallback(val parent: PkSvgaLoadListener) : SVGACallback {
    override fun onRepeat() {
    }

    override fun onFinished() {
        // Hides vsSvga once playback ends, reaching the fragment through the load listener and its
        // runnable; this is skipped if the fragment's view is gone.
        parent.parent.fragment.view?.findViewById<SVGAImageView>(R.id.vsSvga)?.visibility = View.GONE
    }

    override fun onPause() {
    }

    override fun onStep(frame: Int, percentage: Double) {
    }
}
