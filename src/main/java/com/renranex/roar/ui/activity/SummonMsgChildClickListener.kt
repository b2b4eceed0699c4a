/*
 * Handles taps on child views of summon message rows. Any playing audio is stopped first, then the
 * tapped view decides the action. Tapping the head opens the user's page. Tapping the chat button
 * opens a private chat, first sending a one-day CP build request when the user is not already one.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.result.SummonMsgListResult
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R
import io.rong.imkit.manager.AudioPlayManager

class SummonMsgChildClickListener(private val activity: SummonMsgListActivity) : BaseQuickAdapter.OnItemChildClickListener{

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
        view: View?,
        position: Int
    ) {
        // Playback is stopped on every child click, even when the view id matches neither case.
        with(AudioPlayManager.getInstance()){
            if (isPlaying){
                AudioPlayManager.getInstance().stopPlay()
            }
        }
        when(view?.id){
            R.id.headLayout ->{
                // The row comes from adapterLazy, not the adapter argument; rows without a user are
                // ignored.
                val item = activity.adapterLazy.getItem(position) as SummonMsgListResult.SummonMsgUser?
                if (item != null && item.user != null){
                    UserHelper.enterUserPage(activity, item.user?.id,"召唤")
                }
            }
            R.id.toPrivChat ->{
                val item = activity.adapterLazy.getItem(position) as SummonMsgListResult.SummonMsgUser?
                if (item != null && item.user != null){
                    var user = item.user!!
                    // The build request is not awaited: OneDayCpCallback adds no work of its own,
                    // and the chat opens before any response arrives.
                    if (!user.isOneDayCp) {
                        AppApiRepository.oneDayCpBuild(user.id.toString(), UserHelper.getAccessToken()).enqueue(OneDayCpCallback())
                    }
                    UserHelper.enterChat(activity, user.id.toString(), user.nickname)
                    AbstractGrowingIO.getInstance().track(AnalyticsEvents.e_Calling_GetAnswerGoChat)
                }
            }
        }
    }
}
