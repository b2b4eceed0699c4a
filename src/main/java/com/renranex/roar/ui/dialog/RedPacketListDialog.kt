/*
 * Bottom dialog listing the current room's red packets. show() registers for red envelope change
 * events and loads the list; loadData hands the reply to RedPacketResultCallback. updateView takes
 * a loaded list, drops expired packets, refreshes the adapter and arms a one-second tick on the
 * handler. dismiss() removes the observer and drops the handler, so no tick can be scheduled
 * afterwards.
 */
package com.renranex.roar.ui.dialog

import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.RedPacketItem
import com.renranex.roar.entity.RedPacketList
import com.renranex.roar.ui.adapter.RedPacketListAdapter
import com.renranex.roar.utils.DialogAttributeHelper
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.network.repository.UserServiceRepository
import com.draridex.hwpeiyuyin.R
import unnamed.BaseDialog

class RedPacketListDialog(private val context: Context) :
    BaseDialog(context, R.layout.more_red_package_list_dlg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM), DataObserver, View.OnClickListener {
    /**
     * Created on first use, which is initView during construction.
     */
    internal val mAdater: RedPacketListAdapter by lazy { RedPacketListAdapter() }
    /**
     * Message id of the timer tick; removeMessages in updateView matches on it.
     */
    val TIMER_UPDATE_MSG = 0x100
    val TIME_UPDATE_INTERVAL_MILLS = 1000L

    /**
     * Set to null in dismiss, so the safe calls in updateView do nothing after that.
     */
    var mHandler: Handler? = RedPacketTimerHandler(this)

    override fun dismiss() {
        super.dismiss()
        // Pairs with the registration in show, so a dismissed dialog does not reload on red
        // envelope changes.
        ObserverCenter.getInstance().removeObserver(this)
        // Clears every pending message and callback, including a queued tick.
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
    }

    init {
        DialogAttributeHelper.setBottomDialogAttribute(this, Gravity.CENTER, R.style.mobileGiftDialogWindowAnim, 0.3f)
        setOnDismissListener(RedPacketListEmptyDismissListener)
        initView()
    }


    fun initView() {
        findViewById<RecyclerView>(com.renranex.roar.R.id.redPackageList)?.layoutManager = LinearLayoutManager(getContext())
        findViewById<RecyclerView>(com.renranex.roar.R.id.redPackageList)?.adapter = mAdater
        // The empty view is inflated against the list's parent but not attached, leaving the
        // adapter to show it when there are no items.
        mAdater.setEmptyView(layoutInflater.inflate(R.layout.empty_hot_room_view, findViewById<RecyclerView>(com.renranex.roar.R.id.redPackageList).parent as ViewGroup, false))
    }

    /**
     * 加载数据
     */
    fun loadData() {
        // Requests the list for RoomStateHolder.currRoomID with the current access token; the
        // reply arrives asynchronously.
        UserServiceRepository.instance.redPacketList(RoomStateHolder.currRoomID, UserHelper.ChatPageRouter.accessToken).enqueue((RedPacketResultCallback(this)))
    }

    override fun onDataChanged(key: IssueKey?, o: Any?) {
        // Only red envelope change events reload the list; other keys are ignored.
        when (key) {
            IssueKey.ISSUE_KEY_RED_ENVELOPES_CHANGE -> {
                loadData()
            }
            else -> {}
        }
    }

    fun onGetRedPacket(redPacketItem: RedPacketItem) {
        // The detail dialog is opened with this dialog's context before this list is dismissed.
        RedPacketDialog(context).show(redPacketItem)
        dismiss()
    }


    override fun show() {
        super.show()
        // Registration happens on every show; dismiss removes it.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_RED_ENVELOPES_CHANGE, this)
        loadData()
    }

    fun updateView(result: RedPacketList) {
        // Expired packets are filtered out, e.g. three items with one of status GRASP_RED_EXPIRE
        // leave two; a null items list passes null to setNewData.
        mAdater.setNewData(result.items?.filterNot { it.status == RedPacketList.GRASP_RED_EXPIRE }?.toMutableList())
        mAdater.notifyDataSetChanged()
        // Each result schedules a single tick one second later, replacing any pending tick.
        mHandler?.removeMessages(TIMER_UPDATE_MSG)
        mHandler?.sendEmptyMessageDelayed(TIMER_UPDATE_MSG, TIME_UPDATE_INTERVAL_MILLS)
        // The child click listener is set again on every result.
        mAdater?.setOnItemChildClickListener(RedPacketChildClickListener(this))
    }

    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
    }

}
