// Stand-in for Tencent VAP: one mixed-in slot (image or text) of a VAP file, with what was fetched for it.
package com.tencent.qgame.animplayer.mix

import android.graphics.Bitmap

class Resource(val id: String, val type: String, val tag: String) {
    var bitmap: Bitmap? = null
    var text: String? = null

    companion object {
        const val TYPE_TEXT = "txt"
    }
}
