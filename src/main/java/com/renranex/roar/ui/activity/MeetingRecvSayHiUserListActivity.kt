/*
 * Shows received say-hi users in a pull-to-refresh list with paging. initData attaches the
 * full-list and load-more observers and then requests data. initView fills the title, sets up the
 * adapter and registers for CP request notifications, which onDestroy removes. Refresh and resume
 * both call getDatas(true) again.
 */
package com.renranex.roar.ui.activity

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.ui.adapter.MeetingRecvSayHiPersonListAdapter
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.viewmodule.MeetingRecvSayHiUserListViewModule
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.CpHelper
import com.renranex.roar.widget.LoadMoreView
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.meeting_recv_say_hi_user_list_layout.*
import unnamed.ActivityFlag

/**
 * @Description: 收到的Say Hi 列表
 */
@ActivityFlag(false)
class MeetingRecvSayHiUserListActivity :
    KotlinBaseViewModelActivity<MeetingRecvSayHiUserListViewModule>(), SwipeRefreshLayout.OnRefreshListener, DataObserver {

    /**
     * The adapter is created on first access. The helper observer and listener classes that
     * receive this activity also use it.
     */
    val mAdater by lazy { MeetingRecvSayHiPersonListAdapter() }
    override fun getLayoutId() = R.layout.meeting_recv_say_hi_user_list_layout

    override fun providerVMClass() = MeetingRecvSayHiUserListViewModule::class.java

    override fun initData() {
        // Both observers are attached before the first request goes out.
        viewModel.datasMutableLiveData.observe(this, MeetingSayHiListObserver(this))
        viewModel.mMoreMutableLiveData.observe(this, MeetingRecvSayHiLoadMoreObserver(this))
        // Uses the same argument as onRefresh and onResume.
        viewModel.getDatas(true)
    }

    fun initActionBar() {
        activityTitle.text = getString(R.string.recv_sayhi_title)
        // When the intent carries an unread_count string, it is appended to the title. For "5" the
        // title becomes "<title> (5)". Without the extra the plain title stays.
        intent.getStringExtra(UNREAD_COUNT)?.also { countTmp ->
            activityTitle.text = "${getString(R.string.recv_sayhi_title)} (${countTmp})"


        }
        mBackBtn.setOnClickListener(MeetingSayHiCloseClickListener(this))
    }

    override fun initView() {
        initActionBar()
        mSwipeRefresh.setColorSchemeColors(resources.getColor(com.renranex.roar.R.color.maincolor))
        mSwipeRefresh.setOnRefreshListener(this)
        recycleView.layoutManager = LinearLayoutManager(this)
        recycleView.adapter = mAdater

        // The empty view is inflated against the RecyclerView's parent for layout params but is
        // not attached to it.
        mAdater.setEmptyView(layoutInflater.inflate(R.layout.empty_income_detail_view, recycleView.parent as ViewGroup, false))
        mAdater.setLoadMoreView(LoadMoreView())
        mAdater.setOnLoadMoreListener(MeetingSayHiLoadMoreListener(this))
        mAdater.bindToRecyclerView(recycleView)
        // Runs after bindToRecyclerView because it checks the bound RecyclerView and turns off
        // load-more when the items do not fill the page.
        mAdater.disableLoadMoreIfNotFullPage()
        // This registration is paired with removeObserver in onDestroy.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY, this)
        mAdater.setOnItemChildClickListener(MeetingSayHiItemChildClickListener(this))
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.F_SayHiList)
    }

    override fun onRefresh() {
        // Hides the spinner at once and blocks load-more while the list reloads.
        mSwipeRefresh.isRefreshing = false
        mAdater.setEnableLoadMore(false)
        viewModel.getDatas(true)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the list every time the screen comes back to the foreground.
        viewModel.getDatas(true)
    }

    override fun onDataChanged(key: IssueKey?, data: Any?) {
        if (key == IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY) {
            // The cast uses as?, so a payload that is not a UserCPRequest is passed on as null.
            CpHelper.showCPRequestTop(data as? Message.UserCPRequest , this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)
    }
    companion object {
        /**
         * The intent extra key that initActionBar reads for the unread count.
         */
        @JvmStatic
        val UNREAD_COUNT = "unread_count"
    }
}
