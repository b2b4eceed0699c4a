/*
 * Opens the picture viewer for a same-city post. The post's picture list and the tapped index are
 * handed to the outer adapter's onPicClickListener.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.Item

/**
 * 点击图片
 *
 */
class PicItemClickListener(
    private val item: Item,
    private val adapter: SameCityListAdapter,
    private val holder: BaseViewHolder,
    private val currentItem: Item
) : BaseQuickAdapter.OnItemClickListener {

    /**
     * The adapter parameter shadows the field, hence the this@ qualifier below; a missing picture
     * list is sent as empty.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        //展示图片
        if (this@PicItemClickListener.adapter.onPicClickListener != null) {
            this@PicItemClickListener.adapter.onPicClickListener?.invoke(item.pic_urls ?: emptyList(), position)
        }

    }
}
