/*
 * Binds each gift into a cell showing its name, its picture and either its count or a not-lit-up
 * label. Lit gifts are drawn at full opacity and unlit gifts at half opacity.
 */
package com.renranex.roar.ui.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.result.GiftListResult
import com.renranex.roar.utils.ImageLoader2
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.ScreenUtil
import com.draridex.hwpeiyuyin.R

/**
 * Describe:礼物列表
 */
class GiftListAdapter: BaseQuickAdapter<GiftListResult.Gift, BaseViewHolder>(R.layout.my_qzone_gift_list_item) {
    @SuppressLint("DefaultLocale")
    override fun convert(helper: BaseViewHolder, gift: GiftListResult.Gift) {
        // Any exception thrown while binding is caught and dropped, so the cell keeps whatever had
        // been set before the failure.
        try {
            val giftName = helper.itemView.findViewById<TextView>(R.id.giftName)
            val countText = helper.itemView.findViewById<TextView>(R.id.count)
            val giftPic = helper.itemView.findViewById<ImageView>(R.id.giftPic)

            giftName.text = gift.name
            ImageLoader2.imageUrlImageView(
                gift.picUrl,
                giftPic,
                R.drawable.icon_gift_and_car_default_bg,
                ScreenUtil.dp2px(62),
                ScreenUtil.dp2px(62)
            )

            if (gift.isLightUp) {
                LogUtils.e("GiftListAdapter",gift.name+gift.isLightUp)
                // %d is formatted with the default locale, which is the lint warning suppressed
                // above. A count of 3 gives "x 3".
                countText.text = String.format("x %d", gift.count)
                giftPic.alpha = 1f
            } else {
                countText.text = helper.itemView.resources.getString(R.string.not_light_up)
                giftPic.alpha = 0.5f
            }
        } catch (e: Exception) {

        }

    }
}
