/*
 * Lists the users on the RongIM blacklist, with pull-to-refresh. getBlacklist fetches the list
 * through BlackListCallback, and viewModel.datas feeds the list through BlackListObserver. A child
 * click on an item goes through BlackListChildClickListener, which can lead to a confirm dialog
 * and then removeFromBlacklist. The activity implements DataObserver, but onDataChanged ignores
 * every event. onDestroy removes it from ObserverCenter.
 */
package com.renranex.roar.ui.activity

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.UserIMExtraInfo
import com.renranex.roar.ui.adapter.BlackListAdapter
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.dialog.ConfirmDialog
import com.renranex.roar.ui.viewmodule.BlackListVM
import com.draridex.hwpeiyuyin.R
import io.rong.imkit.RongIM
import kotlinx.android.synthetic.main.black_list_layout.*
import unnamed.ActivityFlag

@ActivityFlag(false)
class BlackListManagerActivity : KotlinBaseViewModelActivity<BlackListVM>(),
        SwipeRefreshLayout.OnRefreshListener, DataObserver {



    /**
     * 黑名单的list
     */
    var userList: List<UserIMExtraInfo> ?= null

    override fun providerVMClass(): Class<BlackListVM>? {
        return BlackListVM::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.black_list_layout
    }



    override fun initView() {
        //关闭按钮
        mBackBtn.setOnClickListener(BlackListManagerFinishClickListener(this))

        mSwipeRefresh?.setColorSchemeColors(resources.getColor(R.color.refresh_loading_color))
        // The refresh spinner uses the refresh_loading_color resource, and pulling down calls
        // onRefresh on this activity.
        mSwipeRefresh?.setOnRefreshListener(this)

        // layoutManager and mAdater are lazy, so these lines create them on first access.
        recycleView?.layoutManager = layoutManager
        recycleView?.adapter = mAdater
        // The parent is passed only for layout params. With attachToRoot set to false, the
        // inflater does not add the view, and the adapter shows it when it has no items.
        mAdater.emptyView = layoutInflater.inflate(R.layout.empty_blacklist_view, recycleView.parent as ViewGroup, false)
    }
    private val layoutManager by lazy { LinearLayoutManager(this) }

    val mAdater by lazy { BlackListAdapter() }

    override fun initData() {
        //黑名单
        mAdater.setOnItemChildClickListener(BlackListChildClickListener(this))
        getBlackList()
        viewModel.datas.observe(this, BlackListObserver<Any>(this))
    }
    override fun onRefresh() {
        // The spinner is hidden at once, not when the new fetch finishes.
        mSwipeRefresh?.isRefreshing = false
       getBlackList()
    }

    /**
     * 获取黑名单
     */
    fun getBlackList() {
        RongIM.getInstance().getBlacklist(BlackListCallback(this))
    }

    /**
     * 拉出黑名单提示
     */
    fun popConfirmDlg(userId: String) {
        // Inside apply the receiver is the dialog. So the cancel listener gets the dialog, while
        // the remove listener needs this@BlackListManagerActivity to get the activity.
        ConfirmDialog(this).apply {
            setContentText(R.string.confirm_pull_out_black)
            setNegativeButtonText(R.string.cancel)
            setPositiveButtonText(R.string.ok)
            setNegativeButtonClickListener(BlackListManagerCancelClickListener(this))
            setPositiveButtonClickListener(BlacklistRemoveListener(this@BlackListManagerActivity, userId))
            show()
        }
    }
    /**
     * 从黑名单中移除
     */
    fun removeFromBlacklist(userId: String) {
        // The result of the removal is handled by BlackListRemoveCallback, which holds this
        // activity.
        RongIM.getInstance().removeFromBlacklist(userId, BlackListRemoveCallback(this))
    }

    override fun onDataChanged(key: IssueKey?, data: Any?) {

    }
    override fun onDestroy() {
        super.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)
    }

}
