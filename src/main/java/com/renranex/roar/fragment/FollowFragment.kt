/*
 * Lists the users the current user follows, with swipe refresh, paged loading and a follow or
 * unfollow confirmation on each row, all backed by FollowVM. Page 1 is requested on refresh and
 * whenever the fragment becomes visible after its activity is created; followedDatas replaces the
 * adapter data and moreFollowedDatas appends later pages. A tap on a row's stateTv asks FollowVM
 * whether that user is followed and opens the dialog for the opposite action.
 */
package com.renranex.roar.fragment

import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.renranex.roar.R
import com.renranex.roar.ui.adapter.FollowsAdapter
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.dialog.ConfirmDialog
import com.renranex.roar.ui.viewmodule.FollowVM
import com.renranex.roar.utils.ParentVisibleListener
import com.renranex.roar.widget.CustomLoadMoreView

import kotlinx.android.synthetic.main.follow_frg_layout.*

class FollowFragment : BaseViewModelFragment<FollowVM>(), SwipeRefreshLayout.OnRefreshListener, ParentVisibleListener {

    // Parent visibility is routed through setUserVisibleHint so it triggers the same page-1
    // reload.
    override fun onParentVisible(visible: Boolean) {
        setUserVisibleHint(visible)
    }

    interface OnOperSuccessListener {
        fun onOperSuccess()
    }

    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(context) }

    val mAdater by lazy { FollowsAdapter() }

    override fun onRefresh() {
        mSwipeRefresh.isRefreshing = false
        viewModel.loadFollowedWithPageIndex(1)
    }

    // isAdd picks both the prompt and whether the positive button calls addFollow or deleteFollow
    // for uid.
    fun showAddOrDeleteFollowDlg(isAdd: Boolean, uid: Int) {
        val dialog = ConfirmDialog(context)
        dialog.setContentText(if (isAdd) "确认要加关注吗？" else "确认要取消关注吗？")
        dialog.setPositiveButtonText("确认")
        dialog.setNegativeButtonText("取消")
        dialog.setPositiveButtonClickListener(View.OnClickListener {
            if (isAdd) { // 添加
                viewModel.addFollow(uid)
            } else { // 取消
                viewModel.deleteFollow(uid)
            }
        })
        dialog.setNegativeButtonClickListener(View.OnClickListener {
            dialog.dismiss()
        })
        dialog.show()
    }

    override fun initData() {
        mAdater.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
        })
        mAdater.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            val currentUserInfo = mAdater.data[position]
            val isFollow = viewModel.getIsFollow(currentUserInfo.id)
            // The row's button follows an unfollowed user and unfollows a followed one.
            if (view.id == R.id.stateTv) {
                showAddOrDeleteFollowDlg(!isFollow, currentUserInfo.id)
            }
        })
        viewModel.followedDatas.observe(this, Observer {
            mAdater.setNewData(it)
        })
        viewModel.moreFollowedDatas.observe(this, Observer {
            // An empty page ends paging with loadMoreEnd(false), which keeps the end footer shown;
            // otherwise the page is appended and loadMoreComplete lets the next scroll request
            // another.
            if (it.isEmpty()) {
                mAdater.loadMoreEnd(false)
            } else {
                mAdater.addData(it)
                mAdater.loadMoreComplete()
            }
        })
    }

    override fun initView() {
        mSwipeRefresh.setColorSchemeColors(resources.getColor(com.draridex.hwpeiyuyin.R.color.refresh_loading_color))
        mSwipeRefresh.setOnRefreshListener(this)
        recycleView.layoutManager = layoutManager
        recycleView.adapter = mAdater
        mAdater.setEnableLoadMore(true)
        mAdater.setLoadMoreView(CustomLoadMoreView())
        // No page index is passed here; the next page number is tracked inside FollowVM.
        mAdater.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            viewModel.loadMoreFollowedWithPageIndex()
        })
        // Binding comes before disableLoadMoreIfNotFullPage, which checks the bound RecyclerView
        // to switch paging off when the first page does not fill the screen.
        mAdater.bindToRecyclerView(recycleView)
        mAdater.disableLoadMoreIfNotFullPage()
        // Inflated against the list's parent for layout params but not attached; the adapter shows
        // it when its data is empty.
        mAdater.setEmptyView(layoutInflater.inflate(com.draridex.hwpeiyuyin.R.layout.empty_follow_view, recycleView.parent as ViewGroup, false))
    }

    override fun providerVMClass(): Class<FollowVM>? = FollowVM::class.java

    override fun getLayoutId(): Int = com.draridex.hwpeiyuyin.R.layout.follow_frg_layout

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Visibility hints that arrive before the activity is created do not load.
        if (isVisibleToUser && isActivityCreated) {
            viewModel.loadFollowedWithPageIndex(1)
        }
    }

}
