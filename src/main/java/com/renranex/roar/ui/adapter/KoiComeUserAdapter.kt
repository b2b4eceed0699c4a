/*
 * Binds each user who joined a koi event to a list row with a 1-based rank, a 26 dp avatar, a
 * nickname and a total amount.
 */
package com.renranex.roar.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.KoiDetailResult
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.ScreenUtil
import com.draridex.hwpeiyuyin.R

class KoiComeUserAdapter : BaseQuickAdapter<KoiDetailResult.JoinUser, BaseViewHolder>(R.layout.item_koi_come_user) {
    override fun convert(helper: BaseViewHolder?, item: KoiDetailResult.JoinUser?) {
        // The index comes from the holder's adapter position, so position 0 shows "1".
        helper?.setText(R.id.item_koi_index, "${helper.adapterPosition + 1}")
        ImageLoadHelper.imageUrlImageView(
                item?.avatar,
                helper?.getView<ImageView>(R.id.item_koi_img),
                R.drawable.default_user_bg,
                ScreenUtil.dp2px(26),
                ScreenUtil.dp2px(26))
        helper?.getView<TextView>(R.id.item_koi_name)?.text = item?.nickname
        // Kotlin turns a null amount into the text "null", so a null item shows "null 分贝".
        helper?.getView<TextView>(R.id.item_koi_fenbei)?.text = item?.totalAmount.toString() + " 分贝"
    }
}
