/*
 * Supplies the animation player with no images and no text: each fetch hands null to its callback
 * at once, and releasing resources does nothing.
 */
package com.renranex.roar.utils

import android.graphics.Bitmap
import com.tencent.qgame.animplayer.inter.IFetchResource
import com.tencent.qgame.animplayer.mix.Resource

class DefaultResourceFetcher internal constructor() : IFetchResource {
    override fun fetchImage(resource: Resource, result: (Bitmap?) -> Unit) {
        result(null)
    }

    override fun fetchText(resource: Resource, result: (String?) -> Unit) {
        result(null)
    }

    override fun releaseResource(resources: List<Resource>) {
    }

}
