/*
 * Shows a list of moment interactions: LiveData streams from the view model feed observers that
 * fill or extend the RecyclerView adapter, and reaching the end of the list asks for more through
 * a load-more listener. initView builds the adapter and wires the back button and item clicks,
 * while initData subscribes to the view model and then starts the first load.
 */
package com.renranex.roar.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager

import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.ui.adapter.DynamicListListAdapter
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.viewmodule.DynamicInfoListViewModel
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.widget.LoadMoreView
import com.draridex.hwpeiyuyin.R
import kotlinx.android.synthetic.main.activity_dynamic_list.*

class DynamicInfoListActivity: KotlinBaseViewModelActivity<DynamicInfoListViewModel>() {
    var extraTrendId: String = ""
    var extraCommentId: String = ""

    var adapter: DynamicListListAdapter? = null

    override fun getLayoutId(): Int = R.layout.activity_dynamic_list

    override fun initData() {
        // The observers are attached before loadDatas is called, so the first result already has a
        // receiver.
        viewModel.dynamicListLiveData.observe(this, DynamicListObserver(this))
        viewModel.moreDynamicListLiveData.observe(this, DynamicAddObserver(this))
        viewModel.deleteTag.observe(this, DynamicDetailEnterObserver<Any>(this))

        viewModel.loadDatas()
    }

    override fun initView() {
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.G_MomentsInteractList)
        mBackBtn?.setOnClickListener(DynamicInfoBackClickListener(this))
        adapter = DynamicListListAdapter()
        adapter?.apply {
            setLoadMoreView(LoadMoreView())
            // The load-more listener is bound to dynamicList, which is the same RecyclerView that
            // receives this adapter below.
            setOnLoadMoreListener(DynamicInfoLoadMoreListener(this@DynamicInfoListActivity), dynamicList)
            itemOnClick = TrendActionListener(this@DynamicInfoListActivity)
        }

        dynamicList.layoutManager = LinearLayoutManager(this@DynamicInfoListActivity)
        dynamicList.adapter = adapter

    }

    override fun providerVMClass(): Class<DynamicInfoListViewModel>? = DynamicInfoListViewModel::class.java


}
