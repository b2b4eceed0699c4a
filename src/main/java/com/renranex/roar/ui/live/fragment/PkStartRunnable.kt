/*
 * When run, it decodes the bundled pk_start SVGA asset and hands the result to a
 * PkSvgaLoadListener bound to this runnable.
 */
package com.renranex.roar.ui.live.fragment

import com.renranex.roar.utils.SvgaParserHolder

internal class PkStartRunnable(val fragment: RoomPKFragment) : Runnable {
    override fun run() {
        SvgaParserHolder.getParser().decodeFromAssets("svga/pk_start.svga", PkSvgaLoadListener(this))
    }
}
