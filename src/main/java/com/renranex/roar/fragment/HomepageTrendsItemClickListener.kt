/*
 * Routes taps on the child views of a trend (moment) list item. The like toggle goes to the
 * fragment's view model, and the comment toggle is broadcast through ObserverCenter. Say-hi opens
 * a chat, and the avatar leads to the author's room or profile. The fragment's likeViewMap,
 * commentView and commentIndex are written here so other fragment code can find the tapped view
 * later.
 */
package com.renranex.roar.fragment

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.TrendData
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.EnterRoomHelper
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R

class HomepageTrendsItemClickListener(private val fragment: HomepageTrendsFragment) :
    BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // Items that are not TrendData make the safe cast yield null, and the whole click is then
        // ignored.
        val item = adapter.getItem(position) as? TrendData
        item?.let {
            when {
                view.id == R.id.llLikeLayout -> {
                    // The tapped like view is stored under the trend id, so a second tap on the
                    // same trend replaces the earlier entry.
                    fragment.likeViewMap.put(it.id, view)
                    // The current praised flag picks the direction: a praised trend is unliked,
                    // and an unpraised one is liked.
                    if (it.praised) {
                        fragment.viewModel.like(false, it.id)
                    } else {
                        fragment.viewModel.like(true, it.id)
                        val ivLike = view.findViewById<ImageView>(R.id.ivLikeIcon)
                        val likeSvga = view.findViewById<SVGAImageView>(R.id.likeSvga)
                        // When the layout has an SVGA like view, liking shows the static icon and
                        // hides the animation. Layouts without likeSvga leave both untouched.
                        likeSvga?.let { svga ->
                            ivLike.visibility = View.VISIBLE
                            svga.visibility = View.GONE
                        }
                    }
                    // The heart event is tracked on every like-area tap, whether it likes or
                    // unlikes.
                    AbstractGrowingIO.getInstance().track(AnalyticsEvents.getG_MomentsHandHeart())
                }
                view.id == R.id.llSayHi -> {
                    val activity = fragment.activity
                    activity?.let {
                        // The chat source is set to "个人主页" before enterChat so the chat opened
                        // here is attributed to that source.
                        AnalyticsEvents.setChatSource("个人主页")
                        UserHelper.enterChat(it, item.userId.toString(), item.nickname)
                    }

                }
                view.id == R.id.llComment -> {
                    AbstractGrowingIO.getInstance().track(AnalyticsEvents.getG_MomentsComment())
                    // The view, position and trend id are saved before the broadcast, so whatever
                    // handles ISSUE_KEY_TOGGLE_TREND_COMMENT_LAYOUT can find the item being
                    // commented on.
                    fragment.commentView = view
                    fragment.commentIndex = position
                    fragment.commentView?.tag = item.id
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_TOGGLE_TREND_COMMENT_LAYOUT, item.id)
                }
                view.id == R.id.ivUserCover -> {
                    // Tapping your own avatar does nothing. For another author, a chatRoomId of 0
                    // opens their user page. Any other value enters that audio room with source
                    // "动态踩人".
                    if (UserHelper.getUserId() !=  item.userId) {
                        if(item.chatRoomId != 0){
                            EnterRoomHelper.enterAudioRoom("" + item.chatRoomId,
                                "",
                                fragment.context,"动态踩人")
                        }else{
                            UserHelper.enterUserPage(fragment.activity, item.userId,"动态")
                        }
                    } else {}
                }
                else -> {}
            }
        }
    }
}
