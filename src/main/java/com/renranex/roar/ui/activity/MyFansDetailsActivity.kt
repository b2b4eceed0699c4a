/*
 * Shows a paged list of fans with pull-to-refresh, and lets the user follow or unfollow a fan from
 * its row. FansVM does the loading: its datas live data replaces the list, moreDatas appends a
 * page, and totalSuccess stops the refresh spinner. Every resume and every pull-to-refresh calls
 * loadDatas, and reaching the list end calls loadNextDatas. A follow change goes through a confirm
 * dialog first. The view model then reports success through an OperSuccessCallback, which patches
 * one row's follow_status in place instead of reloading the list.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.ui.adapter.NewFansAdapter
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.dialog.ConfirmDialog
import com.renranex.roar.ui.dialog.RealNameRiskDialogHelper
import com.renranex.roar.ui.viewmodule.FansVM
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.CustomLoadMoreView
import com.draridex.hwpeiyuyin.R
import unnamed.ActivityFlag

@ActivityFlag(false)
class MyFansDetailsActivity : KotlinBaseViewModelActivity<FansVM>(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Handed to the view model's addFollow and deleteFollow. The activity's implementations update
     * the matching row when onOperSuccess is invoked.
     */
    interface OperSuccessCallback {
        fun onOperSuccess()
    }

    companion object {
        /**
         * Intent extra key for the count shown in the title. Its value differs from the constant's
         * name, so callers must pass the constant and not a literal.
         */
        val FANSDETAIL_COUNT: String = "ATTENTION_COUNT"
    }

    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this)
    }

    /**
     * The listeners and observers all share this adapter, and its data list is what every position
     * argument indexes into.
     */
    val mAdater: NewFansAdapter by lazy {
        NewFansAdapter()
    }

    /**
     * Follows the fan at position when isFollow is true, or unfollows it when false, once the user
     * confirms. A user flagged adSuspiciousUser gets the real-name risk dialog instead, and no
     * confirm dialog is built. position is only read when the positive button is tapped.
     */
    fun showAddOrDeleteFollowDlg(isFollow: Boolean, position: Int) {
        if (UserHelper.getUserInfo() != null) {
            val userInfo = UserHelper.getUserInfo()!!
            if (userInfo.adSuspiciousUser) {
                RealNameRiskDialogHelper.showDialog(this@MyFansDetailsActivity, "关注")
                return
            }
        }
        val confirmDialog = ConfirmDialog(this)
        confirmDialog.setContentText(if (isFollow) "确认要加关注吗？" else "确认要取消关注吗？")
        confirmDialog.setPositiveButtonText("确认")
        confirmDialog.setNegativeButtonText("取消")
        confirmDialog.setPositiveButtonClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The id is read when the user confirms, not when the dialog opens.
                val fanId = mAdater.data.get(position).id
                if (isFollow) {
                    // The fan's id is captured when the request is sent. The callback updates
                    // the row with that id, wherever it sits when the request returns.
                    viewModel.addFollow(fanId, object : OperSuccessCallback {
                        override fun onOperSuccess() {
                            // If the fan is no longer in the list, indexOfFirst returns -1 and the
                            // row update is skipped.
                            val index = mAdater.data.indexOfFirst { it.id == fanId }
                            if (index >= 0) {
                                // FRIEND is the status the stateTv handler treats as already
                                // followed, so the next tap on this row offers to unfollow.
                                mAdater.data.get(index).follow_status = "FRIEND"
                                mAdater.notifyItemChanged(index)
                            }
                        }
                    })
                } else {
                    viewModel.deleteFollow(fanId, object : OperSuccessCallback {
                        override fun onOperSuccess() {
                            val index = mAdater.data.indexOfFirst { it.id == fanId }
                            if (index >= 0) {
                                // Any status other than FRIEND makes the next tap on this row
                                // offer to follow again.
                                mAdater.data.get(index).follow_status = "FOLLOW"
                                mAdater.notifyItemChanged(index)
                            }
                        }
                    })
                }
            }
        })
        confirmDialog.setNegativeButtonClickListener(View.OnClickListener {
            confirmDialog.dismiss()
        })
        confirmDialog.show()
    }

    override fun initData() {
        // A row click passes the row view, whose id matches neither branch. Avatar and follow
        // button taps are handled by the child-click listener below.
        mAdater.setOnItemClickListener { adapter, view, position ->
            when (view.id) {
                R.id.avatarImage -> {
                    IntentUtils.goToUserDetail(this, mAdater.data.get(position).id)
                }
                R.id.fansAttentionBtn -> {
                }
            }
        }

        mAdater.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.avatarIv -> {
                    IntentUtils.goToUserDetail(this, mAdater.data.get(position).id)
                }
                R.id.stateTv -> {
                    // The follow dialog opens for any status except FRIEND. For example, FOLLOW
                    // gives "add follow?" and FRIEND gives "cancel follow?".
                    showAddOrDeleteFollowDlg("FRIEND" != mAdater.data.get(position).follow_status, position)
                }
            }
        }

        // A full load replaces every row, so positions captured before it may now point at
        // different fans.
        viewModel.datas.observe(this, Observer {
            mAdater.setNewData(it)
        })

        viewModel.moreDatas.observe(this, Observer {
            //最终分页成功，填充数据
            mAdater.addData(it)
            //如果分页的数据里面足够20条，就认为 有更多
            if (it.size >= 20) {
                // A page of 20 rows keeps load-more armed for the next page. A page of 7 calls
                // loadMoreEnd and stops further loadNextDatas calls.
                mAdater.loadMoreComplete()
            } else {
                //如果分页的数据里不够20条，就认为 没有更多了
                mAdater.loadMoreEnd()
            }
        })

        viewModel.totalSuccess.observe(this, Observer {
            findViewById<SwipeRefreshLayout>(R.id.mSwipeRefresh).isRefreshing = false
        })
    }

    override fun initView() {
        AbstractGrowingIO.getInstance().track("G_PersonalCenter_Fans")
        // The count defaults to 0 when the extra is missing. Only a positive count is appended, so
        // 15 gives "我的粉丝 · 15" and 0 gives the bare title.
        val mAttentionCount: Int = intent.getIntExtra(FANSDETAIL_COUNT, 0)
        if (mAttentionCount > 0) {
            findViewById<TextView>(R.id.activityTitle).setText("我的粉丝 · " + mAttentionCount)
        } else {
            findViewById<TextView>(R.id.activityTitle).setText("我的粉丝")
        }
        findViewById<ImageView>(R.id.mBackBtn).setOnClickListener {
            finish()
        }

        findViewById<SwipeRefreshLayout>(R.id.mSwipeRefresh).setColorSchemeColors(resources.getColor(com.draridex.hwpeiyuyin.R.color.refresh_loading_color))
        findViewById<SwipeRefreshLayout>(R.id.mSwipeRefresh).setOnRefreshListener(this)
        findViewById<RecyclerView>(R.id.recycleView).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.recycleView).adapter = mAdater
        mAdater.setEnableLoadMore(true)
        mAdater.setLoadMoreView(CustomLoadMoreView())
        mAdater.setOnLoadMoreListener {
            viewModel.loadNextDatas()
        }
        mAdater.bindToRecyclerView(findViewById<RecyclerView>(R.id.recycleView))
        // Runs after bindToRecyclerView because it needs the bound RecyclerView to check whether
        // the first page fills the screen. If it does not, load-more is turned off.
        mAdater.disableLoadMoreIfNotFullPage()
        // The empty view is inflated against the RecyclerView's parent for its layout params, but
        // it is not attached there.
        mAdater.setEmptyView(
            layoutInflater.inflate(
                R.layout.empty_fans_view,
                findViewById<RecyclerView>(R.id.recycleView).parent as ViewGroup,
                false
            )
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.love_detail_layout
    }

    override fun onRefresh() {
        // The spinner is cleared at once, and totalSuccess clears it again when the load finishes.
        findViewById<SwipeRefreshLayout>(R.id.mSwipeRefresh).isRefreshing = false
        viewModel.loadDatas()
    }

    override fun onResume() {
        super.onResume()
        // initData starts no load of its own, so this call on the first resume is also the initial
        // load.
        viewModel.loadDatas()
    }

    override fun providerVMClass(): Class<FansVM> {
        return FansVM::class.java
    }

}
