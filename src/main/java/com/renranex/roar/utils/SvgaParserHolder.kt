package com.renranex.roar.utils

import com.opensource.svgaplayer.SVGAParser
import com.renranex.roar.ui.base.application.RoarBaseApplication

/**
 * The one SVGA parser the app shares, bound to the application context.
 */
object SvgaParserHolder {

    private val shared: SVGAParser by lazy { SVGAParser(RoarBaseApplication.getApplication()) }

    val parser: SVGAParser
        @JvmName("parserValue") get() = shared

    @JvmStatic
    fun getParser(): SVGAParser = shared
}
