/*
 * Routes child-view clicks in the hot dynamic feed for DynamicData items. The like area toggles
 * the like through the view model. The comment area opens the detail page with the keyboard shown.
 * The avatar of another user opens that user's audio room or user page. Like and comment taps are
 * also tracked through GrowingIO, and items of other types are ignored.
 */
package com.renranex.roar.fragment

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.entity.DynamicData
import com.renranex.roar.ui.activity.TrendDetailActivity
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.EnterRoomHelper
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R

class HotDynamicChildClickListener(private val hotDynamicFragment: HotDynamicFragment) : BaseQuickAdapter.OnItemChildClickListener {


    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        val item = adapter.getItem(position)
        if (item is DynamicData) {
            if (view.id == R.id.llLikeLayout) {//点赞   区别点赞与取消点赞，动作不同
                // The clicked view is kept in likeViewMap, keyed by the item id, before the
                // request is sent, so the fragment can reach the view for that id afterwards.
                hotDynamicFragment.likeViewMap.put(item.id, view)
                // praised sets the direction: true sends like(false) to cancel, and false sends
                // like(true).
                if (item.praised) { //已经点赞，取消点赞
                    hotDynamicFragment.viewModel.like(false, item.id)
                } else {
                    hotDynamicFragment.viewModel.like(true, item.id)
                    // On a new like the static icon is shown and the SVGA view is hidden straight
                    // away. A missing SVGA view is tolerated, but ivLikeIcon must exist in the
                    // clicked view.
                    val likeIcon = view.findViewById<ImageView>(R.id.ivLikeIcon)
                    likeIcon.visibility = View.VISIBLE
                    val lottieView = view.findViewById<SVGAImageView>(R.id.likeSvga)
                    lottieView?.visibility = View.GONE
                }
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.g_MomentsHandHeart)

            } else if (view.id == R.id.llComment) {//评论
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.g_MomentsComment)

                // The comment view, the list position and the item id (set as the view's tag) are
                // saved on the fragment before the detail page opens.
                hotDynamicFragment.placeholderView = view
                hotDynamicFragment.commentIndex = position
                hotDynamicFragment.placeholderView?.setTag(item.id)
                // Nothing opens while the fragment has no context.
                val context = hotDynamicFragment.getContext()
                if (context != null) {
                    TrendDetailActivity.enterDynamicDetail(context, "推荐动态列表", item.id){
                        it.putExtra("showKeyboard", true)
                    }
                }
            } else if (view.id == R.id.ivUserCover && UserHelper.getUserId() != item.userId) {
                if (item.chatRoomId != 0) {
                    EnterRoomHelper.enterAudioRoom("" + item.chatRoomId, "", hotDynamicFragment.getContext(),  "动态踩人")
                } else {
                    UserHelper.ChatPageRouter.enterUserPage(hotDynamicFragment.getActivity(), item.userId, "动态")
                }
            }
        }
    }
}
