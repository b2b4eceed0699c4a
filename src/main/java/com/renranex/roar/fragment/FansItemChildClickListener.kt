/*
 * Handles taps on the state view inside a fan list row, asking the fans fragment to show the
 * follow dialog with a flag chosen from the row's follow status.
 */
package com.renranex.roar.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.draridex.hwpeiyuyin.R

/**
 * 粉丝子条目中的子条目点击监听器
 */
internal class FansItemChildClickListener(private val fragment: FansFragment) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, index: Int) {
        try {
            // Only the stateTv child reacts, and a negative index is ignored.
            if (view?.id == R.id.stateTv && index >= 0) {
                // The bound check uses the callback's adapter but the reads below use mAdater, so
                // both must hold the same list.
                if (index < adapter!!.data.size) {
                    // FRIEND passes false and FOLLOW passes true; any other status shows nothing,
                    // and a missing id falls back to 0.
                    if ("FRIEND" == fragment.mAdater.data[index]?.follow_status)
                        fragment.showAddOrDeleteFollowDlg(false, fragment.mAdater.data[index]?.id ?: 0)
                    else if ("FOLLOW" == fragment.mAdater.data[index]?.follow_status)
                        fragment.showAddOrDeleteFollowDlg(true, fragment.mAdater.data[index]?.id ?: 0)
                }
            }
        } catch (e: Exception) {
        }
    }
}
