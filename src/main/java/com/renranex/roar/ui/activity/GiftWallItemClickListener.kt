/*
 * Handles taps on gift wall rows: a valid position holding a GiftListResult.Gift opens a
 * CarDetailDialog filled with that gift.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.result.GiftListResult
import com.renranex.roar.ui.dialog.CarDetailDialog

class GiftWallItemClickListener(private var activity : GiftWallActivity) : BaseQuickAdapter.OnItemClickListener{
    override fun onItemClick(
        adapter: BaseQuickAdapter<Any?, BaseViewHolder>?,
        view: View?,
        position: Int
    ) {
        // The size check keeps getItem within range; items of any other type are ignored.
        if (adapter?.data?.size!! > position){
            var item = adapter?.getItem(position)
            if (item is GiftListResult.Gift){
                var dialog = CarDetailDialog(activity)
                dialog.setGifData(item)
                dialog.show()
            }
        }
    }

}
