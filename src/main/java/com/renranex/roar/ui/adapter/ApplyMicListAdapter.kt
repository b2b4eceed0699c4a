/*
 * Binds each mic application row with avatar, nickname and a colored team and seat label, and
 * exposes agree, reject and avatar taps as child clicks for the adapter's owner to handle. A null
 * item leaves the recycled row untouched.
 */
package com.renranex.roar.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.ApplyMicListItem
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.ScreenUtil
import com.draridex.hwpeiyuyin.R

class ApplyMicListAdapter : BaseQuickAdapter<ApplyMicListItem, BaseViewHolder>(R.layout.item_apply_mic_layout) {
    override fun convert(helper: BaseViewHolder?, item: ApplyMicListItem?) {
        item?.run {
            // 添加多个子View的点击事件
            helper?.addOnClickListener(R.id.btnAgree, R.id.btnReject, R.id.ivAvatar)

            // The avatar is requested at 44dp square, with the default user image as placeholder.
            ImageRequestUtils.requestImage(
                helper?.getView<ImageView>(R.id.ivAvatar),
                avatar,
                ScreenUtil.dp2px(44),
                ScreenUtil.dp2px(44),
                R.drawable.default_user_bg
            )

            helper?.getView<TextView>(R.id.tvNick)?.let {
                it.text = nickname
            }
            helper?.getView<TextView>(R.id.tvSide)?.let {
                // Only the exact team string RED gets the red label and color; any other value,
                // including null, falls through to the blue label and color.
                if ("RED" == team){
                    // A seat number adds the seat to the label, e.g. seat 3 on RED shows 「红方 3 麦」;
                    // without one only the side is shown.
                    if(seatNo != null){
                        it.text = "「红方 $seatNo 麦」"
                    } else {
                        it.text = "「红方」"
                    }
                    it.setTextColor(ContextCompat.getColor(it.context,R.color.E81C55))
                } else {
                    if(seatNo != null){
                        it.text = "「蓝方 $seatNo 麦」"
                    } else {
                        it.text = "「蓝方」"
                    }
                    it.setTextColor(ContextCompat.getColor(it.context,R.color.color_5E87FF))
                }
            }
        }
    }
}
