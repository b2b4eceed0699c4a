/*
 * Reacts to taps on the follow-state label in a follow list row by opening the add-or-delete
 * follow dialog for that row's user.
 */
package com.renranex.roar.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.draridex.hwpeiyuyin.R

internal class FollowItemChildClickListener(private val fragment: FollowFragment) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
            // The size check skips stale positions. The dialog opens only for rows whose
            // follow_status is FRIEND or FOLLOW, and it is called with false and the row's id, or
            // with 0 when the item or its id is null.
            if (view?.id == R.id.stateTv && fragment.mAdater.data.size > position) {
                if ("FRIEND" == fragment.mAdater.data[position]?.follow_status || "FOLLOW" == fragment.mAdater.data[position]?.follow_status) {
                    fragment.showAddOrDeleteFollowDlg(false, fragment.mAdater.data[position]?.id ?: 0)
                }
            }
    }
}
