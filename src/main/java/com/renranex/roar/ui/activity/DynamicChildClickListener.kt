/*
 * Handles taps on child views inside rows of the user's own moments list and picks an action by
 * the tapped view's id: toggle a like, open a chat, open the comment input, or open the poster's
 * room or profile page. It reads and writes state that lives on the owning activity, namely
 * likeViewMap keyed by moment id, headerView, commentIndex and its view model. Rows whose item is
 * not a TrendData are ignored.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.entity.TrendData
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.EnterRoomHelper
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R

/**
 * @desc 我的动态列表界面点击事件
 */
class DynamicChildClickListener(private val activity: MyDynamicListActivity) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
        val data = adapter.getItem(i) as? TrendData
        if (data != null) {
            if (view.id == R.id.llLikeLayout) {
                // The tapped like view is stored under the moment id so the activity can find it
                // later; a later tap on the same moment replaces the stored view.
                activity.likeViewMap.put(data.id, view)
                if (data.praised) {
                    activity.viewModel.like(false, data.id)
                } else {
                    activity.viewModel.like(true, data.id)
                    // On a new like the static icon is shown and the animation view hidden, but
                    // only when the row actually contains an SVGA view.
                    val likeIcon = view.findViewById<ImageView>(R.id.ivLikeIcon)
                    val svga = view.findViewById<SVGAImageView>(R.id.likeSvga)
                    if (svga != null) {
                        likeIcon.visibility = View.VISIBLE
                        svga.visibility = View.GONE
                    }
                }
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.getG_MomentsHandHeart())
            } else if (view.id == R.id.llSayHi) {
                AnalyticsEvents.setChatSource("个人中心")
                UserHelper.ChatPageRouter.enterChat(activity, data.userId.toString(), data.nickname)
            } else if (view.id == R.id.llComment) {
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.getG_MomentsComment())
                // headerView, commentIndex and the send button's tag all point at the target
                // moment so a submitted comment can be routed to it. Any exception while tagging
                // or toggling is swallowed, so the input simply stays as it was.
                activity.headerView = view
                activity.commentIndex = i
                activity.headerView?.setTag(data.id)
                try {
                    activity.findViewById<TextView>(com.renranex.roar.R.id.dyna_snd_msg).tag = data.id
                    activity.toggleInputLayout()
                } catch (e: Exception) {
                }
            } else if (view.id == R.id.ivUserCover && UserHelper.getUserId() != data.userId) {
                // Reached only when the avatar belongs to someone other than the current user. A
                // nonzero chatRoomId sends the tap into that audio room; zero opens the poster's
                // profile page instead.
                if (data.chatRoomId != 0) {
                    EnterRoomHelper.enterAudioRoom("" + data.chatRoomId, "", activity, "动态踩人")
                } else {
                    UserHelper.ChatPageRouter.enterUserPage(activity, data.userId, "动态")
                }
            }
        }
    }
}
