/*
 * Lists rooms for the VIP page. loadNetData requests live VIP rooms, and tapping the adapter's
 * no-live entry requests all VIP rooms instead. initData observes both results through observer
 * classes that receive this fragment. It also subscribes to ObserverCenter for red packet display
 * messages, marking the matching RoomData and redrawing that row. The fragment stays registered
 * from initData until onDestroy.
 */
package com.renranex.roar.fragment

import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.draridex.hwpeiyuyin.R
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.entity.RoomData
import com.renranex.roar.ui.adapter.MyFocusOnRoomListAdapter
import com.renranex.roar.ui.adapter.MyViewPager
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.viewmodule.MyVipOnRoomViewModule

import kotlinx.android.synthetic.main.my_focus_room_list_layout.*

class MyVipOnRoomListFragment : BaseViewModelFragment<MyVipOnRoomViewModule>(),
    DataObserver {
    private var viewPager: MyViewPager? = null
    internal var myFocusOnRoomListAdapter: MyFocusOnRoomListAdapter? = null

    // The empty view is inflated against rvRoomList's parent but not attached; the adapter shows
    // it when it has no data. rvRoomList and the adapter must exist, so call this after initView.
    fun setEmptyView() {
        val emptyView =
            layoutInflater.inflate(R.layout.empty_hot_room_view, rvRoomList.parent as ViewGroup, false)
        val tv = emptyView.findViewById<TextView>(R.id.tv_tips)
        tv.text = "还没有贵宾房间呢"
        myFocusOnRoomListAdapter?.setEmptyView(emptyView)
    }

    companion object {
        /**
         * Keeps the given pager on the new instance; no arguments are set here.
         */
        fun getInstance(viewPager: MyViewPager): MyVipOnRoomListFragment {
            val fragment = MyVipOnRoomListFragment()
            fragment.viewPager = viewPager
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.my_focus_room_list_layout
    override fun providerVMClass(): Class<MyVipOnRoomViewModule> = MyVipOnRoomViewModule::class.java
    override fun initData() {

        viewModel.liveVipList.observe(this, MyVipRoomListObserver(this))
        //房间列表
        viewModel.listVipAll.observe(this, RoomListObserver(this))
        // Registration lasts past onDestroyView and is removed only in onDestroy.
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_RED_PACKET_LIST_DISPLAY, this)
    }

    override fun loadNetData() {
        viewModel.geVipCardLiveRoomData()
    }

    override fun initView() {
        // Tags the root view with PAGE_INDEX, or -1 if the key is absent; with no arguments at all
        // the tag is null.
        view?.tag = arguments?.getInt("PAGE_INDEX", -1)
        myFocusOnRoomListAdapter = MyFocusOnRoomListAdapter()
        myFocusOnRoomListAdapter?.isVipPage = true
        // Tapping the no-live entry switches to loading every VIP room rather than only live ones.
        myFocusOnRoomListAdapter?.onNoLiveClickListener = {
            viewModel.geVipCardAllRoomData()
        }

        val manager = LinearLayoutManager(context)
        rvRoomList.adapter = myFocusOnRoomListAdapter
        rvRoomList.layoutManager = manager
    }

    override fun prepareLoadData(): Boolean {
        return prepareLoadData(true)
    }

    // Ignores any data that is not a RedPacketDisplayMsg. Every RoomData whose id equals the
    // message's roomId gets isDisplay copied into isRedPacket, and only that row is redrawn; a
    // match at position 3 calls notifyItemChanged(3). Exceptions are printed and swallowed, so a
    // bad message does not escape this callback.
    private fun checkoutRedPacket(data: Any?) {
        try {
            (data as? Message.RedPacketDisplayMsg)?.let { redPacket ->
                myFocusOnRoomListAdapter?.let { adapter ->
                    adapter.data?.forEachIndexed { index, any ->
                        (any as? RoomData)?.let { roomData ->
                            if (roomData.id == redPacket.data.roomId) {
                                roomData.isRedPacket = redPacket.data.isDisplay
                                myFocusOnRoomListAdapter?.notifyItemChanged(index)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onDataChanged(issueKey: IssueKey?, data: Any?) {
        when (issueKey) {
            // Other keys are ignored.
            IssueKey.ISSUE_KEY_ROOM_RED_PACKET_LIST_DISPLAY -> checkoutRedPacket(data)
            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the addObserver call in initData.
        ObserverCenter.getInstance().removeObserver(this)
    }
}
