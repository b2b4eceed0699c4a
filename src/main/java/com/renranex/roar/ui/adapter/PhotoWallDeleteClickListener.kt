/*
 * Forwards a delete tap to the adapter's image callback; the view must carry an Int position tag
 * and a String path tag, or the casts throw.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import com.draridex.hwpeiyuyin.R

class PhotoWallDeleteClickListener(private val adapter: ModifyUserPhotoWallAdapter) : View.OnClickListener {
    override fun onClick(v: View) {
        //通知图片监听
        adapter.imgOnClick?.imageDelete(v.getTag(R.id.img_position) as Int, v.getTag(R.id.img_path) as String)
    }
}
