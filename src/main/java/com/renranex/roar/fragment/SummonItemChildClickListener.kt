/*
 * Routes taps on child views of a summon list row: the summon button answers the call, while the
 * cover or info area opens the caller's profile.
 */
package com.renranex.roar.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.entity.Message
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R

/**
 * 召唤子条目点击监听器
 */
internal class SummonItemChildClickListener(private val fragment: RoomSummonListFragment) : BaseQuickAdapter.OnItemChildClickListener{
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        // Out-of-range positions return before any view id is checked.
        when {
            position < 0 -> return
            position >= adapter!!.data.size -> return
        }
        when (view?.id) {
            R.id.btnSummon -> {
                // The tapped row is kept in summonData so SummonResponseObserver can build the
                // reply later; an item that is not Data stores null.
                fragment.summonData = adapter!!.getItem(position) as? Message.SummonMsg.Data
                fragment.summonData?.let {
                    // Stamps the answer time in epoch milliseconds on the stored item.
                    it.summon_time = System.currentTimeMillis()
                }
                // 回应召唤
                fragment.viewModel.getResponsesSummon(fragment.summonData?.call_id ?: "")
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.getE_Calling_AnswerCalling())
            }
            R.id.ivUserCover, R.id.userInfoLayout -> {
                fragment.summonData = adapter!!.getItem(position) as? Message.SummonMsg.Data
                // This also overwrites summonData, and passes the caller's user id with a fixed
                // source label string.
                UserHelper.enterUserPage(fragment.activity, fragment.summonData?.user?.id, "\u53ec\u5524")
            }
        }
    }
}
