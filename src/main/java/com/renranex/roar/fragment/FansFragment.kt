package com.renranex.roar.fragment

import android.view.ViewGroup
import androidx.lifecycle.Observer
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

    val mAdater: FansAdapter by lazy {
        FansAdapter()
    }




    // Passed to the user detail dialog so the list can reload after an operation there succeeds.
    interface OperSuccessListener{
        fun onOperSuccess()
    }

    override fun initData() {
        // Tapping a row and tapping the avatar open the same user detail dialog. A success there
        // reloads the whole list through loadDatas.
        mAdater.setOnItemClickListener { adapter, view, position ->
            val dataItem = adapter.getItem(position) as FansResult
            val id = dataItem.id.toString()
            // Skipped when the fragment is detached and has no context.
            this.context?.let {
                UserDetailDialog.newInstance(id, it, object : OperSuccessListener{
                    override fun onOperSuccess() {
                        viewModel.loadDatas()
                    }
                })
            }
        }

        mAdater.setOnItemChildClickListener { adapter, view, position ->

            when(view.id){
                R.id.mTvAddFollow->{
                    val dataItem = adapter.getItem(position) as FansResult
                    // The button toggles: a followed fan gets the unfollow dialog, any other fan
                    // gets the follow dialog.
                    if(dataItem.followed){
                        showAddOrDeleteFollowDlg(false, position)
                    }else{
                        showAddOrDeleteFollowDlg(true, position)
                    }
                }
                R.id.mIconAvatar ->{
                    val dataItem = adapter.getItem(position) as FansResult
                    val id = dataItem.id.toString()
                    this.context?.let {
                        UserDetailDialog.newInstance(id, it,  object : OperSuccessListener{
                            override fun onOperSuccess() {
                                viewModel.loadDatas()
                            }
                        })
                    }
                }
            }

        }

        viewModel.datas.observe(this, Observer<List<FansResult>>{ mData ->
            mAdater.setNewData(mData)
            // A page of fewer than 20 items counts as the last one, so load-more ends and its end
            // view is hidden (true); 20 or more keeps loading enabled.
            if(mData?.size!! < 20){
                mAdater.loadMoreEnd(true)
            }else{
                mAdater.loadMoreComplete()
            }
        })

        viewModel.moreDatas.observe(this, Observer <List<FansResult>>{ mData ->
            mData?.let {  mAdater.addData(it)  }
            // The 20-item rule applies to the appended page alone, not to the whole list.
            if(mData?.size!! < 20){
                mAdater.loadMoreEnd(true)
            }else{
                mAdater.loadMoreComplete()
            }
        })
    }


    override fun initView() {
        mSwipeRefresh.setColorSchemeColors(resources.getColor(R.color.refresh_loading_color));
        mSwipeRefresh.setOnRefreshListener(this);
        recycleView.layoutManager = layoutManager
        recycleView.adapter = mAdater
        mAdater.setEnableLoadMore(true)
        mAdater.setLoadMoreView(LoadMoreView())
        mAdater.setOnLoadMoreListener {
            viewModel.loadMoreDatas()
        }
        // Binding to the RecyclerView must come before disableLoadMoreIfNotFullPage, which
        // measures the bound list; a first page that does not fill the screen turns load-more off.
        mAdater.bindToRecyclerView(recycleView)
        mAdater.disableLoadMoreIfNotFullPage()
        mAdater.emptyView = layoutInflater.inflate(R.layout.empty_fans_view, recycleView.parent as ViewGroup, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** 显示加入/取消关注对话框 */
    fun showAddOrDeleteFollowDlg(isFollow: Boolean, position: Int) {
        val userInfo = UserHelper.getUserInfo()
        userInfo?.let {
            // Users flagged adSuspiciousUser get the real-name risk dialog and no confirm dialog.
            // A null user info skips this check.
            if(it.adSuspiciousUser){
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
            setPositiveButtonClickListener {
                // The row is looked up by position when the dialog is confirmed, so the position
                // must still index the same row. The callback updates the entity captured here.
                val entity = mAdater.data[position] as FansResult
                val userId = entity.id
                // Following yourself is rejected locally. Unfollowing is not checked.
                if (isFollow && userId.toLong() == UserHelper.getUserId()) {
                    showCustomToast(getString(R.string.cannt_follow_myself))
                    ok.dismiss()
                    return@setPositiveButtonClickListener
                }
                FollowUtil.follow(userId.toString(), isFollow, object : FollowUtil.OnFollowFinishedCallback{
                    override fun onFollowFinished(success: Boolean, isFollow: Boolean) {
                        if (success) {
                            if (isFollow) {
                                showCustomToast(getString(R.string.follow_success))
                            } else {
                                showCustomToast(getString(R.string.cancel_follow_success))
                            }
                            // The followed flag changes only on success. The list is redrawn
                            // either way.
                            entity.followed = isFollow
                           (mAdater.data[position] as FansResult).followed = isFollow
                            // Other listeners are notified only while the current room context is
                            // a LiveRoomActivity.
                            if(EnterRoomHelper.getContext() is LiveRoomActivity){
                                NotifyAttentionChangObserver.notifyObserver(ConstsData.notify_observer_audio_conversation)
                            }
                        } else {
                            if (isFollow) {
                                showCustomToast(getString(R.string.follow_failed))
                            } else {
                                showCustomToast(getString(R.string.cancel_follow_failed))
                            }
                        }
                        mAdater.notifyDataSetChanged()
                    }
                })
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
        // The spinner is hidden at once, not when loading finishes.
        mSwipeRefresh.isRefreshing = false
        viewModel.loadDatas()
    }

    override fun setUserVisibleHint(isVisible: Boolean) {
        super.setUserVisibleHint(isVisible)
        // Reloads each time the fragment becomes visible, but only after its activity is created.
        if(isVisible && this.isActivityCreated){
            viewModel.loadDatas()
        }
    }

}
