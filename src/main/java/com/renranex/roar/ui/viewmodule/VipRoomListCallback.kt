/*
 * Builds the VIP room list for MyVipOnRoomViewModule: rooms are sorted, live ones kept, and a
 * placeholder with id -100 appended when any room is not live. After liveVipList is set, the whole
 * result is cached by running AddVipCardDataTask on DownloadManager.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.download.DownloadManager
import com.renranex.roar.entity.RoomData
import com.renranex.roar.result.VipCardRoomListResult
import unnamed.RoarCallback

class VipRoomListCallback(private val myVipOnRoomViewModule: MyVipOnRoomViewModule)
    : RoarCallback<VipCardRoomListResult>() {

    override fun onSuccess(result: VipCardRoomListResult) {
        super.onSuccess(result)
        var gotoBrowse = false

        result.dataList.let { dataList ->
            if (dataList.size > 1) {
                // The sort is done in place on result.dataList, so the cached result also holds
                // the sorted order.
                dataList.sortWith(RoomLiveComparator())
            }
            val roomDatas = ArrayList<RoomData>()
            for (roomData in result.dataList) {
                if (roomData.live) {
                    roomDatas.add(roomData)
                } else {
                    gotoBrowse = true
                }
            }
            if (gotoBrowse) {//----有未开播的房间需要显示“浏览更多”按钮，需要加一个id为-100的数据
                val gotoBrowse = RoomData()
                gotoBrowse.id = -100
                roomDatas.add(gotoBrowse)
            }
            // A size of 1 here means only the -100 placeholder is present, so the full sorted
            // dataList is posted. For example, three offline rooms post all three, while two live
            // rooms and one offline room post the two live rooms plus the placeholder.
            if(gotoBrowse && roomDatas.size == 1){//---------------如果没有开播的房间  空状态
                roomDatas.clear()
                myVipOnRoomViewModule.liveVipList.value = result.dataList
            }else {
                myVipOnRoomViewModule.liveVipList.value = roomDatas
            }
        }

        //缓存所有的直播间信息
        DownloadManager.instance().execute(AddVipCardDataTask(result))
    }

    override fun onFail(flag: Int) {
        super.onFail(flag)
    }
}
