/*
 * Shows the detail list of a red packet whose id arrives in the intent under the RED_ID key. The
 * view model loads the detail, and a LiveData observer fills the lazily built adapter.
 * Pull-to-refresh repeats the same load. initData sends redId, which is set only in initView, so
 * the load has the id only if initView runs first.
 */
package com.renranex.roar.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.ui.adapter.RedPackageDetailAdapter
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.viewmodule.RedPacketDetailViewModule
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.red_package_get_detail_fragment.*
import unnamed.ActivityFlag

@ActivityFlag(false)
class RedPackageGetDetailActivity : KotlinBaseViewModelActivity<RedPacketDetailViewModule>(), DataObserver, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Built on first access, which happens in initView.
     */
    internal val mAdapter by lazy { RedPackageDetailAdapter() }
    private var redId: String? = null
    companion object {
        private var RED_ID : String = "RED_ID"
        fun getRED_ID(): String {
            return RED_ID
        }
    }
    override fun initData() {
        viewModel.detailResultLiveData.observe(this, RedPackageDetailObserver(this))
        viewModel.getRedPacketDetail(redId)
    }

    override fun initView() {
        // This registration is removed in onDestroy.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY, this)
        mBackBtn.setOnClickListener (RedPackageDetailCloseListener(this@RedPackageGetDetailActivity))
        redId = intent?.getStringExtra(RED_ID)
        mSwipeRefresh.setColorSchemeColors(resources.getColor(R.color.refresh_loading_color))
        mSwipeRefresh.setOnRefreshListener(this)
        recycleView.layoutManager = LinearLayoutManager(this@RedPackageGetDetailActivity)
        recycleView.adapter = mAdapter
        mAdapter.setOnItemClickListener(RedPackageDetailItemClickListener(this@RedPackageGetDetailActivity))
    }
    override fun onDataChanged(key: IssueKey?, o: Any?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)
    }
    override fun onRefresh() {
        // The spinner is turned off at once, so the reload runs without a visible indicator.
        mSwipeRefresh?.isRefreshing = false
        viewModel.getRedPacketDetail(redId)
    }

    /**
     * Broadcasts the given value, which may be null, under the show-user-data-card key to whatever
     * observers are registered for it.
     */
    fun showUserDataCard(it: Int?) {
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SHOW_USER_DATA_CARD, it)
    }

    override fun providerVMClass(): Class<RedPacketDetailViewModule>? = RedPacketDetailViewModule::class.java

    override fun getLayoutId(): Int = R.layout.red_package_get_detail_fragment
}
