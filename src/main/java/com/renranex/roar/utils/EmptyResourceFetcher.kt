/*
 * Answers every image and text request for an animation resource with null. It releases nothing.
 */
package com.renranex.roar.utils

import android.graphics.Bitmap

import com.tencent.qgame.animplayer.inter.IFetchResource
import com.tencent.qgame.animplayer.mix.Resource

class EmptyResourceFetcher : IFetchResource {
    override fun fetchImage(resource: Resource, result: (Bitmap?) -> Unit) {
        result.invoke(null)
    }

    override fun fetchText(resource: Resource, result: (String?) -> Unit) {
        result.invoke(null)
    }

    /**
     * Nothing is fetched, so there is nothing to release.
     */
    override fun releaseResource(resources: List<Resource>) {
    }
}
