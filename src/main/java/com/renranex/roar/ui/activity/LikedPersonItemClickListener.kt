/*
 * Opens a user's profile page when a row in the liked-people list is tapped, reading that row's
 * data from the activity's adapter by position.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.result.MeetingSayHiPersonListResult
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R

internal class LikedPersonItemClickListener(private val activity: MyLikePersionListActivity) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        // Only taps on the itemLayout child react; any other child id, or a null view, does
        // nothing.
        when (view?.id) {
            R.id.itemLayout -> {
                val data = activity.mAdater.getItem(position) as MeetingSayHiPersonListResult.Data?
                data?.let {
                    val user = it.user
                    user?.let {
                        val id = it.id
                        UserHelper.enterUserPage(activity, id, "我喜欢的人")
                    }
                }
            }
        }
    }
}
