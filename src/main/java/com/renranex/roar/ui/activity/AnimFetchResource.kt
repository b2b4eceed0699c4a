/*
 * Supplies mix resources to the animation player through IFetchResource. Every image request is
 * answered with null, and text requests tagged "txt" get a fixed string while other tags get null.
 * Released resources have their bitmaps recycled.
 */
package com.renranex.roar.ui.activity

import android.graphics.Bitmap
import com.tencent.qgame.animplayer.inter.IFetchResource
import com.tencent.qgame.animplayer.mix.Resource

class AnimFetchResource internal constructor() : IFetchResource {
    override fun fetchImage(resource: Resource, result: (Bitmap?) -> Unit) {
        when (resource.tag) {
            else -> {
                result.invoke(null)
            }
        }
    }

    override fun fetchText(resource: Resource, result: (String?) -> Unit) {
        if(resource.tag == "txt"){
            result.invoke("哈啦啦啦啦啦啦啦啦啦啦啦哈")
        } else {
            result.invoke(null)
        }
    }

    /**
     * Resources whose bitmap is null are skipped. A recycled bitmap must not be drawn again after
     * this call.
     */
    override fun releaseResource(resources: List<Resource>) {
        for (res in resources) {
            res.bitmap?.recycle()
        }
    }

}
