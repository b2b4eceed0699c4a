/*
 * Shows the rooms the user follows in a RecyclerView and updates rows in place when red-packet
 * display events arrive. initData attaches two view-model LiveData observers and registers with
 * ObserverCenter, and onDestroy removes that registration. initView builds the adapter that
 * checkoutRedPacket later walks. A network load requests the followed live rooms, while a tap on
 * the no-live view requests all followed rooms.
 */
package com.renranex.roar.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renranex.roar.R.id
import com.renranex.roar.control.observer.DataObserver
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.entity.RoomData
import com.renranex.roar.ui.adapter.MyFocusOnRoomListAdapter
import com.renranex.roar.ui.adapter.MyViewPager
import com.renranex.roar.ui.base.fragment.BaseViewModelFragment
import com.renranex.roar.ui.viewmodule.MyFocusOnRoomViewModule
import com.draridex.hwpeiyuyin.R

class MyFocusOnRoomListFragment : BaseViewModelFragment<MyFocusOnRoomViewModule>(), DataObserver {

    private var viewPager: MyViewPager? = null

    /**
     * Null until initView runs, so a red-packet event that arrives earlier does nothing through
     * the safe calls.
     */
    internal var myFocusOnRoomListAdapter: MyFocusOnRoomListAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.my_focus_room_list_layout
    }

    override fun initData() {
        viewModel.liveList.observe(this, MyFocusRoomListObserver(this))
        viewModel.listAll.observe(this, MyFocusRoomListSimpleObserver(this))
        ObserverCenter.getInstance().addObserver(IssueKey.ISSUE_KEY_ROOM_RED_PACKET_LIST_DISPLAY,this)
    }

    override fun initView() {
        // The tag is -1 when the arguments lack the key and null when there are no arguments, as
        // with getInstance, which sets none.
        this.view?.tag = arguments?.getInt("PAGE_INDEX", -1)
        myFocusOnRoomListAdapter = MyFocusOnRoomListAdapter()
        myFocusOnRoomListAdapter?.isVipPage = false
        myFocusOnRoomListAdapter?.onNoLiveClickListener = {
            viewModel.geFavRoomAllData()

        }
        val layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rvRoomList).adapter = myFocusOnRoomListAdapter
        requireView().findViewById<RecyclerView>(R.id.rvRoomList).layoutManager = layoutManager

    }

    override fun loadNetData() {
        viewModel.geFavLiveRoomData()
    }

    override fun prepareLoadData(): Boolean {
        return prepareLoadData(true)
    }

    fun setEmptyView(){
        val inflater: LayoutInflater = layoutInflater
        // The RecyclerView's parent only supplies layout params, and the view is not attached
        // (false) because it is handed to the adapter.
        val parent: View = requireView().findViewById<RecyclerView>(R.id.rvRoomList).parent.let {
            inflater.inflate(R.layout.empty_hot_room_view, it as ViewGroup, false)
        }
        parent.findViewById<TextView>(R.id.tv_tips).text = "还没有关注的房间呢"
        myFocusOnRoomListAdapter?.setEmptyView(parent)
    }



    companion object{

        /**
         * The view pager is kept in a field, not in arguments.
         */
        fun getInstance(viewPager: MyViewPager) : MyFocusOnRoomListFragment{
            val fragment = MyFocusOnRoomListFragment()
            fragment.viewPager = viewPager
            return fragment
        }

    }

    override fun providerVMClass(): Class<MyFocusOnRoomViewModule>? {
        return MyFocusOnRoomViewModule::class.java
    }

    override fun onDataChanged(key: IssueKey?, value: Any?) {
        if(key==IssueKey.ISSUE_KEY_ROOM_RED_PACKET_LIST_DISPLAY){
            checkoutRedPacket(value)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverCenter.getInstance().removeObserver(this)
    }

    private fun checkoutRedPacket(value:Any?){
        try {
            // Values that are not a RedPacketDisplayMsg become null and are ignored.
            val data = value as? Message.RedPacketDisplayMsg
            data?.let {
                // Every RoomData row whose id equals the event's roomId gets the new flag, not
                // just the first. For a match at index 3, only row 3 is rebound.
                myFocusOnRoomListAdapter?.data?.forEachIndexed { index, item ->
                    val listItem = item as? RoomData
                    listItem?.let {
                        if(it.id == data.data.roomId){
                            it.isRedPacket = data.data.isDisplay
                            myFocusOnRoomListAdapter?.notifyItemChanged(index)
                        }
                    }
                }
            }
        }catch (e:Exception){
            // Exceptions are printed and dropped, so the observer callback does not throw.
            e.printStackTrace()
        }
    }


}
