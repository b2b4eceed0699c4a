/*
 * Loads PK ranking pages into PkBestContributionDialog's adapter. A loadType of 1 replaces the
 * list, and any other value appends the next page. Every response and every failure stops the
 * pull-to-refresh spinner. On success it moves the host's next page index forward and marks
 * loading as complete or ended.
 */
package com.renranex.roar.ui.dialog

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renranex.roar.result.PkRankResult
import com.draridex.hwpeiyuyin.R
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class PkRankCallback(private val host: PkBestContributionDialog, private val loadType: Int): RoarCallback<PkRankResult>() {

    override fun onResponse(call: Call<PkRankResult>, response: Response<PkRankResult>) {
        super.onResponse(call, response)
        host.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)?.isRefreshing = false
    }

    override fun onFailure(call: Call<PkRankResult>, t: Throwable) {
        super.onFailure(call, t)
        host.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)?.isRefreshing = false
        // Load-more failure is only signalled when appending, not for a replacing load.
        if(loadType != 1){
            host.pkRankListAdapter.loadMoreFail()
        }
    }

    override fun onSuccess(result: PkRankResult) {
        super.onSuccess(result)
        host.pkRankListAdapter.emptyView = host.emptyView
        // The page index only moves forward while pages remain, for example page 2 of 5 gives 3;
        // on the last page the old value stays.
        if(result.page < result.total_page){
            host.nextPageIndex = result.page + 1
        }
        if(loadType == 1){
            host.pkRankListAdapter.setNewData(result.items)
            // A total_page of 0 means there are no results, so loading ends just as on the last
            // page; the replacing path passes true, the appending path does not.
            if(result.page == result.total_page || result.total_page == 0){
                host.pkRankListAdapter.loadMoreEnd(true)
            }else{
                host.pkRankListAdapter.loadMoreComplete()
            }
        }else{
            // Null items are appended as an empty list.
            host.pkRankListAdapter.addData(result.items?: listOf())
            if(result.page == result.total_page || result.total_page == 0){
                host.pkRankListAdapter.loadMoreEnd()
            }else{
                host.pkRankListAdapter.loadMoreComplete()
            }
        }
    }
}
