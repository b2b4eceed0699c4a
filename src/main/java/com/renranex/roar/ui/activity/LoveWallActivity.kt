package com.renranex.roar.ui.activity

import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.draridex.hwpeiyuyin.R
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.LoveWallData
import com.renranex.roar.entity.Message
import com.renranex.roar.ui.adapter.LoveWallAdpter
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.viewmodule.LoveWallViewModule
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.CpHelper
import kotlinx.android.synthetic.main.love_wall_layout.*
import unnamed.ActivityFlag
import unnamed.HelpPopupWindow

@ActivityFlag(false)
class LoveWallActivity : KotlinBaseViewModelActivity<LoveWallViewModule>(), SwipeRefreshLayout.OnRefreshListener, DataObserver {

    internal val loveWallList: List<LoveWallData> = ArrayList()
    val helpPop: HelpPopupWindow by lazy {
        HelpPopupWindow(this)
    }
    val mAdater: LoveWallAdpter by lazy {
        LoveWallAdpter()
    }

    override fun providerVMClass(): Class<LoveWallViewModule>? {
        return LoveWallViewModule::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.love_wall_layout
    }

    override fun initData() {

        // Clicks on cards the user does not own are ignored. For owned cards, the card number is
        // sent along with its current isUse state.
        mAdater.setOnItemChildClickListener { adapter, view, position ->
            var data = (adapter as LoveWallAdpter).data[position]
            var cardId = data.giftFrameCardNo
            if (data.isHave) {
                if (data.isUse) {
                    viewModel.loadAllFrames(true, cardId)
                } else {
                    viewModel.loadAllFrames(false, cardId)
                }
            }
        }

        viewModel.loveWallData.observe(this, Observer {
            mAdater.setNewData(it)
            // After setNewData, a null or empty result swaps in the empty layout.
            if (it == null || it!!.size <= 0) {
                mAdater.setEmptyView(R.layout.empty_hot_room_view)
            }
        })

        // Only a result of 1 reloads the wall. Null or any other value leaves the list as it is.
        viewModel.loadAllFrameSuccess.observe(this, Observer {
            val isSuc: Int? = it
            if (isSuc == 1) {
                viewModel.loadDatas()
            }
        })

        // Start-up calls loadAllFrames() with no card, while pull-to-refresh calls loadDatas()
        // directly.
        viewModel.loadAllFrames()
    }

    override fun initView() {
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY, this)
        mSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.refresh_loading_color))
        mSwipeRefresh.setOnRefreshListener(this)

        recycleView.setLayoutManager(LinearLayoutManager(this))
        recycleView.setAdapter(mAdater)
        mClose.setOnClickListener {
            finish()
        }
        mHelp.setOnClickListener {
            helpPop.show()
        }
        // The empty view is set before any data arrives, so the list is never blank while loading.
        mAdater.setEmptyView(layoutInflater.inflate(R.layout.empty_hot_room_view, recycleView.getParent() as ViewGroup, false))

    }

    override fun onDataChanged(key: IssueKey?, obj: Any?) {
        when (key) {
            IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY -> {
                CpHelper.showCPRequestTop(obj as? Message.UserCPRequest, this)
            }
            else -> {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)
    }

    override fun onRefresh() {
        // The spinner stops immediately and does not wait for loadDatas().
        mSwipeRefresh.isRefreshing = false
        viewModel.loadDatas()
    }

    override fun onResume() {
        super.onResume()
        // Tracking runs in onResume, so every return to this page is counted.
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.b_ConfessionPage)
    }

}
