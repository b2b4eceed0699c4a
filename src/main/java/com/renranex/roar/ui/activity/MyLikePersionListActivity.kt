/*
 * Shows the user's liked-person list with pull-to-refresh and paging, backed by
 * MyLikePersonListViewModule. initView sets up the swipe layout, the recycler view and its adapter
 * (empty view, load-more view and listeners), and registers the activity with ObserverCenter for
 * CP request notifications. initData observes the view model's first-page and further-page
 * LiveData, then calls getDatas(true) for the first page. A pull-to-refresh asks for that first
 * page again, and onDestroy removes the ObserverCenter registration.
 */
package com.renranex.roar.ui.activity

import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.ui.adapter.MyLikePersonListAdapter
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.viewmodule.MyLikePersonListViewModule
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.CpHelper
import com.renranex.roar.widget.LoadMoreView
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.my_like_person_list_layout.*
import unnamed.ActivityFlag

@ActivityFlag(false)
class MyLikePersionListActivity : KotlinBaseViewModelActivity<MyLikePersonListViewModule>(),
        SwipeRefreshLayout.OnRefreshListener, DataObserver {
    /**
     * Built on first access and kept as one instance, so the recycler view and every listener
     * below work on the same adapter.
     */
    internal val mAdater : MyLikePersonListAdapter by lazy {
        MyLikePersonListAdapter()
    }

    override fun getLayoutId(): Int = R.layout.my_like_person_list_layout

    fun initActionBar() {
        mBackBtn.setOnClickListener(LikeListBackClickListener(this))
        activityTitle.text = getString(R.string.my_like_person)
    }

    override fun initView() {
        initActionBar()
        mSwipeRefresh.setColorSchemeColors(resources.getColor(R.color.refresh_loading_color))
        mSwipeRefresh.setOnRefreshListener(this)
        recycleView.layoutManager = LinearLayoutManager(this)
        recycleView.adapter = mAdater
        // The recycler view's parent provides layout params without the empty view being attached
        // to it; the cast fails if that parent is not a ViewGroup.
        mAdater.setEmptyView(layoutInflater.inflate(R.layout.empty_income_detail_view, recycleView.parent as ViewGroup, false))
        mAdater.setLoadMoreView(LoadMoreView())
        mAdater.setOnLoadMoreListener(MyLikePersionListLoadMoreListener(this))
        mAdater.bindToRecyclerView(recycleView)
        // Paired with removeObserver in onDestroy; onDataChanged still checks the key before
        // acting.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY, this)
        mAdater.setOnItemChildClickListener(LikedPersonItemClickListener(this))
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getF_LikeList())
    }

    override fun initData() {
        // With the activity as lifecycle owner, results arrive only while it is started and the
        // observer is dropped when it is destroyed.
        viewModel.datasMutableLiveData.observe(this@MyLikePersionListActivity, Observer { bean ->
            mSwipeRefresh.isRefreshing = false
            // A null or empty result leaves the list as it is, so the empty view shows only while
            // nothing has been loaded. A first-page result replaces any rows already shown.
            if (null != bean && bean.isNotEmpty()) {
                mAdater.setNewData(bean)
            }
        })
        // Further-page results go to PageLoadObserver, which is given this activity.
        viewModel.mMoreMutableLiveData.observe(this@MyLikePersionListActivity, PageLoadObserver(this))
        viewModel.getDatas(true)
    }

    override fun onDataChanged(key: IssueKey?, data: Any?) {
        if (key == IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY) {
            // as? gives null when data is not a UserCPRequest, and that null is passed on to
            // CpHelper.
            CpHelper.showCPRequestTop(data as? Message.UserCPRequest, this )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)
    }

    override fun onRefresh() {
        mSwipeRefresh.isRefreshing = false
        // Load-more is switched off before the first page is asked for again with true; the data
        // observer clears the spinner again when the result arrives.
        mAdater.setEnableLoadMore(false)
        viewModel.getDatas(true)
    }

    override fun providerVMClass(): Class<MyLikePersonListViewModule> = MyLikePersonListViewModule::class.java

}
