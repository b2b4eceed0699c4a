// Stand-in for Tencent VAP: supplies the images and texts that fill a VAP file's mixed-in slots.
package com.tencent.qgame.animplayer.inter

import android.graphics.Bitmap
import com.tencent.qgame.animplayer.mix.Resource

interface IFetchResource {
    fun fetchImage(resource: Resource, result: (Bitmap?) -> Unit)

    fun fetchText(resource: Resource, result: (String?) -> Unit)

    /** Called when the play ends; fetched bitmaps may be recycled here. */
    fun releaseResource(resources: List<Resource>)
}
