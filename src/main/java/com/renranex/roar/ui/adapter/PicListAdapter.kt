/*
 * Loads each string item as an image into userPic through ImageRequestUtils, passing
 * default_user_bg as the default drawable.
 */
package com.renranex.roar.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.utils.ImageRequestUtils
import com.draridex.hwpeiyuyin.R

class PicListAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.same_list_pic_list_item) {
    override fun convert(holder: BaseViewHolder?, item: String?) {
        // A null item is passed on as an empty string.
        ImageRequestUtils.requestImage(holder?.getView<ImageView>(R.id.userPic), item ?: "", R.drawable.default_user_bg)
    }
    
}
