/*
 * Lists the admins of the current user's home group in a RecyclerView with pull-to-refresh.
 * loadData takes the group id from the stored user info and asks the view model to load it.
 * Results come back through the datas and totalLiveData observers attached in initData, with this
 * activity as the lifecycle owner. initView wires the adapter, swipe refresh, close and add
 * buttons, and registers for CP-request notifications, which onDestroy removes. Each resume also
 * sends an analytics event.
 */
package com.renranex.roar.ui.activity

import android.annotation.SuppressLint
import android.os.Build
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.gyf.immersionbar.ImmersionBar
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message.UserCPRequest
import com.renranex.roar.result.SimpleUserResult
import com.renranex.roar.ui.adapter.FamilyGroupManagerAdpter
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.viewmodule.FamilyGroupManagerViewModule
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.utils.showCPRequestTop
import kotlinx.android.synthetic.main.family_group_admin_layout.*

import io.rong.imkit.R

import unnamed.ActivityFlag

@ActivityFlag(isNeedEvent = false)
class FamilyGroupAdminActivity : KotlinBaseViewModelActivity<FamilyGroupManagerViewModule>(), SwipeRefreshLayout.OnRefreshListener ,DataObserver{

  
    /**
     * Does nothing when there is no user info or no home group, so the list keeps its current
     * contents.
     */
    internal fun loadData(){
        val userInfo = UserHelper.getUserInfo()
        if(userInfo != null){
            val homeGroupInfo = userInfo.homeGroupInfo
            if(homeGroupInfo != null){
                val groupId = homeGroupInfo.id
                viewModel.loadDatas(groupId)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // Clicks on child views inside rows go to RemoveManagerClickListener, which receives this
        // activity.
        mAdater.setOnItemChildClickListener(RemoveManagerClickListener(this))
        // Both LiveData observers are bound to this activity's lifecycle, so they stop receiving
        // updates once it is destroyed.
        viewModel.datas.observe(this, FamilyAdminListObserver<Any>(this))
        viewModel.totalLiveData.observe(this, FamilyAdminCountObserver(this))
        loadData()
        
        
    }


    override fun providerVMClass(): Class<FamilyGroupManagerViewModule> {
        return FamilyGroupManagerViewModule::class.java
    }
    val userList = ArrayList<SimpleUserResult>()
    override fun initImmersionBar() {

        // Below API 17 the status and navigation bars are left unstyled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ImmersionBar.with(this).run {
                statusBarColor(R.color.color_161723)
                navigationBarColor(R.color.color_161723)
                statusBarDarkFont(false, 0.2f)

                titleBar(mTitleBar)
                keyboardEnable(true)
                init()
            }
        }
    }

    override fun onDataChanged(key: IssueKey?, any: Any?) {
        // Any payload of another type becomes null through as? before it reaches showCPRequestTop.
        if(key == IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY){
            (any as? UserCPRequest).showCPRequestTop(this@FamilyGroupAdminActivity)
        }
    }
    /**
     * The adapter is created lazily on first access, whether that comes from initView or initData,
     * and both use the same instance.
     */
    val mAdater  by lazy {
        FamilyGroupManagerAdpter()
    }



    override fun initView() {
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY, this)
        // R in this file is io.rong.imkit.R, so the app's own resources have to be fully
        // qualified, as they are here and in getLayoutId.
        mSwipeRefresh.setColorSchemeColors(resources.getColor(com.draridex.hwpeiyuyin.R.color.refresh_loading_color))
        mSwipeRefresh.setOnRefreshListener(this)
        recycleView.layoutManager = LinearLayoutManager(this)
        recycleView.adapter = mAdater
        mClose.setOnClickListener(FamilyAdminCloseClickListener(this))
        // The empty view is inflated against the RecyclerView's parent so it gets layout params,
        // but it is not attached to that parent.
        mAdater.emptyView = layoutInflater.inflate(com.draridex.hwpeiyuyin.R.layout.empty_hot_room_view, recycleView.parent as ViewGroup, false)
        // The safe call skips wiring the listener if the layout has no addBtn.
        addBtn?.setOnClickListener(FamilyAdminClickListener(this))

    }

    override fun getLayoutId(): Int {
        return com.draridex.hwpeiyuyin.R.layout.family_group_admin_layout
    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)
    }

    companion object {
        var FAMILY_GROUP_ID = "FAMILY_GROUP_ID"
            private set
    }

    override fun onRefresh() {
        // The spinner is cleared right away, before the reload is requested, so it does not wait
        // for the result.
        mSwipeRefresh.isRefreshing = false
        loadData()

    }

    override fun onResume() {
        super.onResume()
        // Tracks the event on every resume, including when the user returns from another screen.
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getB_ConfessionPage())
    }
}
