/*
 * Once the loading animation is parsed, wraps it in a drawable and sets it on the loadingSvga view
 * inside the fragment's loadingView. The animation is then started. Parse errors are ignored.
 */
package com.renranex.roar.fragment

import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renranex.roar.R

class RecommandSvgaCallback(var fragment: RecommandFragment) : SVGAParser.ParseCompletion {

    override fun onComplete(svgaVideoEntity: SVGAVideoEntity) {
        val d = SVGADrawable(svgaVideoEntity)
        fragment.loadingView?.findViewById<SVGAImageView?>(R.id.loadingSvga)?.setImageDrawable(d)
        // A loops value of -1 makes the animation repeat without end; a null loadingView skips all
        // three steps.
        fragment.loadingView?.findViewById<SVGAImageView?>(R.id.loadingSvga)?.loops = -1
        fragment.loadingView?.findViewById<SVGAImageView?>(R.id.loadingSvga)?.startAnimation()
    }

    override fun onError() {
    }
}
