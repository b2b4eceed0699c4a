/*
 * Once SVGA parsing completes, shows the loadingSvga view in the given root view, sets the parsed
 * animation as its drawable with a loop count of -1, and starts it.
 */
package com.renranex.roar.fragment

import android.view.View

import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renranex.roar.R

class SvgaLoadCallback(val view: View) : SVGAParser.ParseCompletion {
    public override fun onComplete(videoItem: SVGAVideoEntity) {
        val loadingSvga: SVGAImageView? = view.findViewById(R.id.loadingSvga)
        if (loadingSvga != null) {
            loadingSvga.setVisibility(View.VISIBLE)
            loadingSvga.setImageDrawable(SVGADrawable(videoItem))
            loadingSvga.setLoops(-1)
            loadingSvga.startAnimation()
        }
    }

    /**
     * A parse failure leaves the view as it was.
     */
    public override fun onError() {
    }
}
