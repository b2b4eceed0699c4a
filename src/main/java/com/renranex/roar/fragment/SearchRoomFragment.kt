/*
 * Shows room search results. initView builds the vertical list and registers with ObserverCenter
 * for the search-update and red-packet-display keys, and initData binds roomListLiveData to
 * SearchRoomDataObserver. A search-update event carries the query string, which goes to the view
 * model with type "room". A red-packet event changes redPacket on the matching rows. onDestroy
 * removes the registration, and the follow helpers ask for confirmation before they call the view
 * model by list position.
 */
package com.renranex.roar.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.entity.RoomData
import com.renranex.roar.ui.adapter.SearchRoomListAdapter
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.dialog.ConfirmDialog
import com.renranex.roar.ui.dialog.RealNameRiskDialogHelper
import com.renranex.roar.ui.viewmodule.SearchUserVM
import com.renranex.roar.utils.DialogButtonHelper
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R
import android.view.View
import android.view.ViewGroup
import kotlinx.android.synthetic.main.fragment_search_list.*

/**
 * 搜索结果：房间列表
 */
class SearchRoomFragment : BaseViewModelFragment<SearchUserVM>(), DataObserver {


    // Created in initView, so it is null before the view is set up.
    var mAdapter: SearchRoomListAdapter? = null
    var dataList: MutableList<RoomData> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_list
    }

    override fun initData() {
        // Bound to this fragment's lifecycle, so result updates stop once it is destroyed.
        viewModel.roomListLiveData.observe(this, SearchRoomDataObserver(this))
    }

    // Ignores any param that is not a RedPacketDisplayMsg. For each adapter row that is RoomData
    // with id equal to msg.data.roomId, it copies isDisplay into redPacket and redraws that row.
    // Exceptions are printed and swallowed.
    private fun checkoutRedPacket(param: Any?) {
        try {
            val msg = param as? Message.RedPacketDisplayMsg
            if (msg == null) return;
            mAdapter?.let { adapter ->
                adapter.data?.forEachIndexed { index, any ->
                    val data = any as? RoomData
                    if (data != null && data.id == msg.data.roomId) {
                        data.redPacket = msg.data.isDisplay
                        adapter.notifyItemChanged(index)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initView() {
        mAdapter = SearchRoomListAdapter()
        searchList.layoutManager = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        searchList.adapter = mAdapter
        // Inflated against searchList's parent with attachToRoot false, so its layout params
        // resolve while the adapter decides when to show it.
        mAdapter?.emptyView = layoutInflater.inflate(R.layout.empty_hot_room_view, searchList.parent as ViewGroup, false)

        // These registrations last until onDestroy; without the removal there, ObserverCenter
        // would keep calling a dead fragment.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_SEARCH_UPDATE_ROOM, this)
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_RED_PACKET_LIST_DISPLAY, this)
    }

    /**
     * 搜索
     */
    fun searchData(content: String) {
        viewModel.searchContent(content, "room")
    }

    // For the update key, param is cast with as String, so a non-String param throws
    // ClassCastException.
    override fun onDataChanged(key: IssueKey?, param: Any?) {
        if (key == IssueKey.ISSUE_KEY_SEARCH_UPDATE_ROOM) {
            searchData(param as String)
        } else if (key == IssueKey.ISSUE_KEY_SEARCH_INFO_CLEAR) {

        } else if (key == IssueKey.ISSUE_KEY_ROOM_RED_PACKET_LIST_DISPLAY) {
            checkoutRedPacket(param)
        }
    }

    override fun providerVMClass(): Class<SearchUserVM>? = SearchUserVM::class.java


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops this fragment from ObserverCenter under every key that initView added.
        ObserverCenter.getInstance().removeObserver(this)
    }

    // followed true asks to follow and false asks to unfollow; confirming passes position to
    // viewModel.followUser or unfollowUser, and cancelling dismisses the dialog.
    private fun setOtherUserFollow(followed: Boolean, position: Int) {
        val okDialog = ConfirmDialog(activity)
        okDialog.contentText = if (followed) "确认要加关注吗？" else "确认要取消关注吗？"
        okDialog.positiveButtonText = "确认"
        okDialog.negativeButtonText = "取消"
        okDialog.setPositiveButtonClickListener(View.OnClickListener {
            if (followed) viewModel.followUser(position) else viewModel.unfollowUser(position)
        })
        okDialog.setNegativeButtonClickListener(View.OnClickListener {
            okDialog.dismiss()
        })
        okDialog.show()
    }

    // A user flagged isAdSuspiciousUser gets the real-name risk dialog and stops here. Escort
    // users go through checkEscortFollow, and the action runs in its callback. Other users get the
    // confirm dialog, and without user info nothing happens.
    private fun showAddOrDeleteFollowDlg(addOrDelete: Boolean, position: Int, view: View) {
        if (UserHelper.getUserInfo() != null && UserHelper.getUserInfo()!!.isAdSuspiciousUser) {
            activity?.let { RealNameRiskDialogHelper.showDialog(it, "关注") }
            return
        }
        val userInfo = UserHelper.getUserInfo()
        if (userInfo != null) {
            if (userInfo.isEscort) {
                DialogButtonHelper.getInstance().checkEscortFollow(view) {
                    //关注
                    if (addOrDelete) viewModel.followUser(position) else viewModel.unfollowUser(position)
                }
            } else setOtherUserFollow(addOrDelete, position)
        }
    }
}
