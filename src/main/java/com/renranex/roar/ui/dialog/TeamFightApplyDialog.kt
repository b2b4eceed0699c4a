/*
 * A bottom-sheet dialog that lists the current room's team-fight mic applications and lets the
 * host agree to or ignore each one. Construction sets the window attributes, subscribes to two
 * ObserverCenter keys, builds the list and starts the first load. The list then changes in two
 * ways: a full reload through loadData, or a pushed application that is appended in place. Agree
 * and ignore each send a request for one applicant, and the dialog unsubscribes when its window
 * detaches.
 */
package com.renranex.roar.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.growingio.android.sdk.autoburry.VdsAgent
import com.renranex.roar.R.id
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.ApplyMicListItem
import com.renranex.roar.entity.ApplyMicListResult
import com.renranex.roar.entity.Message
import com.renranex.roar.network.repository.LiveRoomRepository
import com.renranex.roar.ui.adapter.ApplyMicListAdapter
import com.renranex.roar.utils.DialogAttributeHelper
import com.renranex.roar.utils.RoomStateHolder
import com.draridex.hwpeiyuyin.R

import unnamed.BaseDialog
import unnamed.ParamFunction

/**
 * 团战申请上麦弹窗
 */
class TeamFightApplyDialog constructor(private val mContext: Context) : BaseDialog(mContext, R.layout.layout_apply_mic_manager_dlg, -1, -2, Gravity.BOTTOM), DataObserver {

    private var callback: ParamFunction<Int, Unit>? = null
    private var adapter: ApplyMicListAdapter? = null

    init {
        // Places the window at the bottom with a slide animation and a 0.3 dim amount.
        DialogAttributeHelper.setBottomDialogAttribute(this, Gravity.BOTTOM, R.style.mobileGiftDialogWindowAnim, 0.3f)
        // Registration happens in the constructor, so it must be balanced by the removal in
        // onDetachedFromWindow or the center keeps this dialog.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_TEAM_FIGHT_APPLY_MIC, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_TEAM_FIGHT_APPLY_MIC_COUNT_CHANGE, this)
        initView()
        // Runs after initView so that the adapter and list exist before any response can arrive.
        loadData()//加载数据
    }

    /**
     * Returns the dialog so showDialog can chain show() on the result.
     */
    fun setCallback(callback: ParamFunction<Int, Unit>? = null): Dialog {
        this.callback = callback
        return this
    }

    companion object {
        fun showDialog(context: Context, ob: ParamFunction<Int, Unit>? = null) {
            val dialog = TeamFightApplyDialog(context).setCallback(ob)
            dialog.show()
            // Reports the shown dialog to the GrowingIO tracking agent after show().
            VdsAgent.showDialog(dialog)
        }
    }

    fun initView() {
        findViewById<ImageView>(id.btnClose)?.setOnClickListener(TeamFightApplyCloseClickListener(this))
        findViewById<SwipeRefreshLayout>(id.srlRefresh)?.setOnRefreshListener(LoadDataRefreshListener(this))
        findViewById<RecyclerView>(id.applyList)?.layoutManager = LinearLayoutManager(mContext)
        adapter = ApplyMicListAdapter()
        findViewById<RecyclerView>(id.applyList)?.adapter = adapter
        // Child clicks inside a row are routed to a listener holding this dialog, which can reach
        // agree and reject.
        adapter?.setOnItemChildClickListener(ApplyMicChildClickListener(this))
    }

    //加载数据
    fun loadData() {
        // The room id is read at call time, so every reload targets whichever room is current.
        LiveRoomRepository.loadApplyMicList(RoomStateHolder.currRoomID)
            .enqueue(ApplyMicListCallback(this))
    }

    //同意上麦申请
    internal fun agree(item: ApplyMicListItem, position: Int) {
        // Only the applicant's userId is sent; the result goes to TeamFightApplyCallback.
        LiveRoomRepository.allowApplyMic(RoomStateHolder.currRoomID, item.userId)
            .enqueue(TeamFightApplyCallback(this))
    }

    //处理数据 & ui
    internal fun handleData(result: ApplyMicListResult?) {
        // The empty view is set only when result is null or items is an empty list; a non-null
        // result with null items gives null == true, which is false.
        if (result == null || result.items?.isEmpty() == true) {
            adapter?.setEmptyView(View.inflate(mContext, R.layout.empty_hot_room_view, null))
        }
        if (adapter != null) adapter?.setNewData(result?.items?.toMutableList())
        // The title counts the adapter's rows, so three applicants show 当前3人申请上麦, and a null list
        // shows 0.
        findViewById<TextView>(id.tvTitle)?.text = "当前${adapter?.data?.size ?: 0}人申请上麦"
    }

    //忽略申请
    fun reject(item: ApplyMicListItem, position: Int) {
        LiveRoomRepository.rejectApplyMic(RoomStateHolder.currRoomID,
            item.userId).enqueue(ApplyMicResultCallback(this))
    }

    override fun onDataChanged(key: IssueKey?, o: Any?) {
        if (key == IssueKey.ISSUE_KEY_TEAM_FIGHT_APPLY_MIC) {
            try {
                // A safe cast, so a payload of any other type is ignored without an exception.
                val mic = o as? Message.TeamFightApplyMic
                if (mic != null) {
                    // Inserting at the current size appends the item: with 2 rows it goes to index
                    // 2.
                    if (adapter != null) adapter?.addData(adapter?.data?.size ?: 0, mic.mData)
                    findViewById<TextView>(id.tvTitle)?.text = "当前${adapter?.data?.size ?: 0}人申请上麦"
                }
            } catch (e: Exception) {
            }

        } else if (key == IssueKey.ISSUE_KEY_TEAM_FIGHT_APPLY_MIC_COUNT_CHANGE) {
            // A count change reloads the whole list rather than patching individual rows.
            loadData()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ObserverCenter.getInstance().removeObserver(this)
    }
}
