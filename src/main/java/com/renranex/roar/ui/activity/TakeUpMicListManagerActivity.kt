/*
 * Manages the list of users waiting to take a mic seat, with the seat number read from the launch
 * intent. initView wires the back button, pull-to-refresh and the list. initData registers for
 * CP-request notifications, subscribes to the list and close-flag LiveData, sets item click
 * handling and starts the first load. A pull-down hides the spinner at once and reloads through
 * the view model. The notification registration is removed in onDestroy.
 */
package com.renranex.roar.ui.activity

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renranex.roar.R
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.entity.OnlineUserInfo
import com.renranex.roar.ui.adapter.TakeUpMicUserListAdapter
import com.renranex.roar.ui.base.activity.KotlinBaseViewModelActivity
import com.renranex.roar.ui.dialog.ConfirmDialog
import com.renranex.roar.ui.viewmodule.TakeUpMicListVM
import com.renranex.roar.utils.CpHelper
import unnamed.ActivityFlag

/**
 * 管理上麦名单
 */
@ActivityFlag(false)
class TakeUpMicListManagerActivity : KotlinBaseViewModelActivity<TakeUpMicListVM>(), SwipeRefreshLayout.OnRefreshListener, DataObserver {

    companion object {
        private var seatNoKey = "SEAT_NO"
        @JvmStatic
        val SEAT_NO:String
            get() {
                return seatNoKey
            }
    }
    override fun providerVMClass(): Class<TakeUpMicListVM> = TakeUpMicListVM::class.java
    override fun getLayoutId(): Int = R.layout.takeup_mic_user_list
    /**
     * Stays 0 when the launching intent carries no seat number.
     */
    var seatNo = 0
    internal val userList = mutableListOf<OnlineUserInfo>()
    private val layoutManagerLazy by lazy { LinearLayoutManager(this) }
    internal val adapterLazy by lazy { TakeUpMicUserListAdapter() }
    private fun popConfirmDlg(nickname: String) {
        val confirmDialog = ConfirmDialog(this)
        confirmDialog.setContentText(R.string.confirm_pull_out_black);
        confirmDialog.setNegativeButtonText(R.string.cancel)
        confirmDialog.setPositiveButtonText(R.string.ok);
        confirmDialog.setNegativeButtonClickListener(ActionDialogDismissListener(confirmDialog))
        confirmDialog.setPositiveButtonClickListener(NoOpClickListener)
        confirmDialog.show()
    }
    override fun finish() {
        super.finish()

    }

    override fun initData() {
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY, this)
        viewModel.listDatas.observe(this, TakeUpMicListObserver<Any>(this))
        viewModel.closeFlag.observe(this, TakeUpMicFinishObserver<Any>(this))
        // The adapter is lazy, so this works whether or not initView has already bound it to the
        // RecyclerView.
        adapterLazy.setOnItemChildClickListener(TakeUpMicItemClickListener(this))
        viewModel.loadDatas()
    }

    override fun initView() {
        seatNo = intent.getIntExtra(SEAT_NO, 0)
        findViewById<ImageView>(R.id.mBackBtn).setOnClickListener(TakeUpMicCloseListener(this))
        // Safe calls skip these steps silently if the layout has no such view.
        findViewById<SwipeRefreshLayout>(R.id.mSwipeRefresh)?.setColorSchemeColors(resources.getColor(R.color.refresh_loading_color))
        findViewById<SwipeRefreshLayout>(R.id.mSwipeRefresh)?.setOnRefreshListener(this)
        findViewById<RecyclerView>(R.id.recycleView)?.layoutManager = layoutManagerLazy
        findViewById<RecyclerView>(R.id.recycleView)?.adapter = adapterLazy
    }

    override fun onDataChanged(key: IssueKey?, value: Any?) {
        if (key == IssueKey.ISSUE_KEY_CP_REQUEST_NOTIFY) {
            CpHelper.showCPRequestTop(value as? Message.UserCPRequest, this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)
    }
    override fun onRefresh() {
        // The spinner is cleared immediately; new data reaches the screen only through the
        // listDatas observer.
        findViewById<SwipeRefreshLayout>(R.id.mSwipeRefresh)?.setRefreshing(false)
        viewModel.loadDatas()
    }
}
