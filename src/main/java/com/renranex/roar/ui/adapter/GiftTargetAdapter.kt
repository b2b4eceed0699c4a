/*
 * Binds the mic-seat users offered as gift recipients: an avatar, a seat badge and a selection
 * highlight. For users on a seat, the badge shows 房 for the room owner, 主 for a host, and
 * otherwise the seat number. For users off a seat, only the owner gets a badge. Selection colours
 * both the avatar ring and the badge.
 */
package com.renranex.roar.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.result.SimpleUserResult
import com.renranex.roar.ui.live.activity.LiveRoomAudioViewModel
import com.renranex.roar.utils.ImageRequestUtils
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.roundview.RoundTextView
import com.draridex.hwpeiyuyin.R

/**
 * Describe: 麦位适配器
 */
class GiftTargetAdapter : BaseQuickAdapter<SimpleUserResult, BaseViewHolder>(R.layout.gift_to_item_layout) {

    override fun convert(holder: BaseViewHolder?, result: SimpleUserResult?) {
        ImageRequestUtils.requestImage(holder?.getView(R.id.avatarIv), result?.avatar, R.drawable.default_user_bg)

        // A null result or a null mic index throws NullPointerException. A negative index, for
        // example -1, takes the first branch.
        when {
            (result?.mic_index ?: throw NullPointerException()) < 0 -> {
                if (result?.id == LiveRoomAudioViewModel.owner?.id) {
                    holder?.setText(R.id.indexTv, "房")
                    holder?.getView<TextView>(R.id.indexTv)?.visibility = View.VISIBLE
                } else {
                    holder?.getView<TextView>(R.id.indexTv)?.visibility = View.GONE
                }
            }
            else -> {
                holder?.getView<TextView>(R.id.indexTv)?.visibility = View.VISIBLE

                // The owner is checked before the host, so an owner who is also a host shows 房. A
                // null id returns from convert early and skips the selection styling below.
                if (result?.id == LiveRoomAudioViewModel.owner?.id) {    // 如果是房主
                    holder?.setText(R.id.indexTv, "房")
                } else if (UserHelper.isHoster(result?.id ?: return)) {
                    holder?.setText(R.id.indexTv, "主")
                } else {
                    holder?.setText(R.id.indexTv, result?.mic_index.toString())
                }
            }
        }

        // A null isSelected throws. The highlight also needs a context for ContextCompat; without
        // one, the grey badge and transparent ring are applied.
        if ((result?.isSelected ?: throw NullPointerException()) && holder?.itemView?.context != null) {
            holder?.getView<RoundTextView>(R.id.selectedAvatarV)?.setStrokeColor(ContextCompat.getColor(holder.itemView.context, io.rong.imkit.R.color.color_EC265F))
            holder?.getView<RoundTextView>(R.id.indexTv)?.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, io.rong.imkit.R.color.color_EC265F))
        } else {
            holder?.getView<RoundTextView>(R.id.selectedAvatarV)?.setStrokeColor(Color.parseColor("#00000000"))
            holder?.getView<RoundTextView>(R.id.indexTv)?.setBackgroundColor(Color.parseColor("#BFC3CA"))
        }
    }
}
