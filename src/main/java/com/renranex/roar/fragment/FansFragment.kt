/*
 * Shows a fans list in a swipe-refreshable RecyclerView backed by FansVM. initView wires the
 * layout manager, the adapter's load-more footer and the empty view. initData attaches the item
 * and child click listeners and observes the view model's datas and moreDatas LiveData. Every
 * reload goes through viewModel.loadDatas, started by a pull refresh or by the fragment becoming
 * visible after its activity is created. Follow and unfollow actions pass through a confirmation
 * dialog before FansFollowClickListener handles the click.
 */
package com.renranex.roar.fragment

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renranex.roar.ui.adapter.FansAdapter
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.dialog.ConfirmDialog
import com.renranex.roar.ui.dialog.RealNameRiskDialogHelper
import com.renranex.roar.ui.viewmodule.FansVM
import com.renranex.roar.utils.EnterRoomHelper
import com.renranex.roar.utils.ParentVisibleListener
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.LoadMoreView
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.follow_frg_layout.*

class FansFragment : BaseViewModelFragment<FansVM>(), SwipeRefreshLayout.OnRefreshListener, ParentVisibleListener {

    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(context)
    }

    // Created on first access; initData and initView both use it, so whichever runs first creates
    // it.
    val mAdater: FansAdapter by lazy {
        FansAdapter()
    }




    // Passed to follow/unfollow requests so the list can reload after one succeeds.
    interface OperSuccessListener{
        fun onOperSuccess()
    }

    override fun initData() {
        mAdater.setOnItemClickListener(FansItemClickListener(this))
        mAdater.setOnItemChildClickListener(FansItemChildClickListener(this))
        // Both observers are bound to this fragment's lifecycle, so LiveData stops delivering once
        // the fragment is destroyed.
        viewModel.datas.observe(this, FansDataObserver(this))
        viewModel.moreDatas.observe(this, FansAddDataObserver(this))
    }


    override fun initView() {
        mSwipeRefresh.setColorSchemeColors(resources.getColor(R.color.refresh_loading_color));
        mSwipeRefresh.setOnRefreshListener(this);
        recycleView.layoutManager = layoutManager
        recycleView.adapter = mAdater
        mAdater.setEnableLoadMore(true)
        mAdater.setLoadMoreView(LoadMoreView())
        mAdater.setOnLoadMoreListener(FansLoadMoreListener(this))
        mAdater.bindToRecyclerView(recycleView)
        // disableLoadMoreIfNotFullPage reads the bound RecyclerView, so it has to run after
        // bindToRecyclerView.
        mAdater.disableLoadMoreIfNotFullPage()
        // Inflated against the list's parent without attaching, so it gets that parent's layout
        // params while the adapter decides when it is shown.
        mAdater.emptyView = layoutInflater.inflate(R.layout.empty_fans_view, recycleView.parent as ViewGroup, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** 显示加入/取消关注对话框 */
    fun showAddOrDeleteFollowDlg(isFollow: Boolean, userId: Int) {
        val userInfo = UserHelper.getUserInfo()
        // A user flagged isAdSuspiciousUser gets the real-name risk dialog instead of the
        // confirmation. If there is no user info, the check is skipped and the confirmation still
        // shows.
        userInfo?.let {
            if(it.isAdSuspiciousUser){
                this.context?.let { RealNameRiskDialogHelper.showDialog(it, "关注") }
                return
            }
        }
        val ok = ConfirmDialog(context)
        val textStr = if (isFollow) "确认要加关注吗？" else "确认要取消关注吗？"
        ok.apply {
            setContentText(textStr)
            setPositiveButtonText("确认")
            setNegativeButtonText("取消")
            // The confirm button runs the follow or unfollow click for this userId first, then
            // closes the dialog.
            setPositiveButtonClickListener { v ->
                FansFollowClickListener(this@FansFragment, isFollow, userId).onClick(v)
                ok.dismiss()
            }
           setNegativeButtonClickListener { ok.dismiss() }
            show()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.follow_frg_layout
    }

    override fun onParentVisible(isVisible: Boolean) {
        this.setUserVisibleHint(isVisible)
    }

    override fun providerVMClass(): Class<FansVM>? {
        return FansVM::class.java
    }

    override fun onRefresh() {
        // The spinner is hidden at once rather than when the load finishes.
        mSwipeRefresh.isRefreshing = false
        viewModel.loadDatas()
    }

    override fun setUserVisibleHint(isVisible: Boolean) {
        super.setUserVisibleHint(isVisible)
        // setUserVisibleHint can arrive before the activity is created. In that case no load
        // starts here; onParentVisible forwards the parent's visibility into this path.
        if(isVisible && this.isActivityCreated){
            viewModel.loadDatas()
        }
    }

}
