/*
 * Binds each FriendData in the search list to one row: the avatar, the nickname, a profile line
 * built from sex, age and address, and a status tag whose text and colours depend on
 * online_status. The tag is hidden first and shown again only for ONLINE or CHATING, so a recycled
 * row never keeps the previous item's tag. Clicks on the row container are registered as child
 * clicks, which the adapter passes to its item-child-click listener.
 */
package com.renranex.roar.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.growingio.android.sdk.autoburry.VdsAgent
import com.renranex.roar.entity.FriendData
import com.renranex.roar.utils.ImageLoadHelper
import com.renranex.roar.utils.ScreenUtil
import com.renranex.roar.widget.roundview.RoundTextView
import com.draridex.hwpeiyuyin.R

class SearchListAdapter : BaseQuickAdapter<FriendData, BaseViewHolder>(R.layout.search_user_item_layout) {
    override fun convert(helper: BaseViewHolder?, item: FriendData?) {
        // The avatar is loaded with default_user_bg and a requested size of 40dp by 40dp.
        ImageLoadHelper.imageUrlImageView(item?.avatar,helper?.getView<ImageView>(R.id.avatarIv),R.drawable.default_user_bg,ScreenUtil.dp2px(40),ScreenUtil.dp2px(40))
        helper?.setText(R.id.nameTv,item?.nickname)
        // A sex of 1 picks the first label and any other value, including null, picks the second;
        // a null age, province or city is printed as the text "null" in the joined line.
        helper?.setText(R.id.tv_userInfo,(if (item?.sex == 1) "男" else "女") + "·" + item?.age.toString()+"岁·" + item?.address?.province + "-" + item?.address?.city)
        // A null or unlisted status hides tagTv.
        helper?.getView<RoundTextView>(R.id.tagTv)?.let { view ->
            view.visibility = View.GONE
            // Each visibility change is also reported to the GrowingIO tracking agent so its view
            // state stays in step.
            VdsAgent.onSetViewVisibility(view, View.GONE)
        }
        val tag = item?.online_status
        tag?.let {
            when(it){
                "ONLINE" -> {
                    helper?.getView<RoundTextView>(R.id.tagTv)?.let { view ->
                        view.visibility = View.VISIBLE
                        VdsAgent.onSetViewVisibility(view, View.VISIBLE)
                    }
                    helper?.setText(R.id.tagTv, "在线")
                    helper?.getView<RoundTextView>(R.id.tagTv)?.setTextColor(Color.parseColor("#403C11"))
                    // The normal and pressed backgrounds get the same colour, so touching the tag
                    // does not change its look.
                    helper?.getView<RoundTextView>(R.id.tagTv)?.delegate?.setBackgroundColor(Color.parseColor("#FFDA1F"))
                    helper?.getView<RoundTextView>(R.id.tagTv)?.delegate?.setBackgroundPressColor(Color.parseColor("#FFDA1F"))

                }
                "CHATING"->{
                    helper?.getView<RoundTextView>(R.id.tagTv)?.let { view ->
                        view.visibility = View.VISIBLE
                        VdsAgent.onSetViewVisibility(view, View.VISIBLE)
                    }
                    helper?.setText(R.id.tagTv, "连麦中")
                    helper?.getView<RoundTextView>(R.id.tagTv)?.setTextColor(Color.parseColor("#FFFFFF"))
                    helper?.getView<RoundTextView>(R.id.tagTv)?.delegate?.setBackgroundColor(Color.parseColor("#FF5555"))
                    helper?.getView<RoundTextView>(R.id.tagTv)?.delegate?.setBackgroundPressColor(Color.parseColor("#FF5555"))
                }
                "OFFLINE"->{
                    // This repeats the reset done above, so OFFLINE rows stay hidden.
                    helper?.getView<RoundTextView>(R.id.tagTv)?.let { view ->
                        view.visibility = View.GONE
                        VdsAgent.onSetViewVisibility(view, View.GONE)
                    }
                }
                else -> {}
            }
        }

        helper?.addOnClickListener(R.id.search_user_item)

    }

}
