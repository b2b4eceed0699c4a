/*
 * Opens a preview of the tapped photo-wall image through the adapter's optional imgOnClick
 * handler.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import com.draridex.hwpeiyuyin.R

class PhotoWallClickListener(
    private val adapter: ModifyUserPhotoWallAdapter
) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.imgOnClick?.apply {
            // The index comes from the view tag under R.id.img_position, which must hold an Int.
            val position = v?.getTag(R.id.img_position) as Int
            imagePreview(position)
        }
    }

}
