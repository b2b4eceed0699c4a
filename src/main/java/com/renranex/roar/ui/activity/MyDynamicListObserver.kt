/*
 * Applies each TrendListResult to MyDynamicListActivity. It first broadcasts the total through
 * ObserverCenter and then fills the trends adapter. An empty result installs an empty view and a
 * plain title. Otherwise the load-more state is set and the title shows the count.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.entity.TrendListResult
import com.draridex.hwpeiyuyin.R

class MyDynamicListObserver(val activity: MyDynamicListActivity) : Observer<TrendListResult> {
    override fun onChanged(result: TrendListResult) {
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_REFRESH_TRENDS_COUNT, result.total)
        // Elvis binds tighter than ==, so a null items list counts as size zero and takes the
        // empty branch.
        if (result.items?.size ?: 0 == 0) {
            activity.mTrendsAdapter?.setNewData(result.items?: listOf())
            val emptyView = View.inflate(activity, R.layout.empty_my_trend_list, null)
            emptyView.findViewById<TextView>(R.id.tvEmpty).text = "你还没有动态~"
            activity.mTrendsAdapter?.emptyView = emptyView
            activity.findViewById<TextView>(R.id.activityTitle).text = "我的动态"
        } else {
            activity.mTrendsAdapter?.setNewData(result.items?: listOf())
            // Load-more stays open only while page is below totalPage. For example, page 2 of 5
            // completes, while page 5 of 5 or a totalPage of 0 ends loading.
            if (result.page < result.totalPage && result.totalPage != 0) {
                activity.mTrendsAdapter?.loadMoreComplete()
            } else {
                activity.mTrendsAdapter?.loadMoreEnd()
            }
            if (result.total > 0) {
                activity.findViewById<TextView>(R.id.activityTitle).text = "我的动态 · ${result.total}"
            }
        }

    }

}
