/*
 * Handles taps on a row's stateTv by opening the follow dialog. FRIEND rows pass false and FOLLOW
 * rows pass true, together with the user id; any other status does nothing.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.FriendData
import com.draridex.hwpeiyuyin.R

internal class MyFansFollowClickListener(private val activity: MyFansDetailsActivity) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, i: Int) {
        if(view?.id == R.id.stateTv){
            // The bounds check uses the passed adapter's size but reads from the activity's
            // mAdater, so both must hold the same list. A null entry or id gives 0.
            if(i in 0..(adapter.data.size-1)) {
                if ("FRIEND" == (activity.mAdater.data[i] as FriendData?)?.follow_status) {
                    activity.showAddOrDeleteFollowDlg(false, (activity.mAdater.data[i] as FriendData?)?.id?:0)
                } else if ("FOLLOW" == (activity.mAdater.data[i] as FriendData?)?.follow_status) {
                    activity.showAddOrDeleteFollowDlg(true, (activity.mAdater.data[i] as FriendData?)?.id?:0)
                }
            }
        }
    }
}
