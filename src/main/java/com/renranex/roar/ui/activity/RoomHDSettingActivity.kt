/*
 * Shows a pull-to-refresh list of room menu entries loaded through RoomHDSettingViewModule.
 * getMenuManagerList is called on every onResume and on each refresh, and results come back
 * through menuManagerListLiveData, which initData observes with RoomHDMenuObserver. initView
 * creates the list adapter and wires the swipe layout and back button. initImmersionBar sets the
 * status and navigation bar styling.
 */
package com.renranex.roar.ui.activity

import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.gyf.immersionbar.ImmersionBar
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.ui.adapter.RoomHDSettingAdpter
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.viewmodule.RoomHDSettingViewModule
import com.draridex.hwpeiyuyin.R

import kotlinx.android.synthetic.main.room_hd_setting_layout.*

import unnamed.ActivityFlag

@ActivityFlag(false)
class RoomHDSettingActivity : KotlinBaseViewModelActivity<RoomHDSettingViewModule>(), DataObserver, SwipeRefreshLayout.OnRefreshListener {
    override fun initData() {
        // Observing with `this` as lifecycle owner stops updates once the activity is destroyed.
        viewModel.menuManagerListLiveData.observe(this, RoomHDMenuObserver(this))

    }

    /**
     * Set in initView; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var mAdater: RoomHDSettingAdpter
    override fun initImmersionBar() {
        super.initImmersionBar()
        // Pads titleLayout below the status bar, colors both system bars the same, uses light bar
        // icons and text, and resizes for the soft keyboard.
        ImmersionBar.with(this).titleBar(R.id.titleLayout)
                .statusBarColor(io.rong.imkit.R.color.color_161723)
                .navigationBarColor(io.rong.imkit.R.color.color_161723)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarDarkIcon(false, 0.2f)
                .keyboardEnable(true)
                .fitsSystemWindows(true)
                .init()
    }

    override fun initView() {
        mAdater = RoomHDSettingAdpter()
        mBackBtn.setOnClickListener(HdSettingClickListener(this))
        mSwipeRefresh.setColorSchemeColors(resources.getColor(R.color.refresh_loading_color))
        mSwipeRefresh.setOnRefreshListener(this)
        hudongRecyclerView.layoutManager = LinearLayoutManager(this)
        hudongRecyclerView.adapter = mAdater
        // Inflated against the list's parent for layout params but not attached, so the adapter
        // can show it when the list is empty.
        mAdater.emptyView = layoutInflater.inflate(R.layout.empty_hot_room_view, hudongRecyclerView.parent as ViewGroup, false)
    }

    override fun providerVMClass(): Class<RoomHDSettingViewModule>? {
        return RoomHDSettingViewModule::class.java
    }

    override fun onDataChanged(key: IssueKey?, value: Any?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)
    }

    /**
     * Refetches each time the screen returns to the foreground, so changes made elsewhere appear.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getMenuManagerList()
    }


    override fun getLayoutId(): Int {
       return R.layout.room_hd_setting_layout
    }

    override fun finish() {
        super.finish()
    }

    override fun onRefresh() {
        // The spinner is hidden at once rather than when the request finishes.
        mSwipeRefresh.isRefreshing = false
        viewModel.getMenuManagerList()
    }
}
