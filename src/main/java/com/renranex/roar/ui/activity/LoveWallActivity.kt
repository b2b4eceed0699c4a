/*
 * Shows the love wall as a list, with pull-to-refresh, a help popup and child-view taps handled by
 * LoveWallItemChildClickListener. At start-up loading runs in two stages: loadAllFrames() first,
 * then loadDatas() only after loadAllFrameSuccess becomes true. Each resulting list reaches the
 * adapter through LoveWallDataObserver. Each resume logs a confession-page analytics event, and CP
 * request notifications are shown on top while the screen is open.
 */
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

    internal val loveWallList: MutableList<LoveWallData> = ArrayList()
    /**
     * Created on first access, so the popup is built only if something reads it.
     */
    val helpPop: HelpPopupWindow by lazy {
        HelpPopupWindow(this)
    }
    /**
     * Lazy, so initView and initData share one adapter whichever of them touches it first.
     */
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

        // Taps on the sender or receiver open their room while they are chatting, otherwise their
        // page.
        mAdater.setOnItemChildClickListener(LoveWallItemChildClickListener(this))

        // Each update replaces the shown list; a null update is ignored.
        viewModel.loveWallData.observe(this, LoveWallDataObserver(this))

        // Once the frames are loaded the wall is loaded. Null or false leaves the list as it is.
        viewModel.loadAllFrameSuccess.observe(this, Observer {
            if (it == true) {
                viewModel.loadDatas()
            }
        })

        // Start-up calls loadAllFrames(), while pull-to-refresh calls loadDatas() directly.
        viewModel.loadAllFrames()
    }

    override fun initView() {
        // This registration is paired with removeObserver in onDestroy.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY, this)
        mSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.refresh_loading_color))
        mSwipeRefresh.setOnRefreshListener(this)

        recycleView.setLayoutManager(LinearLayoutManager(this))
        recycleView.setAdapter(mAdater)
        mClose.setOnClickListener {
            finish()
        }
        mHelp.setOnClickListener(LoveWallHelpClickListener(this))
        // The parent is used only for layout parameters. The empty view is not attached to it; it
        // stays with the adapter.
        mAdater.setEmptyView(layoutInflater.inflate(R.layout.empty_hot_room_view, recycleView.getParent() as ViewGroup, false))

    }

    /**
     * Only CP request notifications are handled. A payload of another type reaches CpHelper as
     * null.
     */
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
        // The spinner is hidden immediately; the list changes later, when loveWallData emits.
        mSwipeRefresh.isRefreshing = false
        viewModel.loadDatas()
    }

    override fun onResume() {
        super.onResume()
        // The event is sent on every resume, so coming back from another screen counts as a new
        // view.
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.b_ConfessionPage)
    }

}
