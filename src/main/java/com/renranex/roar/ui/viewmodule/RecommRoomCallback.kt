/*
 * Trims a room-recommendation result to at most six randomly chosen rooms before passing it to the
 * view model's handleData.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.RecommRoomForYouListResult
import unnamed.RoarCallback

class RecommRoomCallback(private val viewModule:FavViewModule):RoarCallback<RecommRoomForYouListResult>() {
    override fun onSuccess(result: RecommRoomForYouListResult) {
        super.onSuccess(result)
        val size = result.items.size
        val temp = ArrayList<com.renranex.roar.entity.RoomData>()
        if (size <= 6) //直接赋值处理
            viewModule.handleData(result)
        else{
            // Shuffled indices yield six distinct random rooms; for example, 10 items might give
            // indices [7,2,9,0,4,5].
            val randomList = (0 until size).shuffled().take(6)
            for ((_,item) in randomList.withIndex()){
                temp.add(result.items[item])
            }

            result.items = temp
            viewModule.handleData(result)
        }

    }
}
