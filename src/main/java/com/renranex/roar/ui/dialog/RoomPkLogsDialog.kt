/*
 * Bottom dialog that lists PK history in a paged list with pull-to-refresh and load-more. Showing
 * the dialog or refreshing requests page 1 and replaces the adapter's data, while load-more
 * requests nextPageIndex and appends. After each response, a page shorter than size ends load-more
 * and a full page keeps it open. The init block binds the adapter to the RecyclerView, so it runs
 * before any load.
 */
package com.renranex.roar.ui.dialog

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renranex.roar.result.RoomLogsItem
import com.renranex.roar.result.RoomPkHistoryResult
import com.renranex.roar.ui.adapter.RoomPkLogsAdapter
import com.renranex.roar.network.repository.LiveRoomRepository
import com.renranex.roar.utils.DialogAttributeHelper
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.LoadMoreView
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.room_pk_logs_dlg.*
import unnamed.BaseDialog
import unnamed.RoarCallback

class RoomPkLogsDialog(private val context: Context) : BaseDialog(context, R.layout.room_pk_logs_dlg),
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * These hold the last full list and the last appended page, and are passed to the adapter as
     * they are.
     */
    var datas: List<RoomLogsItem> = ArrayList()
    var moreDatas: List<RoomLogsItem> = ArrayList()
    private val mAdater: RoomPkLogsAdapter by lazy { RoomPkLogsAdapter() }
    /**
     * Page number sent by loadNextDatas. loadData always sends 1 instead.
     */
    var nextPageIndex = 1
    /**
     * Page size sent with every request. It is also the threshold that decides whether load-more
     * ends.
     */
    var size = 30

    init {
        DialogAttributeHelper.setBottomDialogAttribute(this)
        mSwipeRefresh.setOnRefreshListener(this)
        recycleView.layoutManager = LinearLayoutManager(context)
        recycleView.adapter = mAdater
        mAdater.setEnableLoadMore(true)
        mAdater.setLoadMoreView(LoadMoreView())
        // FollowLoadMoreListener gets this dialog, so it can trigger the dialog's loads.
        mAdater.setOnLoadMoreListener(FollowLoadMoreListener(this))
        mAdater.bindToRecyclerView(recycleView)
        mAdater.disableLoadMoreIfNotFullPage()
        // The empty view is inflated with the list's parent for layout params but is not attached
        // to it.
        mAdater.setEmptyView(layoutInflater.inflate(R.layout.empty_pk_user_view, recycleView.parent as ViewGroup, false))
    }

    fun loadData() {
        LiveRoomRepository.getPkHistory(1, size, UserHelper.getAccessToken()).enqueue(object : RoarCallback<RoomPkHistoryResult>(){
            override fun onSuccess(result: RoomPkHistoryResult) {
                setNewData(result)
            }

            override fun onFail(code: Int) {
            }
        })
    }

    fun loadNextDatas() {
        LiveRoomRepository.getPkHistory(nextPageIndex, size, UserHelper.getAccessToken()).enqueue(object : RoarCallback<RoomPkHistoryResult>(){
            override fun onSuccess(result: RoomPkHistoryResult) {
                setMoreData(result)
            }

            override fun onFail(code: Int) {
                // A failed next page puts the load-more footer into its failure state.
                mAdater.loadMoreFail()
            }
        })
    }

    override fun onRefresh() {
        // The refresh spinner is cleared at once, not when the response arrives.
        mSwipeRefresh.isRefreshing = false
        loadData()
    }

    /**
     * Replaces the list from a plain list instead of a response, with notifyDataSetChanged after
     * setNewData.
     */
    fun setData(newData: List<RoomLogsItem>) {
        this.datas = newData
        mAdater.setNewData(this.datas)
        mAdater.notifyDataSetChanged()
    }

    fun setMoreData(result: RoomPkHistoryResult) {
        moreDatas = result.userList
        mAdater.addData(moreDatas)
        // With size 30, a page of 12 items calls loadMoreEnd(true). A page of exactly 30 keeps
        // load-more open, so the end is only reached by a later short or empty page.
        if (moreDatas.size < size) {
            mAdater.loadMoreEnd(true)
        } else {
            mAdater.loadMoreComplete()
        }
    }

    fun setNewData(result: RoomPkHistoryResult) {
        datas = result.userList
        mAdater.setNewData(datas)
        // The first page follows the same rule, so a history shorter than size never offers
        // load-more.
        if (datas.size < size) {
            mAdater.loadMoreEnd(true)
        } else {
            mAdater.loadMoreComplete()
        }
    }

    /**
     * Each time the dialog is shown, page 1 is reloaded.
     */
    override fun show() {
        super.show()
        loadData()
    }
}
