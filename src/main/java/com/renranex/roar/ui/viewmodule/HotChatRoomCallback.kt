/*
 * Publishes the recommended room list to the module, replacing the items with a random sample when
 * there are more than three rooms.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.RecommRoomForYouListResult
import com.renranex.roar.result.RecommRoomForYouResult
import unnamed.RoarCallback

internal class HotChatRoomCallback(private val module: CDStateModule): RoarCallback<RecommRoomForYouListResult>(){
    override fun onSuccess(result: RecommRoomForYouListResult) {
        super.onSuccess(result)
        val listSize = result.items.size
       val datas:ArrayList<com.renranex.roar.entity.RoomData> = ArrayList()
        if (listSize>3){
            // Shuffling the whole index range and taking six picks distinct rooms: 10 rooms give 6
            // random ones, while 4 or 5 rooms are only reordered.
            val randomPosition = (0..listSize -1).shuffled().take(6)
            for (index in randomPosition){
                val roomResult = result.items[index]
                datas.add(roomResult)
            }
            result.items =datas
            module.hotChatRoomDatasLiveData.value = result
        }else{
            module.hotChatRoomDatasLiveData.value = result
        }

    }

}
