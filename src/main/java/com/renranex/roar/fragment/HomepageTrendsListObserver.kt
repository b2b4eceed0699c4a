/*
 * Applies a freshly loaded first page of trends to the fragment's adapter. It first broadcasts the
 * total count through ObserverCenter. An empty page clears the list and shows an empty view. A
 * non-empty page replaces the data and sets the load-more state.
 */
package com.renranex.roar.fragment

import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.TrendListResult
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R

class HomepageTrendsListObserver(private val fragment: HomepageTrendsFragment) : Observer<TrendListResult> {

    override fun onChanged(t: TrendListResult) {

        // The total is broadcast before the list is touched, so count listeners update even when
        // the page is empty.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_REFRESH_TRENDS_COUNT, t.total)

        //更新列表
        if ((t.items?.size ?: 0) == 0) {
            // A null items list counts as empty: setNewData receives an empty list and the empty
            // view appears.
            fragment.mTrendsAdapter?.setNewData(t.items ?: emptyList())
            val empty = View.inflate(fragment.context, R.layout.empty_my_trend_list, null)
            // The empty text depends on whose page this is. The viewer's own page invites a
            // self-introduction, and another user's page says they have no trends yet.
            if (UserHelper.getUserId() == fragment.viewModel.userId) {
                empty.findViewById<TextView>(R.id.tvEmpty).text = "跟大家介绍一下自己吧~"
            } else {
                empty.findViewById<TextView>(R.id.tvEmpty).text = "他还没有动态~"
            }

            fragment.mTrendsAdapter?.setEmptyView(empty)
        } else {
            fragment.mTrendsAdapter?.setNewData(t.items ?: emptyList())
            // With page 1 and totalPage 3, more can load, so loadMoreComplete runs. Page 3 of 3,
            // or totalPage 0, calls loadMoreEnd.
            if (t.page < t.totalPage && t.totalPage != 0) {
                fragment.mTrendsAdapter?.loadMoreComplete()
            } else {
                fragment.mTrendsAdapter?.loadMoreEnd()
            }
        }
    }
}
