/*
 * Shows the nobility online-state options in a four-column grid. initView builds the list, its
 * divider and its empty view, and sets up the back and item-child click listeners. initData starts
 * the view model load and observes its live data through OnlineStateObserver. finish broadcasts a
 * modify-success notice through ObserverCenter, so listeners hear of it on every exit through
 * finish.
 */
package com.renranex.roar.ui.activity

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.ui.adapter.NobilityOnlineStateSettingAdapter
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.viewmodule.NobilityOnlineStateSettingVM
import com.draridex.hwpeiyuyin.R
import unnamed.ActivityFlag

@ActivityFlag(false)
class NobilityOnlineStateSettingActivity : KotlinBaseViewModelActivity<NobilityOnlineStateSettingVM>() {
    /**
     * Assigned in initView and null before that, so every use goes through safe calls.
     */
    var mAdapter: NobilityOnlineStateSettingAdapter? = null
    override fun getLayoutId(): Int = R.layout.activity_nobility_online_state_setting
    override fun providerVMClass(): Class<NobilityOnlineStateSettingVM>? = NobilityOnlineStateSettingVM::class.java
    override fun initView() {
        findViewById<ImageView>(R.id.mBackBtn).setOnClickListener(NobilityStateCloseListener(this))
        findViewById<TextView>(R.id.activityTitle).text = "我的在线状态"

        mAdapter = NobilityOnlineStateSettingAdapter()

        val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        var divider: Drawable? = ContextCompat.getDrawable(this, R.drawable.room_divider_line_horizontal)
        // The divider decoration is added only if the drawable resolves; otherwise the list has no
        // dividers.
        divider?.let {
            itemDecoration.setDrawable(it)
            findViewById<RecyclerView>(R.id.nobilityOnlineStateList).addItemDecoration(itemDecoration)
        }
        // Four spans per row. The orientation set on the next line repeats the vertical value
        // given here.
        val gridSetManager = GridLayoutManager(this, 4, RecyclerView.VERTICAL, false)
        gridSetManager.orientation = RecyclerView.VERTICAL
        findViewById<RecyclerView>(R.id.nobilityOnlineStateList).layoutManager = gridSetManager//设置布局加载方式  这里是GridLayoutManager
        findViewById<RecyclerView>(R.id.nobilityOnlineStateList).adapter = mAdapter
        // The empty view is inflated against the list's parent without being attached, so it takes
        // that parent's layout params.
        mAdapter?.setEmptyView(layoutInflater.inflate(R.layout.empty_hot_room_view, findViewById<RecyclerView>(R.id.nobilityOnlineStateList).parent as ViewGroup, false))
        mAdapter?.setOnItemChildClickListener(NobilityOnlineItemChildClickListener(this))
    }

    override fun initData() {
        // The load starts before the observer is registered, but LiveData still delivers the
        // latest value once observing begins.
        viewModel.loadData()
        viewModel.nobilityOnlineStateLiveData.observe(this, OnlineStateObserver(this))
    }

    override fun finish() {
        super.finish()
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_MODIFY_NOBILITY_ONLINE_SUCCESS)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
