/*
 * Binds each family game card's title, tip text and background image from a FamilyPlayItem.
 */
package com.renranex.roar.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.FamilyPlayItem
import com.renranex.roar.utils.ImageLoadHelper
import com.draridex.hwpeiyuyin.R

class FamilyGamesAdapter :
    BaseQuickAdapter<FamilyPlayItem, BaseViewHolder>(R.layout.family_games_item) {

    override fun convert(helper: BaseViewHolder?, item: FamilyPlayItem?) {
        item?.run {
            helper?.getView<TextView>(R.id.tvTitle)?.text = item.title
            helper?.getView<TextView>(R.id.tvDesc)?.text = item.tip
            helper?.getView<ImageView>(R.id.ivBg)?.apply {
                // A null btnBg is passed as an empty string, Int.MAX_VALUE is given for both size
                // arguments, and bg_family_game is the placeholder.
                ImageLoadHelper.imageUrlImageView(item.btnBg?:"",this, R.drawable.bg_family_game,Int.MAX_VALUE,Int.MAX_VALUE)
            }
        }
    }

}
