/*
 * Routes taps on the child views of a feed item to actions, choosing the action by the tapped
 * view's id. It reads the DynamicData at the tapped position and ignores items of any other type.
 * A like tap records the view on the fragment and asks its viewModel to like or unlike the post. A
 * comment tap stores the view and position on the fragment, then opens the detail screen with the
 * keyboard requested. An avatar tap opens either the poster's audio room or their user page.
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

class DynamicItemChildClickListener(val dynamicFragment: CurrentDynamicFragment) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // The safe cast yields null for items that are not DynamicData, so the whole click is
        // skipped for them.
        val data = adapter.getItem(position) as? DynamicData
        if (data != null) {
            when {
                view.id == R.id.llLikeLayout -> {
                    // The map is keyed by post id, so a second tap on the same post replaces the
                    // stored view.
                    dynamicFragment.likeViewMap.put(data.id, view)
                    // The current praised flag picks the direction: a praised post is unliked, any
                    // other is liked; the flag itself is not changed here.
                    if (data.praised) {
                        dynamicFragment.viewModel.like(false, data.id)
                    } else {
                        dynamicFragment.viewModel.like(true, data.id)
                        view.findViewById<ImageView>(R.id.ivLikeIcon).visibility = View.VISIBLE
                        // The ?. means a layout without likeSvga is simply skipped, while the icon
                        // above is shown before the request completes.
                        view.findViewById<SVGAImageView>(R.id.likeSvga)?.visibility = View.GONE
                    }
                    AbstractGrowingIO.getInstance().track(AnalyticsEvents.g_MomentsHandHeart)
                }
                view.id == R.id.llComment -> {
                    AbstractGrowingIO.getInstance().track(AnalyticsEvents.g_MomentsComment)
                    // headerView, commentIndex and the view's tag (the post id) together record
                    // which item was opened for commenting.
                    dynamicFragment.headerView = view
                    dynamicFragment.commentIndex = position
                    dynamicFragment.headerView?.tag = data.id
                    // With no context (fragment detached) nothing is opened.
                    dynamicFragment.context?.let {
                        // The trailing lambda adds showKeyboard=true to the launch intent.
                        TrendDetailActivity.enterDynamicDetail(it,"推荐动态列表",data.id){ it.putExtra("showKeyboard", true)
                        }
                    }
                }
                view.id == R.id.ivUserCover -> {
                    // Tapping your own avatar does nothing.
                    if (UserHelper.getUserId() != data.userId) {
                        // A nonzero chatRoomId sends the user into that room by its id as a
                        // string; zero falls back to the poster's user page.
                        if (data.chatRoomId != 0) {
                            EnterRoomHelper.enterAudioRoom(
                                data.chatRoomId.toString(),
                                "",
                                dynamicFragment.context,
                                "动态踩人"
                            )
                        } else {
                            UserHelper.ChatPageRouter.enterUserPage(
                                dynamicFragment.activity,
                                data.userId,
                                  "动态"
                            )
                        }
                    }
                }
            }
        }

    }

}
